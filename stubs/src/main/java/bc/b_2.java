/* Stand-in for a small library class (obfuscated) used as the owner handed to pb.a_2.a. */
package bc;

public class b_2 {
}
