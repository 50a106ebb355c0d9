/* Stand-in for the PDF engine's object over a PDFBox COSDictionary; its handle a stands for the dictionary in the registry. */
package com.soldebex.sdf;

import com.soldebex.common.Handles;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;

public class Obj {
    public final long a;

    private Obj(long a) {
        this.a = a;
    }

    public static Obj a(long handle, ObjSet owner) {
        return new Obj(handle);
    }

    public void x(String key, double value) {
        Handles.<COSDictionary>get(a).setItem(key, new COSFloat((float) value));
    }

    public void u(String key, boolean value) {
        Handles.<COSDictionary>get(a).setBoolean(key, value);
    }
}
