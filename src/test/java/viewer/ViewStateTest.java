// A view state comes back from a parcel as it went in, an unset mode and a null label included.
package viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewStateTest {
    private static ViewState roundTrip(ViewState s) {
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        // Writing leaves the position at the end, so it is reset to 0 before reading back.
        p.setDataPosition(0);
        return ViewState.CREATOR.createFromParcel(p);
    }

    @Test
    public void roundTripsThroughAParcel() {
        // The assertions show the first argument fills both startPage and pageNumber, the second
        // pageCount and the third endPage.
        ViewState s = new ViewState(3, 9, 12, "iii");
        s.mode = 6;
        s.rotation = 2;
        s.hidden = true;
        ViewState r = roundTrip(s);
        assertEquals(3, r.startPage);
        assertEquals(12, r.endPage);
        assertEquals(3, r.pageNumber);
        assertEquals(9, r.pageCount);
        assertEquals("iii", r.label);
        assertEquals(6, r.mode);
        assertEquals(2, r.rotation);
        assertTrue(r.hidden);
        // enabled is never set, so it must come back false.
        assertFalse(r.enabled);

        // Mode 0 and a null label must survive the trip while rotation keeps its value.
        s.mode = 0;
        s.label = null;
        r = roundTrip(s);
        assertEquals(0, r.mode);
        assertNull(r.label);
        assertEquals(2, r.rotation);
    }
}
