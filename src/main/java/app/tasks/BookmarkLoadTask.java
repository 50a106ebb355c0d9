/*
 * Loads user bookmarks off the main thread from two sources, filtering both by filterName: the
 * shared preferences for fileKey and the PDF bookmark tree reached from bookmark. The preferred
 * source is tried first, and the other only when the first yields none. onPostExecute then
 * replaces the owning dialog's adapter list with the result, sorts it with BookmarkNameComparator when sortByName is set,
 * and refreshes the view.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.controls.UserBookmarkDialogFragment;
import com.soldebex.pdf.controls.BookmarkNameComparator;

import java.util.ArrayList;
import java.util.Collections;

import utils.BookmarkStore;
import utils.ContextAsyncTask;
import utils.ViewUtils;

public final class BookmarkLoadTask extends ContextAsyncTask<Void, Void, Void> {
   public final Bookmark bookmark;
   public final String fileKey;
   public final String filterName;
   public final ArrayList bookmarks;
   public final boolean preferFile;
   /**
    * Set only when the PDF was preferred but had none and the preferences supplied bookmarks; it
    * is copied to the fragment's fromPreferences.
    */
   public boolean changed;
   public BookmarkLoadListener listener;

   public BookmarkLoadTask(Context context, String fileKey, Bookmark bookmark, boolean preferFile, String filterName) {
      super(context);
      this.bookmark = bookmark;
      this.fileKey = fileKey;
      this.preferFile = preferFile;
      this.filterName = filterName;
      this.bookmarks = new ArrayList();
   }

   @Override
   public final Void doInBackground(Void... params) {
      if (this.preferFile) {
         this.bookmarks.addAll(BookmarkStore.getPrefsBookmarks(this.getContext(), this.fileKey, this.filterName));
         if (this.bookmarks.isEmpty()) {
            this.bookmarks.addAll(BookmarkStore.getPdfBookmarks(this.bookmark, this.filterName));
         }
      } else {
         this.bookmarks.addAll(BookmarkStore.getPdfBookmarks(this.bookmark, this.filterName));
         if (this.bookmarks.isEmpty()) {
            this.bookmarks.addAll(BookmarkStore.getPrefsBookmarks(this.getContext(), this.fileKey, this.filterName));
            // In that case the preference entry user_bookmarks_key plus fileKey is removed with
            // apply, which writes asynchronously. With no context, changed is still set but
            // nothing is removed.
            if (!this.bookmarks.isEmpty()) {
               this.changed = true;
               Context context = this.getContext();
               if (context != null) {
                  SharedPreferences.Editor editor = context.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file", 0).edit();
                  editor.remove("user_bookmarks_key" + this.fileKey);
                  editor.apply();
               }
            }
         }
      }

      return null;
   }

   @Override
   public final void onPostExecute(Void result) {
      if (this.listener != null) {
         UserBookmarkDialogFragment fragment = ((UserBookmarkDialogFragment.LoadListener) this.listener).fragment;
         fragment.fromPreferences = this.changed;
         // Cleared first, so the list holds exactly this load's results and none from earlier
         // loads.
         fragment.adapter.items.clear();
         UserBookmarkDialogFragment.BookmarkAdapter adapter = fragment.adapter;
         adapter.items.addAll(this.bookmarks);
         if (adapter.fragment.sortByName) {
            BookmarkNameComparator bookmarkNameComparator = new BookmarkNameComparator();
            Collections.sort(adapter.items, bookmarkNameComparator);
         }

         ViewUtils.safeNotifyDataSetChanged(fragment.adapter);
      }

   }

   public interface BookmarkLoadListener {
   }
}
