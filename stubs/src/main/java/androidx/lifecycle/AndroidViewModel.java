/* Stand-in for AndroidX AndroidViewModel; joined to its obfuscated twin a_2. */
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends a_2 {
    public AndroidViewModel(Application application) {
        super(application);
    }
}
