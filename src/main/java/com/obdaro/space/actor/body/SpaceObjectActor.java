/*
 * Puts one space object of a location on screen. It loads the object's data record and builds its
 * image, animations and Box2D body, then draws it each frame while copying the body's position and
 * angle back into the record. Movement comes from one of three places: the touchpad for the
 * player, a libGDX AI priority steering set driven by a state machine for records with a behavior,
 * or a velocity set when a bullet or rocket is spawned. draw drives each frame: it advances the
 * reload and shield timers, pins mounted objects to their master, runs the player's periodic
 * stargate, station and HUD checks, and counts down lifetimes. takeDamage, destroy and dropCargo
 * handle damage and removal; construction registers the actor in the shared LevelScreen list, and
 * loadObject must run before the first draw.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.fsm.DefaultStateMachine;
import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.steer.Steerable;
import com.badlogic.gdx.ai.steer.SteeringAcceleration;
import com.badlogic.gdx.ai.steer.SteeringBehavior;
import com.badlogic.gdx.ai.steer.behaviors.Arrive;
import com.badlogic.gdx.ai.steer.behaviors.CollisionAvoidance;
import com.badlogic.gdx.ai.steer.behaviors.Evade;
import com.badlogic.gdx.ai.steer.behaviors.Face;
import com.badlogic.gdx.ai.steer.behaviors.Flee;
import com.badlogic.gdx.ai.steer.behaviors.PrioritySteering;
import com.badlogic.gdx.ai.steer.behaviors.Pursue;
import com.badlogic.gdx.ai.steer.behaviors.Seek;
import com.badlogic.gdx.ai.steer.behaviors.Wander;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdaro.space.BodyFactory;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Explosion;
import com.obdaro.space.actor.radar.AimPointer;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.SoundType;
import com.obdaro.space.object_data.type.TaskStatus;
import com.obdaro.space.object_data.type.TaskType;
import com.obdaro.space.ui.LevelScreen;

import java.util.LinkedHashMap;

/**
 * Implements Steerable so libGDX AI behaviors read position, velocity, orientation and limits from
 * the Box2D body. The angle helpers use a convention where angle 0 points along +y and positive
 * angles turn counterclockwise.
 */
public class SpaceObjectActor extends Actor implements Steerable {
    public AimPointer attachedActor;
    public LocationObjectExample locationObject;

    LocationHeavy heavyLocation;
    /**
     * Radius in pixels, derived in createBody from the sprite size minus sizeOffset, and handed to
     * steering behaviors as the bounding radius.
     */
    float boundingRadius;
    /**
     * The frame arrays are filled by loadAnimations. Each animation shows every frame for 0.1
     * seconds and loops.
     */
    TextureRegion[] idleFrames;
    protected Animation<TextureRegion> idleAnimation;
    TextureRegion[] moveFrames;
    Animation<TextureRegion> moveAnimation;
    TextureRegion[] switchFrames;
    Animation<TextureRegion> switchAnimation;
    public Dialog missionDialog;
    public Dialog dockDialog;
    /**
     * Set by loadObject when the record names a master uuid. While it is set, draw moves this body
     * to a mounting point on the master every frame.
     */
    LocationObjectExample masterObject;
    /**
     * initSteeringBehaviors creates these behaviors disabled and without targets. They stay null
     * for records whose behavior string is empty, because that method never runs for them.
     */
    public Face<Vector2> faceBehavior;
    public Arrive<Vector2> arriveBehavior;
    public Flee<Vector2> fleeBehavior;
    public Evade<Vector2> evadeBehavior;
    public Pursue<Vector2> pursueBehavior;
    public Seek<Vector2> seekBehavior;
    public Wander<Vector2> wanderBehavior;
    public CollisionAvoidance<Vector2> collisionAvoidanceBehavior;
    public SpaceObjectActor enemy;
    protected TextureRegion currentFrame;
    /**
     * The idle, move and switch animations share this time, so switching between them carries on
     * from the current time instead of restarting at frame 0.
     */
    protected float stateTime;
    /**
     * Set by loadImage from the average of sprite width and height: 2, 4, 6 or 8.
     */
    public int sizeClass;
    float averageSize;
    String spawnName;
    public Label nameLabel;
    HealthBar healthBar;
    HealthBar shieldBar;
    public Body body;
    BodyDef bodyDef;
    /**
     * Spawn position in world units, converted from the record's pixel coordinates when the object
     * is loaded.
     */
    public FixedSteerable startPoint;
    /**
     * One acceleration object is shared by every actor. updateSteering overwrites it for each
     * actor just before applySteering reads it, so it carries nothing from one call to the next.
     */
    private static final SteeringAcceleration<Vector2> steeringAcceleration = new SteeringAcceleration<>(new Vector2());


    // boolean flags
    public boolean isPlayer = false;
    /**
     * Set on the stargate actor the player is jumping through. updateAnimation then plays that
     * actor's switch animation on top of its normal one.
     */
    public boolean isSaveTarget = false;
    /**
     * Lets destroy release the body, bars and stage actor only once; it is cleared the first time
     * that block runs.
     */
    boolean isAlive = true;
    /**
     * Pixels trimmed from width and height when createBody sizes ships and rockets. draw also uses
     * it to move the sprite and its rotation origin.
     */
    public int sizeOffset = 0;
    /**
     * Must be set before loadObject, because createBody reads it to leave bullet bodies without
     * damping.
     */
    public boolean isBullet = false;
    /**
     * Set at the start of every destroy call, even when the world is locked and the body is kept.
     */
    public boolean isRemoved = false;

    /**
     * Sum of the absolute x and y body velocity components, recomputed at the end of each draw. A
     * velocity of (3, -4) gives 7, not 5.
     */
    public float currentSpeed = 0;
    float spawnTime = 0;
    boolean isVisible = true;

    // steering properties
    float maxLinearSpeed = 0;
    /**
     * initSteeringBehaviors derives these limits from enginePower and turnPower. They stay 0 for
     * actors that never get a behavior.
     */
    float maxLinearAcceleration = 0;
    float maxAngularSpeed = 0;
    float maxAngularAcceleration = 0;
    float lastAngle = 0;
    /**
     * Number of draw frames left before destroy is called; -1 turns the countdown off.
     */
    public float lifetime = -1f;
    /**
     * True for the player. applySteering then applies torque instead of turning the body toward
     * the averaged heading.
     */
    public boolean isTorqueControlled = false;

    // save game
    boolean isSaving = false;

    boolean tagged = false;
    /**
     * Seconds since the last volley. draw advances it and fireWeapons resets it after firing.
     */
    public float reloadTimer = 0;
    /**
     * Stays -1 until the first fireWeapons call stores that weapon's ReloadSpeed. The value is
     * then compared against reloadTimer, which counts seconds.
     */
    public int reloadTime = -1;
    /**
     * Seconds counted toward the player's once-per-second checks. updateDistances and updatePlayer
     * both add the frame time to it, and only updatePlayer resets it.
     */
    float updateTimer = 0;
    /**
     * Ring buffer holding up to the last 50 headings. headingIndex wraps to 0 after slot 49, and
     * headingCount stops growing at 50.
     */
    float[] headings = new float[50];
    int headingIndex = 0;
    int headingCount = 0;
    Vector2 lastPosition = new Vector2();
    Vector2 lastVelocity = new Vector2();

    protected float alignRadius = 5;
    protected float shieldRegenRate = 10;
    // ship values

    public float enginePower = 0;
    public float turnPower = 0;
    /**
     * Seconds since any shield last gained 5 points. A single timer serves all of the object's
     * shields.
     */
    float shieldRecoveryTimer = 0;

