/*
 * Holds RigidBodyModel entries in a HashMap keyed by string; the map reference is final but its
 * contents are not.
 */
package com.obdaro.space;

import java.util.HashMap;
import java.util.Map;

public class EntityTable
{
    public final Map<String, RigidBodyModel> entries;
    
    public EntityTable()
    {
        this.entries = new HashMap<String, RigidBodyModel>();
    }
}
