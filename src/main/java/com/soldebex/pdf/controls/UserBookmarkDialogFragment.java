/*
 * Lists the user bookmarks of the viewer's document, loaded by BookmarkLoadTask from preferences
 * (under fileKey) or the PDF; q1 (the sort box) sorts them by name. Tapping one goes to its page.
 * When the load took them from preferences (o1), they are written into the PDF's bookmarks.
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

public class UserBookmarkDialogFragment extends DialogFragment {
    public PDFViewCtrl pdfViewCtrl;
    public String fileKey;
    public boolean preferFile;
    public boolean q1;
    public boolean o1;
    public f_2 O0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        CheckBox sort = new CheckBox(root.getContext());
        sort.setText(R.string.user_bookmarks_sort);
        sort.setChecked(q1);
        sort.setOnCheckedChangeListener((box, checked) -> {
            q1 = checked;
            load();
        });
        TextView empty = new TextView(root.getContext());
        empty.setText(R.string.user_bookmarks_empty);
        empty.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(root.getContext());
        O0 = new f_2(this);
        list.setAdapter(O0);
        O0.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                empty.setVisibility(O0.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                for (int i = 0; o1 && i < O0.getItemCount(); i++) {
                    pdfViewCtrl.getDoc().addBookmark(O0.y0.get(i).title, O0.y0.get(i).page);
                }
            }
        });
        root.addView(sort);
        root.addView(empty);
        root.addView(list);
        load();
        return root;
    }

    private void load() {
        BookmarkLoadTask task = new BookmarkLoadTask(getContext(), fileKey, pdfViewCtrl.getDoc().getFirstBookmark(), preferFile, null);
        task.listener = new UserBookmarkDialogFragment$d(this);
        task.execute();
    }

    public static final class f_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<BookmarkStore.Item> y0 = new ArrayList<>();
        public final UserBookmarkDialogFragment this$0;

        public f_2(UserBookmarkDialogFragment fragment) {
            this.this$0 = fragment;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BookmarkStore.Item item = y0.get(position);
            ((TextView) holder.itemView).setText(item.title);
            holder.itemView.setOnClickListener(v -> {
                this$0.pdfViewCtrl.setCurrentPage(item.page);
                this$0.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return y0.size();
        }
    }
}
