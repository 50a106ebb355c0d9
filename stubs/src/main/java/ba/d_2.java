/* Stand-in for a file utility (obfuscated); w deletes a file or folder with all it holds. */
package ba;

import java.io.File;

public final class d_2 {
    public static boolean w(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                w(child);
            }
        }
        return file.delete();
    }
}
