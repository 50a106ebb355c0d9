/* Stand-in for image_picker's ImagePickerDelegate (obfuscated name): picked Uris from a result intent,
   replied on the pending call's result a. */
package nc;

import android.content.ClipData;
import android.content.Intent;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;

public class g {
    public MethodChannel.Result a;

    /**
     * Each item's Uri is returned as a string; the library's delegate turns picked Uris into local
     * file paths instead.
     */
    public ArrayList<String> g(Intent data, boolean multiple) {
        ArrayList<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) {
                paths.add(clip.getItemAt(i).getUri().toString());
            }
        }
        if (paths.isEmpty() && data.getData() != null) {
            paths.add(data.getData().toString());
        }
        return paths.isEmpty() ? null : paths;
    }

    public void d(String code, String message) {
        if (a != null) {
            a.error(code, message, null);
        }
        a = null;
    }

    public void i(ArrayList<String> paths) {
        f(paths);
    }

    public void f(ArrayList<String> paths) {
        if (a != null) {
            a.success(paths);
        }
        a = null;
    }
}
