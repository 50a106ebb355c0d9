/*
 * Holds the current ViewState and a MutableLiveData that carries ViewState updates wrapped in Event.
 */
package viewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import utils.Event;

public final class ViewStateModel extends ViewModel {
    public ViewState current;
    public final MutableLiveData<Event<ViewState>> stateLiveData = new MutableLiveData<>();
}
