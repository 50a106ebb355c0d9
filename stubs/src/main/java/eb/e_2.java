/* Stand-in for a sqflite database task (obfuscated); b is its body. */
package eb;

public class e_2 {
    public final Runnable b;

    public e_2(Runnable b) {
        this.b = b;
    }
}
