/*
 * Writes a boolean, a string and an int through PrefUtils and reads them back. It checks that all
 * three land in the single preferences file named itcast. Keys that were never written must return
 * the default the caller passes.
 */
package com.alrelio.mchr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {

    @Test
    public void valuesRoundTripInTheOneFileAndMissingKeysGiveTheDefault() {
        Context ctx = RuntimeEnvironment.getApplication();
        PrefUtils.putBoolean(ctx, "guided", true);
        PrefUtils.putString(ctx, "token", "abc");
        PrefUtils.putInt(ctx, "count", 7);

        assertTrue(PrefUtils.getBoolean(ctx, "guided", false));
        assertEquals("abc", PrefUtils.getString(ctx, "token", null));
        assertEquals(7, PrefUtils.getInt(ctx, "count", 0));
        // Counting every entry in that file shows that no value went to a different key.
        // Robolectric starts each test with empty preferences, so three is exact.
        assertEquals(3, ctx.getSharedPreferences("itcast", Context.MODE_PRIVATE).getAll().size());

        assertEquals("none", PrefUtils.getString(ctx, "missing", "none"));
        assertEquals(-1, PrefUtils.getInt(ctx, "missing", -1));
    }
}
