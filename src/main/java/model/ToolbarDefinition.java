/*
 * One toolbar the viewer can show: its tag ("SoldeBex_View" for the built-in ones) and its name,
 * given as text or as a string resource.
 */
package model;

public class ToolbarDefinition {
    public final String tag;
    public final String name;
    public final int nameRes;

    public ToolbarDefinition(String tag, String name, int nameRes) {
        this.tag = tag;
        this.name = name;
        this.nameRes = nameRes;
    }
}
