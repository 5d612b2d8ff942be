/*
 * Tests that PlayerBridge reads back the flag PreferenceStore writes, through a fresh MySettings
 * each time. Also tests the codec helpers' XOR decoding and keyConstant.
 */
package app.player.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.prefs.PreferenceStore;

import com.elrevik.diypi.ui.CodecKeys;
import com.elrevik.diypi.ui.CodecStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Test
    public void flagIsReadBackThroughBridge() {
        Context app = RuntimeEnvironment.getApplication();
        // On a fresh application the flag is unset and reads false.
        assertFalse(PlayerBridge.isReverseSwitch(new MySettings(app)));
        new PreferenceStore(app).setFlag(true);
        assertTrue(PlayerBridge.isReverseSwitch(new MySettings(app)));
        new PreferenceStore(app).setFlag(false);
        assertFalse(PlayerBridge.isReverseSwitch(new MySettings(app)));
    }

    @Test
    public void codecHelpers() {
        // The leading 'x' is filler that start 1 skips. The other two are 'h' and 'i' XORed with
        // 0x1b4, and XORing again with the same key restores them.
        short[] buf = {'x', 'h' ^ 0x1b4, 'i' ^ 0x1b4};
        assertEquals("hi", PlayerBridge.decodeShorts(buf, 1, 2, 0x1b4));
        assertEquals("hi", CodecKeys.decodeShorts(buf, 1, 2, 0x1b4));
        // A length of 0 yields an empty string.
        assertEquals("", CodecStrings.decodeShorts(buf, 0, 0, 7));

        // 0x159 ^ 786 = 0x159 ^ 0x312 = 0x24B = 587.
        assertEquals(587, CodecKeys.keyConstant());
        int base = CodecKeys.baseValue;
        try {
            // baseValue is static and shared, so it is restored in finally for later tests. With
            // 0, x ^ 0 = x, giving 0x159.
            CodecKeys.baseValue = 0;
            assertEquals(0x159, CodecKeys.keyConstant());
        } finally {
            CodecKeys.baseValue = base;
        }
    }
}