    /**
     * Null unless initSteeringBehaviors has run. When it exists, updateSteering updates it before
     * computing steering.
     */
    public DefaultStateMachine<SpaceObjectActor> stateMachine = null;

    /**
     * The behavior updateSteering evaluates. initSteeringBehaviors installs the priority master
     * here; while it is null, no steering is applied.
     */
    SteeringBehavior<Vector2> activeBehavior = null;

    // steering values
    public float faceDecelRadius = 3.1415926535898f;
    /**
     * initSteeringBehaviors reads these tuning values only when it builds the behaviors. They must
     * be set before that call; later changes do not reach behaviors that already exist.
     */
    public float alignTolerance = .001f;
    public float faceTimeToTarget = .1f;
    public float arrivalTolerance = 1f;
    public float arriveDecelRadius = 10f;
    public float arriveTimeToTarget = .1f;

    // what the actor should try to avoid
    public float avoidanceRadius = 1f;


    // shared objects
    public LevelScreen context;
    /**
     * Shared objects copied from the LevelScreen. world is the Box2D world in which bodies are
     * created and destroyed.
     */
    OrthographicCamera camera;
    public Stage stage;
    World world;
    protected Game game;


    /**
     * The actor joins context.actors here, before loadObject runs. The per-second scans in
     * updatePlayer and updateDistances go through that list and read each entry's locationObject.
     */
    public SpaceObjectActor(LevelScreen context) {
        this.context = context;
        this.camera = context.camera;
        this.stage = context.stage;
        this.world = context.world;
        this.game = context.game;


        context.actors.add(this);
    }


    /**
     * Records the heading of a direction vector and returns the mean of all stored headings.
     * atan2(-x, y) is the inverse of directionFromAngle: (0, 1) gives 0 and (-1, 0) gives π/2. The
     * count is raised before averaging, so averageHeading never divides by zero here.
     */
    public float updateHeading(Vector2 linear) {
        headings[headingIndex++] = (float) Math.atan2(-linear.x, linear.y);
        if (headingIndex > 49) headingIndex = 0;
        if (headingCount < 50) headingCount++;
        return averageHeading();
    }

    /**
     * Absorbed is the shield health, capped at min. If the shield covers all of min, the result is
     * min. Otherwise it is absorbed plus max, reduced by the share of min the shield covered.
     */
    public int reduceByShield(int min, int max) {
        int absorbed = locationObject.getShieldHealth() >= min
                ? min
                : locationObject.getShieldHealth();

        if (min - absorbed > 0) {
            // Integer arithmetic with the product taken first. With shield 30, min 50 and max 100:
            // absorbed is 30, rest is 100 − 3000/50 = 40, and the result is 70. If min is 0 and
            // the shield is not negative, absorbed is 0 and the method returns before this
            // division.
            int rest = max - ((max * absorbed) / min);
            return absorbed + rest;

        } else {
            return absorbed;
        }
    }

    /**
     * Writes into outVector the unit vector for an angle in radians and returns the same vector. 0
     * gives (0, 1) and π/2 gives (−1, 0).
     */
    public Vector2 directionFromAngle(Vector2 outVector, float angle) {
        outVector.x = -(float) Math.sin(angle);
        outVector.y = (float) Math.cos(angle);
        return outVector;
    }

    /**
     * Builds the state machine and the priority steering set. enginePower, turnPower and the
     * steering tuning fields must be set first. For example, enginePower 40 gives a maximum speed
     * of toPixels(10) and a maximum acceleration of toPixels(40); the headings are cleared, but
     * headingCount is left as it is.
     */
    public void initSteeringBehaviors() {

        // set linear values
        setMaxLinearSpeed(SpaceUtils.toPixels(enginePower / 4));
        setMaxLinearAcceleration(SpaceUtils.toPixels(enginePower));

        // set angular values
        setMaxAngularSpeed(SpaceUtils.toPixels(turnPower / 2));
        setMaxAngularAcceleration(SpaceUtils.toPixels(turnPower));

        // create FSM
        stateMachine = new DefaultStateMachine<>(this);

        // clear headings
        for (int i = 0; i < 50; i++)
            headings[i] = 0;
        // The next heading goes into the first slot, the one averageHeading reads first.
        headingIndex = 0;

        // create master behavior
        PrioritySteering<Vector2> master = new PrioritySteering<>(this, .0001f);

        // face behavior
        faceBehavior = new Face<>(this, null)
                .setTimeToTarget(faceTimeToTarget)
                .setAlignTolerance(alignTolerance)
                .setDecelerationRadius(faceDecelRadius)
                .setEnabled(false);

        // evade
        evadeBehavior = new Evade<>(this, null).setEnabled(false);

        // pursue
        pursueBehavior = new Pursue<>(this, null).setEnabled(false);

        //flee
        fleeBehavior = new Flee<>(this, null).setEnabled(false);

        // seek
        seekBehavior = new Seek<>(this, null).setEnabled(false);

        // Wander is created with facing disabled, so it adds no orientation steering of its own.
        // The body turns through applySteering's heading or torque logic instead.
        wanderBehavior = new Wander<>(this)
                .setFaceEnabled(false)
                .setAlignTolerance(0.001f)
                .setDecelerationRadius(5)
                .setTimeToTarget(0.1f)
                .setWanderOffset(90)
                .setWanderOrientation(10)
                .setWanderRadius(40)
                .setWanderRate(0.62831855f)
                .setEnabled(false);

        // arrive
        arriveBehavior = new Arrive<>(this, null)
                .setArrivalTolerance(arrivalTolerance)
                .setDecelerationRadius(arriveDecelRadius)
                .setTimeToTarget(arriveTimeToTarget)
                .setEnabled(false);

        /// collision avoidance
        RadiusProximity avoidanceProximity = new RadiusProximity(this, world, avoidanceRadius);
        // Collision avoidance is added first. PrioritySteering returns the first enabled behavior
        // whose acceleration exceeds the 0.0001 epsilon, so avoidance wins whenever it produces a
        // result. The order of the later adds sets the precedence among the rest.
        collisionAvoidanceBehavior = new CollisionAvoidance<>(this, avoidanceProximity).setEnabled(false);
        master.add(collisionAvoidanceBehavior);


        // Every behavior starts disabled with a null target. A state has to set a target and
        // enable a behavior before the master produces any acceleration.
        master.add(faceBehavior);
        master.add(arriveBehavior);
        master.add(fleeBehavior);
        master.add(evadeBehavior);
        master.add(pursueBehavior);
        master.add(seekBehavior);
        master.add(wanderBehavior);


        // default master steered behavior
        setSteeringBehavior(master);
    }


    /**
     * The state machine updates first, so a state change can enable or retarget behaviors before
     * this frame's steering is computed. The result goes into the shared static acceleration and
     * is applied right away.
     */
    public void updateSteering(float delta) {
        if (stateMachine != null)
            stateMachine.update();
        if (activeBehavior == null)
            return;
        activeBehavior.calculateSteering(steeringAcceleration);

        applySteering(steeringAcceleration, delta);
    }

