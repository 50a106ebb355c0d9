/*
 * Keeps the saved signature list in signaturesLiveData, loading it once at construction and again
 * on each loadSignatures call. Each load's observer is added to disposables, and onCleared() passes on to
 * disposables.f().
 */
package signature;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.velnetec.SignaturePresets;
import model.SavedSignatureItem;
import ocg.OcgContextUtils;

public final class SignatureViewModel extends androidx.lifecycle.AndroidViewModel {
    public final uc.a_2 disposables = new uc.a_2();
    public final MutableLiveData<List<SavedSignatureItem>> signaturesLiveData = new MutableLiveData<>(new ArrayList());

    public SignatureViewModel(Application application) {
        super(application);
        // No callback is passed at startup, so SignatureLoadCallback only updates the live data.
        loadSignatures(application, null);
    }

    public final void loadSignatures(Context context, SignaturePresets.Callback callback) {
        // Only the application context reaches the loader, whatever Context the caller passes.
        SignatureFileLoader loader = new SignatureFileLoader(context.getApplicationContext());
        ed.i_2 single = new ed.b_2<>(loader).d(kd.a_2.b);
        sc.h_2 observed = new ed.h_2<>(single, tc.a_2.a());
        ad.e_2 observer = new ad.e_2<>(new SignatureLoadCallback(this, callback), new OcgContextUtils());
        observed.b(observer);
        this.disposables.e(observer);
    }

    @Override
    public final void onCleared() {
        this.disposables.f();
    }
}
