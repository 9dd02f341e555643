package com.obdaro.space.task.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.TaskType;
import com.obdaro.space.ui.BaseScreen;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Builds a one-column form for a single task on an 800x480 stage: name, category, type,
 * description, station, price, a location button and a nested table of shop-object rows. Each row
 * has a name box, a count field and a delete button. The fields and shopObjectBoxes stay readable
 * by SaveTaskListener, which parses them only when Save is clicked. AddShopObjectListener and the
 * remove listeners add and drop rows in the same nested table and map.
 */
public class TaskEditScreen extends BaseScreen {
 
	/**
	 * Holds one entry per visible shop-object row, mapping the row's box to its count field. Rows
	 * add entries, delete buttons remove them, and saving rebuilds the task's counts from every
	 * entry.
	 */
	LinkedHashMap<SelectBox<String>, TextField> shopObjectBoxes = new LinkedHashMap<SelectBox<String>, TextField>();
	
	/**
	 * These are fields rather than locals because SaveTaskListener reads their text at save time.
	 */
	final TextField nameField ;
	final TextField categoryField ; 
	final TextArea descriptionArea ;
	final TextField stationField ;
	final TextField priceField ;
	TextButton locationButton;

	
	public TaskEditScreen (final Game game, final Task t) {
		super(game);
		// Makes this form reachable from the shared Game object.
		game.taskEditScreen = this;
		final Task currentTask;
		// Null means a new task. A blank Task fills the form, while t stays null so that saving
		// inserts the task instead of moving an existing key.
		if (t == null)	{
			currentTask = new Task();
		} else {
			currentTask = t;
		}
		
		// The layout uses a fixed 800x480 virtual size, which FillViewport scales to cover the
		// window, keeping the aspect ratio and cropping any overflow.
		FillViewport viewport = new FillViewport(800, 480);
		stage = new Stage(viewport, batch);
			
		Table root = new Table(game.skin);
		root.top().left();
		root.setFillParent(true);
		
		nameField = new TextField(currentTask.getName() , game.skin);
		root.add(game.strings.getString("Name")).fill();
		root.add(nameField).expandX().fill();
		root.row();

		// The number is shown as text. SaveTaskListener parses it back, so any non-numeric edit
		// makes Save do nothing.
		categoryField = new TextField(currentTask.getCategory()+ "" , game.skin);
		root.add(game.strings.getString("Category")).fill();
		root.add(categoryField).expandX().fill();
		root.row();

		final SelectBox<TaskType> taskTypeBox = new SelectBox<TaskType>(game.skin);
		taskTypeBox.setItems(TaskType.values());
		taskTypeBox.setSelected(currentTask.getType());
		root.add(game.strings.getString("Task type")).fill();
		root.add(taskTypeBox).fill();
		root.row();
		
		// Concatenating with "" turns a null value into the text "null", and the same holds for
		// the station field.
		descriptionArea = new TextArea(currentTask.getDescription() + "", game.skin);
		descriptionArea.setPrefRows(5);
		root.add(game.strings.getString("Description")).fill();
		root.add(descriptionArea).fill();
		root.row();

		stationField = new TextField(currentTask.getStation() + "" , game.skin);
		root.add(game.strings.getString("Station")).fill();
		root.add(stationField).fill();
		root.row();

		priceField = new TextField(currentTask.getPrice() + "" , game.skin);
		root.add(game.strings.getString("Price")).fill();
		root.add(priceField).fill();
		root.row();
		
		locationButton = new TextButton(game.strings.getString("Select location object"), game.skin);
		locationButton.addListener(new SelectLocationListener(this, game));
		root.add(locationButton).fill().colspan(2);
		root.row();
		
		// Each row in this nested table is exactly three actors: the box, the count field and the
		// delete button. The remove listeners shift and delete children in threes, so every row
		// must keep that shape.
		final Table shopObjectTable = new Table(game.skin);
		shopObjectTable.top().left();
		root.add(shopObjectTable).fill().colspan(2);
		root.row();
		
		// A null map adds no rows, and the add button below still works.
		if (currentTask.h_shop_object != null) {
			for (String o : currentTask.h_shop_object.keySet() ) {
				int amount = currentTask.h_shop_object.get(o);
				// Read before the row's cells are added, so this is the index of the row being
				// built. The delete listener finds its cells from the row's box.
				final int rowCount = shopObjectTable.getRows();
				SelectBox<String> box = new SelectBox<String>(game.skin);
				// Only the keys of this copy are used. The options are an empty entry plus every
				// shop-object name, sorted, so names "b", "a" give "", "a", "b", with the empty
				// entry always first.
				LinkedHashMap<String, ShopObject> shopObjects = new LinkedHashMap<String, ShopObject>();
				for (String shopObject : game.worldObject.h_shop_object.keySet()) {
					shopObjects.put(shopObject, game.worldObject.h_shop_object.get(shopObject));
				}
				String[] options = new String[shopObjects.size() +1];
				options[0] = "";
				int i = 0;
				for (String s : shopObjects.keySet()) {
					i+=1;
					options[i] = s;
				}
				Arrays.sort(options);
				box.setItems(options);
				box.setSelected(o);
				shopObjectTable.add(box).fill();
				TextField countField = new TextField(amount + "", game.skin);
				shopObjectTable.add(countField).fill();
				// The count field's text becomes this name's count when saving. It must parse as
				// an integer, or Save does nothing.
				shopObjectBoxes.put(box, countField);
				TextButton removeButton = new TextButton(game.strings.getString("Delete"), game.skin);
				// The rowCount argument is stored, but the listener finds the row's cells by the
				// box's position among the table's children.
				removeButton.addListener(new RemoveShopObjectListener(this, shopObjectTable, rowCount, box));
				shopObjectTable.add(removeButton).fill();
				shopObjectTable.row();
			}
			
		}
		TextButton addButton = new TextButton(game.strings.getString("Add table shop object"), game.skin);
		addButton.addListener(new AddShopObjectListener(this, shopObjectTable, game));
		root.add(addButton).fill().colspan(2);
		root.row();
		
		
		TextButton saveButton = new TextButton(game.strings.getString("Save"), game.skin);
		// The working task is passed together with the original. A null original tells the
		// listener to insert the task rather than rename it.
		saveButton.addListener(new SaveTaskListener(this, game, currentTask, taskTypeBox, t));
		root.add(saveButton).fill().colspan(2);
		root.row();
		
		TextButton backButton = new TextButton(game.strings.getString("back"), game.skin);
		backButton.addListener(new BackToTaskListListener(this, game));
		root.add(backButton).fill().colspan(2);
		
		stage.addActor(root);
		
	}

	@Override
	public void render (float delta) {
		// Clears the frame before the stage updates its actors and draws them.
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	/**
	 * Returns the text currently typed, which may differ from the task's saved name.
	 */
	public String getNameText() {
		return nameField.getText();
	}

	@Override
	public void show () {
		// The back key is caught instead of passed to the system, and the stage receives all
		// input.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

	
}
