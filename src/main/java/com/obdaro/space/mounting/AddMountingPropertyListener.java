/*
 * Adds one editable row to the mounting table on each click: a select box listing every
 * MountingProperty, a text field and a delete button. The new row puts nothing into mountingMap.
 * An entry appears only when a key is typed in its field, through MountingSelectListener.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.type.MountingProperty;

import java.util.LinkedHashMap;

class AddMountingPropertyListener extends ClickListener {

	final MountingPointsScreen owner;
	private final Table mountingTable;
	private final Game game;
	private final LinkedHashMap mountingMap;

	AddMountingPropertyListener(final MountingPointsScreen owner, final Table mountingTable, final Game game, final LinkedHashMap mountingMap) {
		this.owner = owner;
		this.mountingTable = mountingTable;
		this.game = game;
		this.mountingMap = mountingMap;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		//rows of already added elements
		final int rows = mountingTable.getRows();
		final SelectBox<MountingProperty> typeSelectBox = new SelectBox<MountingProperty>(
				game.skin);
		typeSelectBox.setItems(MountingProperty.values());
		mountingTable.add(typeSelectBox).fill();

		//+1,0
		final TextField field = new TextField("", game.skin);
		// This listener reads the select box on every keystroke, so the entry is keyed by
		// whichever property is selected at that moment.
		field.setTextFieldListener(new MountingSelectListener(this, mountingMap, typeSelectBox, field));
		mountingTable.add(field).fill();

		final TextButton button = new TextButton(game.strings.getString("Delete"), game.skin);
		// rows is read before any cell is added, so the delete button gets the index of the row
		// built here.
		button.addListener(new RemoveRowListener(this, mountingTable, rows, mountingMap, typeSelectBox));
		mountingTable.add(button).fill();
		// Ending the row here makes the next click start a new line and raises getRows by one, so
		// the next delete button gets the next index.
		mountingTable.row();
	}
}
