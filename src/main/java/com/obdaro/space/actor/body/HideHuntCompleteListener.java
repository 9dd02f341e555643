package com.obdaro.space.actor.body;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HidePanelListener extends ClickListener {
    final SpaceObjectActor view;

    HidePanelListener(SpaceObjectActor view) {
        this.view = view;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Removes the mission dialog, as the other mission-closing listeners do.
        this.view.missionDialog.remove();
    }
}