    /**
     * Fixed damage always comes off hull health. Asteroids then lose only asteroidDamage and have
     * no shield step. Any other object loses shield first, and its hull takes only the share of
     * hullDamage the shield did not cover. Health at or below 0 calls destroy, and the player also
     * gets 100 particles.
     */
    public void takeDamage(int hullDamage, int shieldDamage, int asteroidDamage, int fixedDamage) {

        if (fixedDamage > 0)
            locationObject.minusHealth(fixedDamage);

        if (locationObject.getType() == LocationObjectType.Asteroid) {
            locationObject.minusHealth(asteroidDamage);

        } else {
            // damageRemaining ends up as the shield points actually removed. That is all of
            // shieldDamage when the shield can cover it, otherwise whatever shield was left.
            int damageRemaining = shieldDamage;

            if (locationObject.getShieldHealth() >= shieldDamage) {
                locationObject.minusShieldHealth(shieldDamage);
                if (isPlayer) {
                    damageRemaining = shieldDamage;
                    context.spawnParticles(1);
                }

            } else {
                damageRemaining = locationObject.getShieldHealth();
                locationObject.minusShieldHealth(locationObject.getShieldHealth());
                if (isPlayer)
                    context.spawnParticles(1);
            }

            if (shieldDamage > 0) {
                // With shield 20, shieldDamage 50 and hullDamage 100, the shield drops to 0 and
                // the hull takes 100 − 100·20/50 = 60. With a shield of 50 or more, the hull takes
                // 0. When shieldDamage is 0, this step is skipped, which avoids dividing by zero.
                int postDamage = hullDamage - (hullDamage * (damageRemaining) / shieldDamage);
                locationObject.minusHealth(postDamage);
            }

            if (isPlayer)
                context.spawnParticles(1);
        }

        // destroy runs before the particles are spawned; it removes this actor from the HUD and
        // from the actor list.
        if (locationObject.getHealth() <= 0) {
            destroy();
            if (isPlayer)
                context.spawnParticles(100);
        }
    }

    /**
     * Applies steering acceleration to move this agent.
     *
     * @param steering  the steering acceleration computed by this agent's steering behavior
     * @param deltaTime the time elapsed since the last frame in seconds
     */
    protected void applySteering(SteeringAcceleration<Vector2> steering, float deltaTime) {

        // Update position, orientation and velocities

        boolean anyAccelerations = false;

        // Update position and linear velocity. Velocity is trimmed to maximum speed

        if (!steeringAcceleration.linear.isZero()) {
            // Reads the static steeringAcceleration, the same object updateSteering passes in as
            // steering. scl changes that shared vector in place. The body's velocity is set to
            // acceleration times delta directly, with no force applied.
            Vector2 velocity = steeringAcceleration.linear.scl(deltaTime);
            body.setLinearVelocity(velocity);
            anyAccelerations = true;
        }

        // The player turns by torque. Any other body is snapped to the average heading of its
        // recent velocities, so its orientation is smoothed over up to 50 samples.
        if (isTorqueControlled) {
            if (steeringAcceleration.angular != 0) {
                body.applyTorque(steeringAcceleration.angular * deltaTime, true);
                anyAccelerations = true;
            }
        } else {
            // Update orientation and angular velocity.
            // Align to the motion direction if there is a linear velocity
            Vector2 vel = getBodyVelocity();
            if (!vel.isZero(0.000001f)) {
                float newOrientation = updateHeading(vel);
                body.setAngularVelocity((newOrientation - getAngularVelocity()) * deltaTime);
                body.setTransform(body.getPosition(), newOrientation);
                anyAccelerations = true;
            }
        }

        if (anyAccelerations) {
            // Cap the linear speed

            Vector2 velocity = body.getLinearVelocity();
            float currentSpeedSquare = velocity.len2();
            float maxLinearSpeed = getMaxLinearSpeed();
            // Squared speeds are compared, so the square root is taken only when clamping. With a
            // limit of 10, velocity (12, 16) has length 20 and is scaled by 10/20 to (6, 8).
            if (currentSpeedSquare > maxLinearSpeed * maxLinearSpeed) {
                body.setLinearVelocity(velocity.scl(maxLinearSpeed / (float) Math.sqrt(currentSpeedSquare)));
            }

            // Cap the angular speed
            float maxAngVelocity = getMaxAngularSpeed();
            if (body.getAngularVelocity() > maxAngVelocity) {
                body.setAngularVelocity(maxAngVelocity);
            }
        }
    }

    /**
     * Replaces the behavior updateSteering evaluates. Passing null stops steering, but the state
     * machine keeps updating.
     */
    public void setSteeringBehavior(SteeringBehavior<Vector2> behavior) {
        activeBehavior = behavior;
    }

    /**
     * Centers the label horizontally on the actor's x and puts it 10 pixels above half the actor's
     * height. Only stargates create a label, so for every other type this draws nothing.
     */
    public void drawNameLabel(Batch batch, float delta) {
        if (nameLabel != null) {
            nameLabel.setX(getX() - nameLabel.getWidth() / 2);
            nameLabel.setY(getY() + getHeight() / 2 + 10);
            nameLabel.draw(batch, delta);
        }
    }


    /**
     * The order of steps matters. The record is stored first, because every loader reads it.
     * loadImage sets the size that createBody turns into the body radius. The steering setup needs
     * enginePower and turnPower, which are read from the record beforehand.
     */
    public void loadObject(LocationObjectExample example, String uuid) {
        this.locationObject = example;
        this.startPoint = new FixedSteerable(new Vector2(SpaceUtils.toWorldUnits(example.getX()), SpaceUtils.toWorldUnits(example.getY())));
        this.spawnName = uuid;

        // The master lookup merges the current location's objects with the player's station
        // objects stored under key "0" for that location. A uuid found in both maps resolves to
        // the station entry, because that map is added second.
        if (example.master_location_object_uuid != null) {
            LocationHeavy location = game.worldObject.getLocationHeavy(game.player.v_location);
            LinkedHashMap<String, LocationObjectExample> masterObjects = new LinkedHashMap<>();
            masterObjects.putAll(location.h_location_object);
            masterObjects.putAll(game.player.h_location_station_location_object.get(location.getName()).get("0"));
            masterObject = masterObjects.get(example.master_location_object_uuid);
        }

        // Only ships and rockets get engine and turn power, from their Ship or HeavyShell
        // characteristics. Every other type keeps 0 and so gets zero steering limits.
        if (example.getType() == LocationObjectType.Ship) {
            enginePower = example.getSumCharacteristics(Characteristics.Speed, ShopType.Ship);
            turnPower = example.getSumCharacteristics(Characteristics.Maneuverability, ShopType.Ship);
        } else if (example.getType() == LocationObjectType.Rocket) {
            enginePower = example.getSumCharacteristics(Characteristics.Speed, ShopType.HeavyShell);
            turnPower = example.getSumCharacteristics(Characteristics.Maneuverability, ShopType.HeavyShell);
        }

        if (example.isPlayer()) {
            isPlayer = true;
            isTorqueControlled = true;
        }

        setName(example.getName());

        // loadImage must run before createBody: without a size, the radius would be computed from
        // width and height 0.
        loadImage();
        loadAnimations();
        createBody();
        createNameLabel();

        // An empty behavior string leaves stateMachine and every steering behavior null.
        if (!example.getBehavior().equals("")) {
            initSteeringBehaviors();
        }

        if (example.getType() != LocationObjectType.Bullet) {

            // One shield bar is created for each key of box_shield_health and numbered by that
            // key; shieldBar keeps only the last one. A ship's hull bar takes the number after the
            // last key: keys 1 and 2 give hull bar 3, and no keys give 1.
            int barCount = 0;
            for (int type : example.box_shield_health.keySet()) {
                barCount = type;
                shieldBar = new HealthBar(this, ShopType.Shield, type);
                context.stage.addActor(shieldBar);
            }


            if (example.getType() == LocationObjectType.Ship) {
                healthBar = new HealthBar(this, ShopType.Ship, ++barCount);
            }

            if (healthBar != null) {
                context.stage.addActor(healthBar);
            }
        }
    }

