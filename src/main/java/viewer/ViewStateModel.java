/*
 * Holds the current ViewState and a t_2 that carries ViewState updates wrapped in Event.
 */
package viewer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import utils.Event;

public final class ViewStateModel extends ViewModel {
    public ViewState current;
    public final t_2<Event<ViewState>> stateLiveData = new t_2<>();
}
