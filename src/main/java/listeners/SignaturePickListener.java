/*
 * Receives the absolute path of the saved signature the user picked.
 */
package listeners;

public interface SignaturePickListener {
    void onSignatureSelected(String filePath);
}
