/* Stand-in for RxJava's SingleCreate (obfuscated name); runs the source through RxJava 3's Single.create. */
package ed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class b_2<T> extends sc.h_2<T> {
    public b_2(sc.j_2<T> source) {
        super(Single.create(e -> source.b(new E<>(e))));
    }

    /* Stand-in for SingleEmitter: a = onSuccess, b = isDisposed, d = onError. */
    public interface a_2<T> extends emitters.ResultCreate.Emitter<T> {
        void a(T value);

        boolean b();

        void d(Throwable error);

        @Override
        default void onSuccess(T value) {
            a(value);
        }
    }

    static final class E<T> implements a_2<T> {
        final SingleEmitter<T> e;

        E(SingleEmitter<T> e) {
            this.e = e;
        }

        public void a(T value) {
            e.onSuccess(value);
        }

        public boolean b() {
            return e.isDisposed();
        }

        public void d(Throwable error) {
            e.tryOnError(error);
        }
    }
}
