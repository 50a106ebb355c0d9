// Compose screen tracking: drawer and sheet states handed to ComposeStateDispatcher change the tracked screen id.
package sdk.pendo.io.compose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.material.DrawerState;
import androidx.compose.material3.SheetState;
import androidx.navigation.NavHostController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.pendo.io.Pendo;
import sdk.pendo.io.PendoInternal;
import sdk.pendo.io.sdk.react.PlatformStateManager;

@RunWith(RobolectricTestRunner.class)
public class ComposeScreenManagerTest {
    /**
     * Both fields are static, so they are cleared after each test to keep this state out of other
     * tests.
     */
    @After
    public void reset() {
        PlatformStateManager.composeDesignPartner = false;
        PendoInternal.screenManager = null;
    }

    @Test
    public void composableStatesChangeTheTrackedScreen() {
        // With the flag on, composable states change the tracked screen.
        PlatformStateManager.composeDesignPartner = true;
        ComposeScreenManager manager = new ComposeScreenManager(new Pendo.PendoOptions());
        manager.start();
        // The navigation controller gives the base route home, and state suffixes go after a #.
        NavHostController nav = new NavHostController();
        nav.navigate("home");
        manager.setComposeNavigationController(nav);

        ComposeStateDispatcher.INSTANCE.onComposeStateChanged(new DrawerState(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home#drawer", manager.screenRoute());

        ComposeStateDispatcher.INSTANCE.onComposeStateChanged(new SheetState(true));
        // Closing the drawer after the sheet opened leaves the sheet suffix in place.
        ComposeStateDispatcher.INSTANCE.onComposeStateChanged(new DrawerState(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home#sheet", manager.screenRoute());

        PlatformStateManager.composeDesignPartner = false;
        // No idle follows, so this reads the id before any posted main-looper work runs.
        ComposeStateDispatcher.INSTANCE.onComposeStateChanged(new SheetState(false));
        assertEquals("home#sheet", manager.getScreenId());
    }
}
