/* Stand-in for Firebase's LibraryVersionComponent under a plain name; Extractor is its VersionExtractor. */
package v7;

import android.content.Context;

public final class SdkVersionSource {
    public interface Extractor {
        String extract(Context context);
    }
}
