/*
 * Parses the JSON's rigidBodies into RigidBodyModel entries keyed by name, each holding an origin
 * and polygons of vertices. attachFixture later looks an entry up and adds one fixture per polygon
 * to a Box2D body, sharing the caller's FixtureDef.
 */
package com.obdaro.space;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads the body outlines of data/physics_body.json ("rigidBodies": name, origin, polygons of
 * x/y points in units of the body's width) and attaches them to Box2D bodies.
 */
public class BodyFactory {
	final EntityTable table = new EntityTable();

	public BodyFactory(FileHandle file) {
		for (JsonValue body : new JsonReader().parse(file).get("rigidBodies")) {
			RigidBodyModel def = new RigidBodyModel();
			def.name = body.getString("name");
			def.position.set(body.get("origin").getFloat("x"), body.get("origin").getFloat("y"));
			for (JsonValue points : body.get("polygons")) {
				Polygon polygon = new Polygon();
				for (JsonValue point : points) {
					polygon.vertices.add(new Vector2(point.getFloat("x"), point.getFloat("y")));
				}
				// Sized once to the vertex count; attachFixture refills this array on each call
				// instead of allocating one.
				polygon.vertexArray = new Vector2[polygon.vertices.size];
				def.polygons.add(polygon);
			}
			table.entries.put(def.name, def);
		}
	}

	public void attachFixture(Body body, String name, FixtureDef fixtureDef, float scale) {
		RigidBodyModel def = table.entries.get(name);
		PolygonShape shape = new PolygonShape();
		fixtureDef.shape = shape;
		for (Polygon polygon : def.polygons) {
			for (int i = 0; i < polygon.vertices.size; i++) {
				// Shifts by the origin, then scales: vertex (1,2) with origin (0.5,0.5) and scale
				// 10 becomes (5,15).
				polygon.vertexArray[i] = new Vector2(polygon.vertices.get(i)).sub(def.position).scl(scale);
			}
			shape.set(polygon.vertexArray);
			// Box2D copies the shape into the fixture, so one shape serves every polygon and is
			// disposed after the loop.
			body.createFixture(fixtureDef);
		}
		shape.dispose();
	}
}
