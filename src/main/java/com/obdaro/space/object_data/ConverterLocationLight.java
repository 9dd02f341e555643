/*
 * Converts a LocationLight to and from a flat run of child elements: name, x, y, join, image,
 * category, count_object, race and worked. Numbers are written as their decimal text and parsed
 * back with Float.parseFloat or Integer.parseInt, so unmarshal depends on the exact order that
 * marshal writes.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Race;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class ConverterLocationLight implements Converter {
	public ObjectWorld ow;
	
	@Override
	public boolean canConvert(Class clazz) {
		return clazz.equals(LocationLight.class);
	}
	@Override
	public void marshal(Object value, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		LocationLight light = (LocationLight)value;
        
		writer.startNode("name");
		writer.setValue(light.name);
		writer.endNode();
		
		// x and y are turned into text by concatenation, so 1.5f becomes "1.5", which
		// Float.parseFloat reads back as the same value.
		writer.startNode("x");
		writer.setValue(light.x+"");
		writer.endNode();
		
		writer.startNode("y");
		writer.setValue(light.y+"");
		writer.endNode();
			
		// join gets one join_name child per list entry, in list order; an empty list leaves an
		// empty join element.
		writer.startNode("join");
		
			for (int i=0; i<light.join.size(); i++){
				String key = light.join.get(i);
				
				writer.startNode("join_name");
				writer.setValue(key);
				writer.endNode();
			}
			
		writer.endNode();
		
		writer.startNode("image");
		writer.setValue(light.image);
		writer.endNode();
		
		writer.startNode("category");
		writer.setValue(light.category+"");
		writer.endNode();
		
		// The object count goes out through getCountObject and comes back through setCountObject,
		// not through a field.
		writer.startNode("count_object");
		writer.setValue(light.getCountObject()+"");
		writer.endNode();
		
		// A null race leaves the element without text, and unmarshal turns that empty text back
		// into null.
		writer.startNode("race");
		if (light.race!=null)
			writer.setValue(light.race.name()+"");
		writer.endNode();
		
		writer.startNode("worked");
		writer.setValue(light.worked+"");
		writer.endNode();
	}
	@Override
	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		LocationLight light = new LocationLight();
		
		// Each moveDown/moveUp pair reads the next child by position without checking its name, so
		// a reordered or missing element shifts every later field.
		reader.moveDown();
		light.name=reader.getValue();
		reader.moveUp();
		
		reader.moveDown();
		light.x=Float.parseFloat(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
		light.y=Float.parseFloat(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
			
			// Entries are appended to the join list of the new object in document order.
			while(reader.hasMoreChildren()){
				reader.moveDown();
				light.join.add(reader.getValue());
				reader.moveUp();
			}
		reader.moveUp();
		
		reader.moveDown();
		light.image=reader.getValue();
		reader.moveUp();
		
		reader.moveDown();
		light.category=Integer.parseInt(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
		light.setCountObject(Integer.parseInt(reader.getValue()));
		reader.moveUp();
		
		reader.moveDown();
		if (!reader.getValue().isEmpty())
			light.race = Race.valueOf(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
		light.worked=Integer.parseInt(reader.getValue());
		reader.moveUp();
		
		return light;
	}
}
