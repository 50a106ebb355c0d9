/*
 * The error consumer of the saved-signature load: reports the failure, and the list keeps its
 * last value.
 */
package ocg;

import io.reactivex.rxjava3.functions.Consumer;
import utils.ErrorReporter;

public final class OcgContextUtils implements Consumer {
    @Override
    public void accept(Object error) {
        Throwable t = (Throwable) error;
        ErrorReporter.report(t instanceof Exception ? (Exception) t : new Exception(t), "loadSignatures");
    }
}
