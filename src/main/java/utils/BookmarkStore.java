/*
 * Reads bookmarks: a file's user bookmarks saved in preferences (a JSON list of title and page),
 * and the bookmark tree of a PDF, both optionally filtered by a name.
 */
package utils;

import android.content.Context;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFDoc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns two bookmark sources into flat lists of Item. getPrefsBookmarks parses the JSON string
 * stored under a per-file key. getPdfBookmarks walks a bookmark chain depth first through collect.
 * Both pass each item through add, which keeps it when there is no filter or when its title
 * contains the filter, ignoring case. getBookmarks returns the raw Bookmark objects from the same
 * walk.
 */
public final class BookmarkStore {

    public static final class Item {
        public final String title;
        public final int page;

        public Item(String title, int page) {
            // A null title becomes empty, so the filter's toLowerCase call always has a string.
            this.title = title == null ? "" : title;
            this.page = page;
        }
    }

    public static List<Item> getPrefsBookmarks(Context context, String fileKey, String filterName) {
        List<Item> items = new ArrayList<>();
        // A null context reads nothing and yields an empty list.
        String json = context == null ? null : context.getSharedPreferences("com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file", 0)
                .getString("user_bookmarks_key" + fileKey, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    add(items, new Item(o.getString("title"), o.getInt("page")), filterName);
                }
            } catch (JSONException e) {
                // A malformed entry ends the loop; items parsed before it are still returned.
                ErrorReporter.report(e);
            }
        }
        return items;
    }

    public static List<Item> getPdfBookmarks(Bookmark first, String filterName) {
        List<Item> items = new ArrayList<>();
        for (Bookmark b : collect(first, new ArrayList<>())) {
            add(items, new Item(b.getTitle(), b.getPageNumber()), filterName);
        }
        return items;
    }

    public static List<Bookmark> getBookmarks(PDFDoc doc, Bookmark first) {
        // Falls back to the document's first bookmark only when no start is given.
        return collect(first != null ? first : doc.getFirstBookmark(), new ArrayList<>());
    }

    /**
     * Pre-order: a node comes first, then its whole subtree, then its next sibling. For example, A
     * with children A1 and A2, followed by B, gives A, A1, A2, B.
     */
    private static List<Bookmark> collect(Bookmark b, List<Bookmark> out) {
        for (; b != null; b = b.getNext()) {
            out.add(b);
            collect(b.getFirstChild(), out);
        }
        return out;
    }

    private static void add(List<Item> items, Item item, String filterName) {
        // An empty filter matches every title, because contains("") is true.
        if (filterName == null || item.title.toLowerCase().contains(filterName.toLowerCase())) {
            items.add(item);
        }
    }
}
