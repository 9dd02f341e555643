// The shipped data read and written through the game's loaders, and the world and player rules the jobs rest on.
package com.obdaro.space.object_data;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.obdaro.space.AndroidHost;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * Field initializers run for each test instance, so every test gets a fresh game, and world is
     * that game's world object.
     */
    Game game = AndroidHost.start().game();
    ObjectWorld world = game.worldObject;

    String write(String name, Object object) {
        // game.save writes <name>.bin locally; read back as UTF-8 text and compared with
        // data/<name>.xml, it shows the saved format is the same text as the shipped file.
        game.save(name, object);
        return Gdx.files.local(name + ".bin").readString("UTF-8");
    }

    String shipped(String name) {
        return Gdx.files.internal("data/" + name + ".xml").readString("UTF-8");
    }

    @Test
    public void worldFileWritesAsShippedAndLocalCopyWins() {
        // Loading and saving the unchanged world gives the shipped file character for character.
        assertEquals(shipped("object_world"), write("object_world", game.loadObject("object_world")));
        world.h_task.remove("Find ore");
        world.getLocationLight("Andromeda").x = 12.5f;
        String changed = write("object_world", world);
        // After the write, loadObject returns the changed local copy, not the shipped asset, so
        // the local file takes precedence.
        ObjectWorld back = game.loadObject("object_world");
        assertFalse(back.h_task.containsKey("Find ore"));
        assertEquals(12.5f, back.getLocationLight("Andromeda").getX(), 0);
        // Writing the reloaded world again must give exactly the text of the first write, which
        // makes the format stable.
        assertEquals(changed, write("object_world", back));
    }

    @Test
    public void playerFileWritesAsShippedAndKeepsStorage() {
        Player player = game.loadModel("model_player");
        assertEquals(shipped("model_player"), write("model_player", player));
        ShopObject ore = world.getShopObject("Human ore");
        player.money = 77;
        player.plusShopObject("Andromeda", "andromeda_station", PlaceType.Station, ore);
        String changed = write("model_player", player);
        Player back = game.loadModel("model_player");
        assertEquals(77, back.money);
        assertEquals(changed, write("model_player", back));
        // The ore added before saving survives the reload, so adding one more returns a count of
        // 2.
        assertEquals(2, back.plusShopObject("Andromeda", "andromeda_station", PlaceType.Station, ore));
        // The mounted ship entry in the reloaded player is the very ShopObject held by the world,
        // so loading resolves items to world instances rather than new objects.
        assertSame(world.getShopObject("Human ship"), back.getLocationStationLocationObject("Andromeda", "0", "Human - 1")
                .h_shop_object_box_type_place.get(PlaceType.Mounted).get(ShopType.Ship).get("Ship - 0").keySet().iterator().next());
    }

    @Test
    public void locationFileWritesAsShippedAndKeepsChanges() {
        // Every location named in h_location_light must round-trip unchanged.
        for (String name : world.h_location_light.keySet()) assertEquals(shipped(name), write(name, game.loadLocationHeavy(name)));
        LocationHeavy andromeda = game.loadLocationHeavy("Andromeda");
        // Adds a component task and moves the enemy to x = -5, so the write differs from the
        // shipped file.
        andromeda.getLocationObjectUuid("andromeda_station").v_component_task.add("Deliver goods");
        andromeda.getLocationObjectUuid("andromeda_enemy").setX(-5);
        String changed = write("Andromeda", andromeda);
        LocationHeavy back = game.loadLocationHeavy("Andromeda");
        assertEquals(-5, back.getLocationObjectUuid("andromeda_enemy").getX(), 0);
        assertEquals(changed, write("Andromeda", back));
    }

    @Test
    public void unknownArmorNullValuesAndNullTypesStillWriteAndRead() {
        LocationHeavy andromeda = game.loadLocationHeavy("Andromeda");
        LinkedHashMap<ShopObject, Float> armor = new LinkedHashMap<>();
        // An armor entry with a null item still writes; on reading it back, box 0 is empty.
        armor.put(null, 5f);
        andromeda.getLocationObjectUuid("andromeda_enemy").box_shield_health.put(0, armor);
        // A null location object writes, and its key is absent after reading.
        andromeda.h_location_object.put("gone", null);
        write("Andromeda", andromeda);
        LocationHeavy back = game.loadLocationHeavy("Andromeda");
        assertTrue(back.getLocationObjectUuid("andromeda_enemy").box_shield_health.get(0).isEmpty());
        assertFalse(back.h_location_object.containsKey("gone"));

        LocationObject untyped = new LocationObject();
        untyped.name = "Untyped";
        world.h_location_object.put("Untyped", untyped);
        write("object_world", world);
        // An object with no type set reads back with a null type.
        assertNull(game.loadObject("object_world").h_location_object.get("Untyped").type);
    }

    @Test
    public void childrenShieldsAndWeaponSlotsOfAnExample() {
        LocationObjectExample ship = world.getLocationObject("Human ship").createExample();
        LocationObjectExample turret = world.getLocationObject("Human turret").createExample();
        // addLocationObject returns the key under which it stored the child, and delLocationObject
        // removes that key.
        String key = ship.addLocationObject(turret);
        assertSame(turret, ship.h_location_object.get(key));
        ship.delLocationObject(key);
        assertTrue(ship.h_location_object.isEmpty());

        // damage beyond the first shield empties it and goes on to the next
        LinkedHashMap<ShopObject, Float> first = new LinkedHashMap<>(), second = new LinkedHashMap<>();
        first.put(world.getShopObject("Human shield"), 50f);
        second.put(world.getShopObject("Human vip shield"), 200f);
        ship.box_shield_health.put(0, first);
        ship.box_shield_health.put(1, second);
        ship.minusShieldHealth(70);
        // Traced: 70 damage against 50 in the first shield empties it, and the remaining 20 comes
        // off the second's 200, leaving 180.
        assertEquals(180, ship.getShieldHealth());

        // the one main weapon point is full once any main weapon is mounted
        assertEquals(1, ship.plusObject(world.getShopObject("Human laser"), PlaceType.Mounted));
        assertEquals(0, ship.plusObject(world.getShopObject("Alien laser"), PlaceType.Mounted));
        assertEquals(1, ship.getAmount(ShopType.MainWeapon, PlaceType.Mounted));
    }

    @Test
    public void shopObjectsByTypeAndRace() {
        // A null race returns every race's ships; Race.Alien narrows the result to alien ones.
        LinkedHashMap<String, ShopObject> ships = world.getShopObject(ShopType.Ship, null), alienShips = world.getShopObject(ShopType.Ship, Race.Alien);
        assertTrue(ships.containsKey("Human ship") && ships.containsKey("Alien ship") && !ships.containsKey("Human laser"));
        assertTrue(alienShips.containsKey("Alien ship") && !alienShips.containsKey("Human ship"));
        // not tied to a location object: every race gets it
        assertTrue(world.getShopObject(ShopType.Shield, Race.Alien).containsKey("Human shield"));
    }

    @Test
    public void nearAndNextLocationAlongJoins() {
        LocationLight andromeda = world.getLocationLight("Andromeda"), hydra = world.getLocationLight("Hydra");
        // With a search range of 9, each location's nearest location of the same race is found by
        // walking joins.
        assertSame(world.getLocationLight("Perseus"), world.getNearLocation(andromeda, 9));
        assertSame(world.getLocationLight("Draco"), world.getNearLocation(hydra, 9));
        assertSame(world.getLocationLight("Perseus"), world.getNextLocation(andromeda, 1));
        // A step count of 1 or 3 from Andromeda both end at Perseus.
        assertSame(world.getLocationLight("Perseus"), world.getNextLocation(andromeda, 3));
        // no other Human location: the walk ends after r_amount steps
        world.getLocationLight("Perseus").race = Race.Alien;
        // Once Perseus is alien, Andromeda has no Human neighbour in range and the result is null.
        assertNull(world.getNearLocation(andromeda, 9));
    }

    @Test
    public void componentTaskCountsOverLoadedLocations() {
        // Counts run over loaded heavy locations, so all of them are loaded first.
        game.loadAllLocationHeavy();
        // Traced: "Defend Hydra" appears twice in total, once at a Human location and once as an
        // enemy of Human; "Hunt raider" appears only as an enemy.
        assertEquals(2, world.getCountComponentTask("Defend Hydra"));
        assertEquals(1, world.getCountComponentTask("Defend Hydra", Race.Human));
        assertEquals(1, world.getCountComponentTaskEnemy("Defend Hydra", Race.Human));
        assertEquals(1, world.getCountComponentTaskEnemy("Hunt raider", Race.Human));
        assertEquals(0, world.getCountComponentTask("Hunt raider", Race.Human));
    }

    @Test
    public void storageAmountsAndMainShip() {
        Player player = game.loadModel("model_player");
        ShopObject ore = world.getShopObject("Human ore");
        // plusShopObject and minusShopObject return the new count: 1, 2, then 1, 0.
        assertEquals(1, player.plusShopObject("Andromeda", "s", PlaceType.Station, ore));
        assertEquals(2, player.plusShopObject("Andromeda", "s", PlaceType.Station, ore));
        assertEquals(1, player.minusShopObject("Andromeda", "s", PlaceType.Station, ore));
        assertEquals(0, player.minusShopObject("Andromeda", "s", PlaceType.Station, ore));
        // At zero the storage entry is gone, so the lookup returns null.
        assertNull(player.getShopObject("Andromeda", "s", PlaceType.Station).get(ShopType.Ore).get("0"));
        // a shop keeps its entry at 0 and below
        player.plusShopObject("Andromeda", "s", PlaceType.Shop, ore);
        // In a shop, by contrast, the count can go to 0 and then to -1 while the entry stays.
        assertEquals(0, player.minusShopObject("Andromeda", "s", PlaceType.Shop, ore));
        assertEquals(-1, player.minusShopObject("Andromeda", "s", PlaceType.Shop, ore));
        assertEquals(-1, player.getAmount("Andromeda", "s", PlaceType.Shop, ore));

        player.race = Race.Human;
        // main and other come from two separate loads, so they are different objects in the same
        // slot.
        LocationObjectExample main = player.getLocationStationLocationObject("Andromeda", "0", "Human - 1");
        LocationObjectExample other = game.loadModel("model_player").getLocationStationLocationObject("Andromeda", "0", "Human - 1");
        other.setX(300);
        player.addLocationStationLocationObject("Andromeda", "0", "Human - 2", other);
        // makeMain swaps the two slots: other moves to slot 1 and main to slot 2.
        player.makeMain("Andromeda", "0", "Human - 2");
        assertSame(other, player.getLocationStationLocationObject("Andromeda", "0", "Human - 1"));
        assertSame(main, player.getLocationStationLocationObject("Andromeda", "0", "Human - 2"));
        // The new main ship's x, set to 300, is reset to 0.
        assertEquals(0, other.getX(), 0);
    }
}
