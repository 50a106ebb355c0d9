/*
 * Forwards a result code and payload to one of several receivers chosen by kind. Kind 0 wraps a
 * SendIntentException in an intent-sender request intent, and kinds 1 and 2 pass the code and data
 * through unchanged. The default branch treats the data as an image-picker result intent.
 */
package app.dispatch

import android.content.Intent
import android.content.IntentSender

import app.dispatch.j_2

import nc.g

class ResultRunnable(
    @JvmField val resultCode: Int,
    @JvmField val first: Any,
    @JvmField val data: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val registry = first as j_2.g
                val exception = data as IntentSender.SendIntentException
                registry.a(
                    resultCode,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception),
                )
            }
            1 -> (first as androidx.profileinstaller.DeviceProfileWriter).mDiagnostics.onResultReceived(resultCode, data)
            2 -> (first as androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback).onResultReceived(resultCode, data)
            else -> {
                val delegate = first as g
                // -1 is Activity.RESULT_OK, so a cancelled result or a missing intent goes to
                // f(null); a valid intent with no images reports no_valid_image_uri.
                val intent = data as Intent?
                if (resultCode == -1 && intent != null) {
                    val images = delegate.g(intent, false)
                    if (images == null) {
                        delegate.d("no_valid_image_uri", "Cannot find the selected image.")
                    } else {
                        delegate.i(images)
                    }
                } else {
                    delegate.f(null)
                }
            }
        }
    }
}
