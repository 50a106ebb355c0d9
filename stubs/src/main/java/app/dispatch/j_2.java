/* Stand-in for androidx.activity's ComponentActivity (obfuscated name), with its ActivityResultRegistry (g)
   and ReportFullyDrawnExecutor (f_2). */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class j_2 extends Activity {
    public static void B(j_2 activity) {
        activity.invalidateOptionsMenu();
    }

    public static void D(j_2 activity, Object source, Object event) {
        View decor = activity.getWindow() == null ? null : activity.getWindow().peekDecorView();
        if (decor != null && "ON_STOP".equals(String.valueOf(event))) {
            decor.cancelPendingInputEvents();
        }
    }

    public static void access$onBackPressed$s1027565324(j_2 activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public void addObserverForBackInvoker(a0_2 dispatcher) {
        dispatcher.a = getOnBackInvokedDispatcher();
    }

    public static class f_2 {
        public Runnable s;
    }

    public static class g {
        public final Map<Integer, String> a = new HashMap<>();
        public final ArrayList<String> d = new ArrayList<>();
        public final Map<String, c_3> e_4 = new HashMap<>();
        public final Map<String, Object> f = new HashMap<>();
        public final Bundle g = new Bundle();

        @SuppressWarnings("unchecked")
        public boolean a(int requestCode, int resultCode, Intent data) {
            String key = a.get(requestCode);
            if (key == null) {
                return false;
            }
            c_3 entry = e_4.get(key);
            // resultCode is dropped: the callback gets the raw Intent and the pending bundle keeps
            // that Intent, where ActivityResultRegistry parses through the contract and stores an
            // ActivityResult.
            if (entry != null && entry.a != null && d.remove(key)) {
                ((e.b_2<Object>) entry.a).a(data);
            } else {
                f.remove(key);
                g.putParcelable(key, data);
            }
            return true;
        }

        public static class c_3 {
            public final e.b_2<?> a;

            public c_3(e.b_2<?> a) {
                this.a = a;
            }
        }
    }
}
