/*
 * The tab's reflow view: shows one page of the document at a time as reflowed HTML in a web view,
 * in night colours when the app is in night mode.
 */
package com.soldebex.pdf.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.tools.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ReflowControl extends FrameLayout {
    public final ReflowPagerAdapter adapter;
    public int currentPage;
    final WebView webView;
    final CompositeDisposable disposables = new CompositeDisposable();

    public ReflowControl(Context context, PDFDoc doc) {
        super(context);
        adapter = new ReflowPagerAdapter(context, doc);
        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            adapter.mode = 2;
            adapter.settings = new int[]{Color.BLACK, Color.LTGRAY};
        }
        webView = new WebView(context);
        addView(webView);
    }

    // page is one-based, like the PDFViewCtrl's.
    public void setCurrentPage(int page) {
        currentPage = Math.max(1, Math.min(page, adapter.getCount()));
        webView.getSettings().setJavaScriptEnabled(adapter.isJavaScriptEnabled());
        disposables.clear();
        disposables.add(adapter.load(currentPage - 1).subscribe(
                file -> webView.loadUrl(Uri.fromFile(file).toString()),
                error -> webView.loadData(getContext().getString(R.string.reflow_failed), "text/plain", "utf-8")));
    }

    public void cleanup() {
        disposables.clear();
        adapter.cleanup();
    }
}
