/*
 * Box2D contact filter that decides which fixture pairs collide and also moves cargo from Win-type
 * objects into ships. Box2D calls shouldCollide during world.step, when bodies cannot be
 * destroyed, so emptied containers are handed to DestroyFirstContainerTask or
 * DestroySecondContainerTask through Gdx.app.postRunnable. Checks run in order: player against
 * stargate, bullet pairs, equal category bits, bullets against Win-type objects, then the cargo
 * transfer. The transfer runs only when a side has category 0 and LevelScreen.noFreeSpace is
 * false. The filter reads and sets noFreeSpace and writes the pickup message into LevelScreen's
 * messageLabel.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.obdaro.space.Game;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

import java.util.LinkedHashMap;

class ShipCollisionFilter implements ContactFilter {
	
	private final Game game;
	final LevelScreen level;

	ShipCollisionFilter(LevelScreen level, Game game) {
		this.level = level;
		this.game = game;
	}

	@Override
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
		
		Filter filterA = fixtureA.getFilterData();
		Filter filterB = fixtureB.getFilterData();
	
		// Every body's user data must be a SpaceObjectActor with a location object, or this cast
		// or the next lines fail.
		SpaceObjectActor actorA = (SpaceObjectActor) fixtureA.getBody().getUserData();
		SpaceObjectActor actorB = (SpaceObjectActor) fixtureB.getBody().getUserData();
		LocationObjectExample objectA = actorA.getLocationObject();
		LocationObjectExample objectB = actorB.getLocationObject();

		// Touching a stargate records its name in game.stargateName, and the player passes through
		// it.
		if(actorA.isPlayer && actorB.getObjectType() == LocationObjectType.Stargate){
			game.stargateName = actorB.getName();
			return false;
		}
		if(actorB.isPlayer && actorA.getObjectType() == LocationObjectType.Stargate){
			game.stargateName = actorA.getName();
			return false;
		}
		
		if(actorA.getObjectType() == LocationObjectType.Bullet && actorB.getObjectType() == LocationObjectType.Bullet){
			return false;
		}

		// Fixtures that share categoryBits never collide.
		if(filterA.categoryBits == filterB.categoryBits){
			return false;
		}
	
		if((actorA.getObjectType() == LocationObjectType.Bullet && actorB.getObjectType() == LocationObjectType.Win)
				|| (actorB.getObjectType() == LocationObjectType.Bullet && actorA.getObjectType() == LocationObjectType.Win)){
			return false;
		}
	
		// Two non-zero categories mean an ordinary collision. Once a full hold has set
		// noFreeSpace, every pair that gets this far collides and no more cargo moves.
		if((filterA.categoryBits != 0 && filterB.categoryBits != 0) || this.level.noFreeSpace) return true;

		// moved maps each shop object to the units taken in this call, and taken is their running
		// total, subtracted from the ship's free space.
		LinkedHashMap<ShopObject, Integer> moved = new LinkedHashMap<ShopObject, Integer>();
		int taken = 0;
		
		//HOLD

		if(actorA.getObjectType() == LocationObjectType.Win && actorB.getObjectType() == LocationObjectType.Ship){
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type_place =	actorA.getLocationObject().h_shop_object_box_type_place.get(PlaceType.Hold);
			if(h_shop_object_box_type_place != null){
				for(ShopType shopType : h_shop_object_box_type_place.keySet()){
					
					LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type_place.get(shopType);
					for(String box_shop_name : h_shop_object_box.keySet()){
						
						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box_shop_name);
						for(ShopObject shopObject : h_shop_object.keySet()){
							// With no room left the item is flagged and skipped, but the loop
							// carries on and flags later items too.
							if(objectB.getFreeSpaceHold() - taken < 1){
								this.level.noFreeSpace  = true;
								continue;
							}
							int count = h_shop_object.get(shopObject).get(Attribute.Amount);
							int transferCount = 0;
							// Counts up to the smaller of count and the remaining room: with 5
							// free, 2 taken and count 4, it stops at 3.
							for(int k = 0; k < count; k++){
								if(objectB.getFreeSpaceHold() - taken > transferCount){
									transferCount++;
								}
							}
							moved.put(shopObject, transferCount);
							taken += transferCount;
						}
					}
				}
			}
			for(ShopObject shopObject : moved.keySet()){
				int count = moved.get(shopObject);
				// Applied after the scan, so the maps are not changed while being iterated. Items
				// go into the ship's hold at the shop price and are always removed from box "0" of
				// the container's hold, whatever box they were listed under.
				objectB.plusObject(shopObject, PlaceType.Hold, count, shopObject.getPrice());
				objectA.minusObject(shopObject, PlaceType.Hold, "0", count);
			}
			
			if(actorA.getObjectType() == LocationObjectType.Win && objectA.getAmount(PlaceType.Hold) == 0){
				
				// Destruction is posted to run after the step, because Box2D bodies cannot be
				// destroyed during it.
				Gdx.app.postRunnable(new DestroyFirstContainerTask(this, actorA));
				
			}
		}
		// Mirror of the branch above, with the container on fixture B and the ship on fixture A.
		if(actorB.getObjectType() == LocationObjectType.Win && actorA.getObjectType() == LocationObjectType.Ship){
			
			if(this.level.noFreeSpace == false){
				
				LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type_place =	objectB.h_shop_object_box_type_place.get(PlaceType.Hold);
				if(h_shop_object_box_type_place != null){
					for(ShopType shopType : h_shop_object_box_type_place.keySet()){
						
						LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type_place.get(shopType);
						for(String box_shop_name : h_shop_object_box.keySet()){
							
							LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box_shop_name);
							for(ShopObject shopObject : h_shop_object.keySet()){
								if(objectA.getFreeSpaceHold() - taken < 1){
									this.level.noFreeSpace  = true;
									continue;
								}
								int count = h_shop_object.get(shopObject).get(Attribute.Amount);
								int transferCount = 0;
								for(int k = 0; k < count; k++){
									if(objectA.getFreeSpaceHold() - taken > transferCount){
										transferCount++;
									}
								}
								moved.put(shopObject, transferCount);
								taken += transferCount;
							}
						}
					}
				}
				for(ShopObject shopObject : moved.keySet()){
					int count = moved.get(shopObject);
					objectA.plusObject(shopObject, PlaceType.Hold, count, shopObject.getPrice());
					objectB.minusObject(shopObject, PlaceType.Hold, "0", count);
				}
			}
			
			if(actorB.getObjectType() == LocationObjectType.Win && objectB.getAmount(PlaceType.Hold) == 0){
				
				Gdx.app.postRunnable(new DestroySecondContainerTask(this, actorB));
				
			}
		}
		
		// Only the player's pickups show a message, one line per moved item with its localised
		// name and count. If the hold filled, the no-space text replaces the list, and
		// LevelScreen.render clears the label after about 5 s.
		if((actorB.getObjectType() == LocationObjectType.Win && actorA.isPlayer)
				|| (actorA.getObjectType() == LocationObjectType.Win && actorB.isPlayer)){
			if(moved.size() > 0){
				String message = "";
				for(ShopObject shopObject : moved.keySet()){
					int count = moved.get(shopObject);
					message += this.game.strings.getString(shopObject.getName())+" "+count+"\n";
				}
				this.level.messageLabel.setText(this.game.strings.getString(message));
				this.level.turretGroup.addActor(this.level.messageLabel);
			}
			if(this.level.noFreeSpace){
				this.level.messageLabel.setText(this.game.strings.getString("No free space!"));
				this.level.turretGroup.addActor(this.level.messageLabel);
			}
		}
		
		// Cargo contacts never collide physically, so the ship passes through the container.
		return false;
	}
}
