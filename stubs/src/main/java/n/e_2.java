/* Stand-in for sqflite's Operation (obfuscated): d reads an argument, i tells whether transactionId is given. */
package n;

public interface e_2 {
    Object d(String key);

    boolean i();
}
