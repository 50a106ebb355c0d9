/* Stand-in for a Pendo SDK helper (obfuscated name) whose static lambda bodies hand it a list or a view. */
package sdk.pendo.io.a8;

import android.view.View;
import java.util.List;

public class e_2 {
    public List<?> items;
    public View view;

    public static void g(e_2 target, List<?> list) {
        target.items = list;
    }

    public static void l(e_2 target, View v) {
        target.view = v;
    }
}
