/* Stand-in for Sentry's persisting scope observer (obfuscated name): scope values as JSON files in the cache dir. */
package io.sentry.cache;

import com.google.gson.Gson;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.util.d_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;

public class f_2 {
    public static final Charset c = StandardCharsets.UTF_8;
    public final SentryOptions a;
    public final d_2<Queue> b = new d_2<>(Queue::new);
    public f_2(SentryOptions options) { a = options; }
    private File file(String name) {
        String dir = a.getCacheDirPath();
        return dir == null ? null : new File(new File(dir, ".scope-cache"), name);
    }
    public void l(String name) {
        File file = file(name);
        if (file != null && file.exists() && !file.delete()) a.getLogger().log(SentryLevel.ERROR, "Failed to delete %s", file);
    }
    public void o(Object value, String name) {
        File file = file(name);
        if (value == null || file == null) {
            l(name);
            return;
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), c)) {
            // Serializes with a new Gson rather than the options' Sentry serializer, so the JSON
            // fields can differ from the library's files.
            new Gson().toJson(value, writer);
        } catch (IOException | RuntimeException e) {
            a.getLogger().log(SentryLevel.ERROR, "Failed to write " + name, e);
        }
    }
    public static final class Queue extends ConcurrentLinkedQueue<io.sentry.d_2> {
        public void a(io.sentry.d_2 breadcrumb) throws IOException { add(breadcrumb); }
    }
}
