/*
 * A shop item: its name, race, image, shop type, price, category, description, a location object
 * name and integer characteristics. ConverterShopObject writes and reads these fields in that
 * order.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.LinkedHashMap;

@XStreamAlias("ShopObject")
public class ShopObject {
	public String name = "";
	public Race race;
	public String image = "";
	public ShopType type;
	public int price;
	public int category;
	public String description = "";
	public String location_object_name = "";
	/**
	 * Maps each characteristic to its integer value, in insertion order. LaunchListener reads
	 * MaxHealth from here for each mounted shield.
	 */
	public LinkedHashMap<Characteristics, Integer> h_characteristics = new LinkedHashMap<Characteristics, Integer>();

	public int getCategory(){
		return category;
	}

	public String getDescription(){
		return description;
	}

	public String getImage(){
		return image;
	}

	public String getLocationObjectName(){
		return location_object_name;
	}

	public String getName(){
		return name;
	}

	public int getPrice(){
		return price;
	}

	public Race getRace(){
		return race;
	}

	public ShopType getType(){
		return type;
	}

	public void setCategory(int category){
		this.category = category;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setLocationObjectName(String location_object_name){
		this.location_object_name = location_object_name;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setPrice(int price){
		this.price = price;
	}

	public void setRace(Race race){
		this.race = race;
	}

	public void setType(ShopType type){
		this.type = type;
	}
}
