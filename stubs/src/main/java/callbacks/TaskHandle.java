/* Stand-in for a future's completer handle under its plain name; r6.h_2.b_2 extends it. */
package callbacks;

public interface TaskHandle {
}
