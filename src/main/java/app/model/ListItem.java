/*
 * An entry of a list screen's items.
 */
package app.model;

public class ListItem {
}
