/*
 * Converts ShopObject to and from a flat list of child nodes for XStream. marshal writes one node
 * per field in a fixed order, and unmarshal reads them back strictly by position, ignoring node
 * names, so the two methods must change together. A null race or type is written as an empty node,
 * which reads back as null.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * Children by position: name, race, image, type, price, category, description,
 * location_object_name, h_characteristics.
 */
public class ConverterShopObject implements Converter {
	public ObjectWorld ow;

	@Override
	public boolean canConvert(Class clazz) {
		// Only the exact ShopObject class matches, so a subclass is not handled by this converter.
		return clazz.equals(ShopObject.class);
	}
	@Override
	public void marshal(Object value, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		ShopObject so = (ShopObject)value;

		writer.startNode("name");
		writer.setValue(so.name);
		writer.endNode();
		writer.startNode("race");
		if (so.race!=null)
			writer.setValue(so.race.name());
		writer.endNode();
		writer.startNode("image");
		writer.setValue(so.image);
		writer.endNode();
		writer.startNode("type");
		if (so.type!=null)
			writer.setValue(so.type.name());
		writer.endNode();
		writer.startNode("price");
		// Numbers are written as decimal text and read back with Integer.parseInt. For example,
		// price 250 becomes "250".
		writer.setValue(""+so.price);
		writer.endNode();
		writer.startNode("category");
		writer.setValue(""+so.category);
		writer.endNode();
		writer.startNode("description");
		writer.setValue(so.description);
		writer.endNode();
		writer.startNode("location_object_name");
		writer.setValue(so.location_object_name);
		writer.endNode();
		writer.startNode("h_characteristics");
		// Each characteristic becomes a child named after its constant, with its value as text.
		// For example, MaxHealth 100 becomes a MaxHealth node holding "100".
		for (Characteristics c : so.h_characteristics.keySet()){
			writer.startNode(c.name());
			writer.setValue(""+so.h_characteristics.get(c));
			writer.endNode();
		}
		writer.endNode();
	}
	@Override
	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		ShopObject so = new ShopObject();

		reader.moveDown();
		so.name=reader.getValue();
		reader.moveUp();
		reader.moveDown();
		// An empty node means no race. Any other text must match a Race constant name exactly, or
		// valueOf throws.
		if (!reader.getValue().isEmpty())
			so.race = Race.valueOf(reader.getValue());
		reader.moveUp();
		reader.moveDown();
		so.image=reader.getValue();
		reader.moveUp();
		reader.moveDown();
		if (!reader.getValue().isEmpty())
			so.type = ShopType.valueOf(reader.getValue());
		reader.moveUp();
		reader.moveDown();
		// Empty or non-numeric text here throws NumberFormatException, so price and category must
		// always be written.
		so.price=Integer.parseInt(reader.getValue());
		reader.moveUp();
		reader.moveDown();
		so.category=Integer.parseInt(reader.getValue());
		reader.moveUp();
		reader.moveDown();
		so.description=reader.getValue();
		reader.moveUp();
		reader.moveDown();
		so.location_object_name=reader.getValue();
		reader.moveUp();
		reader.moveDown();
		// Reads children until none remain. An unknown node name makes Characteristics.valueOf
		// throw, and a repeated name keeps its last value.
		while(reader.hasMoreChildren()){
			reader.moveDown();
			so.h_characteristics.put(Characteristics.valueOf(reader.getNodeName()), Integer.parseInt(reader.getValue()));
			reader.moveUp();
		}
		reader.moveUp();

		return so;
	}
}
