/*
 * Edit button of one AnimationListScreen row. It opens AnimationEditScreen with that row's texture
 * name, so the form preselects the texture and shows its stored count; saving under the same name
 * replaces that count.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;

class EditAnimationListener extends ClickListener {
    final AnimationListScreen owner;
    private final Game game;
    private final LocationObject object;
    private final AnimationType type;
    private final String image;

    EditAnimationListener(AnimationListScreen animationListScreen, Game game, LocationObject object, AnimationType type, String image) {
        owner = animationListScreen;
        this.game = game;
        this.object = object;
        this.type = type;
        this.image = image;

    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Unlike Add, a non-null image is passed here, so the editor looks up the existing count.
        game.setScreen(new AnimationEditScreen(game,object,type,image));
    }
}
