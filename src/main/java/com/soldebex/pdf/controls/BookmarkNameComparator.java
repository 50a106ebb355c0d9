/*
 * Orders bookmark items by name, ignoring case.
 */
package com.soldebex.pdf.controls;

import java.util.Comparator;

import utils.BookmarkStore;

public class BookmarkNameComparator implements Comparator<BookmarkStore.Item> {

    @Override
    public int compare(BookmarkStore.Item a, BookmarkStore.Item b) {
        return a.title.compareToIgnoreCase(b.title);
    }
}
