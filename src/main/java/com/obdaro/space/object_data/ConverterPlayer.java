/*
 * Converts a Player to and from XML whose children come in a fixed order. They are: money, current
 * location and station, task statuses, race, location objects per location and station, shop stock
 * per location, station, place, shop type and box, and destroyed location names. Unmarshal reads
 * the children by position, so both methods must keep the same order. Location objects are passed
 * to a local XStream running ConverterLocationObjectExample. Shop objects are written by name, and
 * on reading they are looked up in the ObjectWorld in ow, which must be set first.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskStatus;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

public class ConverterPlayer implements Converter {

    /**
     * World whose h_shop_object resolves shop object names during unmarshal and which is passed on
     * to the nested location object converter; marshal does not read it.
     */
    public ObjectWorld ow;

    public boolean canConvert(Class clazz) {
        return clazz.equals(Player.class);
    }

    public void marshal(Object value, HierarchicalStreamWriter writer,
                        MarshallingContext context) {

        // Local XStream for the nested location objects; their converter gets no world here, since
        // only marshalling happens.
        XStream xstream = new XStream(new StaxDriver());
        xstream.registerConverter(new ConverterLocationObjectExample());

        xstream.processAnnotations(LocationObjectExample.class);

        Player p = (Player) value;

        // Money is written as decimal text and read back with Integer.parseInt.
        writer.startNode("money");
        writer.setValue("" + p.money);
        writer.endNode();

        writer.startNode("v_location");
        writer.setValue(p.v_location);
        writer.endNode();

        writer.startNode("v_station_name");
        writer.setValue(p.v_station_name);
        writer.endNode();

        writer.startNode("v_task");
        // Each task is written with its name as the element text and the name of its status
        // constant in the status attribute.
        for (String key : p.h_task.keySet()) {
            TaskStatus t = p.h_task.get(key);
            writer.startNode("task");
            writer.addAttribute("status", "" + t.name());
            writer.setValue(key);
            writer.endNode();
        }
        writer.endNode();

        writer.startNode("race");
        // A null race leaves the element empty, which unmarshal reads as no race.
        if (p.race != null) {
            writer.setValue("" + p.race.name());
        }
        writer.endNode();

        writer.startNode("h_location_station_location_object");
        for (String loc : p.h_location_station_location_object.keySet()) {
            writer.startNode("location");
            writer.addAttribute("name", loc);
            for (String sta : p.h_location_station_location_object.get(loc)
                    .keySet()) {
                writer.startNode("station");
                writer.addAttribute("name", sta);
                for (String num : p.h_location_station_location_object.get(loc)
                        .get(sta).keySet()) {
                    // Each location object sits in a wrapper carrying its num key, and
                    // xstream.marshal writes the object's own root element inside that wrapper.
                    writer.startNode("location_object");
                    writer.addAttribute("num", num);
                    xstream.marshal(p.h_location_station_location_object.get(
                            loc).get(sta).get(num), writer);
                    writer.endNode();
                }
                writer.endNode();
            }
            writer.endNode();
        }
        writer.endNode();

        writer.startNode("h_shop_object_box_type_place_station_location");
        for (String loc : p.h_shop_object_box_type_place_station_location
                .keySet()) {
            writer.startNode("location");
            writer.addAttribute("name", loc);

            for (String sta : p.h_shop_object_box_type_place_station_location
                    .get(loc).keySet()) {
                writer.startNode("station");
                writer.addAttribute("name", sta);

                for (PlaceType pt : p.h_shop_object_box_type_place_station_location
                        .get(loc).get(sta).keySet()) {
                    writer.startNode("place");
                    writer.addAttribute("name", pt.name());

                    for (ShopType ty : p.h_shop_object_box_type_place_station_location
                            .get(loc).get(sta).get(pt).keySet()) {
                        writer.startNode("type");
                        writer.addAttribute("name", ty.name());

                        for (String bo : p.h_shop_object_box_type_place_station_location
                                .get(loc).get(sta).get(pt).get(ty).keySet()) {
                            writer.startNode("box");
                            writer.addAttribute("name", bo);

                            for (ShopObject o : p.h_shop_object_box_type_place_station_location
                                    .get(loc).get(sta).get(pt).get(ty).get(bo)
                                    .keySet()) {
                                writer.startNode("shop_object");
                                // Items are identified only by name, so unmarshal can find one
                                // only if the same name is a key in the world's h_shop_object.
                                writer.addAttribute("name", o.name);

                                for (Attribute att : p.h_shop_object_box_type_place_station_location
                                        .get(loc).get(sta).get(pt).get(ty)
                                        .get(bo).get(o).keySet()) {

                                    Integer am = p.h_shop_object_box_type_place_station_location
                                            .get(loc).get(sta).get(pt).get(ty)
                                            .get(bo).get(o).get(att);

                                    // Every attribute of an item is written, not only the amount.
                                    writer.startNode("attribute");
                                    writer.addAttribute("name", att.name());
                                    writer.setValue("" + am);
                                    writer.endNode();

                                }

                                writer.endNode();

                            }

                            writer.endNode();

                        }

                        writer.endNode();
                    }

                    writer.endNode();
                }

                writer.endNode();
            }

            writer.endNode();

        }
        writer.endNode();

        writer.startNode("destroyed_location_object");
        for (int i = 0; i < p.destroyed_location_object.size(); i++) {
            writer.startNode("location_object");
            writer.setValue(p.destroyed_location_object.get(i));
            writer.endNode();
        }
        writer.endNode();

    }

    public Object unmarshal(HierarchicalStreamReader reader,
                            UnmarshallingContext context) {
        // Nested XStream for reading location objects; this converter's world is passed on so the
        // nested converter can resolve names.
        XStream xstream = new XStream(new StaxDriver());
        xstream.allowTypesByWildcard(new String[] {"com.obdaro.space.**"});
        ConverterLocationObjectExample exampleConverter = new ConverterLocationObjectExample();
        exampleConverter.ow = ow;
        xstream.registerConverter(exampleConverter);

        xstream.processAnnotations(LocationObjectExample.class);

        Player p = new Player();

        reader.moveDown();
        p.money = Integer.parseInt(reader.getValue());
        reader.moveUp();

        reader.moveDown();
        p.v_location = reader.getValue();
        reader.moveUp();

        reader.moveDown();
        p.v_station_name = reader.getValue();
        reader.moveUp();

        reader.moveDown();
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            // TaskStatus.valueOf throws IllegalArgumentException for a status name that matches no
            // constant; getValue then reads the element text, the task name used as the map key.
            TaskStatus t = TaskStatus.valueOf(reader.getAttribute("status"));
            p.h_task.put(reader.getValue(), t);
            reader.moveUp();
        }
        reader.moveUp();

        reader.moveDown();
        // Empty race text leaves p.race at its initial value; any other text must match a Race
        // constant, or valueOf throws.
        if (!reader.getValue().isEmpty()) {
            p.race = Race.valueOf(reader.getValue());
        }
        reader.moveUp();

        reader.moveDown();
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            String loc = reader.getAttribute("name");
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                String sta = reader.getAttribute("name");
                while (reader.hasMoreChildren()) {
                    reader.moveDown();
                    String num = reader.getAttribute("num");
                    // Every child element inside the wrapper is unmarshalled and filed under the
                    // same location, station and num; moveDown enters the nested root element that
                    // XStream then reads.
                    while (reader.hasMoreChildren()) {
                        reader.moveDown();
                        LocationObjectExample lo = (LocationObjectExample) xstream
                                .unmarshal(reader);
                        reader.moveUp();
                        p.addLocationStationLocationObject(loc, sta, num, lo);
                    }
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
            String loc = reader.getAttribute("name");
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                String sta = reader.getAttribute("name");
                while (reader.hasMoreChildren()) {
                    reader.moveDown();
                    // Each loop level matches one element level written by marshal: location,
                    // station, place, type, box, shop_object and attribute.
                    PlaceType pt = PlaceType.valueOf(reader.getAttribute("name"));
                    while (reader.hasMoreChildren()) {
                        reader.moveDown();
                        ShopType st = ShopType.valueOf(reader.getAttribute("name"));
                        while (reader.hasMoreChildren()) {
                            reader.moveDown();
                            String bo = reader.getAttribute("name");
                            while (reader.hasMoreChildren()) {
                                reader.moveDown();
                                // Shop objects are looked up by name in the world, so the world's
                                // shop objects must already be loaded when a player is read.
                                ShopObject so = ow.h_shop_object.get(reader
                                        .getAttribute("name"));
                                while (reader.hasMoreChildren()) {
                                    reader.moveDown();
                                    Attribute att = Attribute.valueOf(reader
                                            .getAttribute("name"));
                                    // only the amount is restored
                                    if (att == Attribute.Amount) {
                                        // Amount text must be an integer; non-numeric text throws
                                        // NumberFormatException.
                                        int am = Integer.parseInt(reader.getValue());
                                        p.setShopObject(loc, sta, pt, so, am);
                                    }
                                    reader.moveUp();
                                }
                                reader.moveUp();
                            }
                            reader.moveUp();
                        }
                        reader.moveUp();
                    }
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
            // Destroyed location objects are kept as plain strings, in the order they appear.
            p.destroyed_location_object.add(reader.getValue());
            reader.moveUp();
        }
        reader.moveUp();

        return p;
    }

}
