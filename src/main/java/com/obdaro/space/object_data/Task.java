/*
 * A task: its name, type, price, category, description, a station name and a map of string keys to
 * integer values.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.TaskType;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.LinkedHashMap;

@XStreamAlias("Task")
public class Task {
	/**
	 * String fields start empty, and type stays null until setType is called.
	 */
	public String name = "";
	public TaskType type;
	public int price;
	public int category;
	public String description = "";
	public String station = "";
	/**
	 * Starts empty. No method here reads or writes it, so access is through the public field.
	 */
	public LinkedHashMap<String, Integer> h_shop_object = new LinkedHashMap<String, Integer>();

	public int getCategory(){
		return category;
	}

	public String getDescription(){
		return description;
	}

	public String getName(){
		return name;
	}

	public int getPrice(){
		return price;
	}

	public String getStation(){
		return station;
	}

	public TaskType getType(){
		return type;
	}

	public void setCategory(int category){
		this.category = category;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setPrice(int price){
		this.price = price;
	}

	public void setStation(String station){
		this.station = station;
	}

	public void setType(TaskType type){
		this.type = type;
	}
}
