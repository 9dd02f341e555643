/*
 * Click handler for the pause screen's hold button. Each click switches the game to a newly
 * constructed InventoryScreen, built from the shared Game object.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class HoldListener extends ClickListener {
    final PauseScreen outer;
    private final Game game;

    HoldListener(final PauseScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new InventoryScreen(game));
    }
}
