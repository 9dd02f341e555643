package com.obdaro.space;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obdaro.space.layout.TableDataSource;
import com.obdaro.space.menu.locations.LocationScreen;
import com.obdaro.space.object_data.ConverterLocationHeavy;
import com.obdaro.space.object_data.ConverterObjectWorld;
import com.obdaro.space.object_data.ConverterPlayer;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.ship.listeners.StationScreen;
import com.obdaro.space.task.screen.TaskEditScreen;
import com.obdaro.space.ui.LevelScreen;
import com.obdaro.space.ui.LoadingScreen;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.util.Hashtable;
import java.util.LinkedHashMap;

/**
 * The game: holds the loaded data, the player, the art and the screens the others return to.
 */
public class Game extends com.badlogic.gdx.Game {
	public static Game instance;
	public static Hashtable<String, TextureRegion> textures = new Hashtable<String, TextureRegion>();

	public TableDataSource platform;
	public BooleanCallback platformListener;
	public boolean billingConnected;
	// true once billing connects and disable_advertisement is not owned
	public boolean musicEnabled;

	public Preferences preferences;
	public StringTable strings;
	public Skin skin;
	public ObjectWorld worldObject;
	public Player playerModel;
	public Player player;
	public World world;
	public BodyFactory bodyFactory;

	public LocationLight currentLocation;
	// flight: gate arrived through (named after the location the last jump came from), location in
	// play, station offered for docking
	public String arrivalGate = "";
	public String lastLocation;
	public String offeredStation = "";
	public String stargateName;
	public Hashtable<LocationObjectExample, Float> stationDistances = new Hashtable<LocationObjectExample, Float>();

	public LevelScreen levelScreen;
	public Screen mainMenuScreen;
	public Screen currentScreen;
	// editor: screens returned to, the template being placed, the saved camera
	public Screen previousScreen;
	public Screen lightMapScreen;
	public TaskEditScreen taskEditScreen;
	public LocationScreen locationScreen;
	public LocationObject selectedObject;
	float savedX, savedY, savedZoom = 1;

	public static Game create(String language) {
		instance = new Game();
		instance.language = language;
		return instance;
	}

	String language;

	@Override
	public void create() {
		FileHandle file = Gdx.files.internal("data/strings/" + language + ".xml");
		strings = new StringTable(file.exists() ? file.path() : "data/strings/en.xml");
		skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
		setScreen(new LoadingScreen(this));
		new Thread(new GameLoader(this)).start();
	}

	void finishLoading() {
		for (TextureAtlas.AtlasRegion region : skin.getAtlas().getRegions()) {
			textures.put(region.name, region);
		}
	}

	public static TextureRegion getRegion(String name) {
		return textures.get(name);
	}

	public static Drawable getDrawable(String name) {
		return new TextureRegionDrawable(getRegion(name));
	}

	public Touchpad createTouchpad(int touchpadSize, int knobSize, boolean enabled) {
		Touchpad.TouchpadStyle style = new Touchpad.TouchpadStyle(getDrawable("touchpad_background"), getDrawable("touchpad_knob"));
		style.knob.setMinWidth(knobSize);
		style.knob.setMinHeight(knobSize);
		style.background.setMinWidth(touchpadSize);
		style.background.setMinHeight(touchpadSize);
		Touchpad touchpad = new Touchpad(10, style);
		touchpad.setBounds(15, 15, touchpadSize, touchpadSize);
		touchpad.setVisible(enabled);
		return touchpad;
	}

	// The root converters: each builds its own XStream for what it holds.
	XStream xstream(ObjectWorld ow) {
		XStream xstream = new XStream(new StaxDriver());
		xstream.allowTypesByWildcard(new String[] {"com.obdaro.space.**"});
		xstream.registerConverter(new ConverterObjectWorld());
		ConverterPlayer cp = new ConverterPlayer();
		cp.ow = ow;
		xstream.registerConverter(cp);
		ConverterLocationHeavy clh = new ConverterLocationHeavy();
		clh.ow = ow;
		xstream.registerConverter(clh);
		xstream.processAnnotations(new Class[] {ObjectWorld.class, LocationHeavy.class, Player.class});
		return xstream;
	}

