// Purchases and ads (P22 money packs, P18 VIP items, P23 the banner) from the Android start, on the billing stand-in.
package com.obdaro.space.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.obdaro.space.AndroidHost;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.ship.listeners.StationScreen;
import com.obdaro.space.ui.LevelScreen;
import com.obdaro.space.ui.MainMenuScreen;
import com.obdaro.space.ui.PauseScreen;
import com.obdaro.space.ui.ShopScreen;
import com.obdaro.space.ui.TaskScreen;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;

/**
 * JUnit builds a new instance for each test and each test assigns host itself, through start,
 * startWithoutBilling or restart, so no host state carries from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * This one string is both the text shown on the VIP tab and the product id given to pay and
     * owned, so the shop name and the store id must match.
     */
    static final String VIP = "Human vip shield";
    AndroidHost host;

    /**
     * Matches listeners by simple class name, so the listener classes need no import; when no
     * actor matches, the result is whatever host.find gives, which the billing-less test expects
     * to be null.
     */
    Actor with(String listener) {
        return host.find(actor -> {
            for (EventListener each : actor.getListeners()) if (each.getClass().getSimpleName().equals(listener)) return true;
            return false;
        });
    }

    /**
     * Renders one frame after reaching the level screen, so the first in-flight render, which sets
     * the banner's visibility, has run before any assertion.
     */
    void fly() {
        host.click("New game");
        host.click("Human");
        host.screen(LevelScreen.class);
        host.frame();
    }

    /**
     * The task screen is reached only through the pause menu: the pause button, then the Task
     * button.
     */
    TaskScreen tasks() {
        host.click(with("PauseListener"));
        host.screen(PauseScreen.class);
        host.click("Task");
        return host.screen(TaskScreen.class);
    }

    /** Docks at the Andromeda station as the docking dialog's yes does. */
    StationScreen dock() {
        host.game().setScreen(new StationScreen(host.game(), "Andromeda", "andromeda_station"));
        host.frame();
        return host.screen(StationScreen.class);
    }

    IntentSenderRequest lastBuy() {
        // Robolectric records the last IntentSender the launcher started; this is null before the
        // first buy.
        return shadowOf(host.launcher).getLastIntentSenderRequest();
    }

    /** Taps and checks that the tap started a store buy intent. */
    void buy(Runnable tap) {
        IntentSenderRequest before = lastBuy();
        tap.run();
        // Compares identity, not equality, so a repeat buy of the same product still shows up as a
        // new request.
        assertNotSame(before, lastBuy());
        // 1001 is the same request code pay sends back to onActivityResult, so the two numbers
        // must stay equal.
        assertEquals(1001, lastBuy().requestCode);
    }

    boolean owned(String id) {
        // Reads owned in-app items with billing API version 3; a consumed product drops out of
        // INAPP_PURCHASE_ITEM_LIST.
        return host.billing.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").contains(id);
    }

    /** The store's answer to a paid buy intent: the purchase is recorded and its data returned. */
    void pay(String id) {
        host.billing.purchase(id);
        Bundle owned = host.billing.getPurchases(3, "", "inapp", null);
        ArrayList<String> ids = owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        // The item and data lists run in parallel, so the product's index in the first picks its
        // purchase data in the second.
        String data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").get(ids.indexOf(id));
        // RESPONSE_CODE 0 together with RESULT_OK is the success case; the frame afterwards lets
        // the game apply the credit on its own thread.
        host.launcher.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data));
        host.frame();
    }

    @Test
    public void moneyShopShowsStorePricesAndCreditsEachPaidPackOnce() {
        host = AndroidHost.start();
        fly();
        tasks();
        host.click(with("TaskMoneyListener"));
        host.screen(ShopScreen.class);
        Player player = host.game().player;
        // Credits for money_1 to money_9 in order; for example n = 3 is the "$2.99" pack and must
        // add 2000000.
        int[] amounts = {500000, 1000000, 2000000, 4000000, 8000000, 16000000, 24000000, 32000000, 64000000};
        for (int n = 1; n <= 9; n++) {
            // Pack n is labelled "$" + (n-1) + ".99", so n = 1 is "$0.99".
            Actor pack = host.find("$" + (n - 1) + ".99");
            int money = player.money;
            buy(() -> host.click(pack));
            // The tap alone only starts the store intent; money changes only when pay delivers the
            // result.
            assertEquals(money, player.money);
            pay("money_" + n);
            assertEquals(money + amounts[n - 1], player.money);
            // buying the pack again first consumes the one owned: the tap asked for this pack
            buy(() -> host.click(pack));
            assertFalse(owned("money_" + n));
            // Consuming the owned pack must not credit it a second time.
            assertEquals(money + amounts[n - 1], player.money);
        }
        int money = player.money;
        // A cancelled result with RESPONSE_CODE 1 must leave money as it is.
        host.launcher.onActivityResult(1001, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        assertEquals(money, player.money);
        host.click(with("ShopBackListener"));
        host.screen(MainMenuScreen.class);
    }

    @Test
    public void vipTabListsStoreItemsAndBuysOneByName() {
        host = AndroidHost.start();
        fly();
        dock();
        host.click("Shop vip");
        assertNotNull(host.find(VIP));
        assertNotNull(host.find("$0.99"));
        // The VIP tab lists store items only, so the ordinary shield is absent.
        assertNull(host.find("Human shield"));
        Player player = host.game().player;
        // The VIP item is counted in station storage at Andromeda under the player's current
        // station name.
        int stored = player.getAmount("Andromeda", player.v_station_name, PlaceType.Station, host.game().worldObject.getShopObject(VIP));
        buy(() -> host.click(with("BuyVipItemListener")));
        pay(VIP);
        assertEquals(stored + 1, player.getAmount("Andromeda", player.v_station_name, PlaceType.Station, host.game().worldObject.getShopObject(VIP)));
        buy(() -> host.click(with("BuyVipItemListener")));
        // The second buy consumed the first purchase, so the item is no longer owned.
        assertFalse(owned(VIP));
        host.click(with("MoneyButtonListener"));
        host.screen(ShopScreen.class);
    }

    @Test
    public void bannerShowsInFlightUntilAdsAreBoughtAndStaysGoneAfterRestart() {
        host = AndroidHost.start();
        fly();
        assertEquals(View.VISIBLE, host.launcher.adView.getVisibility());
        assertEquals(View.VISIBLE, host.launcher.closeButton.getVisibility());
        host.click(with("PauseListener"));
        host.screen(PauseScreen.class);
        host.frame();
        // The banner hides while paused, once a frame has run.
        assertEquals(View.GONE, host.launcher.adView.getVisibility());
        host.click("Proceed");
        host.screen(LevelScreen.class);
        host.frame();
        assertEquals(View.VISIBLE, host.launcher.adView.getVisibility());
        // The banner's close button starts the purchase of disable_advertisement.
        buy(host.launcher.closeButton::performClick);
        pay("disable_advertisement");
        assertEquals(View.GONE, host.launcher.adView.getVisibility());
        assertEquals(View.GONE, host.launcher.closeButton.getVisibility());
        // Ad removal survives a restart, since ownership is read back from billing.
        host = host.restart();
        fly();
        assertEquals(View.GONE, host.launcher.adView.getVisibility());
    }

    @Test
    public void withoutBillingVipTabAndMoneyButtonStayShut() {
        host = AndroidHost.startWithoutBilling();
        fly();
        // Without billing neither the banner nor its close button appears.
        assertEquals(View.GONE, host.launcher.adView.getVisibility());
        assertEquals(View.GONE, host.launcher.closeButton.getVisibility());
        TaskScreen tasks = tasks();
        host.click(with("TaskMoneyListener"));
        // The money button leaves the task screen in place when billing is absent.
        assertSame(tasks, host.game().getScreen());
        StationScreen station = dock();
        host.click("Shop vip");
        // The VIP tab then has no buy button at all.
        assertNull(with("BuyVipItemListener"));
        host.click(with("MoneyButtonListener"));
        assertSame(station, host.game().getScreen());
    }
}
