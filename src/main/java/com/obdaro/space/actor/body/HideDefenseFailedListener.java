/*
 * When clicked, removes the actor's mission dialog from the stage, the same way as the other
 * mission dialog listeners, and touches no other state.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideDefenseFailedListener extends ClickListener {
    final SpaceObjectActor actor;

    HideDefenseFailedListener(SpaceObjectActor actor) {
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.actor.missionDialog.remove();
    }
}
