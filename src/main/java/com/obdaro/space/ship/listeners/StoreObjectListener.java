/*
 * Moves one item from the player's station storage into the hold of the ship on the current page.
 * If storage holds none, nothing happens. If the hold has no free space, a modal dialog reports it
 * and CloseNoSpaceDialogListener closes it. Otherwise the item is added to the hold and taken out
 * of storage, both scroll positions are stored, and the ship tab is redrawn.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class StoreObjectListener extends InputListener {
	private final ShopObject shopObject;
	final StationScreen screen;

	StoreObjectListener(final StationScreen screen, ShopObject shopObject) {
		this.screen = screen;
		this.shopObject = shopObject;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){ 
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		int n = screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
		if (n>0){
			LocationObjectExample loe = screen.player.getLocationStationLocationObject(screen.location.getName(), screen.stationName, screen.player.race+" - "+screen.page);
			// A free space below 1, so zero or negative, counts as full. A free space of exactly 1
			// still lets this one item in.
			int free_space = loe.getFreeSpaceHold();
			if (free_space < 1){
				final Dialog dialog = new Dialog("", screen.game.skin);
				Label phrase = new Label(screen.game.strings.getString("No free space!"), screen.game.skin);
				dialog.setModal(true);			
				TextButton resume = new TextButton("", screen.game.skin);
				resume.clearChildren();
				resume.add(new Image(Game.getRegion("yes")));
				resume.addListener(new CloseNoSpaceDialogListener(this, dialog));
				dialog.setSize(200, 100);			
				dialog.getContentTable().add(phrase);
				dialog.getButtonTable().add(resume);

				dialog.show(screen.stage).setPosition(400, 240);

			} else {
				// The free-space test above is what allows this step, and storage is reduced right
				// after plusObject returns.
				loe.plusObject(shopObject, PlaceType.Hold);
				screen.player.minusShopObject(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
				//Запоминаем позицию скролпанели при изменении состава инвентаря или списка предметов корабля на борту
				screen.leftScrollY = screen.leftPane.getScrollY();
				screen.rightScrollY = screen.rightPane.getScrollY();
				screen.showTab("ship");
			}			
		}
	}
}
