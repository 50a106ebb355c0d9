/* Stand-in for a Room internal class (obfuscated). */
package y1;

public class i_2 {
}
