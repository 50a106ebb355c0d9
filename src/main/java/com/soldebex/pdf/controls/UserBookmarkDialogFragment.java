/*
 * Lists the user bookmarks of the viewer's document, loaded by BookmarkLoadTask from preferences
 * (under fileKey) or the PDF; sortByName (the sort box) sorts them by name. Tapping one goes to its page.
 * When the load took them from preferences (fromPreferences), they are written into the PDF's bookmarks.
 */
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;

import app.tasks.BookmarkLoadTask;
import utils.BookmarkStore;

/**
 * pdfViewCtrl and fileKey must be set before the view is created, because load() runs during
 * onCreateView and reads both.
 */
public class UserBookmarkDialogFragment extends DialogFragment {
    public PDFViewCtrl pdfViewCtrl;
    public String fileKey;
    public boolean preferFile;
    public boolean sortByName;
    /**
     * While this is true, each full data change copies every listed bookmark into the document.
     */
    public boolean fromPreferences;
    public BookmarkAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        CheckBox sort = new CheckBox(root.getContext());
        sort.setText(R.string.user_bookmarks_sort);
        sort.setChecked(sortByName);
        // Each change stores the new flag and starts a fresh load instead of reordering the
        // current items in place.
        sort.setOnCheckedChangeListener((box, checked) -> {
            sortByName = checked;
            load();
        });
        TextView empty = new TextView(root.getContext());
        empty.setText(R.string.user_bookmarks_empty);
        // The empty text stays hidden until the observer sees zero items.
        empty.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(root.getContext());
        adapter = new BookmarkAdapter(this);
        list.setAdapter(adapter);
        // onChanged is called only for notifyDataSetChanged, so range-specific notifications leave
        // the empty text and the copying untouched.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // When fromPreferences is false the loop runs zero times; otherwise each item is
                // added with its title and page, and this happens again on every onChanged.
                for (int i = 0; fromPreferences && i < adapter.getItemCount(); i++) {
                    pdfViewCtrl.getDoc().addBookmark(adapter.items.get(i).title, adapter.items.get(i).page);
                }
            }
        });
        root.addView(sort);
        root.addView(empty);
        root.addView(list);
        // The first load starts as soon as the view is built, and every later load comes from the
        // sort box.
        load();
        return root;
    }

    private void load() {
        // The task gets the document's first bookmark, preferFile and the file key; its result
        // goes to a new LoadListener on each call.
        BookmarkLoadTask task = new BookmarkLoadTask(getContext(), fileKey, pdfViewCtrl.getDoc().getFirstBookmark(), preferFile, null);
        task.listener = new LoadListener(this);
        task.execute();
    }

    /**
     * items is filled from outside this adapter, and fragment is kept so that a row click can move
     * the viewer and close the dialog.
     */
    public static final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<BookmarkStore.Item> items = new ArrayList<>();
        public final UserBookmarkDialogFragment fragment;

        public BookmarkAdapter(UserBookmarkDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The padding values are raw pixels, not density-scaled units.
            row.setPadding(32, 24, 32, 24);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BookmarkStore.Item item = items.get(position);
            ((TextView) holder.itemView).setText(item.title);
            // The listener is set again on every bind, so a recycled row always jumps to the page
            // of the item it shows now.
            holder.itemView.setOnClickListener(v -> {
                fragment.pdfViewCtrl.setCurrentPage(item.page);
                fragment.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    // The load listener: BookmarkLoadTask hands its result to fragment.
    public static final class LoadListener implements BookmarkLoadTask.BookmarkLoadListener {
        /**
         * The dialog that receives the loaded bookmarks.
         */
        public final UserBookmarkDialogFragment fragment;

        public LoadListener(UserBookmarkDialogFragment fragment) {
            this.fragment = fragment;
        }
    }
}