    /**
     * Once reloadTimer exceeds reloadTime, fires one volley of the given weapon from every
     * mounting point that holds it, then resets the timer whether or not anything fired. A null
     * weapon does nothing and leaves the timer running.
     */
    public void fireWeapons(ShopObject weapon) {

        if (weapon != null) {
            LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> mountedBoxes = locationObject.h_shop_object_box_type_place.get(PlaceType.Mounted).get(weapon.getType());

            // reloadTime is cached from the first weapon fired and is not refreshed when a
            // different weapon is fired later.
            if (reloadTime == -1) {
                reloadTime = weapon.h_characteristics.get(Characteristics.ReloadSpeed);
            }
            if (reloadTimer > reloadTime) {

                for (String mountingPoint : mountedBoxes.keySet()) {

                    LinkedHashMap<Attribute, Integer> weapons = mountedBoxes.get(mountingPoint).get(weapon);

                    if (weapons != null) {

                        if (weapon.getType() == ShopType.MainWeapon || weapon.getType() == ShopType.Weapon) {

                            // Guns spawn Amount bullets per mounting point, all from the same
                            // spawn position and with the same heading.
                            for (int i = 0; i < weapons.get(Attribute.Amount); i++) {

                                LinkedHashMap<MountingProperty, String> props = locationObject.getMountingPoints(mountingPoint);
                                // From the shooter's pixel position, moves Radius pixels at the
                                // mounting Angle plus the shooter's rotation in degrees. Radius
                                // and Angle are stored as strings and parsed as integers, so a
                                // non-numeric value throws NumberFormatException.
                                float[] spawnPos = SpaceUtils.moveByAngle(Integer.parseInt(props.get(MountingProperty.Radius)), Integer.parseInt(props.get(MountingProperty.Angle)) + locationObject.getRotation() * MathUtils.radiansToDegrees, locationObject.getX(), locationObject.getY());

                                String objectName = weapon.getLocationObjectName();
                                LocationObject bullet = game.worldObject.getLocationObject(objectName);
                                LocationObjectExample bulletExample = bullet.createExample();
                                // The bullet takes the shooter's collision category. It is set
                                // before loadObject, so createBody puts it into the fixture
                                // filter.
                                bulletExample.setCategory(locationObject.getCategory());
                                bulletExample.setX(spawnPos[0]);
                                bulletExample.setY(spawnPos[1]);
                                bulletExample.setRotation(locationObject.getRotation());

                                SpaceObjectActor newActor = new SpaceObjectActor(context);
                                // isBullet is set before loadObject, so createBody skips damping.
                                // isPlayer is cleared afterwards because loadObject sets it from
                                // the record.
                                newActor.isBullet = true;
                                newActor.loadObject(bulletExample, "");
                                newActor.isPlayer = false;

                                // set lifetime
                                newActor.lifetime = bulletExample.getSumCharacteristics(Characteristics.Lifetime, weapon.getType());

                                // The Speed characteristic along the shooter's facing becomes the
                                // bullet's velocity. It is set directly, not applied as an
                                // impulse.
                                float[] impulseDir = SpaceUtils.offsetByAngle(bulletExample.getSumCharacteristics(Characteristics.Speed, weapon.getType()), locationObject.getRotation() * MathUtils.radiansToDegrees);

                                newActor.body.setLinearVelocity(impulseDir[0], impulseDir[1]);

                                stage.addActor(newActor);

                                Sound sound = Game.loadSound(bullet.getSound(SoundType.Shot));
                                // The stored volume preference is on a 0 to 100 scale, and
                                // Sound.play expects 0 to 1.
                                sound.play(game.preferences.getFloat("sound_volume") / 100);
                            }
                        } else if (weapon.getType() == ShopType.HeavyShell) {
                            // Shells are used up one per mounting point per volley, for as long as
                            // the mounted amount is positive.
                            int amountShells = locationObject.getAmount(weapon, PlaceType.Mounted);

                            if (amountShells > 0) {
                                locationObject.minusObject(weapon, PlaceType.Mounted, mountingPoint);

                                LinkedHashMap<MountingProperty, String> props = locationObject.getMountingPoints(mountingPoint);
                                float[] spawnPos = SpaceUtils.moveByAngle(Integer.parseInt(props.get(MountingProperty.Radius)), Integer.parseInt(props.get(MountingProperty.Angle)) + locationObject.getRotation() * MathUtils.radiansToDegrees, locationObject.getX(), locationObject.getY());

                                String objectName = weapon.getLocationObjectName();
                                LocationObject bullet = game.worldObject.getLocationObject(objectName);
                                LocationObjectExample bulletExample = bullet.createExample();
                                bulletExample.setCategory(locationObject.getCategory());
                                bulletExample.setX(spawnPos[0]);
                                bulletExample.setY(spawnPos[1]);
                                bulletExample.setRotation(locationObject.getRotation());
                                // Rockets start with health equal to their MaxHealth
                                // characteristic for the HeavyShell type.
                                bulletExample.health = bulletExample.getSumCharacteristics(Characteristics.MaxHealth, weapon.getType());


                                SpaceObjectActor newActor = new SpaceObjectActor(context);
                                newActor.loadObject(bulletExample, "");
                                newActor.lifetime = bulletExample.getSumCharacteristics(Characteristics.Lifetime, weapon.getType());


                                try {
                                    // the behavior names an enum class whose constant is the initial state
                                    String className = bulletExample.getBehavior();
                                    String stateName = bulletExample.getBehaviorAction();
                                    // The behavior string is loaded as a class and the action
                                    // string as one of its enum constants. That constant is cast
                                    // to a State of this actor and becomes the rocket's first
                                    // state. An empty behavior makes Class.forName throw before
                                    // the null state machine is reached; the trace is printed and
                                    // the rocket is still added.
                                    Enum state = Enum.valueOf((Class<Enum>) Class.forName(className), stateName);
                                    newActor.stateMachine.changeState((State<SpaceObjectActor>) state);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }

                                stage.addActor(newActor);
                            }


                        }
                    }
                }
                // The reset happens after all mounting points have been processed, so every point
                // fires within one volley.
                reloadTimer = 0;
            }
        }
    }


    /**
     * Steerable hook that delegates to directionFromAngle, so libGDX AI behaviors use the same
     * convention of 0 pointing along +y.
     */
    @Override
    public Vector angleToVector(Vector outVector, float angle) {
        return directionFromAngle((Vector2) outVector, angle);
    }

    /**
     * Does nothing when the record has no body name. body then stays null, and the Steerable
     * getters fall back to actor values or zero.
     */
    public void createBody() {
        if (locationObject.getBodyName() != null && !locationObject.getBodyName().equals("")) {
            BodyFactory bodyFactory = game.bodyFactory;
            bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.valueOf(locationObject.getBodyType());

            if (locationObject.getType() == LocationObjectType.Ship || locationObject.getType() == LocationObjectType.Rocket) {
                // For a 64x64 ship: (64+64)/4 = 32, halved to 16, which is under the cap of 32.
                // The radius is then (48+48)/4 = 24, and the fixture is attached with a size of 48
                // pixels converted to world units.
                sizeOffset = Math.min((int) ((getWidth() + getHeight()) / 4) / 2, 32);
            }

            int radius = (int) ((getWidth() - sizeOffset + getHeight() - sizeOffset) / 4);

            FixtureDef fix = new FixtureDef();

            fix.density = 1f;
            fix.friction = .2f;
            fix.restitution = 0f;
            // The record's category becomes the fixture's collision category bits; pickups get 0
            // from dropCargo.
            fix.filter.categoryBits = locationObject.getCategory();

            body = world.createBody(bodyDef);
            bodyFactory.attachFixture(body, locationObject.getBodyName(), fix, SpaceUtils.toWorldUnits(radius * 2));
            float posX = SpaceUtils.toWorldUnits(locationObject.getX());
            float posY = SpaceUtils.toWorldUnits(locationObject.getY());

            body.setTransform(posX, posY, locationObject.getRotation());

            // The actor itself is stored as the body's user data. destroy replaces it with an
            // empty string before destroying the body.
            body.setUserData(this);
            boundingRadius = radius;


            // Bullets get no damping. The player damps at 1 and every other object at 4, and all
            // of them damp rotation at 10.
            if (!isBullet) {
                if (locationObject.isPlayer())
                    body.setLinearDamping(1f);
                else
                    body.setLinearDamping(4f);
                body.setAngularDamping(10f);

            }


            // Stargate bodies are made inactive, so Box2D neither simulates nor collides them;
            // updatePlayer detects jumps by distance.
            if (locationObject.getType() == LocationObjectType.Stargate) {
                body.setActive(false);
            }
        }
    }

