/*
 * Holds one placed copy of a LocationObject template: position, rotation, health, shield health
 * and a nested inventory keyed place → shop type → box id → shop object → attribute (Amount,
 * Price). plusObject, minusObject and the delObject overloads change that inventory, and the
 * getAmount overloads sum its Amount values. Mounting capacity is read from the template's
 * h_mounting_points_num by getMountingPointsCount, and countFreeMountingPoints subtracts what is
 * already mounted from it. Most lookups chain get(place).get(type) and need those maps to exist,
 * which the no-argument constructor ensures for every pair but build only for pairs present in the
 * template.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.LinkedHashMap;
import java.util.Vector;

@XStreamAlias("LocationObjectExample")
public class LocationObjectExample implements Cloneable {
	public short category;
	public String target;
	public String name;
	/**
	 * Template this instance is built from; build keeps the passed reference, so addAnimation
	 * writes into the template's own animation map.
	 */
	public LocationObject lo;
	public float x;
	public float y;
	public float rotation;
	public boolean player;
	/**
	 * Inventory: place → shop type → box id (a mounting point id such as "Weapon - 0" when
	 * mounted, "0" elsewhere) → shop object → attributes, of which Amount and Price are written by
	 * plusObject.
	 */
	public LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> h_shop_object_box_type_place;
	/**
	 * Child instances keyed by name; addLocationObject replaces any entry that already has the
	 * same name.
	 */
	public LinkedHashMap<String, LocationObjectExample> h_location_object;
	public String master_location_object_uuid;
	public Vector<String> v_task;
	public Vector<String> v_component_task;
	public int health;
	public LinkedHashMap<MountingProperty, String> h_mounting_points;
	/**
	 * Current shield health per box index, then per shield object, stored as float and rounded
	 * whenever it is read.
	 */
	public LinkedHashMap<Integer, LinkedHashMap<ShopObject, Float>> box_shield_health;
	public boolean is_del = false;
	
	/**
	 * Pre-creates an empty box map for every PlaceType and ShopType pair, so chained lookups such
	 * as getAmount(place) and delObject(place) find a map instead of null.
	 */
	public LocationObjectExample(){
		super();
		category = -1;
		target = "";
		name = "";
		x = 0;
		y = 0;
		rotation = 0;
		player = false;
		h_shop_object_box_type_place = new LinkedHashMap<>();
		h_location_object = new LinkedHashMap<>();
		master_location_object_uuid = "";
		v_task = new Vector<String>();
		v_component_task = new Vector<String>();
		health = -1;
		box_shield_health = new LinkedHashMap<Integer, LinkedHashMap<ShopObject,Float>>();
		lo = new LocationObject();
		h_mounting_points = new LinkedHashMap<MountingProperty, String>();
		for(int i = 0; i < PlaceType.values().length; i++){
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> shop = new LinkedHashMap<>();
			for(int ii = 0; ii < ShopType.values().length; ii++){
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> box = new LinkedHashMap<>();
				shop.put(ShopType.values()[ii], box);
			}
			h_shop_object_box_type_place.put(PlaceType.values()[i], shop);
		}
	}
	/**
	 * Fields not set by build keep their Java defaults, so is_del is false here as well.
	 */
	public LocationObjectExample(LocationObject lo){
		build(lo);
	}
	
	public void addAnimation(AnimationType type, String anim, int corr){
		lo.h_animation_type.get(type).put(anim, corr);
	}
	
	/**
	 * The generated name is the race, " - ", the current child count and a literal "1"; with two
	 * children already stored it ends in " - 21". After a removal the count can repeat, and the
	 * new child then replaces the old entry.
	 */
	public String addLocationObject(LocationObjectExample obj){
		String name = this.getRace()+" - "+h_location_object.size()+"1";
		h_location_object.put(name, obj);
		return name;
	}
	
	public void addLocationObject(String name, LocationObjectExample obj){
		h_location_object.put(name, obj);
	}
	
	/**
	 * Resets all per-instance state and copies the template's inventory down to fresh attribute
	 * maps, so later Amount changes don't reach the template; the ShopObject keys themselves are
	 * shared. Unlike the no-argument constructor, no empty place or type maps are added.
	 */
	public void build(LocationObject lo){
		this.lo = lo;
		category = -1;
		target = "";
		name = lo.name;
		x = 0;
		y = 0;
		rotation = 0;
		player = false;
		LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> h_shop_object_box_type_place_temp = new LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String,LinkedHashMap<ShopObject,LinkedHashMap<Attribute,Integer>>>>>();
		
		for(PlaceType place : lo.h_shop_object_box_type_place.keySet()){
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = new LinkedHashMap<ShopType, LinkedHashMap<String,LinkedHashMap<ShopObject,LinkedHashMap<Attribute,Integer>>>>();
			for(ShopType st : lo.h_shop_object_box_type_place.get(place).keySet()){
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_box = new LinkedHashMap<String, LinkedHashMap<ShopObject,LinkedHashMap<Attribute,Integer>>>();
				for(String box : lo.h_shop_object_box_type_place.get(place).get(st).keySet()){
					LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = new LinkedHashMap<ShopObject, LinkedHashMap<Attribute,Integer>>();
					for(ShopObject so : lo.h_shop_object_box_type_place.get(place).get(st).get(box).keySet()){
						LinkedHashMap<Attribute, Integer> val = lo.h_shop_object_box_type_place.get(place).get(st).get(box).get(so);
						LinkedHashMap<Attribute, Integer> h_val = new LinkedHashMap<Attribute, Integer>();
						for(Attribute va : val.keySet())
							h_val.put(va, val.get(va));
						h_shop_object.put(so, h_val);
					}
					h_box.put(box, h_shop_object);
				}
				h_shop_object_box_type.put(st, h_box);
			}
		h_shop_object_box_type_place_temp.put(place, h_shop_object_box_type);
		}
		h_shop_object_box_type_place = h_shop_object_box_type_place_temp;
		h_location_object = new LinkedHashMap<String, LocationObjectExample>();
		master_location_object_uuid = lo.master_location_object_uuid;
		v_task = new Vector<String>();
		health = -1;
		box_shield_health = new LinkedHashMap<Integer, LinkedHashMap<ShopObject,Float>>();
		v_component_task = new Vector<String>();
		h_mounting_points = new LinkedHashMap<MountingProperty, String>();
	}
	
	/**
	 * Capacity of one mounting point minus everything mounted in that box. A point with Amount "3"
	 * holding two weapons of one each leaves 1. When the point's type differs from so's type, the
	 * capacity is 0 and the result can be negative.
	 */
	public int countFreeMountingPoints(ShopObject so, String box){
		int count = getAmount(so, PlaceType.Mounted, box);
		return getMountingPointsCount(so, box)-count;
	}
	
	/**
	 * Same subtraction summed over every mounting point of type st and every box of that type.
	 */
	public int countFreeMountingPoints(ShopType st){
		int count = getAmount(st, PlaceType.Mounted);
		return getMountingPointsCount(st)-count;
	}
	
	public void delLocationObject(String name){
		h_location_object.remove(name);
	}
	
	/**
	 * Removes so from every box of its type at place and drops boxes left empty. The keys are
	 * copied first because removing from a LinkedHashMap while iterating its keySet would throw
	 * ConcurrentModificationException.
	 */
	public void delObject(ShopObject so, PlaceType place){
		if(so == null)
			return;
		if(h_shop_object_box_type_place.get(place) == null || h_shop_object_box_type_place.get(place).get(so.getType()) == null)
			return;
		Vector<String> v_str = new Vector<String>();
		for(String st : h_shop_object_box_type_place.get(place).get(so.getType()).keySet())
			v_str.add(st);
		for(int i = 0; i < v_str.size(); i++){
			String box = v_str.get(i);
			LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h = h_shop_object_box_type_place.get(place).get(so.getType()).get(box);
			if(h == null)
				return;
			if(h.containsKey(so))
				h.remove(so);
			if(h_shop_object_box_type_place.get(place).get(so.getType()).get(box).size() == 0)
				h_shop_object_box_type_place.get(place).get(so.getType()).remove(box);
		}
	}
	
	/**
	 * Single-box form; the place and type maps must exist, otherwise the chained get throws
	 * NullPointerException. The box entry is removed once its last object is gone.
	 */
	public void delObject(ShopObject so, PlaceType place, String box){
		if(so == null)
			return;
		LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h = h_shop_object_box_type_place.get(place).get(so.getType()).get(box);
		if(h == null)
			return;
		if(h.containsKey(so))
			h.remove(so);
		if(h_shop_object_box_type_place.get(place).get(so.getType()).get(box).size() == 0)
			h_shop_object_box_type_place.get(place).get(so.getType()).remove(box);
	}
	
	/**
	 * Does not remove objects: it only prunes boxes that are already empty, iterating over a copy
	 * of the keys so the removal is allowed.
	 */
	public void delObject(PlaceType place){
		LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = h_shop_object_box_type_place.get(place);
		for(ShopType st : h_shop_object_box_type.keySet()){
			LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type.get(st);
			for(String id : new Vector<String>(h_shop_object_box.keySet()))
				if(h_shop_object_box.get(id).size() == 0)
					h_shop_object_box.remove(id);
		}
	}
	
	/**
	 * Empties the shop type at place by removing every box, using a copied key list for the same
	 * reason as above.
	 */
	public void delObject(ShopType st, PlaceType place){
		LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type_place.get(place).get(st);
		Vector<String> v_e = new Vector<String>();
		for(String id : h_shop_object_box.keySet())
			v_e.add(id);
		for(int i = 0; i < v_e.size(); i++)
			h_shop_object_box.remove(v_e.get(i));
	}
	
	/**
	 * Adds so's Amount from each box of its type at place; boxes that don't contain so add
	 * nothing.
	 */
	public int getAmount(ShopObject so, PlaceType place){
		LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type_place.get(place).get(so.getType());
		int num = 0;
		for(String box : h_shop_object_box.keySet()){
			LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box);
			LinkedHashMap<Attribute, Integer> h_attribute = h_shop_object.get(so);
			if(h_attribute != null)
			num += h_attribute.get(Attribute.Amount);
		}
		return num;
	}
	
	public int getAmount(ShopObject so, PlaceType place, String box){
		int num = 0;
		LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box_type_place.get(place).get(so.getType()).get(box);
		if(h_shop_object == null)
			return 0;
		// Every object in the box counts: a weapon point's slots are shared by all the weapons
		// mounted on it, and any other point holds a single kind.
		for(ShopObject so2: h_shop_object.keySet())
			num += h_shop_object.get(so2).get(Attribute.Amount);
		return num;
	}
	
	/**
	 * Total Amount of all objects of all shop types stored at place.
	 */
	public int getAmount(PlaceType place){
		LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = h_shop_object_box_type_place.get(place);
		int num = 0;
		for(ShopType st : h_shop_object_box_type.keySet()){
			LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type.get(st);
			for(String box : h_shop_object_box.keySet()){
				LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box);
				for(ShopObject so : h_shop_object.keySet())
					num += h_shop_object.get(so).get(Attribute.Amount);
			}
		}
		return num;
	}
	
	/**
	 * Total Amount of every object in every box of type st at place; the type map must exist.
	 */
	public int getAmount(ShopType st, PlaceType place){
		LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type_place.get(place).get(st);
		int num = 0;
		for(String box : h_shop_object_box.keySet()){
			LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box);
			for(ShopObject so : h_shop_object.keySet())
				num += h_shop_object.get(so).get(Attribute.Amount);
		}
		return num;
	}
	
	public LinkedHashMap<String, Integer> getAnimation(AnimationType type){
		return lo.h_animation_type.get(type);
	}
	
	public String getBehavior(){
		return lo.behavior;
	}
	
	public String getBehaviorAction(){
		return lo.behavior_action;
	}
	
	public String getBodyName(){
		return lo.body_name;
	}
	
	public String getBodyType(){
		return lo.body_type;
	}
	
	public short getCategory(){
		return category;
	}
	
	/**
	 * Sums the integer values stored under each animation name for type; the map must exist for
	 * type.
	 */
	public int getColAnimationType(AnimationType type){
		LinkedHashMap<String, Integer> h = lo.h_animation_type.get(type);
		int num = 0;
		for(String s : h.keySet())
			num = h.get(s)+num;
		return num;
	}
	
	/**
	 * Hold capacity is the SizeHold characteristic summed over mounted Ship objects, minus every
	 * unit in the Hold. A ship with SizeHold 50 and hold stacks of 10 and 5 gives 35.
	 */
	public int getFreeSpaceHold(){
		return getSumCharacteristics(Characteristics.SizeHold, ShopType.Ship)-getAmount(PlaceType.Hold);
	}
	
	public int getHealth(){
		return health;
	}
	
	public String getImage(){
		return lo.image;
	}
	
	public LocationObjectExample getLocationObject(String name){
		return h_location_object.get(name);
	}
	
	/**
	 * Lists a child name once per mounted unit, so a turret stack with Amount 2 contributes its
	 * name twice.
	 */
	public Vector<String> getLocationObjectTurret(){
		Vector<String> v_out = new Vector<String>();
		LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type_place.get(PlaceType.Mounted).get(ShopType.Turret);
		LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = null;
		for(String box_name : h_shop_object_box.keySet()){
			h_shop_object = h_shop_object_box.get(box_name);
			if(h_shop_object != null){
				for(ShopObject ss : h_shop_object.keySet()){
					int amount = h_shop_object.get(ss).get(Attribute.Amount);
					for(int i = 0; i < amount; i++)
						v_out.add(ss.getLocationObjectName());
				}
			}
		}
		return v_out;
	}
	
	/**
	 * Sums the MaxHealth characteristic of each shield in the box; a missing box gives 0.
	 */
	public int getMaxShieldHealth(int box){
		int out = 0;
		if(box_shield_health.get(box) != null){
			for(ShopObject so : box_shield_health.get(box).keySet())
				out = so.h_characteristics.get(Characteristics.MaxHealth)+out;
		} else {
			return out;
		}
		return out;
	}
	
	public LinkedHashMap<MountingProperty, String> getMountingPoints(){
		return h_mounting_points;
	}
	
	/**
	 * Keeps the template's mounting points whose Type equals the shop type's enum name and re-keys
	 * them by their Num property.
	 */
	public LinkedHashMap<String, LinkedHashMap<MountingProperty, String>> getMountingPoints(ShopType shop){
		LinkedHashMap<String, LinkedHashMap<MountingProperty, String>> h_out = new LinkedHashMap<String, LinkedHashMap<MountingProperty,String>>();
		for(String id : lo.h_mounting_points_num.keySet()){
			LinkedHashMap<MountingProperty, String> h = lo.h_mounting_points_num.get(id);
			String type = h.get(MountingProperty.Type);
			if(type.equals(shop.name()))
				h_out.put(h.get(MountingProperty.Num), h);
		}
		return h_out;
	}
	
	public LinkedHashMap<MountingProperty, String> getMountingPoints(String name){
		return lo.h_mounting_points_num.get(name);
	}
	
	/**
	 * Capacity of one mounting point: 0 if the point is missing, has no Type or its Type isn't
	 * so's type name. A missing Amount counts as 1; otherwise Amount is parsed, and a non-numeric
	 * value throws NumberFormatException.
	 */
	public int getMountingPointsCount(ShopObject so, String id){
		int num = 0;
		LinkedHashMap<MountingProperty, String> h = lo.h_mounting_points_num.get(id);
		if(h == null || h.get(MountingProperty.Type) == null || !h.get(MountingProperty.Type).equals(so.getType().name()))
			return num;
		String s = h.get(MountingProperty.Amount);
		if(s == null)
			num = 1+num;
		else
			num = Integer.parseInt(s)+num;
		return num;
	}
	
	public int getMountingPointsCount(ShopType st){
		int num = 0;
		for(String id : lo.h_mounting_points_num.keySet()){
			LinkedHashMap<MountingProperty, String> h = lo.h_mounting_points_num.get(id);
			if(h.get(MountingProperty.Type) != null && h.get(MountingProperty.Type).equals(st.name())){
				String s = h.get(MountingProperty.Amount);
				if(s == null)
					num = 1+num;
				else
					num = Integer.parseInt(s)+num;
			}
		}
		return num;
	}
	
	/**
	 * True when the box has no map yet or already holds this exact instance (compared with ==),
	 * false when it holds other objects only. plusObject uses this to keep a non-weapon point to a
	 * single kind.
	 */
	public boolean getMountingPointsShopObject(PlaceType place, ShopObject so, String id){
		LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h = h_shop_object_box_type_place.get(place).get(so.getType()).get(id);
		if(h != null)
			for(ShopObject so2 : h.keySet())
				if(so2 == so)
					return true;
		return h == null;
	}
	
	public String getName(){
		return name;
	}
	
	public Race getRace(){
		return lo.race;
	}
	
	public float getRotation(){
		return rotation;
	}
	
	/**
	 * Each shield's value is rounded before summing, so two shields at 2.5 give 3 + 3 = 6.
	 */
	public int getShieldHealth(){
		int num = 0;
		for(Integer key : box_shield_health.keySet()){
			LinkedHashMap<ShopObject, Float> h = box_shield_health.get(key);
			if(h != null)
				for(ShopObject so : h.keySet())
					num = Math.round(box_shield_health.get(key).get(so))+num;
		}
		return num;
	}
	
	public int getShieldHealth(int box){
		LinkedHashMap<ShopObject, Float> h = box_shield_health.get(box);
		if(h != null){
			int num = 0;
			for(ShopObject so : h.keySet())
				num = Math.round(box_shield_health.get(box).get(so))+num;
			return num;
		}
		return 0;
	}
	
	/**
	 * The box and the shield must both be present, otherwise the lookup or the unboxing throws
	 * NullPointerException.
	 */
	public int getShieldHealth(int box, ShopObject so){
		return Math.round(box_shield_health.get(box).get(so));
	}
	
	/**
	 * Only mounted objects are summed, and t null means every shop type. Each distinct object
	 * counts once whatever its Amount, and objects without the characteristic add nothing.
	 */
	public int getSumCharacteristics(Characteristics type, ShopType t){
		LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = h_shop_object_box_type_place.get(PlaceType.Mounted);
		int num = 0;
		LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box;
		LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object;
		for(ShopType type_so : h_shop_object_box_type.keySet()){
			if(t == null || t == type_so){
				h_shop_object_box = h_shop_object_box_type.get(type_so);
				for(String box : h_shop_object_box.keySet()){
					h_shop_object = h_shop_object_box.get(box);
					for(ShopObject so : h_shop_object.keySet()){
						if(so.h_characteristics.containsKey(type))
							num = so.h_characteristics.get(type)+num;
					}
				}
			}
		}
		return num;
	}
	
	public LocationObjectType getType(){
		return lo.type;
	}
	
	public float getX(){
		return x;
	}
	
	public float getY(){
		return y;
	}
	
	public boolean isPlayer(){
		return player;
	}
	
	public void minusHealth(int val){
		health = health - val;
	}
	
	/**
	 * Takes one unit away; at exactly zero the object is deleted and its box dropped if empty. The
	 * place, type, box and object entries must all exist.
	 */
	public int minusObject(ShopObject so, PlaceType place, String box){
		LinkedHashMap<Attribute, Integer> h = h_shop_object_box_type_place.get(place).get(so.getType()).get(box).get(so);
		int a = h.get(Attribute.Amount)-1;
		if(a == 0){
			delObject(so, place, box);
			a = 0;
		} else {
			h.put(Attribute.Amount, a);
		}
		return a;
	}
	
	/**
	 * Only an exact zero deletes the entry; any other result, including a negative one when amount
	 * exceeds the stock, is stored as the new Amount and returned.
	 */
	public int minusObject(ShopObject so, PlaceType place, String box, int amount){
		LinkedHashMap<Attribute, Integer> h = h_shop_object_box_type_place.get(place).get(so.getType()).get(box).get(so);
		int a = h.get(Attribute.Amount)-amount;
		if(a == 0){
			delObject(so, place, box);
			a = 0;
		} else {
			h.put(Attribute.Amount, a);
		}
		return a;
	}
	
	public void minusShieldHealth(int val){
		// Shields are walked box by box in insertion order. The first shield whose rounded health
		// covers the remaining val absorbs it, and the walk stops. Each shield passed over is
		// emptied and lowers val by its own health.
		for(Integer box : box_shield_health.keySet()){
			LinkedHashMap<ShopObject, Float> h = box_shield_health.get(box);
			for(ShopObject so : h.keySet()){
				// Example: shields at 30 and 50 with val 40 leave the first at 0 and val at 10,
				// then the second drops to 40. If all shields together hold less than val, every
				// one ends at 0 and the remainder is discarded.
				int health = Math.round(h.get(so));
				if(health >= val){
					h.put(so, (float)health-val);
					return;
				} else {
					h.put(so, 0f);
					val -= health;
				}
			}
		}
	}
	
	public void plusHealth(int val){
		health = health + val;
	}
	
	/**
	 * Adds one unit at the object's listed price.
	 */
	public int plusObject(ShopObject so, PlaceType place){
		return plusObject(so, place, 1, so.price);
	}
	
	/**
	 * Returns the new Amount in the chosen box, or 0 when nothing was added. Missing place and
	 * type maps are created first. A later call overwrites the stored Price with its price
	 * argument.
	 */
	public int plusObject(ShopObject so, PlaceType place, int amount, int price){
		int im_amount = 0;
		LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = null;
		if(h_shop_object_box_type_place.containsKey(place))
			h_shop_object_box_type = h_shop_object_box_type_place.get(place);
		else {
			h_shop_object_box_type = new LinkedHashMap<ShopType, LinkedHashMap<String,LinkedHashMap<ShopObject,LinkedHashMap<Attribute,Integer>>>>();
			h_shop_object_box_type_place.put(place, h_shop_object_box_type);
		}
		LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = null;
		if(h_shop_object_box_type.containsKey(so.getType()))
			h_shop_object_box = h_shop_object_box_type.get(so.getType());
		else {
			h_shop_object_box = new LinkedHashMap<String, LinkedHashMap<ShopObject,LinkedHashMap<Attribute,Integer>>>();
			h_shop_object_box_type.put(so.getType(), h_shop_object_box);
		}
		// Every non-mounted place keeps its objects in the single box "0".
		String id = 0+"";
		if(place == PlaceType.Mounted){
			// walk the mounting points of this type until one with a free slot is found
			boolean con = true;
			int j = 0;
			// Points are tried as "Type - 0", "Type - 1" and so on. A point with zero capacity
			// ends the search with nothing added. Example: Weapon - 0 holds 2 of 2 and Weapon - 1
			// holds 0 of 1, so the weapon goes to Weapon - 1.
			do{
				id = so.getType().name()+" - "+j;
				int per_val = getMountingPointsCount(so, id);
				if(per_val == 0)
					return im_amount;
				int free_per_val = countFreeMountingPoints(so, id);
				boolean equals = true;
				// Weapons and main weapons may share a point with other weapons; other types need
				// an empty point or one already holding this instance.
				if(so.getType() != ShopType.Weapon && so.getType() != ShopType.MainWeapon)
					equals = getMountingPointsShopObject(PlaceType.Mounted, so, id);
				else
					equals = true;
				if(free_per_val > 0 && equals)
					con = false;
				j++;
			} while(con);
		}
		if(!h_shop_object_box.containsKey(id))
			h_shop_object_box.put(id, new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
		LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(id);
		// An existing stack grows by amount, so adding 2 to a stack of 3 stores and returns 5.
		if(h_shop_object.containsKey(so)){
			LinkedHashMap<Attribute, Integer> h = h_shop_object.get(so);
			amount += h.get(Attribute.Amount);
			h.put(Attribute.Amount, amount);
			h.put(Attribute.Price, price);
		} else {
			LinkedHashMap<Attribute, Integer> h = new LinkedHashMap<Attribute, Integer>();
			h.put(Attribute.Amount, amount);
			h.put(Attribute.Price, price);
			h_shop_object.put(so, h);
		}
		im_amount = amount;
		return im_amount;
	}
	
	/**
	 * Rounds the current value, adds health and stores the sum as float; the box and this shield
	 * must already be present.
	 */
	public void plusShieldHealth(int box, ShopObject so, int health){
		LinkedHashMap<ShopObject, Float> h = box_shield_health.get(box);
		int val = Math.round(h.get(so));
		val = health+val;
		h.put(so, (float)val);
	}
	
	public void setCategory(short category){
		this.category = category;
	}
	
	/**
	 * Stores the given map itself, so later changes the caller makes to it show through
	 * getMountingPoints().
	 */
	public void setMountingPoints(LinkedHashMap<MountingProperty, String> h){
		h_mounting_points = h;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setPlayer(boolean player){
		this.player = player;
	}
	
	public void setRotation(float rotation){
		this.rotation = rotation;
	}
	
	public void setX(float x){
		this.x = x;
	}
	
	public void setY(float y){
		this.y = y;
	}
}
