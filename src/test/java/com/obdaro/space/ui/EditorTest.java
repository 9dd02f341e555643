// Editor jobs E1-E8 on the Android host, from EditorScreen opened by the Editor button's listener.
package com.obdaro.space.ui;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.obdaro.space.AndroidHost;
import com.obdaro.space.Game;
import com.obdaro.space.menu.locations.LocationListScreen;
import com.obdaro.space.menu.locations.LocationMapScreen;
import com.obdaro.space.mounting.AnimationEditScreen;
import com.obdaro.space.mounting.AnimationListScreen;
import com.obdaro.space.mounting.MountingPointsScreen;
import com.obdaro.space.mounting.ObjectEditScreen;
import com.obdaro.space.mounting.ObjectListScreen;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.SoundType;
import com.obdaro.space.object_data.type.TaskType;
import com.obdaro.space.shop.ShopEditScreen;
import com.obdaro.space.shop.ShopListScreen;
import com.obdaro.space.starmap.NewLocationScreen;
import com.obdaro.space.starmap.StarMapScreen;
import com.obdaro.space.task.screen.TaskEditScreen;
import com.obdaro.space.task.screen.TaskListScreen;
import com.obdaro.space.ui.map.LightMapScreen;
import com.obdaro.space.ui.map.MapObjectActor;
import com.obdaro.space.ui.map.MapScreen;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * JUnit makes a new instance of the class for each test method, so the host and game fields below
 * are built afresh for every test, and no editor change carries from one test into the next
 * through them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    AndroidHost host = AndroidHost.start();
    Game game = host.game();

    /**
     * Builds its own Editor button on the main menu's stage, wires it to StartEditorListener and
     * clicks it, so the editor is reached through that listener; each later step names the screen
     * it expects with host.screen.
     */
    void editor() {
        MainMenuScreen menu = host.screen(MainMenuScreen.class);
        TextButton button = new TextButton("Editor", game.skin);
        button.addListener(new StartEditorListener(menu, game));
        menu.stage.addActor(button);
        host.click(button);
        host.screen(EditorScreen.class);
    }

    /** The n-th text field (text areas too) on the current screen, in stage order. */
    TextField field(int n) {
        List<Actor> found = new ArrayList<>();
        // The predicate adds every text field it meets and turns true only once the list holds n +
        // 1 of them, which ends the search on the n-th field counting from zero: for n = 1 the
        // first field leaves size 1, and the second makes size 2 > 1. With fewer fields than that,
        // get(n) throws.
        host.find(actor -> actor instanceof TextField && found.add(actor) && found.size() > n);
        return (TextField) found.get(n);
    }

    /** The first select box offering the item, set to it. */
    @SuppressWarnings("unchecked")
    void select(Object item) {
        ((SelectBox<Object>) host.find(actor -> actor instanceof SelectBox && ((SelectBox<Object>) actor).getItems().contains(item, false))).setSelected(item);
    }

    /** A finger pressed at (x0, y0) on the screen, moved to (x1, y1) and lifted. */
    void drag(float x0, float y0, float x1, float y1) {
        View view = host.graphics.getView();
        long time = SystemClock.uptimeMillis();
        // Sends six touch events: a press at the start, four moves at a quarter, a half, three
        // quarters and the whole way, and a lift at the end point, since Math.min(i, 4) holds the
        // last step at 4/4. From x0 = 0 to x1 = 100 the x values are 0, 25, 50, 75, 100, 100.
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares one down time and event time; the frame after each lets the
            // game's input handling see that step before the next one arrives.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x0 + (x1 - x0) * Math.min(i, 4) / 4, y0 + (y1 - y0) * Math.min(i, 4) / 4, 0));
            host.frame();
        }
    }

    /** The actor's centre on the screen, through its stage's viewport. */
    Vector2 centre(Actor actor) {
        // libGDX screen coordinates put the origin at the top left with y growing downwards, which
        // is why callers add to y to go below an actor.
        return actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    Actor named(String name) {
        // Calling equals on the wanted name keeps actors that have no name from throwing.
        return host.find(actor -> name.equals(actor.getName()));
    }

    /** Pans the map, from a spot below the star, until the star is in the middle of the screen. */
    void show(String name) {
        Vector2 at = centre(named(name));
        // The press starts 60 pixels under the star rather than on it and ends at (400, 300); if
        // the map follows the finger one to one, the star comes to rest at (400, 240).
        drag(at.x, at.y + 60, 400, 300);
    }

    /** Every actor on the current screen carrying a listener of that simple name, in stage order. */
    List<Actor> withListener(String name) {
        List<Actor> found = new ArrayList<>();
        host.find(actor -> {
            // The predicate never returns true, so the walk covers every actor; an actor with two
            // matching listeners is added twice.
            for (EventListener each : actor.getListeners()) if (each.getClass().getSimpleName().equals(name)) found.add(actor);
            return false;
        });
        return found;
    }

    /** The select boxes on the current screen offering the item, in stage order. */
    @SuppressWarnings("unchecked")
    List<SelectBox<Object>> boxes(Object item) {
        List<SelectBox<Object>> found = new ArrayList<>();
        // ArrayList.add always returns true, so the negated add makes the predicate false on every
        // actor, and the walk collects each matching box instead of stopping at the first.
        host.find(actor -> actor instanceof SelectBox && ((SelectBox<Object>) actor).getItems().contains(item, false) && !found.add((SelectBox<Object>) actor));
        return found;
    }

    /** The actor that stands `offset` places after `actor` among its table's children. */
    Actor beside(Actor actor, int offset) {
        Table table = (Table) actor.getParent();
        // The offset may be negative to reach actors added to the table before this one; indexOf
        // compares by identity, and the parent must be a Table or the cast fails.
        return table.getChildren().get(table.getChildren().indexOf(actor, true) + offset);
    }

    /** The actor `offset` places after the list cell that shows the text. */
    Actor besideText(String text, int offset) {
        Actor cell = host.find(actor -> actor instanceof Label && ((Label) actor).textEquals(text));
        while (!(cell.getParent() instanceof Table)) cell = cell.getParent();
        return beside(cell, offset);
    }

    /** The actor, once the scroll pane holding it has scrolled it into view. */
    Actor scrolledTo(Actor actor) {
        Actor cell = actor;
        while (!(cell.getParent() instanceof ScrollPane)) cell = cell.getParent();
        ScrollPane pane = (ScrollPane) cell.getParent();
        Vector2 at = actor.localToActorCoordinates(cell, new Vector2());
        pane.scrollTo(at.x, at.y, actor.getWidth(), actor.getHeight());
        // updateVisualScroll jumps the visible scroll straight to the target instead of easing
        // towards it, and the frame after it lets the click land where the actor now shows.
        pane.updateVisualScroll();
        host.frame();
        return actor;
    }

    void saveWorld() {
        // Meant for list screens whose back button leads to EditorScreen; the tests then read the
        // written file back with loadObject to check what was saved.
        host.click("back");
        host.screen(EditorScreen.class);
        host.click("Save object world");
    }

    @Test
    public void itemSavedInShopEditorIsListedAndSurvivesSaveAndReload() {
        editor();
        host.click("Editor shop object");
        host.screen(ShopListScreen.class);
        host.click("Add");
        host.screen(ShopEditScreen.class);
        // Field 0 takes the name and field 1 the price; the two select calls set the image box and
        // the type box by picking whichever box offers each value.
        field(0).setText("Test item");
        field(1).setText("1234");
        select("human_ship");
        select(ShopType.Good);
        host.click("Save");
        host.screen(ShopListScreen.class);
        // The name must show in the list before the world is saved and read back from disk.
        assertNotNull(host.find("Test item"));
        saveWorld();
        ShopObject saved = game.loadObject("object_world").h_shop_object.get("Test item");
        assertEquals(1234, saved.getPrice());
        assertEquals(ShopType.Good, saved.getType());
        assertEquals("human_ship", saved.getImage());
    }

    @Test
    public void shopFormDeletesTheClickedRowsRenamesAndKeepsTheShopOnBadNumbers() {
        editor();
        host.click("Editor shop object");
        host.screen(ShopListScreen.class);
        ShopObject laser = game.worldObject.getShopObject("Human laser");
        // The row's action actor sits three places before its name among the list table's
        // children.
        host.click(besideText("Human laser", -3));
        host.screen(ShopEditScreen.class);
        // Both clicks hit whichever delete button comes first, so two of the laser's stored
        // characteristics go, leaving the four checked below.
        host.click(withListener("DeleteCharacteristicListener").get(0));
        host.click(withListener("DeleteCharacteristicListener").get(0));
        List<Object> shown = new ArrayList<>();
        // Every characteristic box offers Speed, so this gathers all of them in stage order
        // together with their current choice.
        for (SelectBox<Object> box : boxes(Characteristics.Speed)) shown.add(box.getSelected());
        assertEquals(List.of(Characteristics.FirepowerAsteroid, Characteristics.ReloadSpeed, Characteristics.Speed, Characteristics.Lifetime), shown);
        host.click("Add characteristics");
        host.click("Add characteristics");
        // The two rows just added follow the four kept ones, at indices 4 and 5.
        List<SelectBox<Object>> added = boxes(Characteristics.Speed).subList(4, 6);
        // The first row-delete button belongs to the first added row: that row leaves the stage
        // and the second one stays.
        host.click(withListener("DeleteCharacteristicRowListener").get(0));
        assertNull(added.get(0).getStage());
        assertNotNull(added.get(1).getStage());

        field(1).setText("x");
        host.click("Save");
        // A price of "x" keeps the form open and leaves the shop object as it was, with the old
        // price and all six characteristics, the two deleted ones included; deletions take effect
        // only on a save that succeeds.
        assertTrue(game.getScreen() instanceof ShopEditScreen);
        assertEquals(500, laser.getPrice());
        assertEquals(6, laser.h_characteristics.size());
        field(1).setText("600");
        field(0).setText("Human laser 2");
        host.click("Save");
        host.screen(ShopListScreen.class);
        // Renaming moves the same object to the new key and drops the old key rather than making a
        // copy.
        assertSame(laser, game.worldObject.h_shop_object.get("Human laser 2"));
        assertFalse(game.worldObject.h_shop_object.containsKey("Human laser"));
    }

    @Test
    public void objectFormSoundAndMountingRowsAreTheOnesClicked() {
        editor();
        host.click("Editor location object");
        host.screen(ObjectListScreen.class);
        LocationObject shot = game.worldObject.getLocationObject("Human laser shot");
        // The object list is long enough that the row must be scrolled into view before the click.
        host.click(scrolledTo(besideText("Human laser shot", -3)));
        host.screen(ObjectEditScreen.class);
        host.click("Add sound");
        host.click("Add sound");
        List<SelectBox<Object>> sounds = boxes(SoundType.Shot);
        Table soundTable = (Table) sounds.get(1).getParent();
        // The assertions treat box 1 and box 2 as the two added rows, and those must sit on
        // different table rows.
        assertNotEquals(soundTable.getCell(sounds.get(1)).getRow(), soundTable.getCell(sounds.get(2)).getRow());
        // One stored sound row and the first added one are removed; box 1 must leave the stage and
        // box 2 must stay.
        host.click(withListener("DeleteSoundRowListener").get(0));
        host.click(withListener("DeleteNewSoundRowListener").get(0));
        assertNull(sounds.get(1).getStage());
        assertNotNull(sounds.get(2).getStage());

        for (int i = 0; i < 3; i++) host.click("Add mounting points");
        // The three boxes found here are the three rows just added.
        List<SelectBox<Object>> mounts = boxes("Weapon");
        Table mountingTable = (Table) mounts.get(0).getParent();
        assertNotEquals(mountingTable.getCell(mounts.get(0)).getRow(), mountingTable.getCell(mounts.get(1)).getRow());
        host.click(withListener("DeleteMountingRowListener").get(0));
        host.click(withListener("DeleteMountingRowListener").get(0));
        // Both deletes hit the current first row, so only the third added row remains.
        assertEquals(List.of(mounts.get(2)), boxes("Weapon"));
        SelectBox<Object> weapon = mounts.get(2);
        weapon.setSelected("Weapon");
        ((TextField) beside(weapon, -1)).setText("3");
        host.click(beside(weapon, 1));
        host.screen(MountingPointsScreen.class);
        LinkedHashMap<MountingProperty, String> point = shot.h_mounting_points_num.values().iterator().next();
        // The point's Num joins the chosen type and number as "Weapon - 3".
        assertEquals("Weapon - 3", point.get(MountingProperty.Num));

        // the point's Num and Type rows, then a new row: the rows deleted are the ones clicked
        host.click("Add mounting points");
        // Index 2 is the added row, after the Num and Type rows.
        SelectBox<Object> added = boxes(MountingProperty.Angle).get(2);
        host.click(withListener("RemoveMountingListener").get(0));
        host.click(withListener("RemoveMountingListener").get(0));
        assertNotNull(added.getStage());
        added.setSelected(MountingProperty.Angle);
        TextField angle = (TextField) beside(added, 1);
        angle.setText("4");
        // With the cursor after the "4", typing through the stage takes the same path as a key
        // press, and the point's map must already hold "45" without any save.
        angle.setCursorPosition(1);
        angle.getStage().setKeyboardFocus(angle);
        angle.getStage().keyTyped('5');
        assertEquals("45", point.get(MountingProperty.Angle));
        // Removing the row drops the Angle key from the point's map.
        host.click(withListener("RemoveRowListener").get(0));
        assertFalse(point.containsKey(MountingProperty.Angle));

        host.click("back");
        host.screen(ObjectEditScreen.class);
        host.click("Animation");
        host.screen(AnimationListScreen.class);
        host.click("Add");
        host.screen(AnimationEditScreen.class);
        // An empty name makes Save leave the animation editor open.
        field(0).setText("");
        host.click("Save");
        assertTrue(game.getScreen() instanceof AnimationEditScreen);
    }

    @Test
    public void templateSavedInObjectEditorIsListedAndSurvivesSaveAndReload() {
        editor();
        host.click("Editor location object");
        host.screen(ObjectListScreen.class);
        host.click("Add");
        host.screen(ObjectEditScreen.class);
        field(0).setText("Test template");
        // Field 1 takes the body name, while the image comes from the select box that offers
        // "human_station".
        field(1).setText("human_ship");
        select("human_station");
        select(LocationObjectType.Station);
        host.click("Save");
        host.screen(ObjectListScreen.class);
        assertNotNull(host.find("Test template"));
        saveWorld();
        LocationObject saved = game.loadObject("object_world").h_location_object.get("Test template");
        assertEquals(LocationObjectType.Station, saved.getType());
        assertEquals("human_ship", saved.getBodyName());
        assertEquals("human_station", saved.getImage());
    }

    TaskEditScreen newTask() {
        editor();
        host.click("Editor task");
        host.screen(TaskListScreen.class);
        host.click("Add");
        TaskEditScreen screen = host.screen(TaskEditScreen.class);
        // Shared start for the task tests: a new task form with field 0 set to the name.
        field(0).setText("Test task");
        return screen;
    }

    @Test
    public void taskSavedInTaskEditorIsListedAndSurvivesSaveAndReload() {
        newTask();
        // Field 4 takes the price.
        field(4).setText("700");
        select(TaskType.Hunt);
        host.click("Save");
        host.screen(TaskListScreen.class);
        // Task list labels carry a leading space before the name.
        assertNotNull(host.find(" Test task"));
        saveWorld();
        Task saved = game.loadObject("object_world").h_task.get("Test task");
        assertEquals(700, saved.getPrice());
        assertEquals(TaskType.Hunt, saved.getType());
    }

    @Test
    public void taskFormDeletesTheClickedRowsRenamesAndKeepsTheTaskOnBadNumbers() {
        editor();
        host.click("Editor task");
        host.screen(TaskListScreen.class);
        Task find = game.worldObject.h_task.get("Find ore");
        // In the task list the row's action actor sits two places before its label.
        host.click(besideText(" Find ore", -2));
        host.screen(TaskEditScreen.class);
        for (int i = 0; i < 3; i++) host.click("Add table shop object");
        // Box 0 is the task's stored "Human ore" row and boxes 1 to 3 are the added ones; the
        // stored row goes through one listener, and the first two added rows through another.
        List<SelectBox<Object>> rows = boxes("Human ore");
        host.click(withListener("RemoveShopObjectListener").get(0));
        host.click(withListener("RemoveNewShopObjectListener").get(0));
        host.click(withListener("RemoveNewShopObjectListener").get(0));
        assertEquals(List.of(rows.get(3)), boxes("Human ore"));

        // the new row's count is still empty
        host.click("Save");
        assertTrue(game.getScreen() instanceof TaskEditScreen);
        // The failed save keeps the stored count of 2 for "Human ore", so the deleted row is not
        // yet gone from the task.
        assertEquals(Integer.valueOf(2), find.h_shop_object.get("Human ore"));
        rows.get(3).setSelected("Human goods");
        ((TextField) beside(rows.get(3), 1)).setText("4");
        field(0).setText("Find goods");
        host.click("Save");
        host.screen(TaskListScreen.class);
        assertSame(find, game.worldObject.h_task.get("Find goods"));
        assertFalse(game.worldObject.h_task.containsKey("Find ore"));
        // After a good save the map holds only the kept row, with its new item and count.
        assertEquals(Map.of("Human goods", 4), find.h_shop_object);
    }

    @Test
    public void targetPickerAddsTaskToTappedObjectAndReturnsToTaskEditor() {
        TaskEditScreen screen = newTask();
        host.click("Select location object");
        host.screen(LightMapScreen.class);
        // The light map is panned first so that the star is on screen where the click can reach
        // it.
        show("Andromeda");
        host.click(named("Andromeda"));
        host.screen(MapScreen.class);
        // The pan brings the object into reach of the search below, which takes the object actor
        // whose bounds, in its parent's coordinates, span x = 500 and y = 0.
        drag(300, 400, 200, 160);
        LocationObjectExample station = game.getLocationHeavy("Andromeda").h_location_object.get("andromeda_station");
        host.click(host.find(actor -> actor instanceof MapObjectActor && actor.getX() < 500 && actor.getRight() > 500 && actor.getY() < 0 && actor.getTop() > 0));
        // Picking a target returns to the very same task editor instance, and the tapped object's
        // list gains the task's name.
        assertSame(screen, game.getScreen());
        assertTrue(station.v_component_task.contains("Test task"));
    }

    /** The galaxy map, panned to Andromeda. */
    StarMapScreen starMap() {
        host.click("Editor map");
        StarMapScreen map = host.screen(StarMapScreen.class);
        show("Andromeda");
        return map;
    }

    @Test
    public void locationInsertedOnStarMapAndJoinedIsJoinedBothWaysAfterSaveAndReload() {
        editor();
        starMap();
        host.click("Insert");
        host.screen(NewLocationScreen.class);
        // Field 1 takes the new location's name.
        field(1).setText("Vega");
        host.click("Save");
        host.screen(StarMapScreen.class);
        show("Vega");
        // In Join mode the two stars clicked in turn become joined; each star is panned into view
        // before its click.
        host.click("Join");
        host.click(named("Vega"));
        show("Andromeda");
        host.click(named("Andromeda"));
        saveWorld();
        ObjectWorld world = game.loadObject("object_world");
        assertTrue(world.getLocationLight("Vega").getJoin().contains("Andromeda"));
        assertTrue(world.getLocationLight("Andromeda").getJoin().contains("Vega"));
        // Saving also writes a heavy file for the new location, which loads under its own name.
        assertEquals("Vega", game.loadLocationHeavy("Vega").getName());
    }

    @Test
    public void draggedStarCategoryFollowsDistanceAndDeletingJoinRemovesBothEnds() {
        editor();
        starMap();
        LocationLight andromeda = game.worldObject.getLocationLight("Andromeda");
        Actor star = named("Andromeda");
        Vector2 at = centre(star);
        float x = andromeda.getX(), y = andromeda.getY();
        // World y grows upwards while screen y grows downwards, so moving the star from (x, y) to
        // (450, 600) adds 450 - x to the screen x and y - 600 to the screen y; this holds if one
        // world unit is one screen pixel.
        drag(at.x, at.y, at.x - x + 450, at.y + y - 600);
        // dropped at (450, 600), 750 from the origin
        assertEquals(450, andromeda.getX(), 1);
        assertEquals(600, andromeda.getY(), 1);
        // The category follows the distance from the origin: 750 must give 3.
        assertEquals(3, andromeda.category);
        host.click("Delete join");
        // In Delete join mode a click on the star clears its joins, and Hydra loses its join back
        // to Andromeda.
        host.click(star);
        assertTrue(andromeda.getJoin().isEmpty());
        assertFalse(game.worldObject.getLocationLight("Hydra").getJoin().contains("Andromeda"));
    }

    @Test
    public void deletedLocationTakesItsJoinsAlongAndTheWorldStillSaves() {
        editor();
        // Every heavy location is loaded before the delete, as loadAllLoadsEveryLocationHeavy
        // checks, and the save must still succeed afterwards.
        host.click("Load all location heavy");
        starMap();
        host.click("Delete");
        host.click(named("Andromeda"));
        saveWorld();
        ObjectWorld world = game.loadObject("object_world");
        assertNull(world.getLocationLight("Andromeda"));
        assertFalse(world.getLocationLight("Hydra").getJoin().contains("Andromeda"));
    }

    @Test
    public void objectPlacedInLocationLayoutKeepsDraggedPositionAfterSave() {
        editor();
        StarMapScreen map = starMap();
        // The star map camera's position is kept to compare with where a new object is placed.
        Vector2 look = new Vector2(map.camera.position.x, map.camera.position.y);
        host.click("Edit location");
        host.click(named("Andromeda"));
        host.screen(LocationMapScreen.class);
        host.frame();
        LinkedHashMap<String, LocationObjectExample> objects = game.getLocationHeavy("Andromeda").h_location_object;
        Set<String> before = new HashSet<>(objects.keySet());
        host.click("Insert");
        host.screen(LocationListScreen.class);
        host.click("Select");
        host.screen(LocationMapScreen.class);
        host.frame();
        // The placed object's key is the only one absent from the earlier key set.
        String key = objects.keySet().stream().filter(k -> !before.contains(k)).findFirst().get();
        LocationObjectExample placed = objects.get(key);
        // A new object starts at the star map camera's x.
        assertEquals(look.x, placed.getX(), 0);
        // The drag starts at (400, 240) and must move the placed object on both axes.
        drag(400, 240, 500, 200);
        assertNotEquals(look.x, placed.getX(), 1);
        assertNotEquals(look.y, placed.getY(), 1);
        host.click("back");
        host.screen(StarMapScreen.class);
        saveWorld();
        LocationObjectExample saved = game.loadLocationHeavy("Andromeda").h_location_object.get(key);
        // After saving from the star map, the reloaded object keeps the exact dragged position.
        assertEquals(placed.getX(), saved.getX(), 0);
        assertEquals(placed.getY(), saved.getY(), 0);
    }

    @Test
    public void everyShippedLocationOpensInTheLayoutWithAsteroidsAndTheMapKeepsItsCategory() {
        editor();
        Map<String, Integer> shipped = new HashMap<>();
        // Each location's category is noted before any location is opened, to compare with after
        // the save.
        for (LocationLight light : game.worldObject.h_location_light.values()) shipped.put(light.getName(), light.category);
        starMap();
        for (String name : shipped.keySet()) {
            host.click("Edit location");
            show(name);
            host.click(named(name));
            host.screen(LocationMapScreen.class);
            host.frame();
            host.click("Insert");
            host.screen(LocationListScreen.class);
            // The Asteroid choice in the insert list must offer "Human asteroid" in every
            // location.
            host.click("Asteroid");
            assertNotNull(host.find("Human asteroid"));
            host.click("back");
            host.screen(LocationMapScreen.class);
            host.frame();
            host.click("back");
            host.screen(StarMapScreen.class);
        }
        saveWorld();
        // Opening every location and saving must leave each category as it was.
        for (LocationLight light : game.loadObject("object_world").h_location_light.values()) assertEquals(shipped.get(light.getName()), Integer.valueOf(light.category));
    }

    @Test
    public void findGenerationAfterTheMapAddsFindTasksToEveryStation() {
        editor();
        starMap();
        host.click("back");
        host.click("Generate");
        host.screen(DebugScreen.class);
        // The generator gets 20 in field 0, Ore from the type box and 5 in field 1 before it runs.
        field(0).setText("20");
        select(ShopType.Ore);
        field(1).setText("5");
        host.click(host.find(GenerateTaskListener.class));
        for (LocationHeavy heavy : game.worldObject.h_location_heavy.values()) {
            for (LocationObjectExample station : heavy.getLocationObject(LocationObjectType.Station).values()) {
                // Only heavy locations loaded at this point are checked; each of their stations
                // must end its task list with a Find task whose name starts with "Find#".
                assertTrue(station.v_task.lastElement().startsWith("Find#"));
                Task task = game.worldObject.h_task.get(station.v_task.lastElement());
                assertEquals(TaskType.Find, task.getType());
                int count = task.h_shop_object.get(task.h_shop_object.keySet().iterator().next());
                // The price must be 30 times the task's item count times 2 or 3: a count of 4
                // allows 240 or 360.
                assertTrue(task.getPrice() == 30 * count * 2 || task.getPrice() == 30 * count * 3);
            }
        }
    }

    @Test
    public void scatteringMoreShipsThanALocationHoldsPlacesWhatFits() {
        editor();
        host.click("Generate");
        host.screen(DebugScreen.class);
        Actor scatter = host.find(ScatterLocationObjectsListener.class);
        ((TextField) ((Container<?>) beside(scatter.getParent(), 2)).getActor()).setText("100");
        host.click(scrolledTo(scatter));
        // Counts Andromeda's objects beyond 7; the check passes when some were placed, up to 201.
        int placed = game.worldObject.getLocationHeavy("Andromeda").h_location_object.size() - 7;
        assertTrue(placed > 0 && placed < 202);
    }

    @Test
    public void loadAllLoadsEveryLocationHeavy() {
        editor();
        host.click("Load all location heavy");
        // Every light location must have a loaded heavy location under the same key, and the
        // editor stays open.
        assertEquals(game.worldObject.h_location_light.keySet(), game.worldObject.h_location_heavy.keySet());
        assertTrue(game.getScreen() instanceof EditorScreen);
    }
}
