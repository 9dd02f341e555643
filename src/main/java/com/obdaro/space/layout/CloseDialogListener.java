/*
 * Click listener that closes the given scene2d Dialog by detaching it from its stage when the
 * clicked actor fires.
 */
package com.obdaro.space.layout;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener {
    private final Dialog dialog;

    CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Calling remove() drops the dialog at once, skipping the fade-out that Dialog.hide would
        // run.
        dialog.remove();
    }
}
