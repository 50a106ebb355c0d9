/* Stand-in for androidx.window's extensions provider holder: the class loader to look the provider up in. */
package window.provider;

public class WindowExtensionsLoader {
    public final ClassLoader loader;

    public WindowExtensionsLoader(ClassLoader loader) {
        this.loader = loader;
    }
}
