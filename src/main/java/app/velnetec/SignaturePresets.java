/*
 * The signature presets' view of the saved signatures: Callback receives each newly loaded list.
 */
package app.velnetec;

import java.util.List;

import model.SavedSignatureItem;

public final class SignaturePresets {
    public interface Callback extends wc.b_2<List<SavedSignatureItem>> {
    }
}
