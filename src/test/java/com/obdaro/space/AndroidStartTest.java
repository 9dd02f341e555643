// The Android start: loading ends on the main menu, Setting opens the settings, preferences persist.
package com.obdaro.space;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.obdaro.space.ui.MainMenuScreen;
import com.obdaro.space.ui.SettingsScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidStartTest {
    /**
     * The whole start runs in one test because the preference check needs a second launch after
     * the first.
     */
    @Test
    public void startReachesMainMenuAndSettingsAndKeepsPreferences() {
        // start() already waits for MainMenuScreen, so the printout and the assertion below see
        // the end of loading.
        AndroidHost host = AndroidHost.start();
        System.out.println("Screen after loading: " + host.game().getScreen().getClass().getSimpleName());
        assertTrue(host.game().getScreen() instanceof MainMenuScreen);
        // On a fresh start New game is enabled, Proceed is disabled, Load is shown and no Editor
        // label exists.
        assertFalse(((Button) host.find("New game")).isDisabled());
        assertTrue(((Button) host.find("Proceed")).isDisabled());
        assertNotNull(host.find("Load"));
        assertNull(host.find("Editor"));

        // Reads the SharedPreferences file named Preferences directly, to check what the game
        // stored at start rather than what its Preferences object reports.
        SharedPreferences stored = host.launcher.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        assertEquals(50f, stored.getFloat("music_volume", 0), 0);
        assertEquals(50f, stored.getFloat("sound_volume", 0), 0);
        assertEquals(1f, stored.getFloat("camera_zoom", 0), 0);
        assertTrue(stored.getBoolean("enable_vibration", false));
        assertTrue(stored.getBoolean("enable_joystick", false));
        assertEquals(200, stored.getInt("touchpad_size", 0));
        assertEquals(50, stored.getInt("knob_size", 0));

        // Setting is the label text of the settings button, and find returns that button.
        host.click("Setting");
        host.screen(SettingsScreen.class);
        // flush() is needed before the relaunch, or the change would stay in memory only.
        host.game().preferences.putInteger("knob_size", 70).flush();

        Game first = host.game();
        // The second launch runs in the same Robolectric application, so it reads the same stored
        // preferences: 70 for the changed key and 200 for one left at its start value.
        AndroidHost next = AndroidHost.start();
        assertNotSame(first, next.game());
        assertEquals(70, next.game().preferences.getInteger("knob_size"));
        assertEquals(200, next.game().preferences.getInteger("touchpad_size"));
    }
}
