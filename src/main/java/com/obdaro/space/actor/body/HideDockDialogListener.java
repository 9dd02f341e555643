/*
 * Removes the actor's dock dialog from the stage on click and leaves the rest of the actor's state
 * as it is.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideDockDialogListener extends ClickListener {
    final SpaceObjectActor actor;

    HideDockDialogListener(SpaceObjectActor actor) {
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.actor.dockDialog.remove();
    }
}
