/*
 * Back button of AnimationEditScreen: it drops whatever the form holds and shows a fresh
 * AnimationListScreen for the same object and animation type.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;

class BackToAnimationListener extends ClickListener {
    final AnimationEditScreen owner;
    private final Game game;
    private final LocationObject object;
    private final AnimationType type;

    BackToAnimationListener(AnimationEditScreen animationEditScreen, Game game, LocationObject object, AnimationType type) {

        owner = animationEditScreen;
        this.game = game;
        this.object = object;
        this.type = type;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A new list screen is built, so its rows come from the map as it stands at this moment.
        game.setScreen(new AnimationListScreen(game, object, type));
    }
}
