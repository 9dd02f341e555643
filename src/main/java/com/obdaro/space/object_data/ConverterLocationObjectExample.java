/*
 * Converts a LocationObjectExample to and from a fixed sequence of XML child elements. The two
 * methods must write and read that sequence in the same order, because unmarshal walks the
 * children by position, not by name. Links to other objects are stored only by name: the linked
 * location object, and the shop objects in the stock and shield maps. On reading, those names are
 * looked up in the ObjectWorld held in ow. Nested location objects in h_location_object go through
 * a second, locally built XStream that registers this converter again, so the format recurses.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.util.LinkedHashMap;

public class ConverterLocationObjectExample implements Converter {

    /**
     * World that unmarshal uses to look up location objects and shop objects by name; marshal
     * never reads it, and unmarshal throws a NullPointerException at its first lookup if it is
     * null.
     */
    public ObjectWorld ow;

    /**
     * Matches the exact class only, so subclasses of LocationObjectExample are not picked up by
     * this converter.
     */
    public boolean canConvert(Class clazz) {
        return clazz.equals(LocationObjectExample.class);
    }

    public void marshal(Object value, HierarchicalStreamWriter writer,
                        MarshallingContext context) {

        // A fresh XStream per call writes the nested entries of h_location_object; the nested
        // ConverterLocationObjectExample gets no world, which its marshal does not read.
        XStream xstream = new XStream(new StaxDriver());
        xstream.registerConverter(new ConverterObjectWorld());
        xstream.registerConverter(new ConverterPlayer());
        xstream.registerConverter(new ConverterLocationObjectExample());
        xstream.registerConverter(new ConverterShopObject());

        xstream.processAnnotations(ObjectWorld.class);
        xstream.processAnnotations(LocationObject.class);
        xstream.processAnnotations(ShopObject.class);
        xstream.processAnnotations(Player.class);

        LocationObjectExample loe = (LocationObjectExample) value;

        // Only the linked object's name is stored; a null link becomes an empty element, and
        // unmarshal passes that text straight to ow.getLocationObject.
        writer.startNode("location_object");
        if (loe.lo != null) {
            writer.setValue(loe.lo.getName());
        } else {
            writer.setValue("");
        }
        writer.endNode();

        writer.startNode("name");
        writer.setValue(loe.getName());
        writer.endNode();

        writer.startNode("category");
        // Concatenation gives plain decimal text, for example 3 becomes "3", which
        // Short.parseShort reads back.
        writer.setValue("" + loe.category);
        writer.endNode();

        writer.startNode("x");
        writer.setValue("" + loe.x);
        writer.endNode();

        writer.startNode("y");
        writer.setValue("" + loe.y);
        writer.endNode();

        writer.startNode("rotation");
        writer.setValue("" + loe.rotation);
        writer.endNode();

        // A boolean prints as "true" or "false", and unmarshal only checks whether the text ends
        // with "true".
        writer.startNode("player");
        writer.setValue("" + loe.player);
        writer.endNode();

        // Writes one element per place type, inside it one per shop type, then one box element per
        // box key with the key in val, and one shop_object per item whose children are named after
        // its attributes and hold the integer values.
        writer.startNode("h_shop_object_box_type_place");
        for (PlaceType pt : loe.h_shop_object_box_type_place.keySet()) {
            LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> ot_t = loe.h_shop_object_box_type_place.get(pt);
            writer.startNode("" + pt.name());
            for (ShopType ty : ot_t.keySet()) {
                LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> bx_o = ot_t.get(ty);
                writer.startNode("" + ty.name());
                for (String bx : bx_o.keySet()) {
                    LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> lho = bx_o.get(bx);
                    writer.startNode("box");
                    writer.addAttribute("val", bx);
                    for (ShopObject key : lho.keySet()) {
                        // Entries keyed by a null ShopObject are left out, since there is no name
                        // to write for them.
                        if (key != null) {
                            writer.startNode("shop_object");
                            writer.addAttribute("name", key.name);
                            LinkedHashMap<Attribute, Integer> val = lho.get(key);
                            // Children come out in the map's iteration order, and unmarshal takes
                            // the first as Amount and the second as Price without checking their
                            // names, so each inner map must hold Amount before Price.
                            for (Attribute key2 : val.keySet()) {
                                writer.startNode("" + key2.name());
                                writer.setValue(val.get(key2).toString());
                                writer.endNode();
                            }
                            writer.endNode();
                        }
                    }
                    writer.endNode();
                }
                writer.endNode();
            }
            writer.endNode();
        }
        writer.endNode();

        writer.startNode("h_location_object");
        for (String key : loe.h_location_object.keySet()) {
            // Each nested entry is wrapped in a location_object element carrying its map key,
            // because the nested object's own root element written by xstream.marshal does not
            // include that key.
            writer.startNode("location_object");
            writer.addAttribute("key", key);
            xstream.marshal(loe.h_location_object.get(key), writer);
            writer.endNode();
        }
        writer.endNode();

        writer.startNode("master_location_object_uuid");
        writer.setValue(loe.master_location_object_uuid);
        writer.endNode();

        writer.startNode("v_task");
        for (int i = 0; i < loe.v_task.size(); i++) {
            writer.startNode("task");
            writer.setValue(loe.v_task.get(i));
            writer.endNode();
        }
        writer.endNode();

        writer.startNode("v_component_task");
        for (int i = 0; i < loe.v_component_task.size(); i++) {
            writer.startNode("component_task");
            writer.setValue(loe.v_component_task.get(i));
            writer.endNode();
        }
        writer.endNode();

        writer.startNode("health");
        writer.setValue("" + loe.health);
        writer.endNode();

        writer.startNode("target");
        writer.setValue(loe.target);
        writer.endNode();

        writer.startNode("box_shield_health");
        for (Integer num : loe.box_shield_health.keySet()) {
            LinkedHashMap<ShopObject, Float> mp = loe.box_shield_health.get(num);
            writer.startNode("box");
            writer.addAttribute("num", "" + num);
            for (ShopObject so : mp.keySet()) {
                // Null armor keys are dropped, as null shop object keys are above.
                if (so != null) {
                    float v = mp.get(so);
                    writer.startNode("armor");
                    writer.addAttribute("name", "" + so.getName());
                    // Float text from concatenation reads back to the same value through
                    // Float.parseFloat; for example, 12.5f is written as "12.5".
                    writer.setValue("" + v);
                    writer.endNode();
                }
            }
            writer.endNode();
        }
        writer.endNode();

    }

    public Object unmarshal(HierarchicalStreamReader reader,
                            UnmarshallingContext context) {
        // Nested XStream for reading h_location_object entries; the wildcard admits types under
        // com.obdaro.space, and both nested converters get this converter's world, so names inside
        // nested entries resolve against the same ObjectWorld.
        XStream xstream = new XStream(new StaxDriver());
        xstream.allowTypesByWildcard(new String[] {"com.obdaro.space.**"});
        ConverterLocationObjectExample exampleConverter = new ConverterLocationObjectExample();
        exampleConverter.ow = ow;
        xstream.registerConverter(exampleConverter);
        ConverterShopObject cso = new ConverterShopObject();
        cso.ow = ow;
        xstream.registerConverter(cso);

        xstream.processAnnotations(ObjectWorld.class);
        xstream.processAnnotations(LocationObject.class);
        xstream.processAnnotations(ShopObject.class);
        xstream.processAnnotations(Player.class);

        LocationObjectExample loe = new LocationObjectExample();

        // Each moveDown and moveUp pair reads the next child by position: location_object, name,
        // category, x, y, rotation and player, then the maps and lists.
        reader.moveDown();
        loe.lo = ow.getLocationObject(reader.getValue());
        reader.moveUp();

        reader.moveDown();
        loe.setName(reader.getValue());
        reader.moveUp();

        reader.moveDown();
        loe.category = Short.parseShort(reader.getValue());
        reader.moveUp();

        reader.moveDown();
        loe.setX(Float.parseFloat(reader.getValue()));
        reader.moveUp();

        reader.moveDown();
        loe.setY(Float.parseFloat(reader.getValue()));
        reader.moveUp();

        reader.moveDown();
        loe.setRotation(Float.parseFloat(reader.getValue()));
        reader.moveUp();

        reader.moveDown();
        // Any text ending in "true" sets the flag; everything else, including empty text, clears
        // it.
        if (reader.getValue().endsWith("true")) {
            loe.player = true;
        } else {
            loe.player = false;
        }
        reader.moveUp();

        reader.moveDown();
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            // The element name is the enum constant name written by marshal; PlaceType.valueOf
            // below throws IllegalArgumentException if it matches no constant.
            String pt = reader.getNodeName();
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                String ty = reader.getNodeName();
                while (reader.hasMoreChildren()) {
                    reader.moveDown();
                    String bx = reader.getAttribute("val");
                    LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> lho =
                            new LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>();
                    while (reader.hasMoreChildren()) {
                        reader.moveDown();
                        String key = reader.getAttribute("name");
                        // Shop objects are found by name in ow.h_shop_object, so the world's shop
                        // objects must already be loaded when this runs.
                        ShopObject key2 = ow.h_shop_object.get(key);
                        {
                            // attributes are read in the order Amount, Price
                            while (reader.hasMoreChildren()) {
                                // A new map is built for each pair of children and put under the
                                // same shop object, so when there is more than one pair, the last
                                // pair read is the one kept.
                                LinkedHashMap<Attribute, Integer> val = new LinkedHashMap<Attribute, Integer>();

                                reader.moveDown();
                                val.put(Attribute.Amount, Integer.parseInt(reader.getValue()));
                                reader.moveUp();
                                reader.moveDown();
                                val.put(Attribute.Price, Integer.parseInt(reader.getValue()));
                                reader.moveUp();

                                lho.put(key2, val);
                            }


                        }
                        reader.moveUp();
                    }
                    // The place and shop type maps are fetched here, not created, so the new
                    // LocationObjectExample must already hold an inner map for every place and
                    // shop type in the data; otherwise get returns null and put throws.
                    loe.h_shop_object_box_type_place.get(PlaceType.valueOf(pt)).get(ShopType.valueOf(ty)).put(bx, lho);
                    reader.moveUp();
                }
                reader.moveUp();
            }
            reader.moveUp();
        }
        reader.moveUp();

        reader.moveDown();
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            String key = reader.getAttribute("key");
            // The second moveDown enters the nested object's own root element inside the
            // location_object wrapper, and the two moveUp calls leave both afterwards.
            reader.moveDown();
            LocationObjectExample lo = (LocationObjectExample) xstream
                    .unmarshal(reader);
            loe.h_location_object.put(key, lo);
            reader.moveUp();
            reader.moveUp();
        }
        reader.moveUp();

        reader.moveDown();
        // Empty text leaves master_location_object_uuid at whatever value a new
        // LocationObjectExample starts with.
        if (!reader.getValue().isEmpty()) {
            loe.master_location_object_uuid = (reader.getValue());
        }
        reader.moveUp();

        reader.moveDown();
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            loe.v_task.add(reader.getValue());
            reader.moveUp();
        }
        reader.moveUp();

        reader.moveDown();
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            loe.v_component_task.add(reader.getValue());
            reader.moveUp();
        }
        reader.moveUp();

        reader.moveDown();
        loe.health = Integer.parseInt(reader.getValue());
        reader.moveUp();
        reader.moveDown();
        loe.target = reader.getValue();
        reader.moveUp();

        reader.moveDown();
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            // Shield boxes are keyed by the integer in the num attribute, and each armor name goes
            // through the same shop object lookup as the stock map.
            int num = Integer.parseInt(reader.getAttribute("num"));
            LinkedHashMap<ShopObject, Float> box_shield = new LinkedHashMap<ShopObject, Float>();
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                String so = reader.getAttribute("name");
                ShopObject so1 = ow.h_shop_object.get(so);
                float fv = Float.parseFloat(reader.getValue());
                box_shield.put(so1, fv);
                reader.moveUp();
            }
            loe.box_shield_health.put(num, box_shield);
            reader.moveUp();
        }
        reader.moveUp();

        return loe;
    }

}
