/*
 * Switches a station screen to its VIP shop tab when a touch is released, but only while billing
 * is connected.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

class ShopVipTabListener extends InputListener
{
    final StationScreen screen;
    private final Game game;

    ShopVipTabListener(StationScreen screen, Game game)
    {
        this.screen = screen;
        this.game = game;
    }

    /**
     * Returning true claims the touch, so scene2d sends the matching touchUp to this listener;
     * returning false would mean touchUp never fires.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        // Opens the VIP tab only while game.billingConnected is set.
        if(game.billingConnected){
            screen.showTab("shop_vip");
        }
    }
}
