// The launcher and a viewer tab: open a file or content Uri, the toolbar switcher, tab dialogs, save a copy, reflow, tab switch.
package com.soldebex.pdf.controls;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toolbar;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.viewer.actions.TabFileLoadCallback;
import app.viewer.actions.TabTransitionScroller;
import config.ViewerConfig;
import io.flutter.plugin.common.MethodCall;
import io.reactivex.rxjava3.core.Single;
import utils.AppPrefs;

/**
 * Runs ViewerActivity under Robolectric against PDFs that PDFBox generates, either written to the
 * app cache or served through the shadow content resolver. Each test polls the main looper until
 * the host fragment reaches some state, then checks tabs, toasts, dialogs, preferences and log
 * output. The helpers fall into three groups: doc, pdf, bytes and locked build input, idle and
 * start drive the activity, and toast, enterPassword and html read results back. Toasts, dialogs
 * and logs are global Robolectric state, so some tests call ShadowToast.reset between phases to
 * stop a later wait from passing on an earlier message.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {
    /**
     * The application's cache directory holds every generated input file, and each Uri or File the
     * tests build points there.
     */
    final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * Pages are numbered from 1, so page index 0 reads "Page 1", which the reflow test relies on.
     * With pages = 0 the result has no pages, which is the empty-document case in the content Uri
     * test. The caller owns the returned document and must close it.
     */
    static PDDocument doc(int pages) throws Exception {
        PDDocument d = new PDDocument();
        for (int i = 1; i <= pages; i++) {
            PDPage page = new PDPage();
            d.addPage(page);
            // The content stream is closed before the next page is added and before the caller
            // saves, which completes each page's content.
            try (PDPageContentStream cs = new PDPageContentStream(d, page)) {
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                // 72 points is one inch in PDF units, so the text starts an inch from the left
                // edge and 700 points up.
                cs.newLineAtOffset(72, 700);
                cs.showText("Page " + i);
                cs.endText();
            }
        }
        return d;
    }

    /**
     * Saves an existing file of the same name over the old one. The document is closed once it is
     * saved, so only the file remains.
     */
    File pdf(String name, int pages) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (PDDocument d = doc(pages)) {
            d.save(f);
        }
        return f;
    }

    /**
     * Polls at most 500 times with a 20 ms sleep, so it gives up after about 10 seconds. It
     * returns quietly on timeout, and callers assert afterwards. The sleep lets work on other
     * threads finish, and idle() then runs whatever it posted to the main thread.
     */
    static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Both conditions are needed because loading the document and building the toolbar switcher
     * finish separately.
     */
    static final Predicate<PdfViewCtrlTabHostFragment2> OPEN = h -> h.getCurrentTabFragment().pdfDoc != null && h.switcherViewModel.state.getValue() != null;

    /**
     * Every call builds a new activity whose intent carries the given Uri, and a null Uri opens no
     * tab. setup() takes it to the resumed state before polling starts.
     */
    static PdfViewCtrlTabHostFragment2 start(Uri uri, Predicate<PdfViewCtrlTabHostFragment2> done) throws InterruptedException {
        PdfViewCtrlTabHostFragment2 host = Robolectric.buildActivity(ViewerActivity.class, new Intent().setData(uri)).setup().get().host;
        idle(() -> done.test(host));
        return host;
    }

    /**
     * Returns null when no toast has shown since the last reset.
     */
    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void launchOpensTheFileInATabAndBuildsTheToolbarSwitcher() throws Exception {
        Uri uri = Uri.fromFile(pdf("five.pdf", 5));
        PdfViewCtrlTabHostFragment2 host = start(uri, OPEN);
        ViewerActivity a = (ViewerActivity) host.requireActivity();
        assertEquals(1, host.getTabCount());
        assertEquals(5, host.getCurrentTabFragment().pdfViewCtrl.getPageCount());
        assertSame(host.getCurrentTabFragment().pdfDoc, host.getCurrentTabFragment().pdfViewCtrl.getDoc());
        // The switcher view model publishes 10 toolbar items for this launch.
        assertEquals(10, host.switcherViewModel.state.getValue().items.size());
        assertEquals("View", host.titleView.getText().toString());
        assertEquals("View", host.tabletTitleView.getText().toString());
        // The last opened toolbar is stored under its name with the "SoldeBex_" prefix, so "View"
        // is saved as "SoldeBex_View".
        assertEquals("SoldeBex_View", AppPrefs.getPreferences(a).getString("custom_toolbar_last_opened_toolbar", null));
        // Index 2 is the Draw toolbar. Idling runs the posted title update.
        host.selectToolbar(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Draw", host.titleView.getText().toString());
        assertEquals("SoldeBex_Draw", AppPrefs.getPreferences(a).getString("custom_toolbar_last_opened_toolbar", null));
        // A new launch reads the stored preference back, so it opens on Draw and not on View.
        assertEquals("Draw", start(uri, OPEN).titleView.getText().toString());
        Object[] reply = new Object[1];
        // Only checks that a method call on the audio channel gets some reply through the
        // activity's messenger. The reply's content is not checked.
        a.flutterMessenger.peer.send("sonocent_flutter_audio_library/audio", new MethodCall("requestAudioFocus", null), r -> reply[0] = r);
        assertNotNull(reply[0]);
    }

    /**
     * The same parsed Uri is returned, so the content resolver hands back these bytes when the
     * activity opens it.
     */
    Uri content(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://docs/" + name);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    static byte[] bytes(int pages) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument d = doc(pages)) {
            d.save(out);
        }
        return out.toByteArray();
    }

    @Test
    public void contentUriOpensAPdfAndRefusesOtherContent() throws Exception {
        // Three pages served through the content resolver. The tab keeps the content Uri as its
        // own Uri.
        Uri pdf = content("a.pdf", bytes(3));
        PdfViewCtrlTabBaseFragment tab = start(pdf, OPEN).getCurrentTabFragment();
        assertEquals(3, tab.pdfViewCtrl.getPageCount());
        assertEquals(pdf, tab.getUri());
        // Text bytes under a .pdf name never load, so the wait is for the error toast and not for
        // OPEN.
        tab = start(content("b.pdf", "plain text".getBytes()), h -> toast() != null).getCurrentTabFragment();
        assertNull(tab.pdfDoc);
        assertEquals(app.getString(R.string.viewer_error_open), toast());
        // Without this reset, the next wait would pass at once on the previous error toast.
        ShadowToast.reset();
        // A PDF with zero pages also fails. It is reported to the "ErrorReporter" log tag with the
        // message "checkPdfDoc".
        tab = start(content("c.pdf", bytes(0)), h -> toast() != null).getCurrentTabFragment();
        assertNull(tab.pdfDoc);
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").stream().anyMatch(l -> l.msg.equals("checkPdfDoc")));
    }

    @Test
    public void fileLoadSkipsWhenNotOpenableAndReportsItsErrors() throws Exception {
        File f = pdf("two.pdf", 2);
        // A null Uri opens no tab, so only the switcher is awaited.
        PdfViewCtrlTabHostFragment2 host = start(null, h -> h.switcherViewModel.state.getValue() != null);
        host.viewerConfig = new ViewerConfig();
        // With isOpenable false, addTab shows progress but never loads. The test waits for the
        // progress dialog to hide and then finds no document.
        host.viewerConfig.isOpenable = false;
        host.addTab(f.getPath());
        PdfViewCtrlTabBaseFragment tab = host.getCurrentTabFragment();
        idle(() -> !tab.progressDialog.isShowing());
        assertNull(tab.pdfDoc);
        // A path that does not exist produces the not-found toast.
        tab.openFile(new File(f.getParent(), "gone.pdf"));
        idle(() -> toast() != null);
        assertEquals(app.getString(R.string.viewer_error_not_found), toast());
        tab.openFile(f);
        ProgressDialog progress = tab.progressDialog;
        // Cancelling the progress dialog clears the field, dismisses the dialog and disposes the
        // running load.
        shadowOf(progress).getOnCancelListener().onCancel(progress);
        assertNull(tab.progressDialog);
        assertFalse(progress.isShowing());
        assertTrue(tab.load.isDisposed());
        TabFileLoadCallback callback = new TabFileLoadCallback(tab, f.getPath());
        // A SecurityException passed to the load callback becomes the security toast and leaves
        // the tab without a document.
        callback.onError(new SecurityException());
        assertEquals(app.getString(R.string.viewer_error_security), toast());
        assertNull(tab.pdfDoc);
        // The tab loads its pages and title from the path given to the callback's constructor,
        // "two.pdf", and not from the file passed here.
        callback.onSuccess(new File(f.getParent(), "gone.pdf"));
        assertEquals(2, tab.pdfViewCtrl.getPageCount());
        assertEquals("two.pdf", tab.title);
    }

    @Test
    public void textFileIsConvertedToAPdfUnderAUniqueName() throws Exception {
        File txt = new File(app.getCacheDir(), "notes.txt");
        Files.write(txt.toPath(), "Some notes".getBytes());
        // A text file is turned into a PDF in the tab's documents folder, named after the text
        // file with its extension changed to .pdf.
        PdfViewCtrlTabBaseFragment tab = start(Uri.fromFile(txt), OPEN).getCurrentTabFragment();
        assertEquals("notes.pdf", tab.title);
        assertTrue(new File(tab.getDocumentsFolder(), "notes.pdf").exists());
        // Converting the same file again finds "notes.pdf" taken, so the new copy is named "notes
        // (1).pdf".
        tab.openFile(txt);
        idle(() -> "notes (1).pdf".equals(tab.title));
        assertEquals(1, tab.pdfDoc.p());
        assertTrue(new File(tab.getDocumentsFolder(), "notes (1).pdf").exists());
    }

    /**
     * Needs the tab's password dialog to be showing and at least one "Metrics" log entry. It types
     * the password, presses OK, runs the looper and returns the newest metrics message.
     */
    String enterPassword(PdfViewCtrlTabBaseFragment tab, String password) {
        AlertDialog dialog = (AlertDialog) tab.passwordDialog.getDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Metrics");
        return logs.get(logs.size() - 1).msg;
    }

    /**
     * A two-page document encrypted with the owner password "owner" and the user password "user".
     */
    static byte[] locked() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument d = doc(2)) {
            d.protect(new StandardProtectionPolicy("owner", "user", new AccessPermission()));
            d.save(out);
        }
        return out.toByteArray();
    }

    @Test
    public void passwordDialogReportsTheProtection() throws Exception {
        File f = new File(app.getCacheDir(), "locked.pdf");
        Files.write(f.toPath(), locked());
        // A locked file never reaches OPEN, so the wait is for the password dialog.
        PdfViewCtrlTabBaseFragment tab = start(Uri.fromFile(f), h -> h.getCurrentTabFragment().passwordDialog != null).getCurrentTabFragment();
        assertNull(tab.pdfDoc);
        // A wrong password reports "status=Protected" with the file name as the document, and the
        // tab stays without a document.
        String report = enterPassword(tab, "wrong");
        assertTrue(report, report.contains("status=Protected") && report.contains("document=locked.pdf"));
        assertNull(tab.pdfDoc);
        enterPassword(tab, "user");
        assertEquals(2, tab.pdfViewCtrl.getPageCount());
        // The indicator shows the current page and the page count as "current / total".
        assertEquals("1 / 2", tab.pageIndicator.getText().toString());
        Uri uri = content("locked.pdf", locked());
        PdfViewCtrlTabBaseFragment byUri = start(uri, h -> h.getCurrentTabFragment().passwordDialog != null).getCurrentTabFragment();
        // For a content Uri, an empty password reports "status=Not_Protected", and the document is
        // named by the full Uri string.
        report = enterPassword(byUri, "");
        assertTrue(report, report.contains("status=Not_Protected") && report.contains("document=" + uri));
        assertNull(byUri.pdfDoc);
        enterPassword(byUri, "user");
        assertEquals(2, byUri.pdfViewCtrl.getPageCount());
    }

    @Test
    public void pageIndicatorGoesToAPageInTheTabAndItsReflow() throws Exception {
        PdfViewCtrlTabBaseFragment tab = start(Uri.fromFile(pdf("five.pdf", 5)), OPEN).getCurrentTabFragment();
        // Reflow is on before the dialog opens, so a page jump must move both the viewer and the
        // reflow view.
        tab.setReflow(true);
        tab.pageIndicator.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // OK stays disabled while the field is empty.
        assertFalse(ok.isEnabled());
        // The state mask isolates the soft-input state bits, so other flags in softInputMode do
        // not affect the check.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                dialog.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // Page 9 is outside 1 to 5. OK is enabled, but pressing it keeps the dialog open and shows
        // a range error on the field.
        field.setText("9");
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.page_range, 1, 5), field.getError().toString());
        field.setText("3");
        ok.performClick();
        assertFalse(dialog.isShowing());
        // Pages are counted from 1 here, so entering "3" puts both the viewer and reflow on page
        // 3.
        assertEquals(3, tab.pdfViewCtrl.getCurrentPage());
        assertEquals(3, tab.reflowControl.currentPage);
        assertEquals("3 / 5", tab.pageIndicator.getText().toString());
        tab.pdfViewCtrl.setCurrentPage(5); // as a bookmark or the crop dialog moves the page
        assertEquals("5 / 5", tab.pageIndicator.getText().toString());
    }

    @Test
    public void saveACopyFromTheAppBarAndItsFailure() throws Exception {
        PdfViewCtrlTabHostFragment2 host = start(Uri.fromFile(pdf("five.pdf", 5)), OPEN);
        Toolbar toolbar = host.rootView.findViewById(R.id.host_toolbar);
        // The menu item id is the string resource id of its title.
        MenuItem save = toolbar.getMenu().findItem(R.string.viewer_save_copy);
        host.onMenuItem(save);
        idle(() -> toast() != null);
        assertEquals(app.getString(R.string.viewer_copy_saved), toast());
        File dir = host.getCurrentTabFragment().getDocumentsFolder();
        // Deletes the saved copy and then the now empty folder, and puts a plain file at the
        // folder's path so the next save cannot write into it. Short-circuiting makes the
        // assertion fail if any step fails.
        assertTrue(new File(dir, "five.pdf").delete() && dir.delete() && dir.createNewFile());
        ShadowToast.reset();
        host.onMenuItem(save);
        idle(() -> toast() != null);
        assertEquals(app.getString(R.string.save_to_copy_failed), toast());
        // The progress dialog is dismissed even when the save fails. The failure is logged as
        // "handleSaveAsCopy".
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").stream().anyMatch(l -> l.msg.equals("handleSaveAsCopy")));
    }

    String html(ReflowControl reflow) throws Exception {
        // Turns the web view's last loaded file: URL back into a path and reads that HTML file.
        // Needs a URL to have been loaded.
        return new String(Files.readAllBytes(new File(Uri.parse(shadowOf(reflow.webView).getLastLoadedUrl()).getPath()).toPath()));
    }

    @Test
    public void reflowShowsThePageTextAsHtml() throws Exception {
        PdfViewCtrlTabBaseFragment tab = start(Uri.fromFile(pdf("five.pdf", 5)), OPEN).getCurrentTabFragment();
        tab.setReflow(true);
        ReflowControl reflow = tab.reflowControl;
        idle(() -> shadowOf(reflow.webView).getLastLoadedUrl() != null);
        String html = html(reflow);
        // With the adapter's default settings, the HTML holds the page text with no script or
        // style.
        assertTrue(html, html.contains("Page 1") && !html.contains("<script") && !html.contains("<style"));
        // reflowMap is keyed by zero-based page index, so page 1 is key 0.
        assertTrue(reflow.adapter.reflowMap.containsKey(0));
        reflow.adapter.javaScriptEnabled = true;
        reflow.adapter.mode = 2;
        reflow.adapter.settings = new int[]{Color.BLACK, Color.WHITE};
        // Changing the adapter's fields alone does not reload the page. Moving to page 2 builds
        // new HTML with them, so the test waits for the loaded URL to change.
        reflow.setCurrentPage(2);
        String first = shadowOf(reflow.webView).getLastLoadedUrl();
        idle(() -> !first.equals(shadowOf(reflow.webView).getLastLoadedUrl()));
        assertTrue(reflow.adapter.reflowMap.containsKey(1));
        html = html(reflow);
        // With JavaScript enabled, the page links the reflow.js asset. Mode 2 with {BLACK, WHITE}
        // sets a black background and white text.
        assertTrue(html, html.contains("Page 2") && html.contains("src=\"file:///android_asset/reflow.js\"")
                && html.contains("background-color:#000000;color:#FFFFFF"));
        // a subscriber that reads the file as it arrives finds the whole page
        html = Single.create(new ReflowHtmlTask(reflow.adapter, 2, app)).map(f -> new String(Files.readAllBytes(f.toPath()))).blockingGet();
        assertTrue(html, html.contains("Page 3"));
    }

    @Test
    public void tabSwitchScrollsTheNewTabBackAndClosesThePasswordDialog() throws Exception {
        PdfViewCtrlTabHostFragment2 host = start(Uri.fromFile(pdf("five.pdf", 5)), OPEN);
        PdfViewCtrlTabBaseFragment first = host.getCurrentTabFragment();
        // The view mode cycles in order: first single page, then facing pages ("1-2 / 5"), then
        // reflow.
        first.nextViewMode();
        assertEquals(PDFViewCtrl.ViewMode.SINGLE_PAGE, first.viewMode);
        first.nextViewMode();
        assertEquals("1-2 / 5", first.pageIndicator.getText().toString());
        first.nextViewMode();
        assertNotNull(first.reflowControl);
        first.goToPage(2, true);
        assertEquals("2 / 5", first.pageIndicator.getText().toString());
        host.selectToolbar(1); // an editing toolbar leaves reflow: the facing pages show again
        assertNull(first.reflowControl);
        assertEquals("2-3 / 5", first.pageIndicator.getText().toString());
        host.selectToolbar(0);
        // The left inset of 10 and the right inset of 20 become the app bar's start and end
        // padding.
        host.appBar.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 0, 20, 0)).build());
        assertEquals(10, host.appBar.getPaddingStart());
        assertEquals(20, host.appBar.getPaddingEnd());
        // Whatever dialog this opens must be gone once the new tab takes over; this is checked
        // through first.passwordDialog below.
        first.showOpenError(4);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewerActivity) host.requireActivity()).onNewIntent(new Intent().setData(Uri.fromFile(pdf("two.pdf", 2))));
        PdfViewCtrlTabBaseFragment second = host.getCurrentTabFragment();
        idle(() -> second.pdfDoc != null);
        // Advancing the clock one second lets the tab transition finish before offsets are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, host.getTabCount());
        assertSame(second, host.tab(1));
        // The new tab ends with no content scroll and no indicator translation.
        assertEquals(0, second.contentView.getScrollX());
        assertEquals(0, second.contentView.getScrollY());
        assertEquals(0, second.pageIndicator.getTranslationY(), 0);
        assertNull(first.passwordDialog.getDialog());
        // The tabs item opens a popup that lists tab titles in tab order. Item id 0 selects tab 0,
        // which is shown again.
        host.onMenuItem(((Toolbar) host.rootView.findViewById(R.id.host_toolbar)).getMenu().findItem(R.string.viewer_tabs));
        Menu tabs = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("five.pdf", tabs.getItem(0).getTitle().toString());
        assertEquals("two.pdf", tabs.getItem(1).getTitle().toString());
        tabs.performIdentifierAction(0, 0);
        assertSame(first, host.getCurrentTabFragment());
        assertEquals(View.VISIBLE, first.getView().getVisibility());
    }

    /**
     * Advancing the clock one second lets the transition started by setCurrentTab run to its end.
     */
    void switchTo(PdfViewCtrlTabHostFragment2 host, int index) {
        host.setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tabsKeepTheirPlaceToolsAndPasswordAndTakeSentDocuments() throws Exception {
        PdfViewCtrlTabHostFragment2 host = start(Uri.fromFile(pdf("five.pdf", 5)), OPEN);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf("two.pdf", 2)), "application/pdf");
        // The manifest routes a PDF ACTION_VIEW intent to ViewerActivity.
        assertEquals(ViewerActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        ((ViewerActivity) host.requireActivity()).onNewIntent(view);
        PdfViewCtrlTabBaseFragment first = host.tab(0), second = host.tab(1);
        idle(() -> second.pdfDoc != null);
        // Six switches alternate between tab 0 and tab 1 and end on tab 1.
        for (int i = 0; i < 6; i++) {
            switchTo(host, i % 2);
        }
        // a second switch starts while the first plays and the app bar loses 16 px: each end undoes its start
        TabTransitionScroller toFirst = new TabTransitionScroller(host, false), toSecond = new TabTransitionScroller(host, true);
        // Each scroller is started with currentTab set to the tab it targets. The app bar shrinks
        // between the two starts, and the ends come in start order.
        host.currentTab = 0;
        toFirst.onTransitionStart(null);
        host.appBar.setBottom(host.appBar.getBottom() - 16);
        host.currentTab = 1;
        toSecond.onTransitionStart(null);
        toFirst.onTransitionEnd(null);
        toSecond.onTransitionEnd(null);
        // Each tab must end with no indicator translation and no content scroll.
        for (PdfViewCtrlTabBaseFragment tab : new PdfViewCtrlTabBaseFragment[]{first, second}) {
            assertEquals(0, tab.pageIndicator.getTranslationY() + tab.contentView.getScrollX() + tab.contentView.getScrollY(), 0);
        }
        host.selectToolbar(1);
        shadowOf(Looper.getMainLooper()).idle();
        View tool = ToolbarOptionsFragmentTest.buttons(host).get(0);
        // The first editing tool button sets a non-PAN mode on the current tab, the second. The
        // preset controller then drives that tab's ToolManager.
        tool.performClick();
        ToolManager.ToolMode mode = second.toolManager.getTool().getToolMode();
        assertNotEquals(ToolManager.ToolMode.PAN, mode);
        assertSame(second.toolManager, host.presetController.getToolHelper().toolManager);
        switchTo(host, 0);
        // Tab 0 is under the editing toolbar, so its page indicator is hidden.
        assertEquals(View.GONE, first.pageIndicator.getVisibility());
        tool = ToolbarOptionsFragmentTest.buttons(host).get(0);
        tool.performClick();
        // After the switch, the same button sets the same mode on tab 0's own ToolManager.
        assertEquals(mode, first.toolManager.getTool().getToolMode());
        assertSame(first.toolManager, host.presetController.getToolHelper().toolManager);
        File f = new File(app.getCacheDir(), "locked.pdf");
        Files.write(f.toPath(), locked());
        ((ViewerActivity) host.requireActivity()).onNewIntent(new Intent().setData(Uri.fromFile(f)));
        PdfViewCtrlTabBaseFragment third = host.getCurrentTabFragment();
        idle(() -> third.passwordDialog != null);
        // Leaving the locked third tab dismisses its password dialog, and coming back to index 2
        // shows the dialog again.
        switchTo(host, 0);
        assertNull(third.passwordDialog.getDialog());
        switchTo(host, 2);
        assertTrue(third.passwordDialog.getDialog().isShowing());
    }
}
