/* Stand-in for a sqflite database worker (obfuscated): f the last task run, e run after each task. */
package eb;

public class f_2 {
    public e_2 f;
    public Runnable e;

    public f_2(Runnable e) {
        this.e = e;
    }
}
