/*
 * Removes the dialog it was built with from the stage when clicked, leaving the BuyObjectListener
 * panel it holds as it is.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissDialogListener extends ClickListener {
    final BuyObjectListener panel;
    private final Dialog dialog;

    DismissDialogListener(BuyObjectListener panel, Dialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.remove();
    }
}