    /**
     * Without an image the actor keeps size 0 and sizeClass 0, and currentFrame stays null until
     * an animation sets it.
     */
    public void loadImage() {
        if (locationObject.getImage() != null) {
            currentFrame = Game.getRegion(locationObject.getImage());
            float width = currentFrame.getRegionWidth();
            float height = currentFrame.getRegionHeight();
            setSize(width, height);

            averageSize = (width + height) / 2;

            // A 64 by 32 sprite averages 48, which is class 2. A 100 by 100 sprite averages
            // exactly 100, which is class 6.
            if (averageSize < 50)
                sizeClass = 2;
            else if (averageSize >= 50 && averageSize < 100) {
                sizeClass = 4;
            } else if (averageSize >= 100 && averageSize < 200) {
                sizeClass = 6;
            } else if (averageSize >= 200) {
                sizeClass = 8;
            }

        }
    }

    /**
     * Picks the move or idle animation each frame; an animation with no frames leaves currentFrame
     * unchanged. The player's choice follows the touchpad's forward knob. Other objects need a
     * body; without one they keep their current frame.
     */
    public void updateAnimation() {
        if (isPlayer) {
            if (context.touchpad.getKnobPercentY() > 0) {
                if (moveAnimation.getKeyFrames().length > 0) {
                    stateTime += Gdx.graphics.getDeltaTime();
                    currentFrame = moveAnimation.getKeyFrame(stateTime, true);
                }
            } else {
                if (idleAnimation.getKeyFrames().length > 0) {
                    stateTime += Gdx.graphics.getDeltaTime();
                    currentFrame = idleAnimation.getKeyFrame(stateTime, true);
                }
            }
        } else if (body != null) {
            Vector2 vec = body.getLinearVelocity();

            // Uses the product of the velocity components. vx 0.1 and vy 0.1 give 0.5, which
            // floors to 0, so the idle animation plays; vx 1 and vy 1 give 50, so the move
            // animation plays. A zero component always means idle, and because of floor a product
            // of −0.01 becomes −1 and counts as moving.
            double power = vec.y * vec.x * 50f;

            if (Math.abs(Math.floor(power)) > 0) {
                if (moveAnimation.getKeyFrames().length > 0) {
                    stateTime += Gdx.graphics.getDeltaTime();
                    currentFrame = moveAnimation.getKeyFrame(stateTime, true);
                }
            } else {
                if (idleAnimation.getKeyFrames().length > 0) {
                    stateTime += Gdx.graphics.getDeltaTime();
                    currentFrame = idleAnimation.getKeyFrame(stateTime, true);
                }
            }
        }

        // The switch animation is picked last, so it replaces whatever idle or move frame was
        // chosen above.
        if (isSaveTarget) {
            if (switchAnimation.getKeyFrames().length > 0) {
                stateTime += Gdx.graphics.getDeltaTime();
                currentFrame = switchAnimation.getKeyFrame(stateTime, true);
            }
        }
    }


    /**
     * Runs every frame, in this order: timers, shield recovery, syncing the body to the actor and
     * record, the player's checks, animation, drawing, lifetime countdown and speed. It returns
     * early after dropCargo, so a removed object is not drawn.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawNameLabel(batch, parentAlpha);
        reloadTimer += Gdx.graphics.getDeltaTime();
        shieldRecoveryTimer += Gdx.graphics.getDeltaTime();

        // replenish shields
        for (int type : locationObject.box_shield_health.keySet()) {

            LinkedHashMap<ShopObject, Float> shieldMap = locationObject.box_shield_health.get(type);

            for (ShopObject shield : shieldMap.keySet()) {
                float health = shieldMap.get(shield);
                // A shield below its MaxHealth gains 5 once shieldRecoveryTimer passes its
                // SpeedRecovery seconds. Because the shared timer resets, at most one shield
                // recovers per interval; with SpeedRecovery 2, a shield at 40 of 50 reaches 50
                // after two intervals of just over 2 seconds.
                float replenish = shield.h_characteristics.get(Characteristics.SpeedRecovery);

                if (shield.h_characteristics.get(Characteristics.MaxHealth) > health) {
                    if (shieldRecoveryTimer > replenish) {
                        shieldMap.put(shield, health + 5f);
                        shieldRecoveryTimer = 0;
                    }
                }
            }
        }


        if (body != null) {
            if (isBullet) {
                if (Math.round(getX()) == Math.round(body.getPosition().x) && Math.round(getY()) == Math.round(body.getPosition().y)) {
                    dropCargo();
                    return;
                }
            }

            // Mounted objects follow their master. Each frame the body is moved to the mounting
            // point relative to the master and keeps its own angle. A deleted master makes this
            // object drop its cargo, which destroys its body, so drawing ends there.
            if (masterObject != null) {
                if (masterObject.is_del) {
                    dropCargo();
                    return;
                }

                LinkedHashMap<MountingProperty, String> props = locationObject.getMountingPoints();
                float[] spawnPos = SpaceUtils.moveByAngle(Integer.parseInt(props.get(MountingProperty.Radius)), Integer.parseInt(props.get(MountingProperty.Angle)) + masterObject.getRotation() * MathUtils.radiansToDegrees, masterObject.getX(), masterObject.getY());

                body.setTransform(SpaceUtils.toWorldUnits(spawnPos[0]), SpaceUtils.toWorldUnits(spawnPos[1]), body.getAngle());
            }

            // The body is the source of truth. The actor's position becomes the body position in
            // pixels and its rotation the body angle in radians, and both are written back to the
            // record, which distance checks and saves read.
            lastAngle = body.getAngle();
            setPosition(SpaceUtils.toPixels(body.getPosition().x), SpaceUtils.toPixels(body.getPosition().y));
            setRotation(body.getAngle());

            locationObject.setX(SpaceUtils.toPixels(body.getPosition().x));
            locationObject.setY(SpaceUtils.toPixels(body.getPosition().y));
            locationObject.setRotation(body.getAngle());
        }


        updatePlayer();
        updateAnimation();

        if (currentFrame != null) {
            // Draws the sprite centered on the actor's position and rotates it by the angle
            // converted to degrees. sizeOffset lowers the image by half the offset, and the
            // rotation origin moves with it.
            batch.draw(currentFrame, getX() - getWidth() / 2, getY() - (getHeight() + sizeOffset) / 2, getWidth() / 2, (getHeight() + sizeOffset) / 2,
                         getWidth(), getHeight(), 1, 1, getRotation() * MathUtils.radiansToDegrees);
        }

        // Counted in frames. A lifetime of 3 is decremented on three draws, and destroy runs on
        // the fourth, when it reads 0. It then drops to -1, so the countdown stops.
        if (lifetime != -1) {
            if (lifetime == 0)
                destroy();
            lifetime--;
        }

        // calculate speed
        if (body != null)
            currentSpeed = Math.abs(body.getLinearVelocity().x) + Math.abs(body.getLinearVelocity().y);
    }


    /**
     * Each animation's map goes from region name to repeat count, and frames are filled in map
     * order. {"a": 2, "b": 1} gives [a, a, b]. The array length comes from getColAnimationType and
     * must be at least the sum of the counts.
     */
    public void loadAnimations() {

        idleFrames = new TextureRegion[locationObject.getColAnimationType(AnimationType.Not_move)];
        LinkedHashMap<String, Integer> animNot_move = locationObject.getAnimation(AnimationType.Not_move);

        int index = 0;
        for (String key : animNot_move.keySet()) {
            int end = animNot_move.get(key) + index;
            for (; index < end; index++) {
                idleFrames[index] = Game.getRegion(key);
            }
        }

        // If the array is empty, updateAnimation's length checks skip this animation and
        // currentFrame is left unchanged.
        idleAnimation = new Animation(.1f, idleFrames);

        moveFrames = new TextureRegion[locationObject.getColAnimationType(AnimationType.Move)];
        LinkedHashMap<String, Integer> animMove = locationObject.getAnimation(AnimationType.Move);

        index = 0;
        for (String key : animMove.keySet()) {
            int end = animMove.get(key) + index;
            for (; index < end; index++) {
                moveFrames[index] = Game.getRegion(key);
            }
        }

        moveAnimation = new Animation(.1f, moveFrames);

        switchFrames = new TextureRegion[locationObject.getColAnimationType(AnimationType.Switch)];
        LinkedHashMap<String, Integer> animSwitch = locationObject.getAnimation(AnimationType.Switch);

        index = 0;
        for (String key : animSwitch.keySet()) {
            int end = animSwitch.get(key) + index;
            for (; index < end; index++) {
                switchFrames[index] = Game.getRegion(key);
            }
        }

        switchAnimation = new Animation(.1f, switchFrames);
    }


