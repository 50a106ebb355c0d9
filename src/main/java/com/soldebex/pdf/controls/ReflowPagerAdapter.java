/*
 * Supplies the pages of the reflow view: ReflowHtmlTask turns a page into an HTML file with the
 * adapter's image options, colour mode and styles, and each page's Reflow is kept until cleanup.
 */
package com.soldebex.pdf.controls;

import android.content.Context;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Reflow;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ReflowPagerAdapter {
    public static final float[] pageMatrix = {1, 0, 0, 0, 1, 0, 0, 0, 1};
    public final PDFDoc doc;
    final Context context;
    public final Map<Integer, Reflow> reflowMap = new ConcurrentHashMap<>();
    public boolean javaScriptEnabled;
    public boolean includeImages = true;
    public boolean hideImagesUnderText;
    public boolean hideBackgroundImages;
    public boolean doNotReflowTextOverImages;
    public boolean hideImagesUnderInvisibleText;
    // 1 = day; 2 = night and 3 = custom colours, both styled with settings (background, text colour)
    public int mode = 1;
    public int[] settings;

    public ReflowPagerAdapter(Context context, PDFDoc doc) {
        this.context = context;
        this.doc = doc;
    }

    public boolean isJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    public int getCount() {
        return doc.p();
    }

    // page is zero-based; the file comes on the main thread.
    public Single<File> load(int page) {
        return Single.create(new ReflowHtmlTask(this, page, context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void cleanup() {
        for (Reflow reflow : reflowMap.values()) {
            reflow.close();
        }
        reflowMap.clear();
    }
}
