/*
 * Builds the form for creating or editing one shop as a scrollable table of labelled fields. The
 * fields are filled from the given shop, or from a new ShopObject when null is passed. The field
 * widgets go to the listeners, along with a map from each characteristic row's select box to its
 * amount field. The add and delete listeners grow and shrink the characteristic table and that map
 * together, and the save listener reads both back into the shop. Passing null for the shop is what
 * makes the save listener insert the shop instead of updating it. While the screen is shown, its
 * stage receives input and is acted and drawn every frame.
 */
package com.obdaro.space.shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.ui.BaseScreen;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class ShopEditScreen extends BaseScreen
{
	public ShopEditScreen(final Game game, final ShopObject so)
	{
		super(game);

		// Its keys become the choices in the location select box further down.
		final LinkedHashMap<String, LocationObject> h_location = game.worldObject.h_location_object;

		// Keyed by each row's select box in insertion order. This same map instance is shared with
		// every add, delete and save listener, so it must hold exactly the rows now present in
		// table_characteristics.
		final LinkedHashMap<SelectBox, TextField> h_characteristics = new LinkedHashMap<SelectBox, TextField>();

		// so stays as passed, possibly null, for the save listener, while shopObject is what the
		// form reads from and the save listener writes into.
		final ShopObject shopObject = (so == null ? new ShopObject() : so);

		// A virtual area of 800 by 480 units, stretched to fill the window.
		FillViewport viewport = new FillViewport(800, 480);
		this.stage = new Stage(viewport, this.batch);

		Table table = new Table(game.skin);
		table.top().left();

		// Name input box
		final TextField tfname = new TextField(shopObject.getName(), game.skin);
		table.add(game.strings.getString("Name")).fill();
		table.add(tfname).fill();
		table.add().fill();
		table.row();

		// Race input box
		final SelectBox cbraces = new SelectBox(game.skin);
		cbraces.setItems(Race.values());
		cbraces.setSelected(shopObject.getRace());
		table.add(game.strings.getString("Race")).fill();
		table.add(cbraces).fill();
		table.row();

		// Image input box
		final SelectBox imgbox = new SelectBox(game.skin);
		// One slot more than the texture count, for an empty entry that lets a shop have no image.
		// With three textures, rows has four entries and index ends at 3.
		String[] rows = new String[1 + Game.textures.size()];
		int index = 0;
		rows[index] = "";

		for (String key : Game.textures.keySet()) {
			index++;
			rows[index] = key;
		}
		// The empty string sorts before any non-empty key, so it becomes the first choice.
		Arrays.sort(rows);

		imgbox.setItems(rows);
		imgbox.setSelected(shopObject.getImage());
		table.add(game.strings.getString("Image")).fill();
		table.add(imgbox).fill();
		table.row();

		// ShopType
		final SelectBox cbtypes = new SelectBox(game.skin);
		cbtypes.setItems(ShopType.values());
		cbtypes.setSelected(shopObject.getType());
		table.add(game.strings.getString("Type")).fill();
		table.add(cbtypes).fill();
		table.row();

		// Price input box
		final TextField tfprice = new TextField(shopObject.getPrice() + "", game.skin);
		table.add(game.strings.getString("Price")).fill();
		table.add(tfprice).fill();
		table.row();
		
		// Category input box
		final TextField tfcategory = new TextField(shopObject.getCategory() + "", game.skin);
		table.add(game.strings.getString("Category")).fill();
		table.add(tfcategory).fill();
		table.row();

		// Location object input box
		final SelectBox cblocations = new SelectBox(game.skin);

		// Same pattern as the image list, reusing rows and index: an empty choice first, then the
		// location names in sorted order.
		rows = new String[1 + h_location.size()];
		index = 0;
		rows[index] = "";

		for (String key : h_location.keySet()) {
			index++;
			rows[index] = key;
		}
		Arrays.sort(rows);

		cblocations.setItems(rows);
		// Preselects the shop's stored location name.
		cblocations.setSelected(shopObject.location_object_name);

		table.add(game.strings.getString("Location object")).fill();
		table.add(cblocations).fill();
		table.row();

		// Description input box
		TextArea tfDescription = new TextArea(shopObject.getDescription() + "", game.skin);
		// Makes the description area five text rows tall.
		tfDescription.setPrefRows(5);
		table.add(game.strings.getString("Description")).fill();
		table.add(tfDescription).fill();
		table.row();

		// A nested table for the characteristic rows, spanning the two columns of the outer form.
		Table table_characteristics = new Table(game.skin);
		table_characteristics.top().left();
		table.add(table_characteristics).fill().colspan(2);
		table.row();

		// Every row of table_characteristics holds exactly three actors: select box, amount field
		// and delete button. The delete listeners depend on this, because they take the three
		// children from the row's select box on.
		for (Characteristics item : shopObject.h_characteristics.keySet()) {
			// Read before this row's actors are added, so it is the index of the row about to be
			// created.
			int temp_row = table_characteristics.getRows();
			int amount = shopObject.h_characteristics.get(item);

			final SelectBox cbItems = new SelectBox(game.skin);
			cbItems.setItems(Characteristics.values());
			cbItems.setSelected(item);

			final TextField tfamount = new TextField(amount + "", game.skin);

			table_characteristics.add(cbItems).fill();
			table_characteristics.add(tfamount).fill();

			//delete item button
			TextButton b_delete_character = new TextButton(game.strings.getString("Delete"), game.skin);
			// The delete listener gets the shared map and this row's select box. It uses the box
			// to find the row's actors and as the key to remove from the map.
			b_delete_character.addListener(new DeleteCharacteristicListener(this, table_characteristics, temp_row, h_characteristics, cbItems));
			table_characteristics.add(b_delete_character).fill();
			table_characteristics.row();

			// Rows are registered in table order, so the save listener reads them top to bottom.
			h_characteristics.put(cbItems, tfamount);
		}

		//Add characteristic button
		TextButton b_add_character = new TextButton(game.strings.getString("Add characteristics"), game.skin);
		// Shares the same nested table and map, so rows added later are appended after the
		// existing ones and are saved like them.
		b_add_character.addListener(new AddCharacteristicListener(this, table_characteristics, game, h_characteristics));
		table.add(b_add_character).fill().colspan(2);
		table.row();

		// Add save button
		TextButton save_button_add = new TextButton(game.strings.getString("Save"), game.skin);
		// The listener gets both shopObject, the target, and so. When so is null, it puts the new
		// shop into the world's shop map under its name.
		save_button_add.addListener(new SaveShopListener(this, game, shopObject, tfname, cbraces, imgbox, cbtypes, tfprice, tfcategory, tfDescription, cblocations, h_characteristics, so));
		table.add(save_button_add).fill().colspan(2);
		table.row();

		// Add back button
		TextButton button_back = new TextButton(game.strings.getString("back"), game.skin);
		button_back.addListener(new BackToShopListListener(this, game));
		table.add(button_back).fill().colspan(2);

		// The scroll pane fills the stage, so a form taller than 480 units can be scrolled.
		ScrollPane scroller = new ScrollPane(table, game.skin);
		scroller.setFillParent(true);
		stage.addActor(scroller);
	}

	@Override
	public void dispose()
	{
		stage.dispose();
	}

	@Override
	public void render(float delta)
	{
		// Clears the frame, then advances and draws the stage's actors.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show()
	{
		// The Android back key is delivered to the app instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
		// Stage listeners receive input only from this point, so the buttons work only while this
		// screen is shown.
		Gdx.input.setInputProcessor(this.stage);
	}
}
