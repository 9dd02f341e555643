/*
 * Keeps a player's saved game state: money, current location and station name, race, task
 * statuses, location objects, shop stock and destroyed object keys, serialized by XStream under
 * the alias "Player". Location objects sit in a three-level map (location, then station, then
 * key). Shop stock sits in a deeper map (location, station, place type, shop type, box, object),
 * each object holding an attribute map with Amount and Price. Every shop method here uses box key
 * "0" only. The key made from the race name plus " - 1" marks the main location object, which
 * getLocationObjectInLocation reads and makeMain swaps.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskStatus;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.LinkedHashMap;
import java.util.Vector;

@XStreamAlias("Player")
public class Player {
    /**
     * Starting balance for a new player. plusMoney, minusMoney and setMoney change it without
     * checks, so it can go below zero or overflow int.
     */
    public int money = 1000;
    /**
     * Key of the current location; getLocationObjectInLocation looks up the main object under this
     * key.
     */
    public String v_location = "";
    public String v_station_name = "";

    /**
     * Its name() plus " - 1" forms the key of the main location object, so changing race changes
     * which object counts as main.
     */
    public Race race = Race.Other;
    public LinkedHashMap<String, TaskStatus> h_task = new LinkedHashMap<>();
    /**
     * Location key to station key to object key to LocationObjectExample; LinkedHashMap keeps
     * insertion order at each level.
     */
    public LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, LocationObjectExample>>> h_location_station_location_object = new LinkedHashMap<>();
    /**
     * The name lists the levels inner to outer; the nesting runs location, station, PlaceType,
     * ShopType, box key, ShopObject, then an attribute map. For example, 3 of one item at a shop
     * is reached by location, station, PlaceType.Shop, the item's getType(), "0", the item, and
     * holds {Amount=3, Price=item.price}.
     */
    public LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>>> h_shop_object_box_type_place_station_location = new LinkedHashMap<>();
    /**
     * Vector.add does not check for duplicates, so one key can be stored more than once; lookups
     * use a linear contains.
     */
    public Vector<String> destroyed_location_object = new Vector<>();

    /**
     * Null keys are dropped, so the list never holds null and isDestroyedLocationObject(null) is
     * false.
     */
    public void addDestroyedLocationObject(String key){
        if (key != null){
            destroyed_location_object.add(key);
        }
    }

    /**
     * Creates the location and station maps on first use. A second call with the same key replaces
     * the stored object and keeps that key's original insertion position.
     */
    public void addLocationStationLocationObject(String location, String station, String key, LocationObjectExample locationObjectExample){
        if (!h_location_station_location_object.containsKey(location)){
            h_location_station_location_object.put(location, new LinkedHashMap<String, LinkedHashMap<String, LocationObjectExample>>());
        }
        if (!h_location_station_location_object.get(location).containsKey(station)){
            h_location_station_location_object.get(location).put(station, new LinkedHashMap<String, LocationObjectExample>());
        }
        h_location_station_location_object.get(location).get(station).put(key, locationObjectExample);
    }

    /**
     * Read-only: returns 0 for an unknown location or station and creates no empty maps.
     */
    public int countLocationObject(String location, String station) {

        return (h_location_station_location_object.containsKey(location) && h_location_station_location_object.get(location).containsKey(station)) ? h_location_station_location_object.get(location).get(station).size() : 0;
    }

    /**
     * Does nothing when the location or station is missing; removing an absent key is also a
     * no-op.
     */
    public void delLocationStationLocationObject(String location, String station, String key){
        if (h_location_station_location_object.containsKey(location) && h_location_station_location_object.get(location).containsKey(station)){
            h_location_station_location_object.get(location).get(station).remove(key);
        }
    }

    /**
     * Requires that the full path down to box "0" already exists; any missing level throws
     * NullPointerException. After removing the object, an empty box "0" is dropped too, but the
     * shop-type, place and station maps stay.
     */
    public void delShopObject(String location, String station, ShopObject shopObject, PlaceType placeType){
        h_shop_object_box_type_place_station_location.get(location).get(station).get(placeType).get(shopObject.getType()).get("0").remove(shopObject);
        
        if (h_shop_object_box_type_place_station_location.get(location).get(station).get(placeType).get(shopObject.getType()).get("0").size() == 0){
            h_shop_object_box_type_place_station_location.get(location).get(station).get(placeType).get(shopObject.getType()).remove("0");
        }
    }

    /**
     * Walks down without creating any level and returns 0 as soon as one is missing. A missing
     * station leaves places null, because get(station) returns null. When the object is found, the
     * result is just its stored Amount, which can be negative (see minusShopObject).
     */
    public int getAmount(String location, String station, PlaceType placeType, ShopObject shopObject){
        int amount = 0;

        LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> places 
            = h_shop_object_box_type_place_station_location.containsKey(location)
                ? h_shop_object_box_type_place_station_location.get(location).get(station) : null;
        
        if (places != null){
            LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> types 
                = places.get(placeType);
            
            if (types != null){
                LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> boxes 
                    = types.get(shopObject.getType());
                
                if (boxes != null){
                    LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> box = boxes.get("0");
                    if (box != null){
                        LinkedHashMap<Attribute, Integer> attributes = box.get(shopObject);
                        if (attributes != null){
                            amount += attributes.get(Attribute.Amount);
                        }
                    }
                }
            }
        }

        return amount;
    }

    public String getLocation(){
        return v_location;
    }

    /**
     * Returns the main object at station "0" of the current location. With race Other the key is
     * "Other - 1". Returns null if it is not stored.
     */
    public LocationObjectExample getLocationObjectInLocation() {
        return getLocationStationLocationObject(v_location, "0", race.name() + " - 1");
    }

    /**
     * Null when the location, station or key is missing; no maps are created.
     */
    public LocationObjectExample getLocationStationLocationObject(String location, String station, String key) {
        return (h_location_station_location_object.containsKey(location) && h_location_station_location_object.get(location).containsKey(station)) ? h_location_station_location_object.get(location).get(station).get(key) : null;
    }

    public int getMoney(){
        return money;
    }

    /**
     * Creates any missing location, station and place-type level, then returns the live shop-type
     * map. Changes made to the returned map go straight into the player's state.
     */
    public LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> getShopObject(String location, String station, PlaceType placeType){

        if (!h_shop_object_box_type_place_station_location.containsKey(location)){
            h_shop_object_box_type_place_station_location.put(location, new LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>>());
        }
        
        LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>> stations 
            = h_shop_object_box_type_place_station_location.get(location);
        
        if (!stations.containsKey(station)){
            stations.put(station, new LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>());
        }

        LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> places 
            = stations.get(station);
        
        if (!places.containsKey(placeType)){
            places.put(placeType, new LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>());
        }
        
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> types 
            = places.get(placeType);

        return types;
    }

    public String getStationName(){
        return v_station_name;
    }

    public String getStringMoney(){
        return SpaceUtils.formatPrice(money);
    }

    public boolean isDestroyedLocationObject(String key){
        return destroyed_location_object.contains(key);
    }

    /**
     * Swaps which object is main. The object under key takes the main object's X and Y and moves
     * to the main key, and the old main object moves to key with its own coordinates unchanged.
     * Both keys must already exist at that location and station, or a NullPointerException is
     * thrown.
     */
    public void makeMain(String location, String station, String key){
        LocationObjectExample locationObjectMain = h_location_station_location_object
                .get(location).get(station).get(race.name() + " - 1");

        LocationObjectExample locationObjectNew = h_location_station_location_object
                .get(location).get(station).get(key);

        locationObjectNew.setX(locationObjectMain.getX());
        locationObjectNew.setY(locationObjectMain.getY());

        // Deleting before re-adding puts both entries at the end of the LinkedHashMap, main key
        // first. A plain put would leave them in their old positions.
        delLocationStationLocationObject(location, station, race.name() + " - 1");
        delLocationStationLocationObject(location, station, key);

        addLocationStationLocationObject(location, station, race.name() + " - 1", locationObjectNew);
        addLocationStationLocationObject(location, station, key, locationObjectMain);
    }

    public void minusMoney(int amount){
        money -= amount;
    }

    /**
     * Returns the new Amount after taking one away. Example: stored 3 gives 2; stored 1 gives 0;
     * an absent object is stored with Amount -1 and the current price, and -1 is returned. Missing
     * levels are created first, as in plusShopObject.
     */
    public int minusShopObject(String location, String station, PlaceType placeType, ShopObject shopObject){
        int amount = -1;
        
        if (!h_shop_object_box_type_place_station_location.containsKey(location)){
            h_shop_object_box_type_place_station_location.put(location, new LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>>());
        }
        
        LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>> stations 
            = h_shop_object_box_type_place_station_location.get(location);
        
        if (!stations.containsKey(station)){
            stations.put(station, new LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>());
        }
        
        LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> places 
            = stations.get(station);
        
        if (!places.containsKey(placeType)){
            places.put(placeType, new LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>());
        }
        
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> types 
            = places.get(placeType);
        
        if (!types.containsKey(shopObject.getType())){
            types.put(shopObject.getType(), new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
        }
        
        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> boxes 
            = types.get(shopObject.getType());
        
        if (!boxes.containsKey("0")){
            boxes.put("0", new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
        }

        // Looks the box up again by the full path; it is the same map as boxes.get("0").
        LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> box 
            = h_shop_object_box_type_place_station_location.get(location).get(station).get(placeType).get(shopObject.getType()).get("0");
        
        if (box.containsKey(shopObject)){
            LinkedHashMap<Attribute, Integer> attributes = box.get(shopObject);
            
            // The existing Price is kept; only Amount changes.
            amount = attributes.get(Attribute.Amount)-1;
            attributes.put(Attribute.Amount, amount);
        } else {
            LinkedHashMap<Attribute, Integer> attributes = new LinkedHashMap<>();
            attributes.put(Attribute.Amount, -1);
            attributes.put(Attribute.Price, shopObject.price);
            box.put(shopObject, attributes);
        }
        
        // Reading the stored value covers both branches, including a newly added -1 entry.
        int stored = box.get(shopObject).get(Attribute.Amount);
        
        // For any place other than Shop, an item that reaches 0 is deleted through delShopObject,
        // which also drops box "0" once it is empty. At a Shop a zero entry stays listed.
        if (placeType != PlaceType.Shop && stored == 0){
            delShopObject(location, station, shopObject, placeType);
            amount = 0;
        }

        return amount;
    }

    public void plusMoney(int amount){
        money += amount;
    }

    /**
     * Returns the new Amount after adding one. A new entry starts at 1 with a snapshot of
     * shopObject.price; for an existing entry only Amount rises, so a later price change is not
     * picked up. Example: stored -1 becomes 0 and the entry is kept even at a non-Shop place.
     */
    public int plusShopObject(String location, String station, PlaceType placeType, ShopObject shopObject){
        int amount = 0;
        
        if (!h_shop_object_box_type_place_station_location.containsKey(location)){
            h_shop_object_box_type_place_station_location.put(location, new LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>>());
        }
        
        LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>> stations 
            = h_shop_object_box_type_place_station_location.get(location);
        
        if (!stations.containsKey(station)){
            stations.put(station, new LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>());
        }
        
        LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> places 
            = stations.get(station);
        
        if (!places.containsKey(placeType)){
            places.put(placeType, new LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>());
        }
        
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> types 
            = places.get(placeType);
        
        if (!types.containsKey(shopObject.getType())){
            types.put(shopObject.getType(), new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
        }
        
        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> boxes 
            = types.get(shopObject.getType());
        
        if (!boxes.containsKey("0")){
            boxes.put("0", new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
        }

        LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> box 
            = boxes.get("0");
        
        if (box.containsKey(shopObject)){
            LinkedHashMap<Attribute, Integer> attributes = box.get(shopObject);
            amount = attributes.get(Attribute.Amount)+1;
            attributes.put(Attribute.Amount, amount);
        } else {
            LinkedHashMap<Attribute, Integer> attributes = new LinkedHashMap<>();
            attributes.put(Attribute.Amount, 1);
            attributes.put(Attribute.Price, shopObject.price);
            box.put(shopObject, attributes);
            
            amount = 1;
        }

        return amount;
    }

    /**
     * Only the location key changes; v_station_name is set separately through setStationName.
     */
    public void setLocation(String location){
        v_location = location;
    }

    public void setMoney(int money){
        this.money = money;
    }

    /**
     * Replaces the whole attribute map: Amount becomes amount, and Price is reset to the current
     * shopObject.price. Unlike minusShopObject, an amount of 0 is stored, not removed.
     */
    public void setShopObject(String location, String station, PlaceType placeType, ShopObject shopObject, int amount){
        // Missing levels are created as in plusShopObject, so this can also seed an item at a
        // place with no stock yet.
        if (!h_shop_object_box_type_place_station_location.containsKey(location)){
            h_shop_object_box_type_place_station_location.put(location, new LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>>());
        }
        
        LinkedHashMap<String, LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>> stations 
            = h_shop_object_box_type_place_station_location.get(location);
        
        if (!stations.containsKey(station)){
            stations.put(station, new LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>>());
        }
        
        LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> places 
            = stations.get(station);
        
        if (!places.containsKey(placeType)){
            places.put(placeType, new LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>());
        }
        
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> types 
            = places.get(placeType);
        
        if (!types.containsKey(shopObject.getType())){
            types.put(shopObject.getType(), new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>());
        }
        
        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> boxes 
            = types.get(shopObject.getType());
        
        if (!boxes.containsKey("0")){
            boxes.put("0", new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>());
        }

        LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> box 
            = boxes.get("0");
        
        // Any attributes besides Amount and Price in the old map are dropped, because the map is
        // replaced rather than updated.
        LinkedHashMap<Attribute, Integer> attributes = new LinkedHashMap<>();
            
            attributes.put(Attribute.Amount, amount);
            attributes.put(Attribute.Price, shopObject.price);
            box.put(shopObject, attributes);
    }

    public void setStationName(String stationName){
        v_station_name = stationName;
    }
}
