/*
 * Copies the screen's targetField text into exampleObject.target on every keystroke. The field is
 * read through the screen because each properties build replaces it.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class TargetFieldListener implements TextField.TextFieldListener {
	 final LocationScreen screen;

	TargetFieldListener(final LocationScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void keyTyped(TextField textField, char c) {
		screen.exampleObject.target=screen.targetField.getText();
	}
}
