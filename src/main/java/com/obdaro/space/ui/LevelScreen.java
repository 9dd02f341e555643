/*
 * Runs one playable level. The constructor builds a fresh Box2D world with ShipCollisionFilter and
 * CollisionListener, plus the camera and stage. loadLevel then fills the stage with space objects,
 * turrets, dust and the on-screen controls. loadLevel has to run before show, render, applyZoom
 * and dispose, because it creates the music, touchpad, buttons and message label those methods
 * use. Each render steps the world, destroys actors flagged isRemoved outside the step, steers the
 * others and draws the stage. Zoom, touchpad size and music volume come from game.preferences.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.actor.background.Stardust;
import com.obdaro.space.actor.radar.AimPointer;
import com.obdaro.space.actor.radar.Radar;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.actor.body.StatusBar;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskType;
import com.obdaro.space.layout.SpaceUtils;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Vector;

public class LevelScreen extends BaseScreen{

	
	Music music;
	public World world;

	public int touchpadSize;
	public int knobSize;
	public boolean joystickEnabled;
	
	public Touchpad touchpad;
	public ImageButton fireButton;
	public ImageButton pauseButton;
	public ImageButton weaponButton;
	public SpaceObjectActor playerObject;
	public Radar hud;



	public Label messageLabel;
	
	public Group markerGroup;
	public Group stargateGroup;
	public Group shipGroup;
	public Group turretGroup;


	/**
	 * Gives this level its own physics world with this screen's contact filter and listener, so no
	 * body of an earlier level stays. The FillViewport keeps an 800x480 virtual view and fills the
	 * window by cropping instead of letterboxing.
	 */
	public LevelScreen (Game game) {
		super(game);
		
		markerGroup = new Group();
		stargateGroup = new Group();
		shipGroup = new Group();
		turretGroup = new Group();
		
		// game.world points at this same world, so code that reaches the physics world through
		// game sees this level's world; gravity is zero and bodies may sleep.
		world	= game.world = new World(new Vector2(0, 0), true);
	    world.setContactFilter(new ShipCollisionFilter(this, game));
	    world.setContactListener(new CollisionListener(this));
	    
	    camera = new OrthographicCamera(800.0f, 480.0f);
		FillViewport viewport = new FillViewport( 800.0f, 480.0f, camera );	
		stage = new Stage( viewport, batch);
		// added once here, so returning to the level adds no second zoom
		stage.addListener(new ZoomListener(this));
	    
	}	
	/**
	 * Builds an actor from the example, adds it to addToGroup and returns it. It returns null for
	 * a null example, or for a player example whose race differs from game.player.race. The actor
	 * is created before the reflective state lookup, so if that lookup throws one of the caught
	 * exceptions the actor is still added, only without its initial state or task marker.
	 */
	public SpaceObjectActor spawnObject(String locationObjectItemUUID, LocationObjectExample locationObjectExample, Group addToGroup){
		
		SpaceObjectActor actor = null;
		if(locationObjectExample != null){
			
			String behaviorClass = locationObjectExample.getBehavior();
			String stateName = locationObjectExample.getBehaviorAction();
			
			boolean player = locationObjectExample.isPlayer();
			// Non-player examples are always accepted, a player example only when its race equals
			// the current player's. A player entry of another race therefore spawns nothing and
			// leaves playerObject as it was.
			boolean accepted = (player == false || (player == true && locationObjectExample.getRace() == game.player.race));

			if(accepted){

				try {
					actor = new SpaceObjectActor(this);
					actor.loadObject(locationObjectExample, locationObjectItemUUID);
					
					// Stations and stargates get a marker here, and an object with a task gets
					// another one at the task check below. A station with a task so ends up with
					// two pointers, and only the second is kept as attachedActor.
					if( (locationObjectExample.getType() == LocationObjectType.Station)
							|| (locationObjectExample.getType() == LocationObjectType.Stargate) ){
						AimPointer aimPointer = new AimPointer(this, locationObjectExample);
						markerGroup.addActor(aimPointer);
					}
					
					// Keyed by item UUID, so a second object with the same UUID replaces the first
					// in the map while both actors stay in their group.
					if(locationObjectExample.getType() == LocationObjectType.Station)
						stations.put(locationObjectItemUUID, actor);
					
					if(locationObjectExample.getType() == LocationObjectType.Stargate)
						stargates.put(locationObjectItemUUID, actor);
					
					// Player objects never get a behaviour state here, and a null or empty action
					// name leaves the state machine untouched.
					if(locationObjectExample.isPlayer() == false
							&& stateName != null 
							&& stateName.equals("") == false){
						// the behaviour is an enum class named in the data; its constant is the initial state
						State state = (State) Enum.valueOf ((Class) Class.forName(behaviorClass), stateName);
						actor.stateMachine.changeState(state);
					}
					
					if(locationObjectExample.v_component_task.size() > 0){
						AimPointer aimPointer = new AimPointer(this, locationObjectExample);
						markerGroup.addActor(aimPointer);
						actor.attachedActor = aimPointer;
					}
					
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
	
			   if(actor != null)
				   addToGroup.addActor(actor);

			   // When several accepted player examples are spawned, the last one becomes
			   // playerObject.
			   if (player == true) 
					   playerObject = actor;
				
			}//accepted
		}//if locationObjectExample != null
		
		return actor;
	}
	/**
	 * Saves the zoom, then rescales the fonts and on-screen controls so they keep the same size
	 * and screen position at any zoom. The font scale is divided by previousZoom before it is
	 * multiplied by the new zoom, so scaling does not compound: a scale of 1 at zoom 1 becomes 2
	 * at zoom 2, then (2/2)*1.5 = 1.5 at zoom 1.5.
	 */
	@Override
	public void applyZoom(){
		game.preferences.putFloat("camera_zoom", camera.zoom);
		float fontScaleX = game.skin.getFont("default-font").getScaleX();
		float fontScaleY = game.skin.getFont("default-font").getScaleY();

		SpaceUtils.setFontScale(game, (fontScaleX/previousZoom)*camera.zoom, (fontScaleY/previousZoom)*camera.zoom);
		// Controls sit at fixed offsets from the camera centre, multiplied by zoom. At zoom 1 in
		// the 800-wide view, centre - 385 is 15 units from the left edge and centre + 335 is x
		// 735, where loadLevel also puts the fire and weapon buttons.
		touchpad.setX(camera.position.x-385*camera.zoom);
		touchpad.setY(camera.position.y-225*camera.zoom);
		touchpad.setWidth(touchpadSize*camera.zoom);
		touchpad.setHeight(touchpadSize*camera.zoom);
		touchpad.getStyle().knob.setMinHeight(knobSize*camera.zoom);
		touchpad.getStyle().knob.setMinWidth(knobSize*camera.zoom);
		pauseButton.setWidth(50*camera.zoom);
		pauseButton.setHeight(50*camera.zoom);
		pauseButton.setX(camera.position.x-385*camera.zoom);
		pauseButton.setY(camera.position.y+175*camera.zoom);
		fireButton.setWidth(50*camera.zoom);
		fireButton.setHeight(50*camera.zoom);
		fireButton.setX(camera.position.x+335*camera.zoom);
		fireButton.setY(camera.position.y-225*camera.zoom);
		weaponButton.setWidth(50*camera.zoom);
		weaponButton.setHeight(50*camera.zoom);
		weaponButton.setX(camera.position.x+335*camera.zoom);
		weaponButton.setY(camera.position.y-160*camera.zoom);
		// Set last, because the next call divides the font scale in effect then by this value.
		previousZoom = camera.zoom;
	}
	/**
	 * Adds 10*countMultiplier Stardust actors at random points in an 800x480 rectangle around the
	 * camera centre, which is the view at zoom 1, so a multiplier of 3 gives 30. They go straight
	 * onto the stage and are drawn above everything added before them.
	 */
	public void spawnParticles(int countMultiplier){
		
		float middleX = camera.position.x;
		float middleY  = camera.position.y;
	
		float startX;
		float startY;
		
		int count = 10*countMultiplier;
		for(int i = 0; i < count; i++){
			
			startX = MathUtils.random(middleX-400.0f, middleX+400.0f);
			startY = MathUtils.random(middleY-240.0f, middleY+240.0f);
			Stardust dust = new Stardust(this, countMultiplier);
			dust.setPosition(startX, startY);
			stage.addActor(dust);
		}
		
	}

	/**
	 * render walks this list each frame, and loadLevel destroys whatever it holds before spawning.
	 */
	public Vector<SpaceObjectActor> actors = new Vector<SpaceObjectActor>();
	public Hashtable<String, AimPointer> stationMarkers = new Hashtable<String, AimPointer>();
	public Hashtable<String, SpaceObjectActor> stations = new Hashtable<String, SpaceObjectActor>();
	public Hashtable<String, SpaceObjectActor> stargates = new Hashtable<String, SpaceObjectActor>();

	/**
	 * Index into the weapon list built in loadLevel; the weapon button shows that entry.
	 */
	public int selectedWeapon = 0;

	/**
	 * Seconds the current message has been shown; render advances it only while the label has
	 * text.
	 */
	float messageTimer = 0.0f;
	/**
	 * Zoom the current font scale was computed for; it starts at 1 to match the unscaled font.
	 */
	float previousZoom = 1.0f;
	/**
	 * ShipCollisionFilter sets this when a hold has no room left. While it is true, contacts that
	 * reach the filter's cargo step collide instead of moving cargo, and the no-space message is
	 * shown.
	 */
	boolean noFreeSpace = false;

	/**
	 * Fills the stage for the named location. The backdrop and the four groups are added before
	 * any object, so the stage draws backdrop, stargates, ships, turrets and markers in that
	 * order, with dust and then the controls, status bar and radar on top. The player has to be
	 * spawned before the weapon list is read from playerObject.
	 */
	public void loadLevel(String locationHeavyName){

		// Looping track that only starts in show or resume.
		music = Gdx.audio.newMusic(Gdx.files.internal("data/sound/quiet_flight.mp3"));
		music.setLooping(true);

		game.levelScreen = this;
		LocationHeavy location = game.worldObject.getLocationHeavy(locationHeavyName);

		game.lastLocation = location.getName();
		
		// Destroys actors left from a previous load before the new ones are spawned.
		for(int i = 0; i < actors.size(); i++){
			SpaceObjectActor actor = actors.get(i);
			actor.destroy();
		}

		Backdrop backdrop = new Backdrop(this, null, null);

		stage.addActor(backdrop);
		
		stage.addActor(stargateGroup);
		stage.addActor(shipGroup);
		stage.addActor(turretGroup);
		stage.addActor(markerGroup);

		spawnParticles(3);
		spawnParticles(2);
		
		// Location objects go in first, then the player's station objects stored under this
		// location's name and key "0", an entry that must exist. A station object with the same
		// UUID replaces the location's one but keeps its place in the iteration order, as
		// LinkedHashMap does when a key is put again.
		LinkedHashMap<String, LocationObjectExample> h_location_object = new LinkedHashMap<String, LocationObjectExample>();
		h_location_object.putAll(location.h_location_object);
		LinkedHashMap<String, LocationObjectExample> h_location_station_object
			= game.player.h_location_station_location_object.get(location.getName()).get("0");
		h_location_object.putAll(h_location_station_object);
		
		// Counts every object that is not destroyed, including ones skipped further down, so no
		// number is reused; 0 is left for stargates and 1 for the player. For example, destroyed
		// A, then B, player C and D give B category 2, C category 1 and D category 4.
		short category = 1;
		for(String locationObjectItemUUID : h_location_object.keySet()){
			
			// Objects the player has already destroyed are skipped entirely, their turrets
			// included.
			if(game.player.isDestroyedLocationObject(locationObjectItemUUID) == false){
				
				category ++;
				LocationObjectExample locationObjectExample = h_location_object.get(locationObjectItemUUID);
				
				//SHIELD
				if(locationObjectExample.getHealth() == -1){
					// Health -1 means not yet set, and it becomes the summed MaxHealth, filtered
					// by ShopType.Ship for ships and by null otherwise. Examples that already
					// carry a health skip this whole block.
					if(locationObjectExample.getType() == LocationObjectType.Ship){
						locationObjectExample.health = (locationObjectExample.getSumCharacteristics(Characteristics.MaxHealth, ShopType.Ship));
					} else{
						locationObjectExample.health = (locationObjectExample.getSumCharacteristics(Characteristics.MaxHealth, null));
					}
					// Each mounted shield unit gets its own box_shield_health entry, numbered from
					// 1 in iteration order and starting at its shop object's MaxHealth. For
					// example, a box with 2 of shield X followed by a box with 1 of Y gives
					// entries 1 and 2 for X and 3 for Y. The Mounted and Shield maps must exist.
					LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = locationObjectExample.h_shop_object_box_type_place.get(PlaceType.Mounted).get(ShopType.Shield);
					int iShield = 0;
					for(String box_shop_name : h_shop_object_box.keySet()){
						LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box_shop_name);
						for(ShopObject shopObject : h_shop_object.keySet()){
							int count = h_shop_object.get(shopObject).get(Attribute.Amount);
							for(int k = 0; k < count; k++){
								iShield++;
								LinkedHashMap<ShopObject, Float> h_shop_health = new LinkedHashMap<ShopObject, Float>();
								h_shop_health.put(shopObject, new Float(shopObject.h_characteristics.get(Characteristics.MaxHealth)));
								locationObjectExample.box_shield_health.put(iShield, h_shop_health);
							}
						}
					}
				}
				
				// An object whose first task is Defense or Hunt appears only once the player holds
				// that task; until then the object and its turrets are skipped. A task id missing
				// from the world's tasks does not block spawning.
				if(locationObjectExample.v_component_task.size() > 0){
					Task task = game.worldObject.h_task.get(locationObjectExample.v_component_task.get(0));
					if(task != null
							&& (task.type == TaskType.Defense || task.type == TaskType.Hunt)
							&& game.player.h_task.containsKey(locationObjectExample.v_component_task.get(0)) == false){
						continue;
					}
				}
				
				// Stargates take category 0 and the player category 1. Any other object keeps its
				// stored category and only takes the counter when that is -1.
				if(locationObjectExample.getType() == LocationObjectType.Stargate){
					locationObjectExample.setCategory((short) 0);
					spawnObject(locationObjectItemUUID, locationObjectExample, stargateGroup);
				} else{
					if(locationObjectExample.isPlayer()){
						locationObjectExample.setCategory((short) 1);
					} else if(locationObjectExample.getCategory() == -1){
						locationObjectExample.setCategory(category);
					}
					spawnObject(locationObjectItemUUID, locationObjectExample, shipGroup);
				}

				//TURRET
				LinkedHashMap<String, LinkedHashMap<MountingProperty, String>> h_mounting_points = locationObjectExample.getMountingPoints(ShopType.Turret);
				// Each turret shop object in a mounted box becomes one turret actor, whatever its
				// Amount, built from the world template named by location_object_name. The turret
				// takes its master's category and is linked by master UUID. It is placed at the
				// mounting point stored under the same box name, which must exist with integer
				// Radius and Angle strings.
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_object_box = locationObjectExample.h_shop_object_box_type_place.get(PlaceType.Mounted).get(ShopType.Turret);
				for(String box_shop_name : h_shop_object_box.keySet()){
					LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_object_box.get(box_shop_name);
					for(ShopObject shopObject : h_shop_object.keySet()){
						LocationObjectExample turretLocationObjectExample = game.worldObject.h_location_object.get(shopObject.location_object_name).createExample();
						turretLocationObjectExample.master_location_object_uuid = locationObjectItemUUID;
						turretLocationObjectExample.setCategory(locationObjectExample.getCategory());
						LinkedHashMap<MountingProperty, String> mountingPoint = h_mounting_points.get(box_shop_name);
						turretLocationObjectExample.setMountingPoints(mountingPoint);
						
						// The mounting angle is in degrees and the master's rotation in radians,
						// so the rotation is converted before the two are added. The point lies
						// Radius away from the master's x and y.
						float[] position = SpaceUtils.moveByAngle(
								Integer.parseInt(mountingPoint.get(MountingProperty.Radius)),
								Integer.parseInt(mountingPoint.get(MountingProperty.Angle)) + locationObjectExample.getRotation() * MathUtils.radiansToDegrees,
								locationObjectExample.getX(), locationObjectExample.getY());
						
						turretLocationObjectExample.setX(position[0]);
						turretLocationObjectExample.setY(position[1]);
						
						
						
						// Spawned under the master's UUID rather than a turret UUID. The turning
						// limits come from Maneuverability, so a value of 4 gives a max angular
						// speed of 2 and a max angular acceleration of 4.
						SpaceObjectActor turretObject = spawnObject(locationObjectItemUUID, turretLocationObjectExample, turretGroup);
						turretObject.turnPower = shopObject.h_characteristics.get(Characteristics.Maneuverability);
						turretObject.setMaxAngularSpeed(turretObject.turnPower/2.0f);
						turretObject.setMaxAngularAcceleration(turretObject.turnPower);
					}
				}	
			
			}
		}
		spawnParticles(1);

		// Kept in fields so show can tell whether these preferences changed and rebuild the
		// touchpad.
		touchpadSize = game.preferences.getInteger("touchpad_size");
		knobSize = game.preferences.getInteger("knob_size");
		joystickEnabled = game.preferences.getBoolean("enable_joystick");
		touchpad = game.createTouchpad(touchpadSize, knobSize, joystickEnabled);
		stage.addActor(touchpad);
        
        // Builds the weapon list from the player's mounted MainWeapon, Weapon and HeavyShell
        // boxes, merged by box name, so a later type's box replaces an earlier one with the same
        // name. The list keeps distinct shop objects in first-seen order. FireListener and
        // NextWeaponListener get the same list, so selectedWeapon names the same entry in both.
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_box_ship_type_place = 
				playerObject.getLocationObject().h_shop_object_box_type_place.get(PlaceType.Mounted);
        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_shop_shell = new LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>();
        h_shop_shell.putAll(h_shop_object_box_ship_type_place.get(ShopType.MainWeapon));
        h_shop_shell.putAll(h_shop_object_box_ship_type_place.get(ShopType.Weapon));
        h_shop_shell.putAll(h_shop_object_box_ship_type_place.get(ShopType.HeavyShell));
        Vector<ShopObject> v_shopobject = new Vector<ShopObject>();
        for(String box_shop_name : h_shop_shell.keySet()){
        	LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_shop_object = h_shop_shell.get(box_shop_name);
        	for(ShopObject shopObject : h_shop_object.keySet()){
        		if(v_shopobject.contains(shopObject) == false){
        			v_shopobject.add(shopObject);
        		}
        	}
        }
        weaponButton = new ImageButton(game.skin);
    	// Drops the button's default content so the stacked weapon image is all it shows. With no
    	// weapons the button stays empty and gets no listener, but it is still added to the stage.
    	weaponButton.clearChildren();
		if(v_shopobject.size() > 0){
			// The reload time follows the selected weapon's ReloadSpeed, and heavy shells also
			// show how many are mounted.
			ShopObject shopObject = v_shopobject.get(selectedWeapon);            
    		playerObject.reloadTime = shopObject.h_characteristics.get(Characteristics.ReloadSpeed);
    		int count = playerObject.getLocationObject().getAmount(shopObject, PlaceType.Mounted);

            Stack stack = new Stack();
    		stack.add(new Image( Game.getRegion(shopObject.getImage()) ));
    		if(shopObject.getType() == ShopType.HeavyShell){
    			stack.add(new Label(""+count, game.skin));
    		}
    		stack.setFillParent(true);
    		weaponButton.addActor(stack);
	        	
	        // Positions here are for zoom 1; applyZoom reapplies them relative to the camera.
	        weaponButton.setX(735);
	        weaponButton.setY(80);
	        weaponButton.addListener(new NextWeaponListener(this, v_shopobject));
    	}
		stage.addActor(weaponButton);
         
        
        pauseButton = new ImageButton(pauseReleasedDrawable, pausePressedDrawable);
        pauseButton.getImageCell().expand().fill();
        pauseButton.setX(15);
        pauseButton.setY(395);
        pauseButton.addListener(new PauseListener(this));

        stage.addActor(pauseButton);
        
        //fire!
        fireButton = new ImageButton(fireReleasedDrawable,firePressedDrawable);
        fireButton.getImageCell().expand().fill();
        fireButton.setX(735);
        fireButton.setY(15);
        fireButton.addListener(new FireListener(this, v_shopobject));
        stage.addActor(fireButton);

        
        StatusBar statusBar = new StatusBar(game);
        stage.addActor(statusBar);
        
        // Not added to the stage here: ShipCollisionFilter puts it into turretGroup when there is
        // a message, and render clears it. It must exist before the first render.
        messageLabel = new Label("", game.skin);
        hud = new Radar(this, camera);
        stage.addActor(hud);
        // Tells the platform layer whether music is on; hide and pause send false instead.
        if(game.platformListener != null){
			game.platformListener.onChanged(game.musicEnabled);
		}
	}

	
	/**
	 * Releases the stage, the music and this level's physics world.
	 */
	@Override
	public void dispose () {
		stage.dispose();
		music.dispose();
		world.dispose();
	}

	
	@Override
	public void hide () {
		// Stops rather than pauses, so the next show plays the track from the start.
		music.stop();
		if(game.platformListener != null){
			game.platformListener.onChanged(false);
		}
	}

	
	@Override
	public void pause () {
		// Pauses, so resume continues the track where it left off.
		music.pause();
		if(game.platformListener != null){
			game.platformListener.onChanged(false);
		}
	}
	
	@Override
	public void render (float delta) {		
		
		// A message stays until more than 5 s of frame time has added up while text is showing.
		// The timer resets only when the label is cleared, so a message that replaces another at
		// 4.5 s disappears about 0.5 s later.
		if(messageLabel.getText().toString().equals("") == false){
			
			messageTimer += Gdx.graphics.getDeltaTime();

			if(messageTimer > 5.0f){
				messageLabel.setText("");
				messageTimer = 0.0f;
			}
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		
		// Fixed 1/60 s step with one velocity and one position iteration, whatever delta is. At 30
		// frames per second the simulation therefore advances only half a second per real second.
		world.step(1f/60f, 1, 1);

		for(int i = 0; i < actors.size(); i++){
			SpaceObjectActor actor = actors.get(i);
			// isRemoved is also set inside the physics step, where a body cannot be destroyed, so
			// such actors are destroyed here, outside the step.
			if(actor.isRemoved){
				actor.destroy();
			} else{
				actor.updateSteering(delta);
			}
		}
		stage.act(delta);
		stage.draw();
	}

	
	@Override
	public void resume () {
		music.play();
		// The stored volume runs 0 to 100 and Music takes 0 to 1, so 50 becomes 0.5.
		music.setVolume(game.preferences.getFloat("music_volume") / 100);
		if(game.platformListener != null){
			game.platformListener.onChanged(game.musicEnabled);
		}
	}
	
	
	@Override
	public void show () {
		
		music.play();
		music.setVolume(game.preferences.getFloat("music_volume") / 100);
		if(game.platformListener != null){
			game.platformListener.onChanged(game.musicEnabled);
		}
 		// The back key is delivered to the app instead of being handled by the system.
 		Gdx.input.setCatchBackKey(true);

 		MapGestureListener gestureListener = new MapGestureListener(this);		
        
        
        int touchpadSize = game.preferences.getInteger("touchpad_size");
        int knobSize = game.preferences.getInteger("knob_size");
        boolean joystickEnabled = game.preferences.getBoolean("enable_joystick");
        
        // Rebuilds the touchpad only when a setting differs from the ones it was built with, for
        // example after the options were changed; this.touchpad must already exist from loadLevel.
        if(touchpadSize != this.touchpadSize
        		|| knobSize != this.knobSize
        		|| joystickEnabled != this.joystickEnabled){

        	this.touchpadSize = touchpadSize;
        	this.knobSize = knobSize;
        	this.joystickEnabled = joystickEnabled;
        	
        	
        	this.touchpad.remove();
    		this.touchpad = game.createTouchpad(touchpadSize, knobSize, joystickEnabled);
    		this.stage.addActor(touchpad);
        }
        
		// The stage comes first because InputMultiplexer stops at the first processor that handles
		// an event, so touches on the controls never reach the gesture detector.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(new GestureDetector(gestureListener));
		Gdx.input.setInputProcessor(multiplexer);
	}
	
	Box2DDebugRenderer debugRenderer = new Box2DDebugRenderer();

	/**
	 * Field initializers run before the constructor body, so Game.getRegion must already work
	 * when the screen is constructed.
	 */
	Drawable firePressedDrawable = new Image(Game.getRegion("fire_pressed")).getDrawable();
	Drawable fireReleasedDrawable = new Image(Game.getRegion("fire_released")).getDrawable();
	Drawable pausePressedDrawable = new Image(Game.getRegion("player_pause_pressed")).getDrawable();
	Drawable pauseReleasedDrawable = new Image(Game.getRegion("player_pause_released")).getDrawable();
}
