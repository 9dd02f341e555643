/*
 * Copies the name field into exampleObject on every keystroke, while the header label keeps the
 * old name until the next tab rebuild.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class NameFieldListener implements TextField.TextFieldListener {
	 final LocationScreen screen;
	 private final TextField field;

	NameFieldListener(final LocationScreen screen, TextField field) {
		this.screen = screen;
		this.field=field;
	}
	
	@Override
	public void keyTyped(TextField textField, char c) {
		screen.exampleObject.setName(field.getText());
	}
}
