/*
 * Cycles the player's selected weapon on release and shows it on the weapon button. It advances
 * screen.selectedWeapon through items, wrapping back to the start. It then rebuilds the button's
 * icon the same way FireListener does and sets the player's reload time from the new weapon.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

import java.util.Vector;

class NextWeaponListener extends InputListener {
	final LevelScreen screen;
	private final Vector items;

	NextWeaponListener(LevelScreen screen, Vector items) {
		this.screen = screen;
		this.items = items;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true claims the touch so that touchUp is delivered.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// With 3 items, index 0 moves to 1 and index 2 wraps to 0. items must be non-empty, since
		// get runs after the index is set.
		if (items.size() > screen.selectedWeapon + 1) {
			screen.selectedWeapon++;
		} else {
			screen.selectedWeapon = 0;
		}
		screen.weaponButton.clearChildren();
		ShopObject shopObject = (ShopObject) items.get(screen.selectedWeapon);
		int quantity = screen.playerObject.getLocationObject().getAmount(shopObject, PlaceType.Mounted);
		Stack img = new Stack();
		img.add(new Image(Game.getRegion(shopObject.getImage())));
		if (shopObject.getType() == ShopType.HeavyShell) {
			img.add(new Label("" + quantity, screen.game.skin));
		}
		img.setFillParent(true);
		screen.weaponButton.addActor(img);
		// Every switch replaces the player's reload time with the new weapon's ReloadSpeed
		// characteristic.
		screen.playerObject.reloadTime = shopObject.h_characteristics.get(Characteristics.ReloadSpeed);
	}

}
