/*
 * Holds three holders created once per instance: one for lists of ListItem, one for a message
 * string and an EventChannel of ListEvent, all reached directly as final public fields.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.event.EventChannel;
import app.model.ListItem;

public final class ListViewModel extends AndroidViewModel {
    public final MutableLiveData<ArrayList<ListItem>> items;
    public final MutableLiveData<String> message;
    public final EventChannel<ListEvent> events;

    public ListViewModel(Application application) {
        super(application);

        this.items = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.events = new EventChannel<>();
    }
}
