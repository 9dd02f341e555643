/*
 * Handles the buy button of one row in the station shop. When the touch is released, one of two
 * things happens. If the price is more than the player's money, a modal dialog offers to open the
 * money shop. If the shown stock is not zero, the price is charged, one unit is taken from the
 * player's shop-place record, and the amount and stock labels are refreshed. A bought ship is
 * built as a new fleet entry and passed to makeMain. Any other item goes into the player's station
 * storage.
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
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

class BuyObjectListener extends InputListener {
	private final int price;
	private final ShopObject shopObject;
	final StationScreen screen;
	private final TextButton amountButton;
	private final ShopType type;
	private final TextButton stockButton;

	BuyObjectListener(final StationScreen screen, int price, ShopObject shopObject, TextButton amountButton, ShopType type, TextButton stockButton) {
		this.screen = screen;
		this.price = price;
		this.shopObject = shopObject;
		this.amountButton = amountButton;
		this.type = type;
		this.stockButton = stockButton;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
	
	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		
		// Having exactly the price is enough, because only a price strictly above the money opens
		// the dialog.
		if (price>screen.player.getMoney()) {
			Dialog dialog = new Dialog("", screen.game.skin);
			Label phrase = new Label(screen.game.strings.getString("enough_money"), screen.game.skin);
			dialog.setModal(true);			
			TextButton resume = new TextButton("", screen.game.skin);
			resume.clearChildren();
			resume.add(new Image(Game.getRegion("yes")));
			// Both dialog buttons get this listener and the dialog. Yes goes to the money shop,
			// and no only dismisses the dialog.
			resume.addListener(new OpenMoneyShopListener(this, dialog));
			TextButton exit = new TextButton("", screen.game.skin);
			exit.clearChildren();
			exit.add(new Image(Game.getRegion("no")));
			exit.addListener(new DismissDialogListener(this, dialog));
			dialog.getContentTable().add(phrase);
			dialog.getButtonTable().add(resume).minWidth(90f);
			dialog.getButtonTable().add(exit).minWidth(90f);
			dialog.setSize(400, 240);
			dialog.show(screen.stage).setPosition(200, 240);
		} else if ( screen.locationObject.getAmount(shopObject, PlaceType.Shop)+screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Shop, shopObject)!=0){
			screen.player.minusMoney(price);
			screen.moneyButton.clearChildren();
			screen.moneyButton.add(screen.player.getStringMoney());
			screen.player.minusShopObject(screen.location.getName(), screen.stationName, PlaceType.Shop, shopObject);
			// The label is rebuilt from the same sum after minusShopObject, so it shows the stock
			// left after this purchase.
			amountButton.setText(screen.locationObject.getAmount(shopObject, PlaceType.Shop)+screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Shop, shopObject) + " ");
			if (type == ShopType.Ship) {				
				// A ship is a fresh example created from the world's location object named by the
				// shop object. Its health starts at its summed MaxHealth. Its key is the race plus
				// one more than the current ship count, so with two ships stored it becomes race
				// plus " - 3".
				LocationObjectExample newShip = screen.world.getLocationObject(shopObject.location_object_name).createExample();
				newShip.setPlayer(true);
				newShip.health = newShip.getSumCharacteristics(Characteristics.MaxHealth, shopObject.getType());
				String key = newShip.getRace()+" - "+(screen.player.countLocationObject(screen.location.getName(), screen.stationName)+1);
				screen.player.addLocationStationLocationObject(screen.location.getName(), screen.stationName, key, newShip);
				screen.player.makeMain(screen.location.getName(), screen.stationName, key);
			} else {
				screen.player.plusShopObject(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
			}		
			// In both branches, the stock label shows the player's station-storage amount for this
			// object after the purchase.
			stockButton.setText(screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject)+ " ");
		}
	}
}
