/*
 * An event that a list screen's view model sends through its EventChannel.
 */
package app.viewmodel;

public class ListEvent {
}
