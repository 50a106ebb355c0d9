/*
 * Keeps the saved signature list in signaturesLiveData, loading it once at construction and again
 * on each loadSignatures call. Each load's observer is added to disposables, and onCleared() passes on to
 * disposables.clear().
 */
package signature;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.velnetec.SignaturePresets;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.SavedSignatureItem;
import ocg.OcgContextUtils;

public final class SignatureViewModel extends androidx.lifecycle.AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<List<SavedSignatureItem>> signaturesLiveData = new MutableLiveData<>(new ArrayList());

    public SignatureViewModel(Application application) {
        super(application);
        // No callback is passed at startup, so SignatureLoadCallback only updates the live data.
        loadSignatures(application, null);
    }

    public final void loadSignatures(Context context, SignaturePresets.Callback callback) {
        // Only the application context reaches the loader, whatever Context the caller passes.
        SignatureFileLoader loader = new SignatureFileLoader(context.getApplicationContext());
        Single single = Single.create(loader).subscribeOn(Schedulers.io());
        Single observed = single.observeOn(AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SignatureLoadCallback(this, callback), new OcgContextUtils());
        observed.subscribe(observer);
        this.disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        this.disposables.clear();
    }
}
