/*
 * A node of a list tree (outline entries, PDF layers): its content, its parent and children, and
 * whether its children are shown.
 */
package tree;

import java.util.List;

public class LayerTreeNode<T> {
    public final T content;
    public LayerTreeNode<T> parent;
    public List<LayerTreeNode<T>> children;
    public boolean expanded;

    public LayerTreeNode(T content) {
        this.content = content;
    }
}
