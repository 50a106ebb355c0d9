/*
 * The signature presets' view of the saved signatures: Callback receives each newly loaded list.
 */
package app.velnetec;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import model.SavedSignatureItem;

public final class SignaturePresets {
    public interface Callback extends Consumer<List<SavedSignatureItem>> {
    }
}
