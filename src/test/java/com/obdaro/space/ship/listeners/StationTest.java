// Station jobs P16-P21 from a station docked the way the docking dialog's yes does, after New game -> Human.
package com.obdaro.space.ship.listeners;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.obdaro.space.AndroidHost;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskStatus;
import com.obdaro.space.ui.LevelScreen;
import com.obdaro.space.ui.RaceSelectScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every test calls start, which builds a fresh host and sets player from it.
 */
@RunWith(RobolectricTestRunner.class)
public class StationTest {
    /**
     * L is the location and S the station's uuid; ship, stored and inShop all read from this one
     * station.
     */
    static final String L = "Andromeda", S = "andromeda_station";
    AndroidHost host;
    Player player;

    StationScreen dock() {
        Game game = host.game();
        // Docks at S in whatever location the player is in, as the docking dialog's yes does;
        // calling it again re-docks, which re-runs the docking checks.
        game.setScreen(new StationScreen(game, game.player.getLocation(), S));
        host.frame();
        return (StationScreen) game.getScreen();
    }

    StationScreen start() {
        host = AndroidHost.start();
        host.click("New game");
        host.screen(RaceSelectScreen.class);
        host.click("Human");
        host.screen(LevelScreen.class);
        player = host.game().player;
        return dock();
    }

    /** The n-th actor (from 0) carrying a listener of the type. */
    Actor nth(Class<? extends EventListener> type, int n) {
        int[] seen = {0};
        // The counter is a one-element array because the lambda cannot change a local int;
        // seen[0]++ runs only when the listener check has passed, so only matching actors are
        // counted and n = 0 is the first.
        return host.find(a -> a.getListeners().select(type::isInstance).iterator().hasNext() && seen[0]++ == n);
    }

    ShopObject item(String name) {
        return host.game().worldObject.getShopObject(name);
    }

    LocationObjectExample ship(int n) {
        return player.getLocationStationLocationObject(L, S, "Human - " + n);
    }

    int stored(String name) {
        return player.getAmount(L, S, PlaceType.Station, item(name));
    }

    int inShop(StationScreen screen, String name) {
        // Shop stock is the station's own amount plus the player's shop entries, since sales back
        // to the shop are recorded on the player.
        return screen.locationObject.getAmount(item(name), PlaceType.Shop) + player.getAmount(L, S, PlaceType.Shop, item(name));
    }

    boolean shown(String text) {
        // Texts go through the game's string table first, so keys such as "enough_money" match
        // their shown text.
        return host.find(host.game().strings.getString(text)) != null;
    }

    /** No button on the screen is taller than the cell that holds it. */
    void buttonsFitTheirCells() {
        // Only buttons whose parent is a Container are checked.
        assertNull(host.find(a -> a instanceof Button && a.getParent() instanceof Container && a.getHeight() > a.getParent().getHeight()));
    }

