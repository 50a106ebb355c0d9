/* Stand-in for RxJava's Disposable under a renamed package; an RxJava 3 Disposable. */
package disposables;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
}
