/* Stand-in for androidx.activity's ActivityResultCallback (obfuscated name). */
package e;

public interface b_2<T> {
    void a(T result);
}
