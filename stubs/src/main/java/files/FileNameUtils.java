/* Stand-in for commons-io's FilenameUtils under a renamed package. */
package files;

public final class FileNameUtils {
    /**
     * A path holding a NUL character is returned as is here, while commons-io's FilenameUtils
     * rejects it with an IllegalArgumentException.
     */
    public static String getName(String path) {
        return path == null ? null : path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }

    public static String removeExtension(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        return dot > Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) ? path.substring(0, dot) : path;
    }
}
