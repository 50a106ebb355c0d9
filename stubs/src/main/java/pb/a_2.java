/* Stand-in for a small library class (obfuscated); a attaches an item to its owner. */
package pb;

public class a_2 {
    public bc.b_2 owner;

    public static void a(bc.b_2 owner, a_2 item) {
        item.owner = owner;
    }
}
