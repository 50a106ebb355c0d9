/*
 * Adds the absolute path of each File it receives to a list that SignatureListObserver also gives
 * to SignatureListUpdater.
 */
package signature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FilePathCollector implements wc.b_2 {
    public final List files;

    public FilePathCollector(ArrayList arrayList) {
        this.files = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        File file = (File) obj;
        this.files.add(file.getAbsolutePath());
    }
}
