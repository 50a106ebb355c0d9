/*
 * Row binder of the layer list: a check box with the layer's name and state in the dialog's
 * colors; its listener (the dialog) applies a click to the layer.
 */
package layertree;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.dialog.pdflayer.PdfLayerDialogFragment;

import tree.LayerTreeNode;

public class LayerListAdapterItem {
    public final Listener listener;

    public interface Listener {
        void toggleLayer(LayerTreeNode<LayerNodeState> node, RecyclerView.ViewHolder holder);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }

    public LayerListAdapterItem(Listener listener) {
        this.listener = listener;
    }

    public ViewHolder create(ViewGroup parent) {
        return new ViewHolder(new CheckBox(parent.getContext()));
    }

    public void bind(ViewHolder holder, LayerTreeNode<LayerNodeState> node, PdfLayerDialogFragment.LayerColors colors) {
        holder.checkBox.setText(node.content.layer.group.getName());
        holder.checkBox.setChecked(node.content.checked);
        if (colors != null) {
            holder.checkBox.setTextColor(colors.textColor);
            holder.checkBox.setButtonTintList(ColorStateList.valueOf(colors.checkBoxColor));
        }
    }
}
