/* Stand-in for RxJava's SingleJust (obfuscated name). */
package ed;

import io.reactivex.rxjava3.core.Single;

public class f_2<T> extends sc.h_2<T> {
    public f_2(T value) {
        super(Single.just(value));
    }
}
