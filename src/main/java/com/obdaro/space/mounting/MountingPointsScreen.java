/*
 * Builds the editor for an object's mounting points from a map of property to text. Each map entry
 * becomes a row with a property select box, a text field and a delete button. Every listener
 * created here writes into that same map, so the caller's map holds the edits. Below the rows are
 * a button that adds an empty row and a back button wired to ShowObjectListener with the object.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.ui.BaseScreen;

import java.util.LinkedHashMap;

public class MountingPointsScreen extends BaseScreen {

	public MountingPointsScreen(final Game game, final LocationObject object,
			final LinkedHashMap<MountingProperty, String> mountingMap) {
		super(game);

		// A fixed 800 by 480 virtual area, scaled to fill the screen while keeping its aspect
		// ratio, so edges may be cut off.
		final FillViewport viewport = new FillViewport(800, 480);
		stage = new Stage(viewport, batch);

		final Table table = new Table(game.skin);
		table.left().top().setFillParent(true);

		// The inner table holds one row per mounting entry, three cells wide, and sits in the
		// first row of the outer table.
		final Table mountTable = new Table(game.skin);
		mountTable.top().left();

		table.add(mountTable).fill().colspan(2);
		table.row();

		//init mounting table
		for (final MountingProperty property : mountingMap.keySet()) {
			//0,0
			final String str = mountingMap.get(property);

			// Captured before this row is added, so it is this row's index. The delete button finds
			// the row's three actors before it: select box, field and button.
			final int rows = mountTable.getRows();
			final SelectBox<MountingProperty> typeSelectBox = new SelectBox<MountingProperty>(
					game.skin);
			typeSelectBox.setItems(MountingProperty.values());
			// Preselects the entry's own property. The text listener below stays bound to that
			// property even if another is picked later.
			typeSelectBox.setSelected(property);
			mountTable.add(typeSelectBox).fill();

			//+1,0
			final TextField field = new TextField(str, game.skin);
			mountTable.add(field).fill();

			// Each keystroke stores the field's full text under the property this row was built
			// from.
			field.setTextFieldListener(new MountingTextListener(this, mountingMap,
					property, field));

			final TextButton button = new TextButton(game.strings.getString("Delete"), game.skin);
			// The listener keeps the property, so a click drops that entry from the map along with
			// the row's actors.
			button.addListener(new RemoveMountingListener(this, mountTable, rows, mountingMap, property));
			mountTable.add(button).fill();
			mountTable.row();
		}

		final TextButton addMountingPointsButton = new TextButton(
				game.strings.getString("Add mounting points"),
				game.skin);
		// Shares mountTable and the map with this screen, so added rows land in the same table and
		// edits in the same map.
		addMountingPointsButton.addListener(new AddMountingPropertyListener(this, mountTable, game,
				mountingMap));
		table.add(addMountingPointsButton).fill().colspan(2);
		table.row();

		final TextButton back = new TextButton(game.strings.getString("back"), game.skin);
		back.addListener(new ShowObjectListener(this, game, object));
		table.add(back).fill().colspan(2);
		table.row();

		stage.addActor(table);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void render(final float delta) {
		// Clears the previous frame before the stage draws over it.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
		// Keeps the Android back key from going to the system and sends all input to this stage.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
}
