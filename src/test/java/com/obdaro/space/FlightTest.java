// Flight jobs from New game: fly and fight, pick up, die and respawn, star map, stargate, docking.
package com.obdaro.space;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdaro.space.actor.behavior.ShipState;
import com.obdaro.space.actor.behavior.TurretState;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.ship.listeners.StationScreen;
import com.obdaro.space.ui.LevelScreen;
import com.obdaro.space.ui.StarActor;
import com.obdaro.space.ui.StarMapScreen;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test launches its own game through fly. The fields hold that launch, and level is
 * reassigned whenever a test reaches a new LevelScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {
    AndroidHost host;
    Game game;
    LevelScreen level;

    LevelScreen fly() {
        return fly("Human");
    }

    /**
     * Clicks New game, then the race button whose label shows the race name. The extra frame runs
     * the level once before a test moves bodies.
     */
    LevelScreen fly(String race) {
        host = AndroidHost.start();
        game = host.game();
        host.click("New game");
        host.click(race);
        level = host.screen(LevelScreen.class);
        host.frame();
        return level;
    }

    // Test set-up: puts a body at a pixel position with a velocity in world units.
    static void put(SpaceObjectActor actor, float x, float y, float vx, float vy) {
        // Positions are converted from pixels to world units, velocity is not, and the angle is
        // reset to 0.
        actor.body.setTransform(SpaceUtils.toWorldUnits(x), SpaceUtils.toWorldUnits(y), 0);
        actor.body.setLinearVelocity(vx, vy);
    }

    /**
     * Matches by identity with the example object, so it returns null once the actor has left
     * level.actors, as the respawn test expects after destroying the enemy.
     */
    SpaceObjectActor actor(LocationObjectExample example) {
        for (SpaceObjectActor each : level.actors) if (each.locationObject == example) return each;
        return null;
    }

    SpaceObjectActor enemy() {
        return actor(game.worldObject.getLocationHeavy("Andromeda").h_location_object.get("andromeda_enemy"));
    }

    SpaceObjectActor actor(String location, String key) {
        return actor(game.worldObject.getLocationHeavy(location).h_location_object.get(key));
    }

    SpaceObjectActor pickup() {
        // Win is the object type of the pickup a destroyed ship leaves, and the first one in
        // level.actors is returned.
        for (SpaceObjectActor each : level.actors) if (each.getObjectType() == LocationObjectType.Win) return each;
        return null;
    }

    // Frames 1/60 s apart on the test clock until done.
    void until(BooleanSupplier done) {
        // SystemClock.sleep advances Robolectric's clock by 16 ms per frame without real waiting,
        // so 600 frames allow about 9.6 s of game time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 600);
            SystemClock.sleep(16);
            host.frame();
        }
    }

    void seconds(float s) {
        // Counts on the test clock. seconds(1.1f) stops after 69 frames, the first count with 16
        // times k above 1100 ms.
        long end = SystemClock.uptimeMillis() + (long) (s * 1000);
        until(() -> SystemClock.uptimeMillis() > end);
    }

    /**
     * Sends one touch event without a frame, so a press and its release can be spaced by frames,
     * as a held touchpad needs.
     */
    void touch(Actor actor, float x, float y, int action) {
        Vector2 at = actor.localToScreenCoordinates(new Vector2(x, y));
        long time = SystemClock.uptimeMillis();
        host.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0));
    }

    // After the reload, the ship faces the enemy 160 px ahead, out of the station turret's reach; the
    // camera follows within two frames, then the fire button is pressed.
    void fireAt(SpaceObjectActor enemy) {
        seconds(1.1f);
        put(level.playerObject, 1200, 640, 0, 0);
        put(enemy, 1200, 800, 0, 0);
        // 0.03 s is two frames, since 32 ms is the first multiple of 16 past 30.
        seconds(0.03f);
        host.click(level.fireButton);
    }

    @Test
    public void thrustMovesTheShipAndShotsSpendTheShieldBeforeTheHullThenLeaveAPickup() {
        fly();
        SpaceObjectActor ship = level.playerObject, enemy = enemy();
        // A press at 95 % of the touchpad's height, centred across it, pushes the knob straight
        // up, so the ship thrusts along y only and x stays within 1 px of 0.
        touch(level.touchpad, level.touchpad.getWidth() / 2, level.touchpad.getHeight() * 0.95f, MotionEvent.ACTION_DOWN);
        until(() -> ship.getY() > 64);
        touch(level.touchpad, level.touchpad.getWidth() / 2, level.touchpad.getHeight() * 0.95f, MotionEvent.ACTION_UP);
        assertEquals(0, ship.getX(), 1);

        fireAt(enemy);
        // The shot must lower the shield below 50 while hull health is still 90.
        until(() -> enemy.locationObject.getShieldHealth() < 50);
        assertEquals(90, enemy.locationObject.getHealth());

        // The shield is emptied and the hull left at 1, so the second shot destroys the enemy and
        // leaves a pickup holding 5.
        enemy.locationObject.minusShieldHealth(enemy.locationObject.getShieldHealth());
        enemy.locationObject.health = 1;
        fireAt(enemy);
        until(() -> pickup() != null);
        assertTrue(enemy.isRemoved);
        assertEquals(5, pickup().locationObject.getAmount(PlaceType.Hold));
    }

    @Test
    public void flyingIntoAPickupMovesItsHoldIntoTheShip() {
        fly();
        SpaceObjectActor ship = level.playerObject, enemy = enemy();
        // The large last argument destroys the enemy at once with no shot, and the pickup appears
        // without a frame.
        enemy.takeDamage(0, 0, 0, 1000);
        SpaceObjectActor pickup = pickup();
        // The ship starts 100 px left of the pickup moving right at 10 world units per second, so
        // it flies into it.
        put(ship, pickup.locationObject.getX() - 100, pickup.locationObject.getY(), 10, 0);
        until(() -> pickup.isRemoved);
        assertEquals(5, ship.locationObject.getAmount(PlaceType.Hold));
        assertEquals("Human ore 5\n", level.messageLabel.getText().toString());
    }

    @Test
    public void theHoldNeverTakesMoreThanItsSize() {
        fly();
        SpaceObjectActor ship = level.playerObject, enemy = enemy();
        ShopObject goods = game.worldObject.getShopObject("Human goods");
        // 18 ore are already aboard. Of the pickup's 10, 5 ore and 5 goods, only 2 fit, so the
        // hold stops at 20 and the pickup keeps 8 and stays.
        ship.locationObject.plusObject(game.worldObject.getShopObject("Human ore"), PlaceType.Hold, 18, 30);
        enemy.locationObject.plusObject(goods, PlaceType.Hold, 5, 50);
        enemy.takeDamage(0, 0, 0, 1000);
        SpaceObjectActor pickup = pickup();
        // ore and goods both drop as cargo: one pickup holds them
        assertEquals(1, level.actors.stream().filter(each -> each.getObjectType() == LocationObjectType.Win).count());
        put(ship, pickup.locationObject.getX() - 100, pickup.locationObject.getY(), 10, 0);
        until(() -> level.messageLabel.getText().length() > 0);
        assertEquals("No free space!", level.messageLabel.getText().toString());
        assertEquals(20, ship.locationObject.getAmount(PlaceType.Hold));
        assertEquals(8, pickup.locationObject.getAmount(PlaceType.Hold));
        assertFalse(pickup.isRemoved);
    }

    @Test
    public void aShipAtZeroHealthRespawnsFromTheAutoSave() {
        LevelScreen first = fly();
        SpaceObjectActor ship = level.playerObject;
        SpaceObjectActor asteroid = actor(game.worldObject.getLocationHeavy("Andromeda").h_location_object.get("andromeda_asteroid_1"));
        // Money is set to 1 so the assertion of 10000 below shows it came back from the auto-save.
        game.player.money = 1;
        // The enemy is destroyed first, so its return after respawn shows the level was rebuilt.
        enemy().takeDamage(0, 0, 0, 1000);
        assertNull(enemy());
        ship.locationObject.health = 1;
        // The ship starts 100 px below the asteroid moving up with 1 health, so the collision
        // kills it.
        put(ship, asteroid.getX(), asteroid.getY() - 100, 0, 10);
        // Respawn is detected by game.levelScreen becoming a different instance, not by its class.
        until(() -> game.levelScreen != first);
        level = host.screen(LevelScreen.class);
        assertNotNull(enemy());
        assertEquals(10000, game.player.money);
        assertEquals(100, level.playerObject.locationObject.getHealth());
        assertEquals(0, level.playerObject.getX(), 1);
        assertEquals(0, level.playerObject.getY(), 1);
    }

    @Test
    public void aTapOnTheRadarOpensTheStarMapAndBackReturns() {
        fly();
        host.click(level.hud);
        host.screen(StarMapScreen.class);
        // The star of the current location, Andromeda, has a green name label.
        StarActor here = (StarActor) host.find(actor -> actor instanceof StarActor && actor.getName().equals("Andromeda"));
        assertEquals(Color.GREEN, here.nameLabel.getColor());
        StarMapScreen map = (StarMapScreen) game.getScreen();
        // a second pinch goes on from the zoom the first one left
        map.gestureListener.touchDown(0, 0, 0, 0);
        map.gestureListener.zoom(100, 200);
        map.gestureListener.touchDown(0, 0, 0, 0);
        map.gestureListener.zoom(100, 100);
        assertEquals(0.5f, map.camera.zoom, 1e-4f);
        // The first TextButton in the stage tree is taken as the back button, and mode 0 gives
        // back the same level instance.
        host.click(host.find(actor -> actor instanceof TextButton));
        assertSame(level, game.getScreen());
        // back in the level, one wheel step zooms once
        float zoom = level.camera.zoom;
        // One wheel step of amount 1 raises the zoom by 0.1.
        level.stage.scrolled(0, 1);
        assertEquals(zoom + 0.1f, level.camera.zoom, 1e-4f);
        level.dispose();
    }

    @Test
    public void shipsAndTurretsTargetTheOtherRace() {
        // Flying as Alien makes hydra_enemy a ship of the other race, standing 100 px from the
        // player and 1000 px from the station.
        fly("Alien");
        SpaceObjectActor human = actor("Hydra", "hydra_enemy"), station = actor("Hydra", "hydra_station");
        human.locationObject.setX(0);
        human.locationObject.setY(0);
        level.playerObject.locationObject.setX(100);
        level.playerObject.locationObject.setY(0);
        station.locationObject.setX(1000);
        station.locationObject.setY(0);
        // The station starts as its target, and one FACE_ENEMY update must switch to the player.
        human.enemy = station;
        human.stateMachine.changeState(ShipState.FACE_ENEMY);
        human.stateMachine.update();
        assertSame(level.playerObject, human.enemy);
        // a removed object is no target, wherever it stands in the list
        station.locationObject.setX(50);
        station.isRemoved = true;
        level.actors.remove(station);
        level.actors.add(station);
        Vector<Race> aliens = new Vector<>();
        aliens.add(Race.Alien);
        assertSame(level.playerObject, SpaceUtils.findNearestTarget(human, aliens, 192));

        SpaceObjectActor turret = level.actors.stream().filter(each -> each.getObjectType() == LocationObjectType.Turret).findFirst().get();
        // A turret with no enemy must get through an update, so the test passes if this call does
        // not throw.
        turret.enemy = null;
        TurretState.FACE_ENEMY.update(turret);
    }

    @Test
    public void anglesPointAlongTheHeadingConventionAndRandomPointsStayInTheCircle() {
        // the direction of angle a is (-sin a, cos a)
        float[][] expected = {{0, -10}, {10, 0}, {-10, 0}};
        float[] angles = {-180, 270, -270};
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(expected[i], SpaceUtils.moveByAngle(10, angles[i], 0, 0), 1e-4f);
            assertArrayEquals(expected[i], SpaceUtils.offsetByAngle(10, angles[i]), 1e-4f);
        }
        // 200 samples per radius. Integer points must fall inside or on the circle, with squared
        // distance at most 1 and at most 100.
        for (int i = 0; i < 200; i++) {
            Integer[] small = SpaceUtils.randomPointInRadius(1), large = SpaceUtils.randomPointInRadius(10);
            assertTrue(small[0] * small[0] + small[1] * small[1] <= 1);
            assertTrue(large[0] * large[0] + large[1] * large[1] <= 100);
        }
    }

    @Test
    public void aNewShipsFirstHeadingIsTheOneItSteers() {
        fly();
        SpaceObjectActor ship = new SpaceObjectActor(level);
        ship.loadObject(game.worldObject.getLocationObject("Alien ship").createExample(), "");
        // Under the same convention, 90 degrees points along (-1, 0), so the new ship's
        // vectorToAngle of (-1, 0) must be pi over 2.
        assertEquals(Math.PI / 2, ship.vectorToAngle(new Vector2(-1, 0)), 1e-5);
    }

    @Test
    public void anObjectWithoutABodyIsDrawn() {
        fly();
        LocationObject template = game.worldObject.getLocationObject("Human asteroid");
        // An empty body_name loads the asteroid without a body. The frame must draw it without
        // throwing, and body stays null.
        template.body_name = "";
        SpaceObjectActor rock = new SpaceObjectActor(level);
        rock.loadObject(template.createExample(), "");
        level.stargateGroup.addActor(rock);
        host.frame();
        assertNull(rock.body);
    }

    @Test
    public void theStargateTakesTheShipToTheOtherLocationAndAutosaves() {
        fly();
        game.player.money = 1;
        // The ship is placed at (-540, 30) at rest, where the test expects the jump to Hydra to
        // start.
        put(level.playerObject, -600 + 60, 30, 0, 0);
        // Both conditions are needed, because the location changes before the new level replaces
        // the old screen.
        until(() -> "Hydra".equals(game.player.v_location) && game.getScreen() != level);
        level = host.screen(LevelScreen.class);
        // The ship arrives at the Hydra object named Andromeda, within 1 px of its position.
        LocationObjectExample gate = game.worldObject.getLocationHeavy("Hydra").getLocationObjectName("Andromeda");
        assertEquals(gate.getX(), level.playerObject.getX(), 1);
        assertEquals(gate.getY(), level.playerObject.getY(), 1);
        assertEquals("Hydra", game.currentLocation.getName());
        // Money set to 1 before the jump shows up in save_auto, so the auto-save was written on
        // arrival.
        assertEquals(1, game.loadModel("save_auto").money);
    }

    @Test
    public void nearAnOwnStationTheShipIsOfferedDocking() {
        fly();
        SpaceObjectActor ship = level.playerObject;
        // At 300 px from the origin the player is offered docking at the own station.
        put(ship, 300, 0, 0, 0);
        until(() -> ship.dockDialog != null && ship.dockDialog.getStage() != null);
        assertNotNull(host.find(actor -> actor instanceof Label && ((Label) actor).textEquals("Docked to the station?")));
        // Cell 1 declines and takes the dialog off the stage. Going back to the origin clears
        // offeredStation, so returning offers docking again, and cell 0 accepts and opens the
        // station screen.
        host.click(ship.dockDialog.getButtonTable().getCells().get(1).getActor());
        assertNull(ship.dockDialog.getStage());

        put(ship, 0, 0, 0, 0);
        until(() -> game.offeredStation.equals(""));
        put(ship, 300, 0, 0, 0);
        until(() -> ship.dockDialog.getStage() != null);
        host.click(ship.dockDialog.getButtonTable().getCells().get(0).getActor());
        host.screen(StationScreen.class);
    }
}
