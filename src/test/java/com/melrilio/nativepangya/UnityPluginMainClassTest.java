/*
 * Drives the plugin activity under Robolectric in two phases. Before InitActivity gets the
 * activity, ringer queries return -1, clipboard writes and receiver calls do nothing. After it, a
 * ringer-change broadcast must reach Unity and the clipboard must hold the text.
 */
package com.melrilio.nativepangya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Plays Unity's part: starts the activity, then calls the plugin as a game script does.
@RunWith(RobolectricTestRunner.class)
public class UnityPluginMainClassTest {
    @Test
    public void gameScriptCallsReachTheGame() {
        // Sends android.util.Log output to stdout so the Unity message lines show in the test run.
        ShadowLog.stream = System.out;
        // Default 1 is AudioManager.RINGER_MODE_VIBRATE; 0 and 2 are silent and normal.
        int mode = Integer.parseInt(System.getProperty("mode", "1"));
        String text = System.getProperty("text", "hello");
        UnityPluginMainClass activity = Robolectric.buildActivity(UnityPluginMainClass.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        activity.InitActivity(null);
        assertEquals(-1, activity.GetCurrentRingerMode());
        activity.SetClipboard(text);
        assertFalse(clipboard.hasPrimaryClip());
        new RingerReceiver().ChangeRingerMode(mode);
        // Ensures no Unity message exists yet, so get(0) below can only be the broadcast's.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());

        activity.InitActivity(activity);
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
        activity.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        // Runs the queued broadcast on the main looper before anything is asserted.
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("GetCurrentRingerMode: " + activity.GetCurrentRingerMode());
        assertEquals(mode, activity.GetCurrentRingerMode());
        // The UnityPlayer stub logs object.method(message), so mode 1 gives
        // NativeBridge.ChangeRingerMode(1).
        assertEquals("NativeBridge.ChangeRingerMode(" + mode + ")", ShadowLog.getLogsForTag("Unity").get(0).msg);

        activity.SetClipboard(text);
        String clip = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        System.out.println("clipboard: " + clip);
        assertEquals(text, clip);
    }
}
