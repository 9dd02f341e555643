/*
 * Opens ObjectEditScreen for the captured object; it is owned by a MountingPointsScreen, and
 * EditObjectListener and BackToObjectListener open the same screen for their objects.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;

class ShowObjectListener extends ClickListener {
    final MountingPointsScreen owner;
    private final Game game;
    private final LocationObject object;

    ShowObjectListener(MountingPointsScreen mountingPointsScreen, Game game, LocationObject object) {
        owner = mountingPointsScreen;
        this.game = game;
        this.object = object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new ObjectEditScreen(game,object));
    }
}
