/* Stand-in for androidx.activity's OnBackPressedDispatcher (obfuscated name); a is the platform invoker. */
package app.dispatch;

import android.window.OnBackInvokedDispatcher;

public class a0_2 {
    public OnBackInvokedDispatcher a;
}
