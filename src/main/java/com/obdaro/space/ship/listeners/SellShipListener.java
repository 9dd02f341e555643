/*
 * Sells the ship shown on the current page. If no ship is keyed race plus " - 2" at this station,
 * a modal dialog refuses the sale instead. Selling page 1 first passes key 2 to makeMain. Then the
 * walk covers every place, shop type, box and item in the ship's nested item map and returns each
 * item to station storage. Ship-type entries also add their price to the player's money. Items are
 * deleted from the ship only after the walk, then the fleet entry is removed and the page is reset
 * to 1.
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
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

class SellShipListener extends InputListener {
	private final LocationObjectExample ship;
	final StationScreen screen;

	SellShipListener(final StationScreen screen, final LocationObjectExample ship) {
		this.screen = screen;
		this.ship = ship;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) { 
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		// Whether a ship exists under race plus " - 2" decides if a sale is allowed. The race
		// comes from the shown ship.
		LocationObjectExample ship2 = screen.player.getLocationStationLocationObject(screen.locationName, screen.stationName, ship.getRace()+" - "+2);
		if (ship2 != null){
			//Проверяем, не продаём ли мы корабль, на борту которого находимся
			if (screen.page == 1) {
				screen.player.makeMain(screen.location.getName(), screen.stationName, ship.getRace()+" - "+2);
				// Setting the page to 2 makes the removal below use key race plus " - 2".
				screen.page = 2;
			}
			// The map nests place, then shop type, then box name, then shop object, and ends in
			// attributes such as Amount.
			LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> h_shop_object_box_type_place = ship.h_shop_object_box_type_place;		
			Set<PlaceType> sp = h_shop_object_box_type_place.keySet();
			Vector<Vector> v = new Vector<Vector>();
			for (Iterator<PlaceType> ip = sp.iterator(); ip.hasNext(); ){//Проходим все места
				PlaceType place = ip.next();
				LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> loh = h_shop_object_box_type_place.get(place);
				Set<ShopType> sb = loh.keySet();
				for (Iterator<ShopType> ib = sb.iterator(); ib.hasNext(); ){//Проходим все типы
					ShopType shop_type = ib.next();
					LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> loh1 = loh.get(shop_type);
					Set<String> sa = loh1.keySet();
					for (Iterator<String> is = sa.iterator(); is.hasNext(); ){//Проходим все слоты
						String box = is.next();
						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> lo = loh1.get(box);
						Set<ShopObject> so = lo.keySet();
						for (Iterator<ShopObject> iob = so.iterator(); iob.hasNext(); ) {//Проходим все предметы
							ShopObject shop_object = iob.next();
							LinkedHashMap<Attribute, Integer> attributes = lo.get(shop_object);
							// A Ship-type entry adds one storage unit and its price to the money,
							// whatever its Amount. The money button is rebuilt after each such
							// entry.
							if (shop_type == ShopType.Ship) {
								screen.player.plusShopObject(screen.location.getName(), screen.stationName, PlaceType.Station, shop_object);
								screen.player.plusMoney(shop_object.price);
								screen.moneyButton.clearChildren();
								screen.moneyButton.add(screen.player.getStringMoney());
							} else {
								// Other items add one storage unit per Amount, so an Amount of 3
								// gives three plusShopObject calls.
								for (int j=0; j<attributes.get(Attribute.Amount); j++) {
									screen.player.plusShopObject(screen.location.getName(), screen.stationName, PlaceType.Station, shop_object);
								}
							}
							// Each item is recorded as a vector of shop object, place and box,
							// which the loop below reads back by index 0, 1 and 2.
							Vector v1 = new Vector();
							v1.add(shop_object);
							v1.add(place);
							v1.add(box);
							v.add(v1);
						}
					}
				}
			}
			//Удаляем собранные предметы уже после обхода
			for (int i =0; i<v.size(); i++) {
				Vector v1 = v.get(i);
				ShopObject shop_object = (ShopObject) v1.get(0);
				PlaceType place = (PlaceType) v1.get(1);
				String box = (String) v1.get(2);
				// Because delObject runs here, after every iterator has finished, any change it
				// makes to the nested maps cannot reach them mid-walk.
				ship.delObject(shop_object, place, box);
			}
			// The ship is removed from the location object's map and from the player's station
			// fleet under the same race plus page key.
			screen.locationObject.h_location_object.remove(ship.getRace()+" - "+screen.page);
			screen.player.delLocationStationLocationObject(screen.location.getName(), screen.stationName, ship.getRace()+" - "+screen.page);
			// The page returns to 1, and both scroll positions are stored before the ship tab is
			// rebuilt.
			screen.page = 1;
			screen.leftScrollY = screen.leftPane.getScrollY();
			screen.rightScrollY = screen.rightPane.getScrollY();
			screen.showTab("ship");
		} else {
			// The refusal dialog is modal and 200 by 100. Its single yes button closes it through
			// CloseSellDialogListener.
			final Dialog dialog = new Dialog("", screen.game.skin);
			Label phrase = new Label(screen.game.strings.getString("You can not sell a single spacecraft!"), screen.game.skin);
			dialog.setModal(true);			
			TextButton resume = new TextButton("", screen.game.skin);
			resume.clearChildren();
			resume.add(new Image(Game.getRegion("yes")));
			resume.addListener(new CloseSellDialogListener(this, dialog));
			dialog.setSize(200, 100);			
			dialog.getContentTable().add(phrase);
			dialog.getButtonTable().add(resume);

			dialog.show(screen.stage).setPosition(300, 190);


		}
	}

}
