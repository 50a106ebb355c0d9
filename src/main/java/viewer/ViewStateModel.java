/*
 * Holds the current ViewState and a t_2 that carries ViewState updates wrapped in Event.
 */
package viewer;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.t_2;

import utils.Event;

public final class ViewStateModel extends i0_2 {
    public ViewState current;
    public final t_2<Event<ViewState>> stateLiveData = new t_2<>();
}
