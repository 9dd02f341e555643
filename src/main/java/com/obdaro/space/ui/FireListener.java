/*
 * Fires the selected weapon when its button is pressed, and rebuilds the button's icon on release.
 * Both handlers use screen.selectedWeapon as an index into items, the list NextWeaponListener
 * cycles through, and both do nothing when the list is empty.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

import java.util.Vector;

class FireListener extends InputListener {
	final LevelScreen screen;
	private final Vector items;

	FireListener(LevelScreen screen, Vector items) {
		this.screen = screen;
		this.items = items;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (items.size() > 0) {
			// selectedWeapon must lie within items, and each entry must be a ShopObject for this
			// cast.
			ShopObject weapon = (ShopObject) items.get(screen.selectedWeapon);
			screen.playerObject.fireWeapons(weapon);
		}
		// Returning true claims the touch, which scene2d requires before it delivers touchUp.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (items.size() > 0) {
			screen.weaponButton.clearChildren();
			ShopObject shopObject = (ShopObject) items.get(screen.selectedWeapon);
			// Reading the mounted amount on release picks up any change fireWeapons made on press.
			int quantity = screen.playerObject.getLocationObject().getAmount(shopObject, PlaceType.Mounted);
			Stack img = new Stack();
			img.add(new Image(Game.getRegion(shopObject.getImage())));
			// Only HeavyShell weapons show a count over their icon.
			if (shopObject.getType() == ShopType.HeavyShell) {
				img.add(new Label("" + quantity, screen.game.skin));
			}
			img.setFillParent(true);
			screen.weaponButton.addActor(img);
		}
	}

}
