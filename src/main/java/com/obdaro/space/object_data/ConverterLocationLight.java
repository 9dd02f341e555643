package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.Race;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

/**
 * Children are written and read by position: name, x, y, join, image, category, count_object,
 * race, worked. Adding or reordering a field means changing both methods together.
 */
public class ConverterLocationLight implements Converter {
	public ObjectWorld ow;
	
	@Override
	public boolean canConvert(Class clazz) {
		return clazz.equals(LocationLight.class);
	}
	@Override
	public void marshal(Object value, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		LocationLight lo = (LocationLight)value;
        

		// write
		XStream xstream = new XStream(new StaxDriver());
		xstream.registerConverter(new ConverterLocationObjectExample());
		xstream.processAnnotations(LocationObjectExample.class);
		
		writer.startNode("name");
		writer.setValue(lo.name);
		writer.endNode();
		
		writer.startNode("x");
		// Float text such as "12.5" is read back with Float.parseFloat. Float.toString output like
		// "NaN" or "Infinity" also parses.
		writer.setValue(lo.x+"");
		writer.endNode();
		
		writer.startNode("y");
		writer.setValue(lo.y+"");
		writer.endNode();
			
		writer.startNode("join");
		
			// Each join name becomes its own join_name child, so an empty list writes an empty
			// join element.
			for (int i=0; i<lo.join.size(); i++){
				String key = lo.join.get(i);
				
				writer.startNode("join_name");
				writer.setValue(key);
				writer.endNode();
			}
			
		writer.endNode();
		
		writer.startNode("image");
		writer.setValue(lo.image);
		writer.endNode();
		
		writer.startNode("category");
		writer.setValue(lo.category+"");
		writer.endNode();
		
		writer.startNode("count_object");
		writer.setValue(lo.getCountObject()+"");
		writer.endNode();
		
		// A null race leaves the element empty, and unmarshal maps empty text back to null.
		writer.startNode("race");
		if (lo.race!=null)
			writer.setValue(lo.race.name()+"");
		writer.endNode();
		
		writer.startNode("worked");
		writer.setValue(lo.worked+"");
		writer.endNode();
	}
	@Override
	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		XStream xstream = new XStream(new StaxDriver());
		LocationLight layer = new LocationLight();
		
		reader.moveDown();
		layer.name=reader.getValue();
		reader.moveUp();
		
		reader.moveDown();
		layer.x=Float.parseFloat(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
		layer.y=Float.parseFloat(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
			
			while(reader.hasMoreChildren()){
				reader.moveDown();
				layer.join.add(reader.getValue());
				reader.moveUp();
			}
		reader.moveUp();
		
		reader.moveDown();
		layer.image=reader.getValue();
		reader.moveUp();
		
		reader.moveDown();
		layer.category=Integer.parseInt(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
		// count_object is restored through setCountObject, matching getCountObject on write.
		layer.setCountObject(Integer.parseInt(reader.getValue()));
		reader.moveUp();
		
		reader.moveDown();
		if (!reader.getValue().isEmpty())
			layer.race = Race.valueOf(reader.getValue());
		reader.moveUp();
		
		reader.moveDown();
		layer.worked=Integer.parseInt(reader.getValue());
		reader.moveUp();
		
		return layer;
	}
}
