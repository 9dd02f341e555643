/*
 * Moves an item from the station's stock to the shop at the current station and pays the player
 * the given amount, then updates the money button and both amount buttons. Each count is the
 * location object's base amount plus the player's own adjustment for that location, station and
 * place. The totals shown therefore combine both sources.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class ShopTransferListener extends InputListener {
    final StationScreen screen;
    private final ShopObject shopObject;
    private final int amount;
    private final TextButton shopButton;
    private final TextButton stationButton;

    ShopTransferListener(StationScreen screen, ShopObject shopObject, int amount, TextButton shopButton, TextButton stationButton) {
        this.screen = screen;
        this.shopObject = shopObject;
        this.amount = amount;
        this.shopButton = shopButton;
        this.stationButton = stationButton;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        int amountStation = screen.locationObject.getAmount(shopObject, PlaceType.Station) + screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
        // Nothing is sold when the station total is 0; for example, a base of 2 with an adjustment
        // of -2 gives 0.
        if (amountStation == 0) return;

        screen.player.plusMoney(amount);
        screen.moneyButton.clearChildren();
        screen.moneyButton.add(screen.player.getStringMoney());

        // Money is credited before the item moves, and the shop total is read back after the
        // increment, so its button shows the new count.
        screen.player.plusShopObject(screen.location.getName(), screen.stationName, PlaceType.Shop, shopObject);
        int amountShop = screen.locationObject.getAmount(shopObject, PlaceType.Shop) + screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Shop, shopObject);
        shopButton.setText(amountShop + " ");

        screen.player.minusShopObject(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
        // The station total is recomputed after the decrement rather than reusing the earlier
        // value, so the button reflects what minusShopObject changed.
        amountStation = screen.locationObject.getAmount(shopObject, PlaceType.Station) + screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
        stationButton.setText(amountStation + " ");
    }
}
