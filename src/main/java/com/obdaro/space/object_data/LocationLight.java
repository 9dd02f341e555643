/*
 * A location's summary: its name, map position, image, category, race, an object count and the
 * names in its join list.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Race;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Vector;

@XStreamAlias("LocationLight")
public class LocationLight {
	public String name = "";
	public float x;
	public float y;
	/**
	 * Names are kept in the order they were added, and duplicates are kept.
	 */
	public Vector<String> join = new Vector<String>();
	public String image = "";
	public int category;
	private int count_object;
	public Race race;
	public int worked;

	public void addJoin(String name){
		join.add(name);
	}

	/**
	 * Removes every joined name at once.
	 */
	public void delJoin(){
		join.clear();
	}

	public int getCountObject(){
		return count_object;
	}

	public String getImage(){
		return image;
	}

	/**
	 * Returns the live vector, so a caller's changes alter this location's list.
	 */
	public Vector<String> getJoin(){
		return join;
	}

	public String getName(){
		return name;
	}

	public Race getRace(){
		return race;
	}

	public float getX(){
		return x;
	}

	public float getY(){
		return y;
	}

	public void setCountObject(int count_object){
		this.count_object = count_object;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setX(float x){
		this.x = x;
	}

	public void setY(float y){
		this.y = y;
	}
}
