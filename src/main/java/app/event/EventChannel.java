/*
 * A channel of one-off events for a screen: a live value that observers receive when it is sent.
 */
package app.event;

import androidx.lifecycle.MutableLiveData;

public class EventChannel<T> extends MutableLiveData<T> {
}
