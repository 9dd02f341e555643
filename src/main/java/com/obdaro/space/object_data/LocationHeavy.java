/*
 * Holds a named location's objects in insertion order under random uuid keys. It looks them up by
 * type, name or uuid and removes them by key or by object identity.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.LocationObjectType;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * One location's objects, keyed by uuid.
 */
@XStreamAlias("LocationHeavy")
public class LocationHeavy {
	public String name = "";
	public LinkedHashMap<String, LocationObjectExample> h_location_object = new LinkedHashMap<String, LocationObjectExample>();

	/**
	 * Each call makes a fresh random key, so adding the same object twice stores it under two
	 * keys.
	 */
	public String addLocationObject(LocationObjectExample obj){
		String uuid = UUID.randomUUID().toString();
		h_location_object.put(uuid, obj);
		return uuid;
	}

	/**
	 * Builds a new map, in stored order, of the entries whose type is the same constant. It is
	 * empty when nothing matches.
	 */
	public LinkedHashMap<String, LocationObjectExample> getLocationObject(LocationObjectType type){
		LinkedHashMap<String, LocationObjectExample> h_rtrn = new LinkedHashMap<String, LocationObjectExample>();
		for(String uuid : h_location_object.keySet())
			if(h_location_object.get(uuid).getType() == type)
				h_rtrn.put(uuid, h_location_object.get(uuid));
		return h_rtrn;
	}

	// The first object with this name, or null.
	public LocationObjectExample getLocationObjectName(String name){
		for(LocationObjectExample loe : h_location_object.values())
			if(loe.getName().equals(name))
				return loe;
		return null;
	}

	public LocationObjectExample getLocationObjectUuid(String uuid){
		return h_location_object.get(uuid);
	}

	public String getName(){
		return name;
	}

	// Returns the key the object was stored under, or null.
	public String removeLocationObject(LocationObjectExample obj){
		// Objects match by reference, not by equals. Returning right after the removal leaves the
		// key loop, so no ConcurrentModificationException occurs.
		for(String uuid : h_location_object.keySet())
			if(h_location_object.get(uuid) == obj)
				return removeLocationObject(uuid);
		return null;
	}

	/**
	 * Returns the given key even when nothing was stored under it.
	 */
	public String removeLocationObject(String uuid){
		h_location_object.remove(uuid);
		return uuid;
	}

	public void setName(String name){
		this.name = name;
	}
}
