/* Stand-in for a Flutter loader piece (obfuscated): s the loader, whose e is the JNI side. */
package zb;

public class c_2 {
    public final Loader s;

    public c_2(Loader s) {
        this.s = s;
    }

    public static final class Loader {
        public final Jni e = new Jni();
    }

    public static final class Jni {
        public volatile boolean fontManagerPrefetched;

        public void prefetchDefaultFontManager() {
            fontManagerPrefetched = true;
        }
    }
}
