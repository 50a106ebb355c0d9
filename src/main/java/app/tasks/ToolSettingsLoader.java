/*
 * Loads the fonts offered for text in the background: the system fonts, the font files given in
 * the style dialog's arguments and its asset fonts (copied to the cache), kept to the allowed
 * names if any are given, sorted by name. The callback gets them on the main thread.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;

import com.soldebex.pdf.model.FontResource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import utils.ContextAsyncTask;

public class ToolSettingsLoader extends ContextAsyncTask<Void, Void, ArrayList<FontResource>> {
    public interface Callback {
        default void onFontsLoaded(ArrayList<FontResource> fonts) {
        }

        default void onSettingsLoaded(ArrayList<FontResource> fonts) {
        }
    }

    private final Callback callback;
    private final Bundle fontArgs;

    public ToolSettingsLoader(Context context, Callback callback, Bundle fontArgs) {
        super(context);
        this.callback = callback;
        // A missing bundle becomes an empty one, so every lookup below just finds no key.
        this.fontArgs = fontArgs != null ? fontArgs : new Bundle();
    }

    @Override
    protected ArrayList<FontResource> doInBackground(Void... voids) {
        ArrayList<File> files = new ArrayList<>();
        // listFiles gives null when the folder can't be read, and then no system fonts are added.
        File[] system = new File("/system/fonts").listFiles();
        if (system != null) {
            Collections.addAll(files, system);
        }
        String[] storage = fontArgs.getStringArray("fontsFromStorage");
        for (String path : storage == null ? new String[0] : storage) {
            files.add(new File(path));
        }
        Context context = getContext();
        String[] assets = fontArgs.getStringArray("fontsFromAssets");
        // Without a context, asset fonts are skipped, since neither the cache folder nor the
        // assets can be reached.
        for (String name : assets == null || context == null ? new String[0] : assets) {
            File copy = new File(context.getCacheDir(), "fonts/" + name);
            // A failure to open or copy one asset skips only that font.
            try (InputStream in = context.getAssets().open("fonts/" + name)) {
                copy.getParentFile().mkdirs();
                // A copy already in the cache is reused, not rewritten, so an asset that changes
                // later keeps its old cached file.
                if (!copy.exists()) {
                    Files.copy(in, copy.toPath());
                }
                files.add(copy);
            } catch (Exception ignored) {
            }
        }
        ArrayList<String> allowed = fontArgs.getStringArrayList("whiteListFonts");
        ArrayList<FontResource> fonts = new ArrayList<>();
        for (File f : files) {
            // Only names ending in lowercase .otf or .ttf lose their suffix. Any other file keeps
            // its full name and is dropped by the test below.
            String name = f.getName().replaceFirst("\\.[ot]tf$", "");
            // A null or empty allow list keeps every font. Otherwise the bare name must match an
            // entry exactly.
            if (!name.equals(f.getName()) && (allowed == null || allowed.isEmpty() || allowed.contains(name))) {
                // Example: "Roboto-Bold.ttf" gives display name "Roboto Bold", family "Roboto",
                // its absolute path and bare name "Roboto-Bold". A file reached from two sources
                // is added twice.
                fonts.add(new FontResource(name.replace('-', ' '), name.split("-")[0], f.getAbsolutePath(), name));
            }
        }
        Collections.sort(fonts, new NameComparator());
        return fonts;
    }

    @Override
    protected void onPostExecute(ArrayList<FontResource> fonts) {
        // Both callbacks get the same list, and each does nothing unless overridden.
        callback.onFontsLoaded(fonts);
        callback.onSettingsLoaded(fonts);
    }
}
