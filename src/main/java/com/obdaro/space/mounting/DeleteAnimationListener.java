/*
 * Delete button of one AnimationListScreen row. It removes that row's texture name from the map
 * the list screen was built from. It then shows a new AnimationListScreen for the same object and
 * type.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;

import java.util.LinkedHashMap;

class DeleteAnimationListener extends ClickListener {
    final AnimationListScreen owner;
    private final LinkedHashMap animations;
    private final String image;
    private final Game game;
    private final LocationObject object;
    private final AnimationType type;

    DeleteAnimationListener(AnimationListScreen animationListScreen, LinkedHashMap animations, String image, Game game, LocationObject object, AnimationType type) {
        owner = animationListScreen;
        this.animations = animations;
        this.image = image;
        this.game = game;
        this.object = object;
        this.type = type;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // If the key is already absent, the map stays as it is.
        animations.remove(image);
        // The new screen reads object.h_animation_type again, so its rows come from the current
        // data, not from the old row table.
        game.setScreen(new AnimationListScreen(game,object,this.type));
    }
}
