/*
 * Holds the world's named data in five insertion-ordered maps: shop objects, location objects,
 * light and heavy locations, and tasks. Callers fill the maps through the add methods, then query
 * them by name, by type, or by type plus race. Random pickers choose uniformly among entries that
 * pass a filter and are not in an exclusion list. Two walks over the `join` names of LocationLight
 * entries find a nearby location, and two merge methods build a fresh nested shop inventory map
 * out of two existing ones.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskType;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Vector;

/**
 * The alias sets the XStream element name for this class; the public map fields are the state that
 * is written and read.
 */
@XStreamAlias("ObjectWorld")
public class ObjectWorld {
	/**
	 * Keyed by each ShopObject's getName(), as addShopObject stores them.
	 */
	public LinkedHashMap<String, ShopObject> h_shop_object;
	public LinkedHashMap<String, LocationObject> h_location_object;
	public LinkedHashMap<String, LocationLight> h_location_light;
	public LinkedHashMap<String, LocationHeavy> h_location_heavy;
	public LinkedHashMap<String, Task> h_task;

	/**
	 * Every map starts empty, so the add and lookup methods work on a new instance without null
	 * checks.
	 */
	public ObjectWorld() {
		h_shop_object = new LinkedHashMap<String, ShopObject>();

		h_location_object = new LinkedHashMap<String, LocationObject>();
		h_location_light = new LinkedHashMap<String, LocationLight>();
		h_location_heavy = new LinkedHashMap<String, LocationHeavy>();

		h_task = new LinkedHashMap<String, Task>();	
	}
	
	/**
	 * A name that is already present is replaced; LinkedHashMap keeps that name at its original
	 * position in iteration order.
	 */
	public void addLocationHeavy(String name, LocationHeavy ds) {
		h_location_heavy.put(name, ds);
	}
	
	public void addLocationLight(String name, LocationLight ds) {
		h_location_light.put(name, ds);
	}
	
	public void addLocationObject(String name, LocationObject ds) {
		h_location_object.put(name, ds);
	}
	
	/**
	 * The key comes from the object itself, so co must not be null; a second object with the same
	 * name replaces the first.
	 */
	public void addShopObject(ShopObject co) {
		h_shop_object.put(co.getName(), co);
	}
	
