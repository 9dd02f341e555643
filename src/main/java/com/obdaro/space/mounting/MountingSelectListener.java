/*
 * Keeps a mounting entry in step with a newly added row: on each keystroke it stores the field's
 * text under the property selected at that moment.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.obdaro.space.object_data.type.MountingProperty;

import java.util.LinkedHashMap;

class MountingSelectListener implements TextField.TextFieldListener {

	final AddMountingPropertyListener owner;
	private final LinkedHashMap mountingMap;
	private final SelectBox typeSelectBox;
	private final TextField field;

	MountingSelectListener(final AddMountingPropertyListener owner, final LinkedHashMap mountingMap, final SelectBox typeSelectBox, final TextField field) {
		this.owner = owner;
		this.mountingMap = mountingMap;
		this.typeSelectBox = typeSelectBox;
		this.field = field;
	}

	@Override
	public void keyTyped(final TextField textField, final char c) {
		// The stored field is read, not the textField argument. Changing the selection and typing
		// again adds a second key and leaves the first entry in the map.
		mountingMap.put((MountingProperty) typeSelectBox.getSelected(), field.getText());
	}
}
