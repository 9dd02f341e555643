package com.obdaro.space.actor.body;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideDialogListener extends ClickListener {
    final SpaceObjectActor view;

    HideDialogListener(SpaceObjectActor view) {
        this.view = view;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Removes only the dock dialog. The actor and other dialogs stay.
        this.view.dockDialog.remove();
    }
}
