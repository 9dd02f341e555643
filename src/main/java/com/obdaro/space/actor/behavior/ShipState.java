/*
 * Drives a ship through four states of a libGDX AI state machine, which share entity.enemy and
 * entity.startPoint. PATROL wanders near the start point at a quarter of the normal speed and
 * acceleration, and RETURN_START flies back to that point at the same reduced limits. FLY_ENEMY
 * closes on the enemy with the arrive behavior, and FACE_ENEMY turns toward it by torque and fires
 * mounted weapons. PATROL and RETURN_START hand over to FLY_ENEMY when a foe comes within 640, and
 * the two combat states switch between each other by distance. Since changeState runs the old
 * state's exit before the new state's enter, each exit undoes what its enter set.
 */
package com.obdaro.space.actor.behavior;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.actor.body.FixedSteerable;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

public enum ShipState implements State<SpaceObjectActor> {

    PATROL() {
        public void enter(SpaceObjectActor entity) {
            entity.wanderBehavior.setEnabled(true);
            // Dividing by 4 here and multiplying by 4 in exit keep the limits balanced: a max
            // speed of 200 becomes 50 while patrolling and is back to 200 after any state change.
            // Because RETURN_START does the same, the reductions never stack.
            entity.setMaxLinearSpeed(entity.getMaxLinearSpeed()/4f);
            entity.setMaxLinearAcceleration(entity.getMaxLinearAcceleration()/4f);
        }

        public void update(SpaceObjectActor entity) {
            // A Human ship targets [Alien], an Alien ship targets [Human], and any other race
            // targets both.
            Vector<Race> races = new Vector<Race>();
            if (entity.getRace() != Race.Human) {
                races.add(Race.Human);
            }
            if (entity.getRace() != Race.Alien) {
                races.add(Race.Alien);
            }
            // The found actor is stored in entity.enemy before the switch, so FLY_ENEMY.enter has
            // a target to arrive at.
            SpaceObjectActor enemy = SpaceUtils.findNearestTarget(entity, races, 640);
            if(enemy!=null){
                entity.enemy = enemy;
                entity.stateMachine.changeState(ShipState.FLY_ENEMY);
            }
            FixedSteerable home = entity.startPoint;
            float distance = SpaceUtils.approxVectorDistance(entity.getBodyPosition(), home.currentPosition());
            // Wandering more than 50 from the start point sends the ship back. RETURN_START only
            // resumes PATROL within 1, so the ship flies all the way home.
            if(distance>50){
                entity.stateMachine.changeState(ShipState.RETURN_START);
            }
        }

        public void exit(SpaceObjectActor entity) {
            entity.wanderBehavior.setEnabled(false);
            entity.setMaxLinearSpeed(entity.getMaxLinearSpeed()*4f);
            entity.setMaxLinearAcceleration(entity.getMaxLinearAcceleration()*4f);
        }

        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    },
    FLY_ENEMY(){
        public void enter(SpaceObjectActor entity) {
            SpaceObjectActor enemy = entity.enemy;
            // If enter is reached with no enemy, the ship drops straight back to PATROL without
            // enabling arrive.
            if(enemy==null){
                entity.stateMachine.changeState(PATROL);
            }else {
                entity.arriveBehavior.setTarget(enemy);
                entity.arriveBehavior.setEnabled(true);
            }
        }

        public void update(SpaceObjectActor entity) {
            SpaceObjectActor enemy = entity.enemy;
            if(enemy==null){
                entity.stateMachine.changeState(PATROL);
            }
            float distance = SpaceUtils.approxShipDistance(entity, enemy);
            // A result of -1 from approxShipDistance is treated as a lost enemy, the same as one
            // beyond 1280. Both cases clear entity.enemy, so PATROL starts a fresh search. For
            // example, at 900 the ship keeps arriving, and at 200 it switches to FACE_ENEMY.
            if(distance == -1 || distance> 1280){
                entity.enemy = null;
                entity.stateMachine.changeState(PATROL);
            }else if(distance<256){
                entity.stateMachine.changeState(FACE_ENEMY);
            }
            Vector<Race> races = new Vector<Race>();
            if (entity.getRace() != Race.Human) {
                races.add(Race.Human);
            }
            if (entity.getRace() != Race.Alien) {
                races.add(Race.Alien);
            }
            // On each update the ship also looks for the nearest foe within toPixels(6f). If that
            // foe is a different actor, it becomes the enemy. Changing to FLY_ENEMY again runs
            // exit and then enter, which retargets arrive.
            SpaceObjectActor nearest = SpaceUtils.findNearestTarget(entity, races, SpaceUtils.toPixels(6f));
            if(enemy!=nearest && nearest!=null){
                entity.enemy = nearest;
                entity.stateMachine.changeState(FLY_ENEMY);
            }
        }

        public void exit(SpaceObjectActor entity) {
            entity.arriveBehavior.setEnabled(false);
        }

        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    },
    FACE_ENEMY(){
        public void enter(SpaceObjectActor entity) {
            SpaceObjectActor enemy = entity.enemy;
            // The face behavior turns the ship only while isTorqueControlled is set, and exit
            // clears the flag together with the behavior.
            entity.faceBehavior.setTarget(enemy);
            entity.isTorqueControlled = true;
            entity.faceBehavior.setEnabled(true);
        }

        public void update(SpaceObjectActor entity) {
            SpaceObjectActor enemy = entity.enemy;
            float distance = SpaceUtils.approxShipDistance(entity, enemy);
            if(distance == -1){
                entity.enemy = null;
                entity.stateMachine.changeState(PATROL);
            }else if(distance<288) {
                float angle = SpaceUtils.angleToTarget(entity, enemy);
                if(angle> -15 && angle <15){
                    // Only the Mounted placement is scanned. Each box name under each shop type
                    // makes one fireWeapons call per update while the ship is aimed.
                    LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> shop_object_box_type_place = entity.getLocationObject().h_shop_object_box_type_place;
                    LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_type = shop_object_box_type_place.get(PlaceType.Mounted);
                    for(ShopType type : h_shop_object_box_type.keySet()){
                        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = h_shop_object_box_type.get(type);
                        for(String name : h_shop_object_box.keySet()){
                            LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> boxObjects = h_shop_object_box.get(name);

                            int maxDamage = 0;
                            ShopObject mainWeapon = null;
                            Vector<ShopObject> shopObjects = new Vector<ShopObject>();
                            // A null box adds no candidates, and only Weapon, MainWeapon and
                            // HeavyShell objects are considered.
                            if(boxObjects != null) {
                                Set<ShopObject> shopObjectSet = boxObjects.keySet();
                                for (ShopObject shopObject: shopObjectSet) {
                                    if(shopObject.getType() == ShopType.Weapon || shopObject.getType() == ShopType.MainWeapon || shopObject.getType() == ShopType.HeavyShell){
                                        shopObjects.add(shopObject);
                                    }
                                }
                            }
                            // pick the weapon that deals the most damage to the target
                            for (int i = 0; i < shopObjects.size(); i++){
                                ShopObject shopObject = shopObjects.get(i);
                                int damage = enemy.reduceByShield(
                                        shopObject.h_characteristics.get(Characteristics.FirepowerShield),
                                        shopObject.h_characteristics.get(Characteristics.FirepowerBody));
                                // The strict comparison keeps the first of equal damages, and a
                                // damage of 0 or less never selects a weapon. Damages 10, 25, 25
                                // pick the second object. A box whose weapons all deal 0 leaves
                                // mainWeapon null, and fireWeapons receives null.
                                if(damage>maxDamage){
                                    maxDamage=damage;
                                    mainWeapon = shopObject;
                                }
                            }

                            entity.fireWeapons(mainWeapon);
                        }
                    }
                }
            }
            else{
                // At 288 or more away, the ship goes back to chasing with arrive.
                entity.stateMachine.changeState(FLY_ENEMY);
            }
            Vector<Race> races = new Vector<Race>();
            if (entity.getRace() != Race.Human) {
                races.add(Race.Human);
            }
            if (entity.getRace() != Race.Alien) {
                races.add(Race.Alien);
            }
            // This is the same retargeting as in FLY_ENEMY: a different nearest foe within
            // toPixels(6f) becomes the enemy, and the ship resumes the chase toward it.
            SpaceObjectActor nearest = SpaceUtils.findNearestTarget(entity, races, SpaceUtils.toPixels(6f));
            if(enemy!=nearest && nearest!=null){
                entity.enemy = nearest;
                entity.stateMachine.changeState(FLY_ENEMY);
            }
        }

        public void exit(SpaceObjectActor entity) {
            entity.isTorqueControlled = false;
            entity.faceBehavior.setEnabled(false);
        }

        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    },
    RETURN_START(){
        public void enter(SpaceObjectActor entity) {
            FixedSteerable home = entity.startPoint;
            // The ship arrives at the stored start point with quartered limits, and exit restores
            // them as PATROL's exit does.
            entity.arriveBehavior.setTarget(home);
            entity.arriveBehavior.setEnabled(true);
            entity.setMaxLinearSpeed(entity.getMaxLinearSpeed()/4f);
            entity.setMaxLinearAcceleration(entity.getMaxLinearAcceleration()/4f);
        }

        public void update(SpaceObjectActor entity) {
            FixedSteerable home = entity.startPoint;
            float distance = SpaceUtils.approxVectorDistance(entity.getBodyPosition(), home.currentPosition());
            // Within 1 of home the ship resumes patrolling. A foe found within 640 along the way
            // overrides the return.
            if(distance<1){
                entity.stateMachine.changeState(PATROL);
            }
            Vector<Race> races = new Vector<Race>();
            if (entity.getRace() != Race.Human) {
                races.add(Race.Human);
            }
            if (entity.getRace() != Race.Alien) {
                races.add(Race.Alien);
            }
            SpaceObjectActor enemy = SpaceUtils.findNearestTarget(entity, races, 640);
            if(enemy!=null){
                entity.enemy = enemy;
                entity.stateMachine.changeState(ShipState.FLY_ENEMY);
            }
        }

        public void exit(SpaceObjectActor entity) {
            entity.arriveBehavior.setEnabled(false);
            entity.setMaxLinearSpeed(entity.getMaxLinearSpeed()*4f);
            entity.setMaxLinearAcceleration(entity.getMaxLinearAcceleration()*4f);
        }

        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    };
}
