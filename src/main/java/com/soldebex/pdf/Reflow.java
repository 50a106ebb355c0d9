/*
 * Wraps a native reflow session that is identified only by the long handle stored in nativeHandle.
 * The instance owns that handle, but every operation is a static native method that takes the
 * handle explicitly, so callers pass nativeHandle into each setter, GetHtml, GetAnnot or SetAnnot
 * call themselves. Releasing the session goes through Destroy, which is reached from close or from
 * finalize, whichever runs first. Both paths zero the handle after destroying it, so the second
 * path finds 0 and does nothing.
 */
package com.soldebex.pdf;

public class Reflow implements AutoCloseable {

    /**
     * Raw native handle; 0 means there is no live session, either because close or finalize has
     * already released it or because 0 was passed in. It is public and mutable, so any code that
     * overwrites it bypasses the release guard.
     */
    public long nativeHandle;
    
    /**
     * Takes ownership of an already created native handle; no native call happens here.
     */
    public Reflow(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }
    
    // Used from close as well as GC-finalize
    public static native void Destroy(long nativeHandle);
    
    /**
     * Destroy the reflow session and release resources.
     *
     */
    @Override
    public final void close() {
        // The zero check makes close idempotent: calling close twice, or closing a Reflow built
        // with handle 0, never reaches Destroy.
        if (nativeHandle != 0){
            Destroy(nativeHandle);
            // Zeroing after Destroy is what stops finalize from destroying the same handle a
            // second time once the object has been closed.
            nativeHandle = 0;
        }
    }
    
    @Override
    public final void finalize() {
        // Same guard as close, so a session that was closed explicitly is not destroyed again
        // during garbage collection.
        if (nativeHandle != 0) {
            Destroy(nativeHandle);
            nativeHandle = 0;
        }
    }
    
    /**
     * Set whether to include images when generating the reflow HTML.
     *
     * @param do_include enabled if true
     */
    public static native void SetIncludeImages(long nativeHandle, boolean do_include);
    
    /**
     * Set whether to output text markup as part of HTML.
     *
     * @param do_output enabled if true
     */
    public static native void SetHTMLOutputTextMarkup(long nativeHandle, boolean do_output);
    
    /**
     * Set whether the text is not to be laid out over image areas.
     *
     * @param do_not_reflow enabled if true
     */
    public static native void SetDoNotReflowTextOverImages(long nativeHandle, boolean do_not_reflow);
    
    /**
     * Set whether to hide images that lie under text.
     *
     * @param do_hide enabled if true
     */
    public static native void SetHideImagesUnderText(long nativeHandle, boolean do_hide);
    
    /**
     * Set whether to hide images that lie under invisible text.
     *
     * @param do_hide enabled if true
     */
    public static native void SetHideImagesUnderInvisibleText(long nativeHandle, boolean do_hide);
    
    /**
     * Set whether to hide background images in the pdf.
     *
     * @param do_hide enabled if true
     */
    public static native void SetHideBackgroundImages(long nativeHandle, boolean do_hide);
    
    /**
     * Set message that will be displayed when no content is detected.
     *
     * @param message message text
     */
    public static native void SetMessageWhenNoReflowContent(long nativeHandle, String message);
    
    /**
     * Set message that will be displayed when the reflow engine failed to generate the output document.
     *
     * @param message message text
     */
    public static native void SetMessageWhenReflowFailed(long nativeHandle, String message);
    
    /**
     * Gets the reflow output as an HTML string.
     *
     * @return the HTML string
     */
    public static native String GetHtml(long nativeHandle);
    /**
     * Get an annotation
     *
     * @param id The annotation ID
     * @return The annotation as a string.
     */
    public static native String GetAnnot(long nativeHandle, String id);
    
    /**
     * Save an annotation
     *
     * @param annot Serialized annotation
     */
    public static native String SetAnnot(long nativeHandle, String annot);
}
