/* Stand-in for Firebase's Provider (obfuscated). */
package p7;

public interface b_2 {
}
