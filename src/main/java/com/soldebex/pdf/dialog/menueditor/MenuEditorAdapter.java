/*
 * Backs the menu editor list. items holds header and content entries, and getItemViewType maps
 * each one to a view type. onCreateViewHolder inflates and tints a holder for that type, using a
 * theme that is resolved once, and onBindViewHolder fills in title, description and icon. Drags
 * reorder entries through moveItem, which refuses index 0. onDragCompleted then leaves edit mode,
 * calls notifyItemChanged for header rows and hands the list to the listener. editMode is shared
 * state: onBindViewHolder reads it and MenuEditorBindRunnable sets it, so it must be set before
 * rows are bound again.
 */
package com.soldebex.pdf.dialog.menueditor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

import java.util.ArrayList;

import dragdrop.DragAndDropAdapter;

import menuitems.MenuEditorContentItem;
import menuitems.MenuEditorHeaderItem;
import menuitems.MenuEditorItem;

import menumodel.MenuEditorListener;
import menumodel.MenuEditorTheme;

import utils.ViewUtils;

public class MenuEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragAndDropAdapter {

    /**
     * These view type codes are returned by getItemViewType and compared with holder.mItemViewType
     * in onBindViewHolder; onCreateViewHolder inflates the header layout only for HEADER and the
     * content layout for any other value.
     */
    private static final int CONTENT = 0;
    private static final int HEADER = 1;

    public MenuEditorListener menuListener;
    /**
     * Chooses which title fields onBindViewHolder shows for header-type rows: edit titles
     * while true, normal titles otherwise.
     */
    public boolean editMode;
    public final ArrayList<MenuEditorItem> items = new ArrayList<>();
    /**
     * Set by onDragCompleted when a drag ends at a different index; nothing in this class resets
     * it, so it records whether any reorder happened.
     */
    public boolean moved = false;
    /**
     * Resolved from the parent's context on the first onCreateViewHolder call and then reused
     * for every later holder.
     */
    public MenuEditorTheme theme = null;

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rootLayout;
        public final TextView titleView;
        public final AppCompatImageView iconView;

        public ContentViewHolder(View rootView) {
            super(rootView);
            this.rootLayout = rootView.findViewById(R.id.layout_root);
            this.titleView = rootView.findViewById(R.id.title);
            this.iconView = rootView.findViewById(R.id.icon);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rootLayout;
        public final TextView titleView;
        public final TextView descriptionView;

        public HeaderViewHolder(View rootView) {
            super(rootView);
            this.rootLayout = rootView.findViewById(R.id.layout_root);
            this.titleView = rootView.findViewById(R.id.title);
            this.descriptionView = rootView.findViewById(R.id.description);
        }
    }

    @Override
    public void onDragCompleted(int originPos, int dropPos) {
        // A drag dropped back on its own index does not count as a move.
        if (originPos != dropPos) {
            moved = true;
        }
        // Edit mode is cleared before notifyItemChanged runs for header rows, and only then is the list passed to
        // itemsData through setValue; with no listener the new order stays only in this adapter.
        editMode = false;
        removeHiddenEntries();
        if (menuListener != null) {
            menuListener.itemsData.setValue(items);
        }
    }

    @Override
    public final void onDragFinished() {

    }

    @Override
    public boolean moveItem(int originPos, int dropPos) {
        // Do not allow moving to the top position
        if (dropPos == 0) {
            return false;
        }
        // Removes and then inserts: with [A,B,C,D], moveItem(3,1) removes D, leaving [A,B,C], and
        // inserts it at 1, giving [A,D,B,C]. dropPos indexes the shortened list, and an invalid
        // originPos makes ArrayList throw.
        MenuEditorItem target = items.remove(originPos);
        if (target != null) {
            items.add(dropPos, target);
            // notifyItemMoved receives the two indices only after the list itself has changed.
            this.notifyItemMoved(originPos, dropPos);
            return true;
        }
        return false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        if (theme == null) {
            theme = MenuEditorTheme.fromContext(parent.getContext());
        }
        if (viewType == HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_editor_header, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(v);
            holder.titleView.setTextColor(theme.headerTextColor);
            holder.descriptionView.setTextColor(theme.headerTextColor);
            return holder;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_editor_content, parent, false);
            ContentViewHolder holder = new ContentViewHolder(v);
            holder.iconView.setColorFilter(theme.iconColor);
            holder.titleView.setTextColor(theme.textColor);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuEditorItem item = items.get(position);
        if (holder.mItemViewType == HEADER && item instanceof MenuEditorContentItem) {
            MenuEditorContentItem content = (MenuEditorContentItem) item;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // In edit mode the edit title wins. When neither a string nor a non-zero resource is
            // set, the title view is hidden and the root padding drops to zero.
            if (editMode) {
                if (content.editTitle != null) {
                    headerViewHolder.titleView.setVisibility(View.VISIBLE);
                    headerViewHolder.titleView.setText(content.editTitle);
                } else if (content.editTitleRes != 0) {
                    headerViewHolder.titleView.setVisibility(View.VISIBLE);
                    headerViewHolder.titleView.setText(content.editTitleRes);
                } else {
                    headerViewHolder.titleView.setVisibility(View.GONE);
                    headerViewHolder.rootLayout.setPadding(0, 0, 0, 0);
                }
            } else {
                if (content.title != null) {
                    headerViewHolder.titleView.setVisibility(View.VISIBLE);
                    headerViewHolder.titleView.setText(content.title);
                } else if (content.titleRes != 0) {
                    headerViewHolder.titleView.setVisibility(View.VISIBLE);
                    headerViewHolder.titleView.setText(content.titleRes);
                } else {
                    headerViewHolder.titleView.setVisibility(View.GONE);
                    headerViewHolder.rootLayout.setPadding(0, 0, 0, 0);
                }
            }
            // Text takes priority over resourceId; empty text together with a zero resourceId
            // hides the description.
            if (!ViewUtils.isNullOrEmpty(content.text)) {
                headerViewHolder.descriptionView.setText(content.text);
                headerViewHolder.descriptionView.setVisibility(View.VISIBLE);
            } else if (content.resourceId != 0) {
                headerViewHolder.descriptionView.setText(content.resourceId);
                headerViewHolder.descriptionView.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.descriptionView.setVisibility(View.GONE);
            }
        } else if (holder.mItemViewType == CONTENT && item instanceof MenuEditorHeaderItem) {
            MenuEditorHeaderItem header = (MenuEditorHeaderItem) item;
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.titleView.setText(header.text);
            // A drawable icon takes precedence over resourceId and is drawn at full alpha, 255.
            if (header.icon != null) {
                contentViewHolder.iconView.setImageDrawable(header.icon);
                contentViewHolder.iconView.getDrawable().setAlpha(255);
            } else if (header.resourceId != 0) {
                contentViewHolder.iconView.setImageResource(header.resourceId);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // get throws for an index outside the list.
        if (items.get(position).isHeader()) {
            return HEADER;
        }
        return CONTENT;
    }

    /**
     * Walks the whole list and calls notifyItemChanged with the index of every header item; the
     * list itself is not changed here, so indices stay stable during the loop.
     */
    public final void removeHiddenEntries() {
        for (int i = 0; i < items.size(); i++) {
            MenuEditorItem item = items.get(i);
            if (item.isHeader()) {
                notifyItemChanged(i);
            }
        }
    }
}