	/**
	 * Builds a new map from shop type to name to shop object to attributes. Entries from h_in keep
	 * their Amount and Price. For each entry of h_out, Amount is added to the existing one and the
	 * existing Price is kept. Example: in has Amount 3, Price 10 and out has Amount 2, Price 12
	 * for the same object, giving Amount 5, Price 10.
	 */
	public LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> additionShopObjectType(
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_in, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_out) {

		LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_rtrn = new LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>();

		// A null h_in or h_out is skipped, so passing both as null returns an empty map.
		if (h_in != null) {
			for (ShopType s : h_in.keySet()) {
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_tmp_place = h_in
						.get(s);

				if (!h_rtrn.containsKey(s)) {
					h_rtrn.put(s,
							new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
				}

				for (String s_name : h_tmp_place.keySet()) {
					if (!h_rtrn.get(s).containsKey(s_name)) {
						h_rtrn.get(s).put(s_name, new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
					}

					LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp_obj = h_tmp_place.get(s_name);

					for (ShopObject so : h_tmp_obj.keySet()) {
						if (!h_rtrn.get(s).get(s_name).containsKey(so)) {
							h_rtrn.get(s).get(s_name).put(so, new LinkedHashMap<Attribute, Integer>());
						}

						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp2_place = h_rtrn.get(s).get(
								s_name);
						LinkedHashMap<Attribute, Integer> h_tmp_set = h_tmp2_place.get(so);

						// Values are copied into a map created here, so the summing below never
						// changes the attribute maps inside h_in.
						h_tmp_set.put(Attribute.Amount, h_tmp_obj.get(so).get(Attribute.Amount));
						h_tmp_set.put(Attribute.Price, h_tmp_obj.get(so).get(Attribute.Price));

						h_tmp2_place.put(so, h_tmp_set);
					}
				}
			}
		}

		// This pass runs after the h_in pass, so each h_out entry finds any matching h_in entry
		// already present.
		if (h_out != null) {
			for (ShopType s : h_out.keySet()) {
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_tmp_place = h_out
						.get(s);

				if (!h_rtrn.containsKey(s)) {
					h_rtrn.put(s,
							new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
				}

				for (String s_name : h_tmp_place.keySet()) {
					if (!h_rtrn.get(s).containsKey(s_name)) {
						h_rtrn.get(s).put(s_name, new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
					}

					LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp_obj = h_tmp_place.get(s_name);

					for (ShopObject so : h_tmp_obj.keySet()) {
						if (!h_rtrn.get(s).get(s_name).containsKey(so)) {
							h_rtrn.get(s).get(s_name).put(so, new LinkedHashMap<Attribute, Integer>());
						}

						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp2_place = h_rtrn.get(s).get(
								s_name);
						LinkedHashMap<Attribute, Integer> h_tmp_set = h_tmp2_place.get(so);

						if (h_tmp_set.containsKey(Attribute.Amount)) {
							int amount = h_tmp_set.get(Attribute.Amount);
							int amount_to_add = h_tmp_obj.get(so).get(Attribute.Amount);

							h_tmp_set.put(Attribute.Amount, amount + amount_to_add);
						} else {
							h_tmp_set.put(Attribute.Amount, h_tmp_obj.get(so).get(Attribute.Amount));
							h_tmp_set.put(Attribute.Price, h_tmp_obj.get(so).get(Attribute.Price));

							h_tmp2_place.put(so, h_tmp_set);
						}
					}
				}
			}
		}

		return h_rtrn;
	}

	/**
	 * Merges like additionShopObjectType, but nothing is summed: for the same type, name and
	 * object, the h_out attribute map replaces the h_in one.
	 */
	public LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> combineShopObjectType(
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_in, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_out) {

		LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_rtrn = new LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>();

		if (h_in != null) {
			for (ShopType s : h_in.keySet()) {
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_tmp_place = h_in
						.get(s);

				if (!h_rtrn.containsKey(s)) {
					h_rtrn.put(s,
							new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
				}

				for (String s_name : h_tmp_place.keySet()) {
					if (!h_rtrn.get(s).containsKey(s_name)) {
						h_rtrn.get(s).put(s_name, new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
					}

					LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp_obj = h_tmp_place.get(s_name);

					for (ShopObject so : h_tmp_obj.keySet()) {
						if (!h_rtrn.get(s).get(s_name).containsKey(so)) {
							h_rtrn.get(s).get(s_name).put(so, new LinkedHashMap<Attribute, Integer>());
						}

						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp2_place = h_rtrn.get(s).get(
								s_name);

						// Stores the caller's attribute map itself, not a copy, so later changes
						// to the result's attribute maps show up in the inputs too.
						h_tmp2_place.put(so, h_tmp_obj.get(so));
					}
				}
			}
		}

		if (h_out != null) {
			for (ShopType s : h_out.keySet()) {
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_tmp_place = h_out
						.get(s);

				if (!h_rtrn.containsKey(s)) {
					h_rtrn.put(s,
							new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
				}

				for (String s_name : h_tmp_place.keySet()) {
					if (!h_rtrn.get(s).containsKey(s_name)) {
						h_rtrn.get(s).put(s_name, new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
					}

					LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp_obj = h_tmp_place.get(s_name);

					for (ShopObject so : h_tmp_obj.keySet()) {
						if (!h_rtrn.get(s).get(s_name).containsKey(so)) {
							h_rtrn.get(s).get(s_name).put(so, new LinkedHashMap<Attribute, Integer>());
						}

						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_tmp2_place = h_rtrn.get(s).get(
								s_name);

						h_tmp2_place.put(so, h_tmp_obj.get(so));
					}
				}
			}
		}

		return h_rtrn;
	}
	
	/**
	 * Counts the LocationObjectExample entries, across all heavy locations, whose v_component_task
	 * contains s_component; an entry found in two heavy locations counts twice.
	 */
	public int getCountComponentTask(String s_component) {
		int i_return = 0;

		for (String s_hl : h_location_heavy.keySet()) {
			LocationHeavy lh = h_location_heavy.get(s_hl);

			for (String s_lo : lh.h_location_object.keySet()) {
				LocationObjectExample sce = lh.h_location_object.get(s_lo);

				if (sce.v_component_task.contains(s_component)) {
					i_return++;
				}
			}
		}

		return i_return;
	}

	/**
	 * Same count, limited to entries whose race equals r.
	 */
	public int getCountComponentTask(String s_component, Race r) {
		int i_return = 0;

		for (String s_hl : h_location_heavy.keySet()) {
			LocationHeavy lh = h_location_heavy.get(s_hl);

			for (String s_lo : lh.h_location_object.keySet()) {
				LocationObjectExample sce = lh.h_location_object.get(s_lo);

				if (sce.v_component_task.contains(s_component) && sce.getRace() == r) {
					i_return++;
				}
			}
		}

		return i_return;
	}

	/**
	 * Same count, limited to entries whose race is anything other than r.
	 */
	public int getCountComponentTaskEnemy(String s_component, Race r) {
		int i_return = 0;

		for (String s_hl : h_location_heavy.keySet()) {
			LocationHeavy lh = h_location_heavy.get(s_hl);

			for (String s_lo : lh.h_location_object.keySet()) {
				LocationObjectExample sce = lh.h_location_object.get(s_lo);

				if (sce.v_component_task.contains(s_component) && sce.getRace() != r) {
					i_return++;
				}
			}
		}

		return i_return;
	}

	public LocationHeavy getLocationHeavy(String s) {
		return h_location_heavy.get(s);
	}
	
	public LocationLight getLocationLight(String s) {
		return h_location_light.get(s);
	}
	
	/**
	 * Returns the match from the first heavy location, in insertion order, that has the key, or
	 * null when no heavy location has it.
	 */
	public LocationObjectExample getLocationLocationObject(String key) {
		LocationObjectExample co = null;

		for (String s : h_location_heavy.keySet()) {
			LocationHeavy lh = h_location_heavy.get(s);

			if (lh.h_location_object.containsKey(key)) {
				co = lh.h_location_object.get(key);
				
				break;
			}
		}
		
		return co;
	}
	
	public LocationObject getLocationObject(String s) {
		return h_location_object.get(s);
	}

	/**
	 * Returns a new map holding only the location objects whose type equals s, in their stored
	 * order; it is empty when none match.
	 */
	public LinkedHashMap<String, LocationObject> getLocationObject(LocationObjectType s) {
		LinkedHashMap<String, LocationObject> h_rtrn = new LinkedHashMap<String, LocationObject>();

		for (String str : h_location_object.keySet()) {
			LocationObject co = h_location_object.get(str);

			if (co.type == s) {
				h_rtrn.put(str, co);
			}
		}

		return h_rtrn;
	}

	// Walks outward through joined locations looking for another location of the same race
	public LocationLight getNearLocation(LocationLight home, int r_amount) {
		// Stays null when the walk ends without finding a match.
		LocationLight ds_rtrn = null;
		Vector<LocationLight> v_home = new Vector<LocationLight>();

		v_home.add(home);

		int i = 0;

		// The round limit is checked only after a round has run, so at least one round runs even
		// when r_amount is zero or negative.
		while (true) {
			i++;

			boolean stop = false;

			// The size is read once per round, so neighbours appended during a round are scanned
			// only in the next round. Each round starts again at index 0, so earlier entries are
			// scanned again.
			for (int a = 0, size = v_home.size(); a < size; a++) {
				LocationLight ds_h = v_home.get(a);

				for (String s : ds_h.join) {
					LocationLight ds_j = h_location_light.get(s);

					// The `!=` tests object identity: it keeps home itself out of the result even
					// though home has a matching race.
					if (ds_j.getRace() == home.getRace() && home != ds_j) {
						ds_rtrn = ds_j;

						stop = true;

						break;
					}

					v_home.add(ds_j);
				}

				if (stop) {
					break;
				}
			}

			if (stop || i >= r_amount) {
				break;
			}
		}

		return ds_rtrn;
	}

	/**
	 * Moves one step per round to the last name in the current location's join list that does not
	 * resolve to home. Example: home A joins [B] and B joins [A, C]; round 1 reaches B, round 2
	 * skips A and reaches C, so r_amount 2 returns C.
	 */
	public LocationLight getNextLocation(LocationLight home, int r_amount) {
		LocationLight ds_rtrn = home;

		int i = 0;

		while (true) {
			i++;

			// The for-each reads the join list of the location held when the loop starts, so
			// reassigning ds_rtrn inside the loop does not change which list is scanned.
			for (String s : ds_rtrn.join) {
				LocationLight ds_j = h_location_light.get(s);

				if (home != ds_j) {
					ds_rtrn = ds_j;
				}
			}

			if (i >= r_amount) {
				break;
			}
		}

		return ds_rtrn;
	}
	
	/**
	 * Picks uniformly among location objects that have the given type, have a shop category in
	 * v_category and are not in v_old_object. Returns null when no object passes the filter.
	 */
	public LocationObject getRandomLocationObject(Vector<Integer> v_category, LocationObjectType type,
			Vector<LocationObject> v_old_object, Race eRace) {
		Vector<LocationObject> v_rand = new Vector<LocationObject>();

		for (String s : h_location_object.keySet()) {
			LocationObject co = h_location_object.get(s);

			if (co.getType() == type && v_category.contains(co.getShopCategory())) {
				if (!v_old_object.contains(co)) {
					// A null race or Race.Other accepts objects of any race.
					if (eRace == null || eRace == Race.Other || eRace == co.getRace()) {
						v_rand.add(co);
					}
				}
			}
		}

		LocationObject co_rtn = null;
	
		if (v_rand.size() == 0) {
			co_rtn = null;
		} else {
			// A new Random is created on every call, so the picks follow no seed the caller can
			// set.
			int i_rand = (new Random()).nextInt(v_rand.size());
			
			co_rtn = v_rand.get(i_rand);
		}
		
		return co_rtn;
	}
	
	/**
	 * Picks uniformly among shop objects whose category is in i_category and whose type is in
	 * v_shop, excluding those in v_old. Returns null when none qualify.
	 */
	public ShopObject getRandomShopObject(Vector<Integer> i_category, Vector<ShopType> v_shop, Vector<ShopObject> v_old,
			Race eRace) {
		Vector<ShopObject> v_rand = new Vector<ShopObject>();

		for (String s : h_shop_object.keySet()) {
			ShopObject co = h_shop_object.get(s);

			if (i_category.contains(co.getCategory()) && v_shop.contains(co.getType())) {
				if (!v_old.contains(co)) {
					// Here only null accepts any race; Race.Other must match the object's race
					// exactly.
					if (eRace == null || eRace == co.getRace()) {
						v_rand.add(co);
					}
				}
			}
		}

		ShopObject co_rtn = null;

		if (v_rand.size() == 0) {
			co_rtn = null;
		} else {
			int i_rand = (new Random()).nextInt(v_rand.size());
			
			co_rtn = v_rand.get(i_rand);
		}

		return co_rtn;
	}
	
	/**
	 * Looks up by name only, so the stored instance is returned, and it may be a different object
	 * from the argument.
	 */
	public ShopObject getShopObject(ShopObject so) {
		return h_shop_object.get(so.getName());
	}
	
	public ShopObject getShopObject(String s) {
		return h_shop_object.get(s);
	}
	
	/**
	 * Returns the shop objects of type s, keeping their stored order. When eRace is given, an
	 * object linked to a location object by name is kept only if that location's race equals
	 * eRace.
	 */
	public LinkedHashMap<String, ShopObject> getShopObject(ShopType s, Race eRace) {
		LinkedHashMap<String, ShopObject> h_rtrn = new LinkedHashMap<String, ShopObject>();

		for (String str : h_shop_object.keySet()) {
			ShopObject co = h_shop_object.get(str);

			// Objects with an empty location_object_name skip the race check and are kept whatever
			// eRace is.
			if (!co.location_object_name.equals("") && (eRace != null)) {
				LocationObject lo = h_location_object.get(co.location_object_name);

				if (lo.race != eRace) {
					continue;
				}
			}

			if (co.type == s) {
				h_rtrn.put(str, co);
			}
		}

		return h_rtrn;
	}

	/**
	 * Returns a new map of the tasks whose type equals s, in stored order; it is empty when none
	 * match.
	 */
	public LinkedHashMap<String, Task> getTask(TaskType s) {
		LinkedHashMap<String, Task> h_rtrn = new LinkedHashMap<String, Task>();

		for (String str : h_task.keySet()) {
			Task co = h_task.get(str);

			if (co.type == s) {
				h_rtrn.put(str, co);
			}
		}

		return h_rtrn;
	}
}
