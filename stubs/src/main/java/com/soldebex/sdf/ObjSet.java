/* Stand-in for the PDF engine's object set; dictionaries it creates are PDFBox COSDictionary objects in the registry. */
package com.soldebex.sdf;

import com.soldebex.common.Handles;
import org.apache.pdfbox.cos.COSDictionary;

public class ObjSet {
    public final long f = Handles.put(this);

    public static long CreateDict(long objSet) {
        return Handles.put(new COSDictionary());
    }
}