    @Test
    public void shipTabRepairsUnloadsMountsHoldsMakesMainAndSells() {
        start();
        LocationObjectExample first = ship(1);
        first.health -= 40;
        host.click(host.find(ShipTabListener.class));
        buttonsFitTheirCells();
        host.click(host.find(BuyHealthListener.class));
        // Traced: 40 health lost and money goes from 10000 to 9960 after the repair, then health
        // equals the ship's MaxHealth sum.
        assertEquals(9960, player.getMoney());
        assertEquals(first.getSumCharacteristics(Characteristics.MaxHealth, ShopType.Ship), first.getHealth());

        // Unloading moves the mounted laser to station storage, and mounting moves it back.
        host.click(host.find(UnloadObjectListener.class));
        assertEquals(0, first.getAmount(item("Human laser"), PlaceType.Mounted));
        assertEquals(1, stored("Human laser"));
        host.click(host.find(MountObjectListener.class));
        assertEquals(1, first.getAmount(item("Human laser"), PlaceType.Mounted));
        assertEquals(0, stored("Human laser"));
        host.click(host.find(UnloadObjectListener.class));
        // After a second unload, storing puts the laser in the ship's hold, so it is not in
        // storage.
        host.click(host.find(StoreObjectListener.class));
        assertEquals(1, first.getAmount(item("Human laser"), PlaceType.Hold));
        assertEquals(0, stored("Human laser"));

        host.click(host.find(ShopTabListener.class));
        host.click(host.find(BuyObjectListener.class));
        host.click(host.find(ShipTabListener.class));
        // A bought ship becomes the new main ship, so the first one moves out of slot 1.
        assertNotSame(first, ship(1));
        host.click(host.find(NextShipListener.class));
        host.click(host.find(MakeMainListener.class));
        // NextShip selects the other ship and MakeMain moves the first back into slot 1.
        assertSame(first, ship(1));

        int money = player.getMoney();
        host.click(host.find(SellShipListener.class));
        assertEquals(1, player.countLocationObject(L, S));
        assertNotSame(first, ship(1));
        // Selling the main ship returns its full price, leaves one ship, and puts its held laser
        // back in storage.
        assertEquals(money + item("Human ship").price, player.getMoney());
        assertEquals(1, stored("Human laser"));
        host.click(host.find(ObjectInfoListener.class));
        assertTrue(shown("Characteristics") && shown("Ability mounting"));
    }

    @Test
    public void aShipSoldAtAStationOfAnotherRaceLeavesTheFleet() {
        start();
        Game game = host.game();
        for (int n = 1; n <= 2; n++)
            player.addLocationStationLocationObject("Hydra", "hydra_station", "Human - " + n, game.worldObject.getLocationObject("Human ship").createExample());
        // The Hydra location is loaded before the screen is set, so the station screen there has
        // its data.
        game.getLocationHeavy("Hydra");
        game.setScreen(new StationScreen(game, "Hydra", "hydra_station"));
        host.frame();
        host.click(host.find(ShipTabListener.class));
        host.click(host.find(SellShipListener.class));
        // With two ships at another race's station, one sale leaves one ship there.
        assertEquals(1, player.countLocationObject("Hydra", "hydra_station"));
    }

    @Test
    public void theOnlyShipCannotBeSold() {
        start();
        LocationObjectExample only = ship(1);
        host.click(host.find(SellShipListener.class));
        // Selling the only ship shows this refusal and changes neither the fleet nor the starting
        // 10000.
        assertTrue(shown("You can not sell a single spacecraft!"));
        assertSame(only, ship(1));
        assertEquals(10000, player.getMoney());
        host.click(host.find(CloseSellDialogListener.class));
        assertFalse(shown("You can not sell a single spacecraft!"));
    }

    @Test
    public void shopBuysAShipAsNewMainAndOtherItemsIntoStorageAndSellsFromStorage() {
        StationScreen screen = start();
        LocationObjectExample first = ship(1);
        host.click(host.find(ShopTabListener.class));
        buttonsFitTheirCells();
        host.click(host.find(BuyObjectListener.class));
        // Traced: the ship costs 5000, so money goes from 10000 to 5000 and the shop's stock of
        // that ship drops from 2 to 1.
        assertEquals(5000, player.getMoney());
        assertEquals(2, player.countLocationObject(L, S));
        assertSame(first, ship(2));
        assertEquals("Human ship", ship(1).getName());
        assertEquals(1, inShop(screen, "Human ship"));

        // The third buy button (index 2) buys a rocket for 100: 5000 to 4900, with one rocket
        // stored.
        host.click(nth(BuyObjectListener.class, 2));
        assertEquals(4900, player.getMoney());
        assertEquals(1, stored("Human rocket"));
        // The second transfer button sells the stored rocket back for 100, and the shop then holds
        // 20.
        host.click(nth(ShopTransferListener.class, 1));
        assertEquals(5000, player.getMoney());
        assertEquals(0, stored("Human rocket"));
        assertEquals(20, inShop(screen, "Human rocket"));
        // A second transfer with no rocket stored changes nothing.
        host.click(nth(ShopTransferListener.class, 1));
        assertEquals(5000, player.getMoney());
    }

