/*
 * Kinds of task. Task holds one of these in its type field.
 */
package com.obdaro.space.object_data.type;

public enum TaskType {
	Hunt, Defense, Find, Shipping
}
