/*
 * Writes a loaded row's text field into the mounting map under one fixed property, replacing the
 * value on every keystroke.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.obdaro.space.object_data.type.MountingProperty;

import java.util.LinkedHashMap;

class MountingTextListener implements TextField.TextFieldListener {

	final MountingPointsScreen owner;
	private final LinkedHashMap mountingMap;
	private final MountingProperty mountingProperty;
	private final TextField valueField;

	MountingTextListener(final MountingPointsScreen owner, final LinkedHashMap mountingMap, final MountingProperty mountingProperty, final TextField valueField) {
		this.owner = owner;
		this.mountingMap = mountingMap;
		this.mountingProperty = mountingProperty;
		this.valueField = valueField;
	}

	@Override
	public void keyTyped(final TextField textField, final char c) {
		// The key never follows the row's select box, so picking another property leaves this
		// entry under its original key.
		mountingMap.put(mountingProperty, valueField.getText());
	}
}
