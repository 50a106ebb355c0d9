/* Stand-in for Pendo's reflection helpers. */
package sdk.pendo.io.utilities;

/**
 * Finds a class by name without initializing it.
 */
public class ReflectionUtils {
    public static boolean isClassPresent(String name) {
        try {
            Class.forName(name, false, ReflectionUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
