/*
 * Sorts SavedSignatureItems newest first by negating Long.compare of lastModified. For example,
 * 200 against 100 gives -1, so 200 sorts first.
 */
package signature;

import java.util.Comparator;

import model.SavedSignatureItem;

public final class ModifiedTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        SavedSignatureItem savedSignatureItem = (SavedSignatureItem) obj;
        return -Long.compare(savedSignatureItem.lastModified, ((SavedSignatureItem) obj2).lastModified);
    }
}