    /**
     * Does nothing for non-players. Once updateTimer passes one second it refreshes the HUD range,
     * asteroid activity, stargate jumps and station docking offers. Touchpad movement, camera
     * follow and UI placement run every frame.
     */
    public void updatePlayer() {
        if (isPlayer) {

            // Called first, so the distance table is refreshed on the same tick, at one second, as
            // the checks below.
            updateDistances();

            Player player = context.game.player;

            updateTimer += Gdx.graphics.getDeltaTime();

            if (updateTimer > 1) {

                // toggle locations hud
                for (int i = 0; i < context.actors.size(); i++) {
                    SpaceObjectActor actor = context.actors.get(i);
                    if (actor != this) {
                        // Actors within 1920 pixels of the player are added to the HUD, and those
                        // farther away are removed.
                        float distance = game.playerDistance(actor.getLocationObject());

                        // update hud
                        if (distance < 1920)
                            context.hud.addObject(actor);
                        else
                            context.hud.removeObject(actor);

                        // Asteroid bodies are active only within 800 pixels of the player, so
                        // asteroids farther away are neither simulated nor collided.
                        if (actor.getObjectType() == LocationObjectType.Asteroid) {
                            if (distance < 800)
                                actor.body.setActive(true);
                            else
                                actor.body.setActive(false);
                        }
                    }
                }


                // autosave and jump when close to a stargate
                if (!isSaving) {
                    ObjectWorld objectWorld = context.game.worldObject;
                    LocationHeavy location = objectWorld.getLocationHeavy(player.getLocation());
                    LocationObjectExample playerObject = context.game.player.getLocationObjectInLocation();

                    LinkedHashMap<String, LocationObjectExample> stargates = location.getLocationObject(LocationObjectType.Stargate);

                    for (String key : stargates.keySet()) {
                        LocationObjectExample stargate = stargates.get(key);

                        // Within 100 pixels of a gate not named by arrivalGate: autosave, mark the
                        // gate's actor so it plays its switch animation, and start
                        // LocationLoadTask on its own thread. isSaving blocks repeats until it is
                        // cleared below.
                        if (SpaceUtils.objectApproxDistance(playerObject, stargate) < 100) {
                            if (!game.arrivalGate.equals(stargate.getName())) {
                                game.saveGame("save_auto", game.player);
                                isSaving = true;
                                SpaceObjectActor target = context.stargates.get(key);
                                target.isSaveTarget = true;

                                // arrivalGate takes the name of the location being left, and
                                // lastLocation takes the name of the gate used. destroy later
                                // looks up location data through lastLocation.
                                game.arrivalGate = player.getLocation();
                                game.lastLocation = stargate.getName();

                                Thread loader = new Thread(new LocationLoadTask(this, objectWorld, playerObject, player, target));
                                loader.start();
                            }
                        } else {
                            if (game.arrivalGate.equals(stargate.getName())) {
                                game.arrivalGate = "";
                                isSaving = false;
                            }
                        }
                    }

                }

                // station show
                for (String key : context.stations.keySet()) {

                    SpaceObjectActor station = context.stations.get(key);

                    // Docking range is 200, or 400 while offeredStation is set, plus a quarter of
                    // width+height. A 64x64 ship docks within 232.
                    int offset = 200;

                    if (!game.offeredStation.equals("")) {
                        offset = 400;
                    }

                    // Only stations of the player's race are offered for docking.
                    if (station.locationObject.getRace() == player.race) {

                        if (game.playerDistance(station.getLocationObject()) < offset + (getWidth() + getHeight()) / 4) {
                            if (!game.offeredStation.equals(station.getName())) {
                                // The ship's body is deactivated so it stops while the dialog is
                                // shown. Touchpad input in a later frame makes it active again.
                                this.body.setActive(false);

                                Label label = new Label(context.game.strings.getString("Docked to the station?"), context.game.skin);
                                dockDialog = new Dialog("", context.game.skin);
                                dockDialog.setX(getX());
                                dockDialog.setY(getY());
                                dockDialog.setModal(true);

                                TextButton yes = new TextButton("", context.game.skin);

                                yes.clearChildren();
                                yes.add(new Image(Game.getRegion("yes")));
                                yes.addListener(new OpenLocationListener(this, player, key));

                                TextButton no = new TextButton("", context.game.skin);

                                no.clearChildren();
                                no.add(new Image(Game.getRegion("no")));
                                no.addListener(new HideDockDialogListener(this));

                                // Dialog and button sizes are multiplied by camera zoom so they
                                // keep the same size on screen at any zoom.
                                dockDialog.setSize(200 * camera.zoom, 100 * camera.zoom);
                                dockDialog.getContentTable().add(label);
                                dockDialog.getButtonTable().add(yes).minWidth(90 * context.camera.zoom);
                                dockDialog.getButtonTable().add(no).minWidth(90 * context.camera.zoom);

                                context.turretGroup.addActor(dockDialog);

                                // remember the station offered for docking
                                game.offeredStation = station.getName();
                                // Only one docking dialog is shown per check. offeredStation keeps
                                // it from reappearing until the ship leaves range.
                                break;
                            } else continue;
                        } else {
                            // Leaving range of the offered station clears offeredStation, so the
                            // dialog is offered again when the ship comes back.
                            if (game.offeredStation.equals(station.getName())) {
                                game.offeredStation = "";
                            }
                        }
                    }
                }

                updateTimer = 0;
            }


            // A forward knob gives a speed of enginePower times the knob value along the heading;
            // a backward knob uses only a quarter of enginePower. With enginePower 40, a knob of
            // 0.5 gives 20 forward and −0.5 gives 5 backward. The velocity is set directly, so
            // damping matters only while the knob is centered.
            if (context.touchpad.getKnobPercentY() != 0) {
                body.setActive(true);

                float[] impulseDir = SpaceUtils.offsetByAngle(context.touchpad.getKnobPercentY() > 0 ? (enginePower * (context.touchpad.getKnobPercentY())) : (enginePower / 4) * (context.touchpad.getKnobPercentY()), body.getAngle() * MathUtils.radiansToDegrees);

                body.setLinearVelocity(impulseDir[0], impulseDir[1]);
            }

            if (context.touchpad.getKnobPercentX() != 0) {
                body.setActive(true);
                // A positive knob X gives a negative angular velocity, which turns clockwise,
                // scaled by turnPower.
                body.setAngularVelocity(-context.touchpad.getKnobPercentX() * turnPower);
            }


            Vector2 pos = body.getPosition();

            // The camera moves toward the player by the offset times zoom. At zoom 1 it lands on
            // the player; at zoom 0.5 it closes half the gap each frame.
            float camX = SpaceUtils.toPixels(pos.x) - camera.position.x;
            float camY = SpaceUtils.toPixels(pos.y) - camera.position.y;


            camera.position.add(camX * camera.zoom, 0, 0);
            camera.position.add(0, camY * camera.zoom, 0);


            // move buttons
            context.touchpad.setWidth(context.touchpadSize * camera.zoom);
            context.touchpad.setHeight(context.touchpadSize * camera.zoom);
            context.touchpad.setX(camera.position.x - 385 * camera.zoom);
            context.touchpad.setY(camera.position.y - 225 * camera.zoom);

            context.pauseButton.setWidth(50 * camera.zoom);
            context.pauseButton.setHeight(50 * camera.zoom);
            context.pauseButton.setX(camera.position.x - 385 * camera.zoom);
            context.pauseButton.setY(camera.position.y + 175 * camera.zoom);

            context.fireButton.setWidth(50 * camera.zoom);
            context.fireButton.setHeight(50 * camera.zoom);
            context.fireButton.setX(camera.position.x + 335 * camera.zoom);
            context.fireButton.setY(camera.position.y - 225 * camera.zoom);

            context.weaponButton.setWidth(50 * camera.zoom);
            context.weaponButton.setHeight(50 * camera.zoom);
            context.weaponButton.setX(camera.position.x + 335 * camera.zoom);
            context.weaponButton.setY(camera.position.y - 160 * camera.zoom);


            context.hud.setWidth(100 * camera.zoom);
            context.hud.setHeight(100 * camera.zoom);
            context.hud.setX(camera.position.x + 285 * camera.zoom);
            context.hud.setY(camera.position.y + 110 * camera.zoom);


            if (missionDialog != null) {
                missionDialog.setX(context.playerObject.getX());
                missionDialog.setY(context.playerObject.getY());
            }


            context.messageLabel.setX(camera.position.x - 200 * camera.zoom);
            context.messageLabel.setY(camera.position.y - 200 * camera.zoom);


            if (dockDialog != null) {
                dockDialog.setX(getX());
                dockDialog.setY(getY());
            }
        }

    }


