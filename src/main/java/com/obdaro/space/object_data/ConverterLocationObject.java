/*
 * Converts a LocationObject, including its nested maps and child location objects, to and from
 * XStream's hierarchical stream. Marshal writes a fixed sequence of child elements and unmarshal
 * reads them back by position, so both methods must keep the same order: name, type, race, image,
 * h_animation_type, body_name, body_type, behavior, behavior_action, h_shop_object_box_type_place,
 * h_location_object, master_location_object_uuid, h_mounting_points_num and h_sound. Child
 * location objects recurse through a fresh StaxDriver-backed XStream that registers this converter
 * again. During unmarshal each new converter receives ow, which resolves shop objects by name at
 * every depth.
 */
package com.obdaro.space.object_data;

import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.SoundType;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class ConverterLocationObject implements Converter {
	/**
	 * World used on read to look up ShopObject instances by their name attribute; unmarshal copies
	 * it into the nested converters it creates.
	 */
	public ObjectWorld ow;
	
	@Override
	public boolean canConvert(Class clazz) {
		return clazz.equals(LocationObject.class);
	}
	@Override
	public void marshal(Object value, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		// A fresh XStream on each call carries the converters needed to write child location
		// objects; its LocationObject converter gets no ow, which marshal never reads.
		XStream xstream = new XStream(new StaxDriver());
		xstream.registerConverter(new ConverterObjectWorld());
		xstream.registerConverter(new ConverterPlayer());
		xstream.registerConverter(new ConverterLocationObject());
		xstream.registerConverter(new ConverterShopObject());
		xstream.processAnnotations(ObjectWorld.class);
		xstream.processAnnotations(LocationObject.class);
		xstream.processAnnotations(ShopObject.class);
		xstream.processAnnotations(Player.class);
		
		
		LocationObject lo = (LocationObject)value;
		
		// A null name, type or race leaves an empty element, which unmarshal reads back as null.
		writer.startNode("name");
		if (lo.name!=null)
			writer.setValue(lo.name);
		writer.endNode();
		writer.startNode("type");
		if (lo.type!=null)
			writer.setValue(lo.type.name());
		writer.endNode();
		writer.startNode("race");
		if (lo.race!=null)
			writer.setValue(""+lo.race.name());
		writer.endNode();
		writer.startNode("image");
		writer.setValue(""+lo.image);
		writer.endNode();
		
        
        
        
        // Each animation type becomes an element named after its enum constant, holding one
        // element per property name whose text is the integer value; for example, a property speed
        // of 3 is written as a speed element with text 3.
        writer.startNode("h_animation_type");
        Iterator<AnimationType> i_animation_type = lo.h_animation_type.keySet().iterator(); 
        while (i_animation_type.hasNext()){
        	AnimationType animation_type = i_animation_type.next();
        	LinkedHashMap<String, Integer> mapProp = lo.h_animation_type.get(animation_type);
        	writer.startNode(animation_type.name());
	        	Iterator<String> i_animation_type_property = mapProp.keySet().iterator();
	        	while (i_animation_type_property.hasNext()){
					String property = i_animation_type_property.next();
					
					writer.startNode(property);
						writer.setValue(""+mapProp.get(property));
					writer.endNode();
	        	}
        	writer.endNode();
        }
        writer.endNode();
        
        writer.startNode("body_name");
        writer.setValue(lo.body_name);
        writer.endNode();
        writer.startNode("body_type");
        writer.setValue(lo.body_type);
        writer.endNode();
        
        writer.startNode("behavior");
     		writer.setValue(lo.behavior);
    	writer.endNode();
    	
    	writer.startNode("behavior_action");
    		writer.setValue(lo.behavior_action);
    	writer.endNode();
    	
        // The four-level map is written as a place type element, then a shop type element, then a
        // box element with a val attribute, then shop_object elements that hold one element per
        // Attribute with its integer value.
        writer.startNode("h_shop_object_box_type_place");
        Iterator<PlaceType> i_place_type = lo.h_shop_object_box_type_place.keySet().iterator(); 
        while (i_place_type.hasNext()){
        	PlaceType place_type=i_place_type.next();
        	LinkedHashMap<ShopType, LinkedHashMap<String,LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> m1 = lo.h_shop_object_box_type_place.get(place_type);
        	writer.startNode(place_type.name());
        	
			Iterator<ShopType> i_shop_type = m1.keySet().iterator();
        	while (i_shop_type.hasNext()){
				ShopType shop_type=i_shop_type.next();
	
				LinkedHashMap<String,LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> m2 = m1.get(shop_type);
				writer.startNode(shop_type.name());
				
					Iterator<String> i_box = m2.keySet().iterator();
					while (i_box.hasNext()){
						String box = i_box.next();
			
						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> m3 = m2.get(box);
						writer.startNode("box");
						writer.addAttribute("val", box);
		        	
						Iterator<ShopObject> i_shop_object = m3.keySet().iterator();
						while (i_shop_object.hasNext()){
							ShopObject shop_object = i_shop_object.next();
			
							writer.startNode("shop_object");
							// Only the shop object's name is stored, and unmarshal resolves it
							// back through ow.h_shop_object.
							writer.addAttribute("name", shop_object.name);
							
							LinkedHashMap<Attribute, Integer> m4 = m3.get(shop_object);
							Iterator<Attribute> i_attribute = m4.keySet().iterator();
							while (i_attribute.hasNext()){
								Attribute attribute = i_attribute.next();
								
								writer.startNode(attribute.name());
									writer.setValue(m4.get(attribute).toString());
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
        
        
        // Each child is written under a location_object element that carries its map key, and the
        // nested marshal runs this converter again for the child, so a deep tree recurses one
        // level per XStream call.
        writer.startNode("h_location_object");
        Iterator<String> i_lo = lo.h_location_object.keySet().iterator();
        while(i_lo.hasNext()){
        	String key = i_lo.next();
        	writer.startNode("location_object");
        	writer.addAttribute("key", key);
        	
        	LocationObject child = lo.h_location_object.get(key);
        	
        	xstream.marshal(child, writer);
        	
        	writer.endNode();
        }
        writer.endNode();
        
        writer.startNode("master_location_object_uuid");
        	writer.setValue(lo.master_location_object_uuid);
        writer.endNode();
        
        // The map's own keys are not written; unmarshal rebuilds each key from the Num property of
        // the mounting_points element.
        writer.startNode("h_mounting_points_num");
        Iterator<String> i_mpn = lo.h_mounting_points_num.keySet().iterator();
        while(i_mpn.hasNext()){
        	String key = i_mpn.next();
    	    
        	LinkedHashMap<MountingProperty, String> m1 = lo.h_mounting_points_num.get(key);
        	writer.startNode("mounting_points");
        	Iterator<MountingProperty> i_mounting_property = m1.keySet().iterator();
        	while(i_mounting_property.hasNext()){
        		MountingProperty mounting_property = i_mounting_property.next();
        		String mounting_point_num_val = m1.get(mounting_property);
        		
        		writer.startNode(mounting_property.name());
        			writer.setValue(mounting_point_num_val);
        		writer.endNode();
        	}
        	writer.endNode();
        	
        }
        writer.endNode();
        // Each sound becomes a sound element whose key attribute is the SoundType name and whose
        // text is the value.
        writer.startNode("h_sound");
        Iterator<SoundType> i_sound = lo.h_sound.keySet().iterator();
        while(i_sound.hasNext()){
        	SoundType soundType = i_sound.next();
    	    
        	String val = lo.h_sound.get(soundType);
        	
        	writer.startNode("sound");
        	writer.addAttribute("key",  soundType.name());
        		writer.setValue(val);
        	writer.endNode();
        }
        writer.endNode();
    }
	@Override
	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		// Unlike marshal, this instance permits types under com.obdaro.space through XStream's
		// type allow-list and gives each nested converter the same ow.
		XStream xstream = new XStream(new StaxDriver());
		xstream.allowTypesByWildcard(new String[] {"com.obdaro.space.**"});
		ConverterLocationObject locationObjectConverter = new ConverterLocationObject();
		locationObjectConverter.ow = this.ow;
		xstream.registerConverter(locationObjectConverter);
		ConverterShopObject shopObjectConverter = new ConverterShopObject();
		shopObjectConverter.ow = this.ow;
		xstream.registerConverter(shopObjectConverter);
		xstream.processAnnotations(ObjectWorld.class);
		xstream.processAnnotations(LocationObject.class);
		xstream.processAnnotations(ShopObject.class);
		xstream.processAnnotations(Player.class);
		
		
		LocationObject lo = new LocationObject();
		
		reader.moveDown();
		{
			// Empty name text stands for null, as marshal writes it.
			lo.name=reader.getValue().isEmpty() ? null : reader.getValue(); //Текущий узел
		}
		reader.moveUp(); //Вернулись к предыдущему узлу
		reader.moveDown();
		{
			// Empty type text stands for null, as marshal writes it. Any other text must be a known
			// type name, or valueOf throws IllegalArgumentException.
			if (!reader.getValue().isEmpty())
				lo.type=LocationObjectType.valueOf(reader.getValue());
		}
		reader.moveUp(); //Вернулись к предыдущему узлу
		
		// Race follows the same rule as type: empty text means null, and any other text must be a
		// Race constant.
		reader.moveDown();
		{
			if (!reader.getValue().isEmpty())
				lo.race = Race.valueOf(reader.getValue());
		}
		reader.moveUp(); //Вернулись к предыдущему узлу
		
		reader.moveDown();
		{
			lo.image=reader.getValue(); //Текущий узел
		}
		reader.moveUp(); //Вернулись к предыдущему узлу
		
		// Each animation type element is resolved with AnimationType.valueOf, and its properties
		// are added to the map that h_animation_type already holds for that type. The converter
		// never creates that inner map, so a missing one throws NullPointerException.
		reader.moveDown();
		{
			//h_animation_type
			while(reader.hasMoreChildren()){
		       	reader.moveDown();
		    	{
			       	String strAnim_type = reader.getNodeName();
			    	AnimationType animation_type = AnimationType.valueOf(strAnim_type);
			       	
			       	while(reader.hasMoreChildren()){
					   	reader.moveDown();
					   	{
							String strAnim_type_prop=reader.getNodeName();
	
							String strAnim_type_num=reader.getValue();
	
							lo.h_animation_type.get(animation_type).put(strAnim_type_prop, Integer.parseInt(strAnim_type_num));
					    }
						reader.moveUp();
					}
					
					
				}reader.moveUp();
		    }
		} reader.moveUp();
		
		
		// These four text fields are copied exactly as read, with no empty-to-null conversion like
		// the one used for name, so an empty element yields an empty string.
		reader.moveDown(); {
			String strVal = reader.getValue();
			lo.body_name=strVal;
		} reader.moveUp();
		
		reader.moveDown(); {
			String strVal = reader.getValue();
			lo.body_type=strVal;
		} reader.moveUp();
		
		reader.moveDown(); {
			String strVal = reader.getValue();
			lo.behavior=strVal;
		} reader.moveUp();
		
		reader.moveDown(); {
			String strVal = reader.getValue();
			lo.behavior_action=strVal;
		} reader.moveUp();
		
		// Box maps are built fresh and put into the inner map that h_shop_object_box_type_place
		// already holds for the given place and shop type, so both of those levels must exist
		// beforehand.
		reader.moveDown();
		//h_shop_object_box_type_place
		{
			while(reader.hasMoreChildren()){
				reader.moveDown();
				{
					String strPlaceType=reader.getNodeName();

					while(reader.hasMoreChildren()){
						reader.moveDown();
						{
							String strShopType=reader.getNodeName();

							while(reader.hasMoreChildren()){
								reader.moveDown();
								{
									String strBox=reader.getAttribute("val");

									LinkedHashMap<ShopObject, LinkedHashMap<Attribute,Integer>> m4 = new LinkedHashMap<ShopObject, LinkedHashMap<Attribute,Integer>>();
									while(reader.hasMoreChildren()){
										reader.moveDown();
										{
											String strShopObjectName=reader.getAttribute("name");

											// Resolves the shop object by name from the shared
											// world, so ow must be set before unmarshal runs; an
											// unknown name gives a null map key.
											ShopObject shop_object = ow.h_shop_object.get(strShopObjectName);
											// Children are consumed two at a time by position: the
											// first is stored as Amount and the second as Price,
											// whatever their element names, so marshal must list
											// Amount before Price.
											while(reader.hasMoreChildren()){
												LinkedHashMap<Attribute,Integer> m5 = new LinkedHashMap<Attribute,Integer>();

												reader.moveDown();
												{
													m5.put(Attribute.Amount, Integer.parseInt(reader.getValue()));
												}
												reader.moveUp();

												reader.moveDown();
												{
													m5.put(Attribute.Price, Integer.parseInt(reader.getValue()));
												}
												reader.moveUp();

												m4.put(shop_object,m5);
											}


										}
										reader.moveUp();
									}
									// valueOf throws IllegalArgumentException if a place type or
									// shop type element name is not a constant.
									lo.h_shop_object_box_type_place.get(PlaceType .valueOf(strPlaceType)).get(ShopType.valueOf(strShopType)).put(strBox, m4);
								}
								reader.moveUp();
							}
						}
						reader.moveUp();
					}
				}
				reader.moveUp();
			}
		}reader.moveUp();



		reader.moveDown();
		{

			while(reader.hasMoreChildren()){
				reader.moveDown();
				{
					String key = reader.getAttribute("key");

					//Сейчас у нас несколько узлов location_object

					reader.moveDown();
					{

						// Reads the single element inside location_object as one LocationObject,
						// through a converter that also carries ow.
						LocationObject child = (LocationObject) xstream.unmarshal(reader);
						lo.h_location_object.put(key, child);
					}
					reader.moveUp();
				}
				reader.moveUp();
			}
		}
		reader.moveUp();

		// Empty text leaves master_location_object_uuid unset instead of storing an empty string.
		reader.moveDown();
		{
			String strVal = reader.getValue();
			if (!strVal.isEmpty())
				lo.master_location_object_uuid=strVal;
		}reader.moveUp();

		
		reader.moveDown();{		
			while(reader.hasMoreChildren()){
				reader.moveDown();{		
					//mounting_points
					LinkedHashMap<MountingProperty, String> m1= new LinkedHashMap<MountingProperty, String>();
					
			       	while(reader.hasMoreChildren()){
					   	reader.moveDown();
					   	{
					   		String mountingProperty=reader.getNodeName();
							String value=reader.getValue();
	
							m1.put(MountingProperty.valueOf(mountingProperty), value);
						}
						reader.moveUp();
					}
			       	//Кол-во является ключом
			       	String strNum = m1.get(MountingProperty.Num);
			    	// The Num value becomes the map key, so two mounting_points elements with the
			    	// same Num keep only the later one, and an element without Num is stored under
			    	// a null key.
			    	lo.h_mounting_points_num.put(strNum,m1);
				}
				reader.moveUp();
			}
		}
		reader.moveUp();
		
		reader.moveDown();{
			while(reader.hasMoreChildren()){
		       	reader.moveDown();{
		       		// The key attribute must name a SoundType constant, and the element text is
		       		// stored as the sound value.
		       		String soundType = reader.getAttribute("key");
		       		String sound = reader.getValue();
		    	    
		       		lo.h_sound.put(SoundType.valueOf(soundType), sound);
				}reader.moveUp();
			}
		}reader.moveUp();

        return lo;
	}

    
}
