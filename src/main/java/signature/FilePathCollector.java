/*
 * Adds the absolute path of each File it receives to a list that SignatureListObserver also gives
 * to SignatureListUpdater.
 */
package signature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class FilePathCollector implements Consumer {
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
