/*
 * Closes the dialog that StoreObjectListener shows when the ship's hold has no free space. A click
 * just removes that dialog from its stage and changes no game state.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseNoSpaceDialogListener extends ClickListener {
	final StoreObjectListener listener;
	private final Dialog dialog;

	CloseNoSpaceDialogListener (final StoreObjectListener listener, final Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void clicked (InputEvent event, float x, float y) {
		dialog.remove();
	}

	
}
