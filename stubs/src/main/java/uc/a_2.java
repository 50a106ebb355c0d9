/* Stand-in for RxJava's CompositeDisposable (obfuscated name): e = add, f = dispose the held ones (clear). */
package uc;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class a_2 {
    private final CompositeDisposable c = new CompositeDisposable();

    public boolean e(Disposable d) {
        return c.add(d);
    }

    public void f() {
        c.clear();
    }
}
