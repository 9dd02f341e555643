/*
 * Converts a LocationHeavy to and from XStream's hierarchical stream as a name element followed by
 * an h_location_object element, which holds one location_object child per map entry tagged with a
 * key attribute. Entry values are handled by a separate StaxDriver-backed XStream instance that is
 * set up for LocationObjectExample, and unmarshal passes ow on to that nested converter.
 */
package com.obdaro.space.object_data;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

public class ConverterLocationHeavy implements Converter {
	/**
	 * World handed to the nested LocationObjectExample converter during unmarshal; marshal does
	 * not read it.
	 */
	public ObjectWorld ow;
	
	public boolean canConvert(Class clazz) {
		return clazz.equals(LocationHeavy.class);
	}
	
	public void marshal(Object value, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		LocationHeavy heavy = (LocationHeavy)value;
        

		// write
		XStream xstream = new XStream(new StaxDriver()); 
		// The nested instance writes each value into the current writer, so a value appears as the
		// child element of its location_object.
		xstream.registerConverter(new ConverterLocationObjectExample());
		xstream.processAnnotations(LocationObjectExample.class);
		
		writer.startNode("name");
		writer.setValue(heavy.name);
		writer.endNode();
		
		writer.startNode("h_location_object");
		for (String key: heavy.h_location_object.keySet()){
			writer.startNode("location_object");
			writer.addAttribute("key", key);
			LocationObjectExample obj = heavy.h_location_object.get(key);
			// A null value still produces an empty location_object element carrying its key
			// attribute, which unmarshal skips.
			if (obj!=null)
				xstream.marshal(heavy.h_location_object.get(key), writer);
			writer.endNode();
		}
		writer.endNode();
	}
	
	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		XStream xstream = new XStream(new StaxDriver()); 
		xstream.allowTypesByWildcard(new String[] {"com.obdaro.space.**"});
		ConverterLocationObjectExample exampleConverter = new ConverterLocationObjectExample();
		exampleConverter.ow=this.ow;
		xstream.registerConverter(exampleConverter);
		xstream.processAnnotations(LocationObjectExample.class);
		LocationHeavy heavy = new LocationHeavy();
		
		// Children are read by position rather than by name, so name must stay first and
		// h_location_object second, as marshal writes them.
		reader.moveDown();
		heavy.name=reader.getValue();
		reader.moveUp();
		
		reader.moveDown();
		
		while(reader.hasMoreChildren()){
			reader.moveDown();
			String key = reader.getAttribute("key");
			
			if (reader.hasMoreChildren()) {
				reader.moveDown();
				LocationObjectExample example = (LocationObjectExample)xstream.unmarshal(reader);
				// Only examples whose lo field was restored are kept; any other example is dropped
				// together with its key.
				if (example.lo!=null)
					heavy.h_location_object.put(key, example);
				reader.moveUp();
			}
			
			reader.moveUp();
		}
		
		reader.moveUp();
		
		
		
		return heavy;
	}
}
