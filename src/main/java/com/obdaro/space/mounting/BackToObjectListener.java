/*
 * Back button of AnimationListScreen; it opens a new ObjectEditScreen for the captured object, the
 * same object whose animations the list was showing.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;

class BackToObjectListener extends ClickListener {
    final AnimationListScreen owner;
    private final Game game;
    private final LocationObject object;

    BackToObjectListener(AnimationListScreen animationListScreen, Game game, LocationObject object) {
        this.owner = animationListScreen;
        this.game = game;
        this.object = object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new ObjectEditScreen(game,object));
    }
}
