/* Stand-in for AndroidX LiveData Observer under its obfuscated name; joined to Observer. */
package androidx.lifecycle;

public interface u_2<T> extends Observer<T> {
}
