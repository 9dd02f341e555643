package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.ShopObject;

import java.util.Arrays;
import java.util.LinkedHashMap;

class AddShopObjectListener extends ClickListener {
	
	private final Table table;
	private final Game game;
	final TaskEditScreen screen;
	
	AddShopObjectListener (TaskEditScreen screen, Table table, Game game) {
		this.screen = screen;
		this.table = table;
		this.game = game;
	}
	

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Read before adding cells, so it is the new row's index. The delete listener finds the
		// cells from the row's box.
		final int rowCount = table.getRows();
		
		final SelectBox<String> box = new SelectBox<String>(game.skin);
		// Reads the game's map directly, with no copy. Only its keys are used.
		LinkedHashMap<String, ShopObject> shopObjects = game.worldObject.h_shop_object;
		// The array is one larger than the number of names, for the blank entry in slot 0. Sorting
		// then reorders the blank along with the names.
		String[] options = new String[shopObjects.size() +1];
		options[0] = "";
		int i = 0;
		for (String s : shopObjects.keySet()) {
			i+=1;
			options[i] = s;
		}
		Arrays.sort(options);
		box.setItems(options);
		table.add(box).fill();
		// Starts empty. Save parses it as an integer, so it must be filled in before saving.
		final TextField countField = new TextField("" , game.skin);
		table.add(countField).fill();
		screen.shopObjectBoxes.put(box, countField);
		
		TextButton removeButton = new TextButton(game.strings.getString("Delete"), game.skin);
		removeButton.addListener(new RemoveNewShopObjectListener(this, table, rowCount, box));
		table.add(removeButton).fill();
		// Ends the row after exactly three cells, the ones the delete listener removes.
		table.row();
	}
}
