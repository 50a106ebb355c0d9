/*
 * One saved signature file: its absolute path and its modification time.
 */
package model;

public class SavedSignatureItem {
    public final String filePath;
    public final long lastModified;

    public SavedSignatureItem(String filePath, long lastModified) {
        this.filePath = filePath;
        this.lastModified = lastModified;
    }
}
