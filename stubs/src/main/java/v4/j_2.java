/* Stand-in for the Play-services TaskCompletionSource (obfuscated): b sets the result, a the exception. */
package v4;

public class j_2<T> {
    public final Task<T> a = new Task<>();

    public void b(T result) {
        a.set(result, null);
    }

    public void a(Exception e) {
        a.set(null, e);
    }
}
