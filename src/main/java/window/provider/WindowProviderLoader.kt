/*
 * Builds a no-argument lambda that resolves the provider class by its fully qualified name on each
 * invocation; loadClass throws ClassNotFoundException if that class is absent.
 */
package window.provider

import kotlin.jvm.internal.Lambda

/**
 * Loads the window extensions provider class through the class loader held by [owner].
 */
class WindowProviderLoader(@JvmField val owner: WindowExtensionsLoader) : Lambda<Class<*>>(0), () -> Class<*> {
    override fun invoke(): Class<*> {
        return owner.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
    }
}
