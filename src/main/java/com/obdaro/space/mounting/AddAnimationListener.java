/*
 * Add button of AnimationListScreen: it replaces the current screen with an AnimationEditScreen
 * for the captured object and animation type, and passes no image.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;

class AddAnimationListener extends ClickListener {
    final AnimationListScreen owner;
    private final Game game;
    private final LocationObject object;
    private final AnimationType type;

    AddAnimationListener(AnimationListScreen animationListScreen, Game game, LocationObject object, AnimationType type) {
        owner = animationListScreen;
        this.game = game;
        this.object = object;
        this.type = type;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

            // A null image makes the editor select the empty choice and show a count of 0; nothing
            // enters the map until Save is pressed.
            game.setScreen(new AnimationEditScreen(game,object,type,null));
    }
}
