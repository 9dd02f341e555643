/*
 * Saves and restores a whole ObjectWorld as four sections in a fixed order: shop objects, location
 * objects, tasks and light locations. Each entry is handed to a local XStream whose converters all
 * share one world. When writing, that is the world being written. When reading, it is the new,
 * empty world this method fills, so converters reading later sections can look up the shop objects
 * already stored from the first section.
 */
package com.obdaro.space.object_data;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

public class ConverterObjectWorld implements Converter {

	public boolean canConvert(Class clazz) {
		return clazz.equals(ObjectWorld.class);
	}

	public void marshal(Object value, HierarchicalStreamWriter writer,
			MarshallingContext context) {

		ObjectWorld ow = (ObjectWorld) value; // our object to be marshalled

		// The local XStream carries a converter for each entry type, and each one gets this world
		// in its ow field.
		XStream xstream = new XStream(new StaxDriver());
		xstream.registerConverter(new ConverterObjectWorld());
		ConverterPlayer cp = new ConverterPlayer();
		cp.ow = ow;
		xstream.registerConverter(cp);
		ConverterLocationLight cll = new ConverterLocationLight();
		cll.ow = ow;
		xstream.registerConverter(cll);
		ConverterLocationHeavy clh = new ConverterLocationHeavy();
		clh.ow = ow;
		xstream.registerConverter(clh);
		ConverterLocationObject clo = new ConverterLocationObject();
		clo.ow = ow;
		xstream.registerConverter(clo);
		ConverterShopObject cso = new ConverterShopObject();
		cso.ow = ow;
		xstream.registerConverter(cso);

		xstream.processAnnotations(ObjectWorld.class);
		xstream.processAnnotations(LocationLight.class);
		xstream.processAnnotations(LocationHeavy.class);
		xstream.processAnnotations(LocationObjectExample.class);
		xstream.processAnnotations(ShopObject.class);
		xstream.processAnnotations(Player.class);
		xstream.processAnnotations(Task.class);

		// Only the values are written, never the map keys, and null values are skipped.
		writer.startNode("h_shop_object");
		for (String key : ow.h_shop_object.keySet()) {
			if (ow.h_shop_object.get(key) != null) {
				xstream.marshal(ow.h_shop_object.get(key), writer);
			}
		}
		writer.endNode();

		writer.startNode("h_location_object");
		for (String key : ow.h_location_object.keySet()) {
			if (ow.h_location_object.get(key) != null) {
				xstream.marshal(ow.h_location_object.get(key), writer);
			}
		}
		writer.endNode();

		writer.startNode("h_task");
		for (String key : ow.h_task.keySet()) {
			if (ow.h_task.get(key) != null) {
				xstream.marshal(ow.h_task.get(key), writer);
			}
		}
		writer.endNode();

		writer.startNode("h_location_light");
		for (String key : ow.h_location_light.keySet()) {
			if (ow.h_location_light.get(key) != null) {
				xstream.marshal(ow.h_location_light.get(key), writer);
			}
		}
		writer.endNode();
	}

	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {

		// Created before any section is read so it can be handed to the child converters, which
		// then see it fill up as reading goes on.
		ObjectWorld ow = new ObjectWorld();

		XStream xstream = new XStream(new StaxDriver());
		xstream.allowTypesByWildcard(new String[] {"com.obdaro.space.**"});
		xstream.registerConverter(new ConverterObjectWorld());
		ConverterPlayer cp = new ConverterPlayer();
		cp.ow = ow;
		xstream.registerConverter(cp);
		ConverterLocationLight cll = new ConverterLocationLight();
		cll.ow = ow;
		xstream.registerConverter(cll);
		ConverterLocationHeavy clh = new ConverterLocationHeavy();
		clh.ow = ow;
		xstream.registerConverter(clh);
		ConverterLocationObject clo = new ConverterLocationObject();
		clo.ow = ow;
		xstream.registerConverter(clo);
		ConverterShopObject cso = new ConverterShopObject();
		cso.ow = ow;
		xstream.registerConverter(cso);

		xstream.processAnnotations(ObjectWorld.class);
		xstream.processAnnotations(LocationLight.class);
		xstream.processAnnotations(LocationHeavy.class);
		xstream.processAnnotations(LocationObject.class);
		xstream.processAnnotations(ShopObject.class);
		xstream.processAnnotations(Player.class);

		// Shop objects come first because ConverterPlayer and ConverterLocationObjectExample look
		// up shop object names in ow.h_shop_object while reading.
		reader.moveDown();
		while (reader.hasMoreChildren()) {
			// Each child element is one serialized entry; moveDown puts the reader on it, so
			// XStream reads that element as the root of the object.
			reader.moveDown();
			ShopObject so = (ShopObject) xstream.unmarshal(reader);
			// Keys are rebuilt from each object's name field, so when two entries share a name,
			// only the last one read is kept.
			ow.h_shop_object.put(so.name, so);
			reader.moveUp();
		}
		reader.moveUp();

		reader.moveDown();
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			LocationObject lo = (LocationObject) xstream.unmarshal(reader);
			ow.h_location_object.put(lo.name, lo);
			reader.moveUp();
		}
		reader.moveUp();

		reader.moveDown();
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			Task t = (Task) xstream.unmarshal(reader);
			ow.h_task.put(t.name, t);
			reader.moveUp();
		}
		reader.moveUp();

		reader.moveDown();
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			LocationLight ll = (LocationLight) xstream.unmarshal(reader);
			ow.h_location_light.put(ll.name, ll);
			reader.moveUp();
		}
		reader.moveUp();

		return ow;
	}

}
