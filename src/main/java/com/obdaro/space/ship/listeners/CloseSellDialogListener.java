/*
 * Closes the dialog that SellShipListener shows when a sale is refused. A click removes the dialog
 * from its stage, and nothing else in the game changes.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseSellDialogListener extends ClickListener {
	final SellShipListener listener;
	private final Dialog dialog;
	
	CloseSellDialogListener (final SellShipListener listener, final Dialog dialog) {
		this.listener = listener; 
		this.dialog = dialog;
	}
	
	@Override
	public void clicked (InputEvent event, float x, float y) {
		dialog.remove();
	}
}