    @Test
    public void aBuyWithTooLittleMoneyChangesNothing() {
        StationScreen screen = start();
        // Leaves 4999, one short of the 5000 ship price.
        player.minusMoney(player.getMoney() - 4999);
        host.click(host.find(ShopTabListener.class));
        host.click(host.find(BuyObjectListener.class));
        assertTrue(shown("enough_money"));
        assertEquals(4999, player.getMoney());
        assertEquals(1, player.countLocationObject(L, S));
        // A refused buy leaves the shop's stock at 2.
        assertEquals(2, inShop(screen, "Human ship"));
        host.click(host.find(DismissDialogListener.class));
        assertFalse(shown("enough_money"));
    }

    @Test
    public void acceptingTasksStartsThemAndLoadsShippingCargo() {
        StationScreen screen = start();
        screen.locationObject.v_task.add("Deliver goods");
        host.click(host.find(TaskButtonListener.class));
        // Accepting "Find ore" starts it and removes it from the station's list, but loads no
        // cargo.
        host.click(host.find(TaskAcceptListener.class));
        assertEquals(TaskStatus.InProgress, player.h_task.get("Find ore"));
        assertFalse(screen.locationObject.v_task.contains("Find ore"));
        assertEquals(0, ship(1).getAmount(PlaceType.Hold));
        host.click(nth(TaskAcceptListener.class, 1));
        assertEquals(TaskStatus.InProgress, player.h_task.get("Deliver goods"));
        // Accepting "Deliver goods" loads 3 Alien goods into the main ship's hold.
        assertEquals(3, ship(1).getAmount(item("Alien goods"), PlaceType.Hold));
    }

    @Test
    public void dockingWithAllTheItemsSettlesAFindTaskAndPaysOnce() {
        start();
        player.h_task.put("Find ore", TaskStatus.InProgress);
        // The task now also needs one Human goods, so the ore alone is not enough.
        host.game().worldObject.h_task.get("Find ore").h_shop_object.put("Human goods", 1);
        ship(1).plusObject(item("Human ore"), PlaceType.Hold, 3, 30);
        dock();
        assertFalse(shown("Mission complete!"));
        ship(1).plusObject(item("Human goods"), PlaceType.Hold, 1, 50);
        // Docking again re-runs the check; with both items held the task completes.
        dock();
        assertTrue(shown("Mission complete!"));
        host.click(host.find(TaskCompleteListener.class));
        assertFalse(shown("Mission complete!"));
        assertEquals(TaskStatus.Successfully, player.h_task.get("Find ore"));
        assertEquals(1, ship(1).getAmount(PlaceType.Hold));
        // Traced: money goes from 10000 to 10300 and the hold keeps a single unit after the task
        // items are taken.
        assertEquals(10300, player.getMoney());
        // A third dock after success neither shows the dialog again nor pays twice.
        dock();
        assertFalse(shown("Mission complete!"));
        assertEquals(10300, player.getMoney());
    }

    @Test
    public void launchPutsTheShipBackInSpace() {
        start();
        LocationObjectExample main = ship(1);
        // Shields cleared and health at -1 show whether launch restores them.
        main.box_shield_health.clear();
        main.health = -1;
        host.click(host.find(LaunchListener.class));
        LevelScreen level = host.screen(LevelScreen.class);
        // Launch takes the ship out of the station slot and makes it the in-space object of both
        // the player and the level screen.
        assertNull(ship(1));
        assertSame(main, player.getLocationObjectInLocation());
        assertSame(main, level.playerObject.getLocationObject());
        // The ship launches with one shield box and health at its MaxHealth sum.
        assertEquals(1, main.box_shield_health.size());
        assertEquals(main.getSumCharacteristics(Characteristics.MaxHealth, ShopType.Ship), main.getHealth());
    }
}
