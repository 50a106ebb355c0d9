/*
 * The bookmark dialog's load listener: BookmarkLoadTask hands its result to this$0.
 */
package com.soldebex.pdf.controls;

import app.tasks.BookmarkLoadTask;

public final class UserBookmarkDialogFragment$d implements BookmarkLoadTask.BookmarkLoadListener {
    public final UserBookmarkDialogFragment this$0;

    public UserBookmarkDialogFragment$d(UserBookmarkDialogFragment fragment) {
        this.this$0 = fragment;
    }
}
