// WindowProviderLoader loads the window extensions provider class by name through the owner's class loader.
package window.provider;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class WindowProviderLoaderTest {
    @Test
    public void loadsTheProviderByName() {
        // With a null parent only this override answers, and it hands back a known class for the
        // provider name so the result can be checked with assertSame.
        ClassLoader withProvider = new ClassLoader(null) {
            @Override
            public Class<?> loadClass(String name) throws ClassNotFoundException {
                if (name.equals("androidx.window.extensions.WindowExtensionsProvider")) {
                    return WindowProviderLoaderTest.class;
                }
                throw new ClassNotFoundException(name);
            }
        };
        assertSame(WindowProviderLoaderTest.class, new WindowProviderLoader(new WindowExtensionsLoader(withProvider)).invoke());
        WindowProviderLoader without = new WindowProviderLoader(new WindowExtensionsLoader(getClass().getClassLoader()));
        // The test's own class loader lacks the provider, and the ClassNotFoundException must
        // reach the caller of invoke.
        assertThrows(ClassNotFoundException.class, without::invoke);
    }
}