    /**
     * Turns the hold into pickups, settles the object's first task, shows an explosion and ends
     * with destroy. Objects of type Win drop no cargo and show no explosion, but can still settle
     * a task.
     */
    public void dropCargo() {
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> holds = locationObject.h_shop_object_box_type_place.get(PlaceType.Hold);

        if (locationObject.getType() != LocationObjectType.Win) {
            LinkedHashMap<String, LocationObjectExample> pickups = new LinkedHashMap<>();

            for (ShopType type : holds.keySet()) {

                LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> boxes = holds.get(type);

                for (String box : boxes.keySet()) {
                    LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> shopObjects = boxes.get(box);

                    for (ShopObject shopObject : shopObjects.keySet()) {
                        LinkedHashMap<Attribute, Integer> params = shopObjects.get(shopObject);
                        LocationObjectExample spawnedObject;
                        // Hold items that share a pickup template name go into one pickup: the
                        // first item creates it and later items are added to it. Items with an
                        // empty template name are skipped.
                        boolean isNewPickup = !pickups.containsKey(shopObject.getLocationObjectName());

                        if (!isNewPickup) {
                            spawnedObject = pickups.get(shopObject.getLocationObjectName());
                        } else {
                            if (!"".equals(shopObject.getLocationObjectName())) {
                                String objectName = shopObject.getLocationObjectName();
                                LocationObject pickupTemplate = context.game.worldObject.getLocationObject(objectName);
                                spawnedObject = pickupTemplate.createExample();
                                pickups.put(shopObject.getLocationObjectName(), spawnedObject);
                            } else continue;
                        }

                        spawnedObject.plusObject(shopObject, PlaceType.Hold, params.get(Attribute.Amount), shopObject.getPrice());
                        // Category 0 gives the pickup no collision category bits. It spawns at
                        // this actor's pixel position.
                        spawnedObject.setCategory((short) 0x0000);
                        spawnedObject.setX(getX());
                        spawnedObject.setY(getY());

                        // The pickup is also added to the location data, not only to the stage,
                        // once for all the items it merges.
                        if (isNewPickup) {
                            context.game.worldObject.getLocationHeavy(context.game.player.v_location).addLocationObject(spawnedObject);

                            SpaceObjectActor pickupActor = new SpaceObjectActor(context);
                            pickupActor.loadObject(spawnedObject, "");
                            context.stargateGroup.addActor(pickupActor);
                        }
                    }
                }
            }
        }

        // Only the first task attached to the object is checked. getCountComponentTask results are
        // compared against 1, and each resolved task overwrites missionDialog with a new modal
        // dialog at the player's position.
        if (locationObject.v_component_task.size() > 0) {
            Task task = game.worldObject.h_task.get(locationObject.v_component_task.get(0));

            // A hunt succeeds when the task's count is at most 1. The player's task is marked
            // Successfully and the task price is paid.
            if (task.type == TaskType.Hunt) {
                if (game.worldObject.getCountComponentTask(task.name) <= 1) {
                    game.player.h_task.put(task.name, TaskStatus.Successfully);
                    game.player.plusMoney(task.price);

                    missionDialog = new Dialog("", context.game.skin);
                    missionDialog.setX(context.playerObject.getX());
                    missionDialog.setY(context.playerObject.getY());
                    Label label = new Label(game.strings.getString("Mission complete!"), context.game.skin);

                    missionDialog.setModal(true);

                    TextButton yes = new TextButton("", context.game.skin);

                    yes.clearChildren();
                    yes.add(new Image(Game.getRegion("yes")));
                    yes.addListener(new HideHuntCompleteListener(this));

                    missionDialog.setSize(200 * context.camera.zoom, 100 * context.camera.zoom);
                    missionDialog.getContentTable().add(label);
                    missionDialog.getButtonTable().add(yes);

                    context.turretGroup.addActor(missionDialog);
                }
            }

            // The two race checks exclude each other, so at most one branch applies per object.
            // Losing a friendly object when the friendly count is at most 1 fails the task. Losing
            // an enemy when the enemy count is at most 1 completes it and pays the price.
            if (task.type == TaskType.Defense) {
                if (game.worldObject.getCountComponentTask(task.name, game.player.race) <= 1) {

                    if (locationObject.getRace() == game.player.race) {
                        game.player.h_task.put(task.name, TaskStatus.Failed);

                        missionDialog = new Dialog("", context.game.skin);
                        missionDialog.setX(context.playerObject.getX());
                        missionDialog.setY(context.playerObject.getY());
                        Label label = new Label(game.strings.getString("Mission failed!"), context.game.skin);

                        missionDialog.setModal(true);

                        TextButton yes = new TextButton("", context.game.skin);

                        yes.clearChildren();
                        yes.add(new Image(Game.getRegion("yes")));
                        yes.addListener(new HideDefenseFailedListener(this));

                        missionDialog.setSize(200 * context.camera.zoom, 100 * context.camera.zoom);
                        missionDialog.getContentTable().add(label);
                        missionDialog.getButtonTable().add(yes);

                        context.turretGroup.addActor(missionDialog);
                    }
                }

                if (game.worldObject.getCountComponentTaskEnemy(task.name, game.player.race) <= 1) {

                    if (locationObject.getRace() != game.player.race) {
                        game.player.h_task.put(task.name, TaskStatus.Successfully);
                        game.player.plusMoney(task.price);

                        missionDialog = new Dialog("", context.game.skin);
                        missionDialog.setX(context.playerObject.getX());
                        missionDialog.setY(context.playerObject.getY());
                        Label label = new Label(game.strings.getString("mission complete!"), context.game.skin);

                        missionDialog.setModal(true);

                        TextButton yes = new TextButton("", context.game.skin);

                        yes.clearChildren();
                        yes.add(new Image(Game.getRegion("yes")));
                        yes.addListener(new HideDefenseCompleteListener(this));

                        missionDialog.setSize(200 * context.camera.zoom, 100 * context.camera.zoom);
                        missionDialog.getContentTable().add(label);
                        missionDialog.getButtonTable().add(yes);

                        context.turretGroup.addActor(missionDialog);
                    }
                }
            }
        }

        // The explosion is added to the stage before destroy removes this actor.
        if (getObjectType() != LocationObjectType.Win) {
            Explosion explode = new Explosion(game, this );
            stage.addActor(explode);
        }

        destroy();
    }


