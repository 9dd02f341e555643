/*
 * Lists every shop, grouped under a blue header for each ShopType. Each shop row has edit and
 * delete buttons, the shop's image, its name and its formatted price. Within a group, shops are
 * ordered by a sort key built from race name, price and shop name, and the shop name is recovered
 * from that key to look the shop up again. The edit, delete, add and back listeners switch to
 * other screens. Delete and save build a fresh copy of this screen, so the list reflects the
 * updated map.
 */
package com.obdaro.space.shop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.ui.BaseScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopListScreen extends BaseScreen
{
	public ShopListScreen(Game game)
	{
		super(game);

		FillViewport viewport = new FillViewport(800, 480);
		this.stage = new Stage(viewport, this.batch);

		Table table = new Table(game.skin);
		table.setFillParent(true);

		Table table_shop = new Table(game.skin);
		table_shop.top();

		ObjectWorld world = game.worldObject;

		for (ShopType t : ShopType.values()) {
			LinkedHashMap<String, ShopObject> h = world.getShopObject(t, null);

			List<String> l = new ArrayList<String>();

			// Sort keys: race name (if any), then price offset so it sorts numerically as text
			for (String so_name : h.keySet()) {
				ShopObject so = h.get(so_name);

				if (so.getRace() != null) {
					// Adding 1000000000 gives prices from 0 to 999999999 exactly ten digits, so
					// text order matches numeric order: price 50 becomes 1000000050, which sorts
					// before 1000000400. The race name comes first, so shops group by race, and a
					// key without a race starts with a digit, which sorts before any letter.
					l.add(so.getRace().name() + (so.getPrice() + 1000000000) + "_" + so_name);
				} else {
					l.add((so.getPrice() + 1000000000) + "_" + so_name);
				}
			}

			// Natural String order: race, then price, then name.
			Collections.sort(l);

			Container<Label> c = new Container<Label>();
			c.background(SpaceUtils.solidColorDrawable(Color.BLUE));
			c.setActor(new Label(game.strings.getString(t.toString()), game.skin));
			c.left();

			// The header spans the five cells of a shop row: edit, delete, image, name and price.
			table_shop.add(c).colspan(5).fillX().expandX();
			table_shop.row();

			for(String o : l) {
				// Everything after the first underscore is taken as the name, so the key
				// 1000000050_my_shop gives my_shop.
				String key_search = o.substring(o.indexOf("_") + 1);

				final ShopObject so = h.get(key_search);

				TextButton b = new TextButton(game.strings.getString("Edit"), game.skin);

				b.addListener(new EditShopListener(this, game, so));
				table_shop.add(b).pad(5);

				//delete so
				b = new TextButton(game.strings.getString("Delete"), game.skin);
				b.addListener(new DeleteShopListener(this, game, so));
				table_shop.add(b).pad(5);

				Image img = new Image(Game.getRegion(so.getImage()));
				table_shop.add(img).width(50).height(50);
				// The shop's name is passed through the string lookup like the other labels.
				table_shop.add(game.strings.getString(so.getName())).expandX().left();

				table_shop.add(SpaceUtils.formatPrice(so.getPrice())).expandX().left();
				table_shop.row();
			}
		}

		Table table2 = new Table(game.skin);
		table2.left().top();

		TextButton b = new TextButton(game.strings.getString("back"), game.skin);
		b.addListener(new ReturnToMenuListener(this, game));
		table2.add(b).width(50).height(30).pad(5);

		b = new TextButton(game.strings.getString("Add"), game.skin);
		b.setSize(300, 50);
		b.setPosition(250, 240);
		b.addListener(new AddShopListener(this, game));
		table2.add(b).width(50).height(30).pad(5);

		ScrollPane scrollPane = new ScrollPane(table_shop, game.skin);
		// The shop list takes the expanding upper cell, and the back and add buttons go in the row
		// below it.
		table.add(scrollPane).expand().fill();
		table.row();

		table.add(table2).expand().fill();

		this.stage.addActor(table);
	}

	@Override
	public void dispose()
	{
		stage.dispose();
	}

	@Override
	public void render(float delta)
	{
		// Same frame sequence as the edit screen: clear, act, then draw.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show()
	{
		Gdx.input.setCatchBackKey(true);
		// Only this screen's stage receives input while it is shown.
		Gdx.input.setInputProcessor(this.stage);
	}
}
