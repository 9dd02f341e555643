/*
 * Back button handler for the star map, which returns by mode. Mode 0 resumes the existing
 * game.levelScreen. Mode 1 builds a new StationScreen for the player's current location and
 * station name. Any other mode does nothing.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.ship.listeners.StationScreen;

class StarMapBackListener extends ClickListener {
    final StarMapScreen outer;
    private final int mode;
    private final Game game;

    StarMapBackListener(final StarMapScreen outer, int mode, Game game) {
        this.outer = outer;
        this.mode = mode;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (mode == 0) {
            // The existing level screen object is shown again, so level state is kept rather than
            // rebuilt.
            game.setScreen(game.levelScreen);
        }
        if (mode == 1) {
            game.setScreen(new StationScreen(game, 
                game.player.getLocation(), 
                game.player.v_station_name
            ));
        }
    }
}