	// A copy in local storage (written by a save or the editor) wins over the shipped file.
	Object load(String name) {
		FileHandle file = Gdx.files.local(name + ".bin");
		if (!file.exists()) {
			file = Gdx.files.internal("data/" + name + ".xml");
		}
		return xstream(worldObject).fromXML(file.readString("UTF-8"));
	}

	public void save(String name, Object object) {
		Gdx.files.local(name + ".bin").writeString(xstream(worldObject).toXML(object), false, "UTF-8");
	}

	public ObjectWorld loadObject(String name) {
		return (ObjectWorld) load(name);
	}

	public Player loadModel(String name) {
		return (Player) load(name);
	}

	public LocationHeavy loadLocationHeavy(String name) {
		return (LocationHeavy) load(name);
	}

	// The loaded copy, else loaded now and kept in the world.
	public LocationHeavy getLocationHeavy(String name) {
		if (worldObject.getLocationHeavy(name) == null) {
			worldObject.addLocationHeavy(name, loadLocationHeavy(name));
		}
		return worldObject.getLocationHeavy(name);
	}

	public void loadAllLocationHeavy() {
		for (String name : worldObject.h_location_light.keySet()) {
			getLocationHeavy(name);
		}
	}

	public void saveCamera(float x, float y, float zoom) {
		savedX = x;
		savedY = y;
		savedZoom = zoom;
	}

	public float getSavedX() {
		return savedX;
	}

	public float getSavedY() {
		return savedY;
	}

	public float getCameraZoom() {
		return savedZoom;
	}

	// Each game save is also the continue save that Proceed resumes.
	public void saveGame(String name, Player player) {
		save(name, player);
		save("game_player", player);
	}

	public void resumeGame() {
		if (player == null) {
			player = loadModel("game_player");
		}
		// the location is read again, as a jump does, so it is as the save lists it
		worldObject.h_location_heavy.remove(player.v_location);
		// a game saved while docked goes on at that station
		if (player.v_station_name == null || player.v_station_name.isEmpty()) {
			enterLocation(player.v_location);
		} else {
			getLocationHeavy(player.v_location);
			setCurrentLocation(player.v_location);
			setScreen(new StationScreen(this, player.v_location, player.v_station_name));
		}
	}

	public void restart() {
		// so is it on a respawn
		worldObject.h_location_heavy.remove(player.v_location);
		enterLocation(player.v_location);
	}

	public void enterLocation(String location) {
		getLocationHeavy(location);
		setCurrentLocation(location);
		LevelScreen screen = new LevelScreen(this);
		screen.loadLevel(location);
		setScreen(screen);
	}

	public void setCurrentLocation(String location) {
		currentLocation = worldObject.getLocationLight(location);
	}

	// Distances are measured by the player's actor about once a second; one not measured yet counts as far.
	public float playerDistance(LocationObjectExample object) {
		Float distance = stationDistances.get(object);
		return distance == null ? Float.MAX_VALUE : distance;
	}

	public static Sound loadSound(String name) {
		return Gdx.audio.newSound(Gdx.files.internal("data/sound/" + name));
	}

	public void onPurchased(LinkedHashMap<String, String> purchase) {
		String id = purchase.get("productId");
		if (id.startsWith("money_")) {
			int[] amounts = {500000, 1000000, 2000000, 4000000, 8000000, 16000000, 24000000, 32000000, 64000000};
			player.plusMoney(amounts[Integer.parseInt(id.substring(6)) - 1]);
		} else if (id.equals("disable_advertisement")) {
			musicEnabled = false;
			platformListener.onChanged(false);
		} else {
			// a VIP item goes to the storage of the docked station
			player.plusShopObject(player.v_location, player.v_station_name, PlaceType.Station, worldObject.getShopObject(id));
		}
	}
}
