/* Stand-in for AndroidX EmojiCompat (obfuscated name); b_2 is its internal loader, whose c() the app only calls. */
package androidx.emoji2.text;

public class g {
    public static class b_2 {
        public void c() {
        }
    }
}
