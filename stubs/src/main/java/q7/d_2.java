/* Stand-in for a small library class (obfuscated); b sets its flag. */
package q7;

public class d_2 {
    public boolean a;

    public void b(boolean value) {
        a = value;
    }
}
