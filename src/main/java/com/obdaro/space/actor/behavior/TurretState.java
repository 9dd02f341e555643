/*
 * Drives a turret between searching and firing through entity.enemy. TARGET_SEARCH looks on each
 * update for the nearest actor of another race within 1000 and hands it to FACE_ENEMY. FACE_ENEMY
 * turns toward the enemy by torque. When the enemy is within 600 and the angle to it is strictly
 * between -20 and 20, the turret fires one object from each mounted box. The turret returns to the
 * search only when the enemy is null or removed, so distance alone never ends the facing.
 */
package com.obdaro.space.actor.behavior;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

public enum TurretState implements State<SpaceObjectActor> {
    TARGET_SEARCH(){
        public void enter(SpaceObjectActor entity) {
        }

        public void update(SpaceObjectActor entity) {
            // A Human turret targets [Alien], an Alien turret targets [Human], and any other race
            // targets both.
            Vector<Race> races = new Vector<Race>();
            if (entity.getRace() != Race.Human) {
                races.add(Race.Human);
            }
            if (entity.getRace() != Race.Alien) {
                races.add(Race.Alien);
            }
            SpaceObjectActor enemy = SpaceUtils.findNearestTarget(entity, races, 1000);
            if(enemy!=null){
                entity.enemy = enemy;
                entity.stateMachine.changeState(TurretState.FACE_ENEMY);
            }
        }

        public void exit(SpaceObjectActor entity) {
        }

        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    },
    FACE_ENEMY(){
        public void enter(SpaceObjectActor entity) {
            SpaceObjectActor enemy = entity.enemy;
            entity.faceBehavior.setTarget(enemy);
            // The face behavior turns the turret only while isTorqueControlled is set, and exit
            // clears the flag together with the behavior.
            entity.isTorqueControlled = true;
            entity.faceBehavior.setEnabled(true);
        }

        public void update(SpaceObjectActor entity) {
            SpaceObjectActor enemy = entity.enemy;
            // Both lost-target checks return at once, so distance and angle are never computed for
            // a null or removed enemy.
            if(enemy==null) {
                entity.enemy = null;
                entity.stateMachine.changeState(TARGET_SEARCH);
                return;
            }else if(enemy.isRemoved){
                entity.enemy = null;
                entity.stateMachine.changeState(TARGET_SEARCH);
                return;
            }
            float distance = SpaceUtils.approxShipDistance(entity, enemy);
            // Beyond 600 the turret keeps turning toward the enemy but does not fire.
            if(distance<600) {
                float angle = SpaceUtils.angleToTarget(entity, enemy);
                if(angle> -20 && angle <20){
                    LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> shop_object_box_type_place = entity.getLocationObject().h_shop_object_box_type_place;
                    LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = shop_object_box_type_place.get(PlaceType.Mounted);
                    // Only the Mounted placement is read. Every box name under every shop type
                    // gets one fireWeapons call per update.
                    for(ShopType type : h_shop_object_box_type.keySet()){
                        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type.get(type);
                        for(String name : h_shop_object_box.keySet()){
                            LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> boxObjects = h_shop_object_box.get(name);

                            // the last object in the box is the one that fires
                            ShopObject mainWeapon = null;
                            // LinkedHashMap keys iterate in insertion order, so the loop ends on
                            // the object inserted most recently. A null or empty box leaves
                            // mainWeapon null. Unlike ShipState, this loop applies no type filter
                            // and no damage comparison.
                            if(boxObjects != null) {
                                Set<ShopObject> shopObjectSet = boxObjects.keySet();
                                for (ShopObject shopObject: shopObjectSet) {
                                    mainWeapon = shopObject;
                                }
                            }

                            entity.fireWeapons(mainWeapon);
                        }
                    }
                }
            }

        }

        public void exit(SpaceObjectActor entity) {
            entity.isTorqueControlled = false;
            entity.faceBehavior.setEnabled(false);
        }

        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    }
}
