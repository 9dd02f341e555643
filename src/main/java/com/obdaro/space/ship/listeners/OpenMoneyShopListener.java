/*
 * On click, closes the dialog and switches the game to a new ShopScreen, but only when the game
 * reports billingConnected. Otherwise the click does nothing and the dialog stays open.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.ui.ShopScreen;

class OpenMoneyShopListener extends ClickListener {
    final BuyObjectListener panel;
    private final Dialog dialog;

    OpenMoneyShopListener(BuyObjectListener panel, Dialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (this.panel.screen.game.billingConnected) {
            dialog.remove();
            this.panel.screen.game.setScreen(new ShopScreen(this.panel.screen.game));
        }
    }
}
