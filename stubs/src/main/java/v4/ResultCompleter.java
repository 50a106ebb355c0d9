/* Stand-in for the Play-services TaskCompletionSource under its plain name; the same as v4.j_2. */
package v4;

public class ResultCompleter extends j_2<Object> {
    public void complete(Object result) {
        b(result);
    }

    public void fail(Exception e) {
        a(e);
    }
}
