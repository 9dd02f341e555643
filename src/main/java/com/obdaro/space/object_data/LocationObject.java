/*
 * A template for a location object: its type, race, images, body, behavior, sounds, child objects,
 * mounting point properties and a nested stock of shop items. createExample turns the template
 * into a LocationObjectExample. plusObject and minusObject edit the template's own stock by
 * lending its map to a temporary example. The stock nests place, then shop type, then box key,
 * then item, then attribute values such as Amount and Price.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.SoundType;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.LinkedHashMap;

@XStreamAlias("LocationObject")
public class LocationObject {
	public String name = "";
	public LocationObjectType type;
	public Race race;
	public String image = "";
	public LinkedHashMap<AnimationType, LinkedHashMap<String, Integer>> h_animation_type = new LinkedHashMap<>();
	public String body_name = "";
	public String body_type = "";
	public String behavior = "";
	public String behavior_action = "";
	/**
	 * Items are map keys matched by reference, because ShopObject does not override equals or
	 * hashCode.
	 */
	public LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> h_shop_object_box_type_place = new LinkedHashMap<>();
	public LinkedHashMap<String, LocationObject> h_location_object = new LinkedHashMap<>();
	public String master_location_object_uuid = "";
	/**
	 * Keyed by string. Each entry maps mounting properties to their values as text.
	 */
	public LinkedHashMap<String, LinkedHashMap<MountingProperty, String>> h_mounting_points_num = new LinkedHashMap<>();
	public LinkedHashMap<SoundType, String> h_sound = new LinkedHashMap<>();

	// The converter fills these maps in place, so every animation, place and shop type has one.
	public LocationObject(){
		for(AnimationType at : AnimationType.values())
			h_animation_type.put(at, new LinkedHashMap<String, Integer>());
		for(PlaceType place : PlaceType.values()){
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> shop = new LinkedHashMap<>();
			for(ShopType st : ShopType.values())
				shop.put(st, new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
			h_shop_object_box_type_place.put(place, shop);
		}
	}

	public LocationObjectExample createExample(){
		return new LocationObjectExample(this);
	}

	// An example sharing this template's stock, so the template is edited with the example's rules.
	private LocationObjectExample stock(){
		LocationObjectExample loe = new LocationObjectExample();
		loe.lo = this;
		loe.h_shop_object_box_type_place = h_shop_object_box_type_place;
		return loe;
	}

	public String getBehavior(){
		return behavior;
	}

	public String getBehaviorAction(){
		return behavior_action;
	}

	public String getBodyName(){
		return body_name;
	}

	public String getBodyType(){
		return body_type;
	}

	/**
	 * Returns the first item in iteration order. Places and shop types are visited in the enum
	 * order in which the constructor inserts them, and boxes in insertion order. For example, an
	 * item mounted in any box comes before any item in the Hold. Returns null when every box is
	 * empty.
	 */
	public ShopObject getFirstShopObject(){
		for(PlaceType place : h_shop_object_box_type_place.keySet())
			for(ShopType st : h_shop_object_box_type_place.get(place).keySet())
				for(String box : h_shop_object_box_type_place.get(place).get(st).keySet())
					for(ShopObject so : h_shop_object_box_type_place.get(place).get(st).get(box).keySet())
						return so;
		return null;
	}

	public String getImage(){
		return image;
	}

	public String getName(){
		return name;
	}

	public Race getRace(){
		return race;
	}

	public int getShopCategory(){
		ShopObject so = getFirstShopObject();
		// Gives category 0 when there is no item at all.
		return so == null ? 0 : so.category;
	}

	public String getSound(SoundType type){
		// Null when no sound is set for that type.
		return h_sound.get(type);
	}

	public LocationObjectType getType(){
		return type;
	}

	public int minusObject(ShopObject so, PlaceType place, String box){
		// Each call builds a new temporary example, but all of them share this map, so changes
		// build up in the template.
		return stock().minusObject(so, place, box);
	}

	public int plusObject(ShopObject so, PlaceType place){
		return stock().plusObject(so, place);
	}

	public void setBehavior(String behavior){
		this.behavior = behavior;
	}

	public void setBehaviorAction(String behavior_action){
		this.behavior_action = behavior_action;
	}

	public void setBodyName(String body_name){
		this.body_name = body_name;
	}

	public void setBodyType(String body_type){
		this.body_type = body_type;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setRace(Race race){
		this.race = race;
	}

	public void setType(LocationObjectType type){
		this.type = type;
	}
}