    // ---------- steering getters and setters ------------- //
    @Override
    public float getAngularVelocity() {
        // These Steerable getters use body values when a body exists. Without one they fall back
        // to zero, actor values or the stored limits.
        return body != null ? body.getAngularVelocity() : 0;
    }

    @Override
    public float getBoundingRadius() {
        return boundingRadius;
    }


    @Override
    public Vector getLinearVelocity() {
        return getBodyVelocity();
    }

    @Override
    public float getMaxAngularAcceleration() {
        return maxAngularAcceleration;
    }

    @Override
    public float getMaxAngularSpeed() {
        return maxAngularSpeed;
    }

    @Override
    public float getMaxLinearAcceleration() {
        return maxLinearAcceleration;
    }

    @Override
    public float getMaxLinearSpeed() {
        return maxLinearSpeed;
    }

    @Override
    public float getOrientation() {
        // Returns the body angle in radians. Without a body, the actor's rotation is treated as
        // degrees and converted.
        return body != null ? body.getAngle() : (float) Math.toRadians(getRotation());
    }

    @Override
    public Vector getPosition() {
        return getBodyPosition();
    }
    // ---------- end steering stuff  -------------- //


    public void createNameLabel() {
        // Only stargates get a name label. The record's name is used as a key into the game's
        // string bundle.
        if (locationObject.getType() == LocationObjectType.Stargate) {
            nameLabel = new Label(context.game.strings.getString(locationObject.getName()), context.game.skin);
        }
    }

    public LocationObjectExample getLocationObject() {
        return locationObject;
    }

    @Override
    public boolean isTagged() {
        return tagged;
    }


    /**
     * Every call removes the marker and the HUD entry, flags the record deleted and removes it
     * from location data. The body, bars, stage actor and list entry are released only on the
     * first call made while the Box2D world is not locked, because Box2D does not allow destroying
     * bodies during a step.
     */
    public void destroy() {
        if (attachedActor != null) {
            // remove marker
            context.markerGroup.removeActor(attachedActor);
        }

        LocationHeavy heavy = context.game.worldObject.getLocationHeavy(context.game.lastLocation);

        isRemoved = true;
        context.hud.removeObject(this);

        if (!world.isLocked() && isAlive) {
            // isAlive is cleared before dropCargo runs, so the destroy call at the end of
            // dropCargo skips this block.
            isAlive = false;
            dropCargo();


            // remove bars
            if (healthBar != null)
                healthBar.remove();

            if (shieldBar != null)
                shieldBar.remove();

            // remove body
            if (body != null) {
                body.setActive(false);
                // The user data is replaced before the body is destroyed, so it no longer refers
                // to this actor.
                body.setUserData("");
                world.destroyBody(body);
            }

            // remove actors
            remove();

            context.actors.remove(this);
        }

        // The record is removed from the location named by game.lastLocation. The block key
        // returned for it is added to the player's list of destroyed objects.
        locationObject.is_del = true;
        if (locationObject != null && heavy != null) {
            String blockKey = heavy.removeLocationObject(locationObject);
            context.game.player.addDestroyedLocationObject(blockKey);
        }
    }


    /**
     * Once updateTimer passes one second, stores the approximate distance from this actor to every
     * other actor, keyed by that actor's record. It never resets the timer; updatePlayer does.
     */
    public void updateDistances() {
        updateTimer += Gdx.graphics.getDeltaTime();

        if (updateTimer > 1) {

            for (int i = 0; i < context.actors.size(); i++) {
                SpaceObjectActor actor = context.actors.get(i);
                if (actor != this) {
                    float distance = SpaceUtils.approxShipDistance(this, actor);
                    context.game.stationDistances.put(actor.locationObject, distance);
                }
            }
        }
    }


    // steering stuff

    /**
     * Returns the body position, or the actor position when there is no body.
     *
     * @return the position vector.
     */
    public Vector2 getBodyPosition() {
        // With a body this is in world units; the fallback is the actor's position in pixels.
        return body != null ? (body.getPosition()) : new Vector2(getX(), getY());
    }

    /**
     * Returns the linear velocity of this steering agent.
     *
     * @return Linear velocity
     */
    public Vector2 getBodyVelocity() {
        // Without a body, a new zero vector is returned each call.
        return body != null ? (body.getLinearVelocity()) : new Vector2(0, 0);
    }

    /**
     * Creates a new vector.
     *
     * @return the newly created vector.
     */
    public Vector2 createVector() {
        return new Vector2();
    }

    @Override
    public Vector newVector() {
        return createVector();
    }

    /**
     * Plain mean of the first headingCount slots. The buffer fills from slot 0, so these are
     * exactly the stored headings. Headings 0.2, 0.4 and 0.6 average to 0.4.
     */
    float averageHeading() {
        float avg = 0;
        for (int i = 0; i < headingCount; i++)
            avg += headings[i];
        return avg / headingCount;
    }

    @Override
    public float vectorToAngle(Vector vector) {
        // Goes through updateHeading, so every call from a steering behavior also records a
        // heading. It returns the running average, not the angle of this vector alone.
        return updateHeading((Vector2) vector);
    }

    public Race getRace() {
        return locationObject.getRace();
    }

    public LocationObjectType getObjectType() {
        return locationObject.getType();
    }


    @Override
    public void setMaxAngularAcceleration(float maxAngularAcceleration) {
        this.maxAngularAcceleration = maxAngularAcceleration;
    }

    @Override
    public void setMaxAngularSpeed(float maxAngularSpeed) {
        this.maxAngularSpeed = maxAngularSpeed;
    }

    @Override
    public void setMaxLinearAcceleration(float maxLinearAcceleration) {
        this.maxLinearAcceleration = maxLinearAcceleration;

    }

    @Override
    public void setMaxLinearSpeed(float maxLinearSpeed) {
        this.maxLinearSpeed = maxLinearSpeed;

    }

    @Override
    public void setTagged(boolean tagged) {
        this.tagged = tagged;

    }
}
