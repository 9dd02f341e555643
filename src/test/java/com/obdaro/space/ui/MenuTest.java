// Menu jobs from the Android start: new game, proceed, load, save, settings, pause, tasks, hold, game menu.
package com.obdaro.space.ui;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.obdaro.space.AndroidHost;
import com.obdaro.space.Game;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.mounting.AnimationEditScreen;
import com.obdaro.space.mounting.AnimationListScreen;
import com.obdaro.space.mounting.ObjectListScreen;
import com.obdaro.space.mounting.RotationTestScreen;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.TaskStatus;
import com.obdaro.space.ship.listeners.StationScreen;
import com.obdaro.space.shop.ShopEditScreen;
import com.obdaro.space.shop.ShopListScreen;
import com.obdaro.space.ui.map.MapScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host is made in start rather than in a field, so a test can start twice;
 * proceedResumesTheContinueSave does so and relies on the first run's save file still being there.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    AndroidHost host;
    Game game;

    void start() {
        host = AndroidHost.start();
        game = host.game();
    }

    LevelScreen newGame() {
        // Picks the Human race on the race screen and runs one frame before expecting the level.
        host.click("New game");
        host.click("Human");
        host.frame();
        return host.screen(LevelScreen.class);
    }

    void click(Class<? extends EventListener> listener) {
        host.click(host.find(listener));
    }

    /** The actor carrying a listener of another package, by the listener's simple name. */
    Actor withListener(String name) {
        // Matches by simple class name, so listeners from other packages need no import; returns
        // the first actor that carries one.
        return host.find(actor -> {
            for (EventListener each : actor.getListeners()) if (each.getClass().getSimpleName().equals(name)) return true;
            return false;
        });
    }

    /** The icon in the cell before the row's text block that holds the label. */
    Actor rowIcon(String text) {
        // The label's grandparent is the row's text block, and the child just before it in the
        // list is a Container holding the icon: a list laid out icon, text, icon, text gives each
        // text its own icon.
        Actor row = host.find(text).getParent().getParent();
        Group list = row.getParent();
        return ((Container<?>) list.getChildren().get(list.getChildren().indexOf(row, true) - 1)).getActor();
    }

    void station() {
        // Opens the Andromeda station screen directly instead of docking, then runs one frame.
        game.setScreen(new StationScreen(game, "Andromeda", "andromeda_station"));
        host.frame();
    }

    GameMenuScreen gameMenu() {
        station();
        host.click(withListener("ExitToMenuListener"));
        return host.screen(GameMenuScreen.class);
    }

    SpaceObjectActor actor(LevelScreen level, String key) {
        LocationObjectExample object = game.worldObject.getLocationHeavy("Andromeda").h_location_object.get(key);
        // Compares by identity with the world's object; null means no actor stands for it, which
        // tests use to see that a destroyed object stays gone.
        for (SpaceObjectActor each : level.actors) if (each.locationObject == object) return each;
        return null;
    }

    List<String> saves() {
        List<String> names = new ArrayList<>();
        // The pattern needs a digit after "save_", so the continue file save_auto is not counted.
        for (FileHandle file : Gdx.files.local("/").list()) if (file.name().matches("save_\\d.*")) names.add(file.name());
        return names;
    }

    @Test
    public void newGameEntersHomeLocationAndBackReturnsToMenu() {
        start();
        // A fresh start has no numbered save files.
        assertTrue(saves().isEmpty());
        host.click("New game");
        host.screen(RaceSelectScreen.class);
        // Back from the race screen returns to the main menu before the real new game starts.
        click(BackToMainListener.class);
        host.screen(MainMenuScreen.class);
        LevelScreen level = newGame();
        assertSame(level, game.levelScreen);
        // the message timer runs only while a message shows
        host.frame();
        assertEquals(0, level.messageTimer, 0);
        assertEquals(Race.Human, game.player.race);
        assertEquals("Andromeda", game.player.v_location);
        assertEquals("Andromeda", game.currentLocation.getName());
    }

    @Test
    public void proceedResumesTheContinueSave() {
        start();
        // With no continue save, Proceed leaves the main menu showing.
        host.click("Proceed");
        host.screen(MainMenuScreen.class);
        newGame();
        game.player.money = 4321;
        // save_auto is the file Proceed reads after the restart below.
        game.saveGame("save_auto", game.player);

        start();
        // After the restart no player is loaded until Proceed, and the button is enabled now that
        // the file exists.
        assertNull(game.player);
        assertFalse(((Button) host.find("Proceed")).isDisabled());
        host.click("Proceed");
        host.screen(LevelScreen.class);
        assertEquals(4321, game.player.money);
        assertEquals("Andromeda", game.currentLocation.getName());
    }

    @Test
    public void loadListsNamedSavesAndResumesTheChosenOne() {
        start();
        newGame();
        Player saved = game.loadModel("model_player");
        saved.race = Race.Alien;
        saved.v_location = "Hydra";
        saved.money = 777;
        // The name's fourteen digits come back on the load screen as a day.month.year time stamp,
        // and its last part as money with a dollar sign.
        game.save("save_20240102030405_Hydra_777", saved);
        click(PauseListener.class);
        host.click("Main menu");
        host.click("Load");
        host.screen(SaveLoadScreen.class);
        assertNotNull(host.find("02.01.2024 03:04:05"));
        assertNotNull(host.find("777 $"));
        click(SaveLoadBackListener.class);
        host.screen(MainMenuScreen.class);

        host.click("Load");
        // Clicking the row's icon loads that save, so race, money and location all come from it.
        host.click(rowIcon("Hydra"));
        host.screen(LevelScreen.class);
        assertEquals(777, game.player.money);
        assertEquals(Race.Alien, game.player.race);
        assertEquals("Hydra", game.currentLocation.getName());
    }

    @Test
    public void saveWritesASlotAndSavingOverARowReplacesIt() {
        start();
        LevelScreen level = newGame();
        // The asteroid is destroyed before the save so the later load can show it stays gone.
        actor(level, "andromeda_asteroid_1").takeDamage(0, 0, 0, 1000);
        gameMenu();
        host.click("Save");
        host.screen(SaveScreen.class);
        click(SaveSlotListener.class);
        assertEquals(1, saves().size());
        // The slot file name holds fourteen digits, the location and the money, 10000 here.
        assertTrue(saves().get(0).matches("save_\\d{14}_Andromeda_10000\\.bin"));
        assertNotNull(host.find("Andromeda"));

        game.player.money = 500;
        // Clicking an existing row's icon on the save screen overwrites it: still one file, now
        // ending in the new money, and the game_player model also reads back 500.
        host.click(rowIcon("Andromeda"));
        assertEquals(1, saves().size());
        assertTrue(saves().get(0).endsWith("_Andromeda_500.bin"));
        assertEquals(500, game.loadModel("game_player").money);
        // The enemy is destroyed only after the save, so loading brings it back.
        actor(level, "andromeda_enemy").takeDamage(0, 0, 0, 1000);
        click(SaveBackListener.class);
        host.click("Load");
        host.click(rowIcon("Andromeda"));
        // The game was saved from the station, so loading reopens it there; launching then builds
        // the level from the saved state.
        host.screen(StationScreen.class);
        assertEquals("andromeda_station", game.player.v_station_name);
        host.click(withListener("LaunchListener"));
        level = host.screen(LevelScreen.class);
        assertNull(actor(level, "andromeda_asteroid_1"));
        assertNotNull(actor(level, "andromeda_enemy"));
    }

    @Test
    public void settingsAreStoredShownAgainAndKeptInBounds() {
        start();
        // The values start at or near the bounds so the clicks show the clamping: music 99 up
        // twice stops at 100, sound 1 down twice stops at 0, touchpad 245 goes to 250 and knob 30
        // to 25.
        game.preferences.putFloat("music_volume", 99).putFloat("sound_volume", 1).putInteger("touchpad_size", 245).putInteger("knob_size", 30).flush();
        host.click("Setting");
        host.screen(SettingsScreen.class);
        click(MusicVolumeUpListener.class);
        click(MusicVolumeUpListener.class);
        click(SoundVolumeDownListener.class);
        click(SoundVolumeDownListener.class);
        click(TouchpadSizeIncreaseListener.class);
        click(KnobSizeDecreaseListener.class);
        // Both check boxes are toggled: vibration ends off, and the joystick box leaves the
        // level's touchpad hidden.
        click(VibrationCheckListener.class);
        click(JoystickCheckListener.class);
        assertEquals(100, game.preferences.getFloat("music_volume"), 0);
        assertEquals(0, game.preferences.getFloat("sound_volume"), 0);
        assertEquals(250, game.preferences.getInteger("touchpad_size"));
        assertEquals(25, game.preferences.getInteger("knob_size"));
        assertFalse(game.preferences.getBoolean("enable_vibration"));

        click(NavigationListener.class);
        host.click("Setting");
        // Reopened settings show the stored values, and the touchpad preview is 100 wide.
        assertEquals(100, host.screen(SettingsScreen.class).touchpadHolder.getActor().getWidth(), 0);
        assertEquals(100, ((Slider) host.find(MusicVolumeChangeListener.class)).getValue(), 0);
        assertEquals(25, ((Slider) host.find(KnobSizeChangeListener.class)).getValue(), 0);
        assertFalse(((CheckBox) host.find(VibrationCheckListener.class)).isChecked());
        click(NavigationListener.class);
        LevelScreen level = newGame();
        assertFalse(level.touchpad.isVisible());
        assertEquals(250, level.touchpad.getWidth(), 0);
        // A stored music volume of 100 plays at volume 1.
        assertEquals(1, level.music.getVolume(), 0);
    }

    @Test
    public void screensReleaseTheirStageWhenDisposed() {
        start();
        newGame();
        LocationObject ship = game.worldObject.getLocationObject("Human ship");
        // The screens are built after newGame so that world data is loaded; null gives the shop
        // and animation editors an empty form.
        BaseScreen[] screens = {new PauseScreen(game), new InventoryScreen(game), new SaveLoadScreen(game, 1), new SaveScreen(game, 2),
                new ShopScreen(game), new TaskScreen(game), new RaceSelectScreen(game), new LoadingScreen(game), new EditorScreen(game),
                new MapScreen(game), new ObjectListScreen(game), new ShopListScreen(game), new ShopEditScreen(game, null),
                new AnimationListScreen(game, ship, AnimationType.Move), new AnimationEditScreen(game, ship, AnimationType.Move, null),
                new RotationTestScreen(game, "human_ship"), new MainMenuScreen(game)};
        for (BaseScreen screen : screens) {
            // Disposing must leave no actor on the screen's stage.
            screen.dispose();
            assertEquals(0, screen.stage.getActors().size);
        }
    }

    @Test
    public void pauseMenuButtons() {
        start();
        LevelScreen level = newGame();
        click(PauseListener.class);
        host.screen(PauseScreen.class);
        host.click("Setting");
        host.screen(SettingsScreen.class);
        click(NavigationListener.class);
        host.click("Task");
        host.screen(TaskScreen.class);
        click(TaskBackListener.class);
        host.click("Hold");
        host.screen(InventoryScreen.class);
        click(InventoryBackListener.class);
        host.click("Proceed");
        // Proceed goes back to the same level instance, not a new one.
        assertSame(level, host.screen(LevelScreen.class));
        click(PauseListener.class);
        host.click("Main menu");
        host.screen(MainMenuScreen.class);
    }

    @Test
    public void taskScreenFiltersAndRefusePutsTheTaskBackAtItsStation() {
        start();
        newGame();
        station();
        // Only the task's own name changes and its key in the world stays "Find ore", while the
        // list shows " Find human ore 5t" built from the name's '#' parts.
        game.worldObject.h_task.get("Find ore").setName("Find#Human ore#5t");
        host.click("Task");
        assertNotNull(host.find(" Find human ore 5t"));
        // Accepting takes the task off the station's offers.
        host.click(withListener("TaskAcceptListener"));
        Vector<String> offered = game.worldObject.getLocationLocationObject("andromeda_station").v_task;
        assertFalse(offered.contains("Find ore"));
        // A failed task is put straight into the player's map so that the filters have one to
        // show.
        game.player.h_task.put("Hunt raider", TaskStatus.Failed);
        host.click(withListener("LaunchListener"));
        host.frame();
        click(PauseListener.class);
        host.click("Task");
        host.screen(TaskScreen.class);
        // The first view shows the accepted task but not the failed one; each filter then shows
        // only tasks of its own status.
        assertNotNull(host.find(" Find human ore 5t"));
        assertNull(host.find(" Hunt raider"));
        click(FailedFilterListener.class);
        assertNull(host.find(" Find human ore 5t"));
        assertNotNull(host.find(" Hunt raider"));
        click(SuccessfulFilterListener.class);
        assertNull(host.find(" Hunt raider"));
        click(InProgressFilterListener.class);
        // Refusing removes the task from the player and puts it back among the station's offers.
        click(RefuseTaskListener.class);
        assertNull(host.find(" Find human ore 5t"));
        assertFalse(game.player.h_task.containsKey("Find ore"));
        assertTrue(offered.contains("Find ore"));
    }

    @Test
    public void inventoryListsTheShipsItems() {
        start();
        newGame();
        click(PauseListener.class);
        host.click("Hold");
        host.screen(InventoryScreen.class);
        assertNotNull(host.find("Human laser"));
        assertNotNull(host.find("Human shield"));
        Label rocket = (Label) host.find("Human rocket");
        // The rocket's count shows as a "5" label in the same parent as its name.
        assertNotNull(host.find(actor -> actor instanceof Label && ((Label) actor).textEquals("5") && actor.getParent() == rocket.getParent()));
        host.click(rowIcon("Human laser"));
        // Tapping an item's icon opens a dialog.
        assertNotNull(host.find(actor -> actor instanceof Dialog));
    }

    @Test
    public void gameMenuButtons() {
        start();
        newGame();
        gameMenu();
        host.click("Setting");
        host.screen(SettingsScreen.class);
        click(NavigationListener.class);
        host.click("Load");
        host.screen(SaveLoadScreen.class);
        click(SaveLoadBackListener.class);
        click(ResumeInputListener.class);
        // Resume returns to the station screen the game was on, the same instance as
        // game.currentScreen.
        assertSame(game.currentScreen, host.screen(StationScreen.class));
        host.click(withListener("ExitToMenuListener"));
        host.click("New game");
        host.screen(RaceSelectScreen.class);
    }
}
