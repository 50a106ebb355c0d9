// The saved signature list, loaded newest first into the view model and handed to a reload's callback.
package signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.SavedSignatureItem;

@RunWith(RobolectricTestRunner.class)
public class SignatureViewModelTest {
    @Test
    public void loadsNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "signatures");
        dir.mkdirs();
        // Mtimes of 2, 3 and 1 million ms put s1 first, s0 second and s2 last, so item 2 has an
        // mtime of 1,000,000.
        long[] times = {2, 3, 1};
        for (int i = 0; i < 3; i++) {
            File f = new File(dir, "s" + i + ".pdf");
            f.createNewFile();
            f.setLastModified(times[i] * 1_000_000L);
        }
        // Loading starts with the constructor, so the list is ready without calling
        // loadSignatures.
        SignatureViewModel vm = new SignatureViewModel(app);
        List<SavedSignatureItem> items = waitFor(vm, 3);
        assertEquals(new File(dir, "s1.pdf").getAbsolutePath(), items.get(0).filePath);
        assertEquals(new File(dir, "s0.pdf").getAbsolutePath(), items.get(1).filePath);
        assertEquals(1_000_000L, items.get(2).lastModified);

        // The new file keeps the current time as its mtime, which is later than the others, so it
        // sorts first.
        new File(dir, "s3.pdf").createNewFile();
        ArrayList<List<SavedSignatureItem>> got = new ArrayList<>();
        vm.loadSignatures(app, got::add);
        items = waitFor(vm, 4);
        assertEquals(new File(dir, "s3.pdf").getAbsolutePath(), items.get(0).filePath);
        // The reload callback gets a list equal to the live data's.
        assertEquals(items, got.get(0));
    }

    /**
     * Polls up to 100 times at 20 ms each and returns the list even if its size never matches, so
     * a wrong count fails in the asserts instead of hanging.
     */
    private static List<SavedSignatureItem> waitFor(SignatureViewModel vm, int size) throws InterruptedException {
        for (int i = 0; i < 100 && vm.signaturesLiveData.getValue().size() != size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return vm.signaturesLiveData.getValue();
    }
}
