/* Stand-in for the completer handle of an r6.h_2 future (a synthetic inner class in the library). */
package r6;

public class h_2$a implements h_2.b_2 {
    public final h_2 this$0;

    public h_2$a(h_2 future) {
        this$0 = future;
    }
}
