// Test host: runs the Android start under Robolectric and plays the GL thread's part with a fake GL.
package com.obdaro.space;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.android.vending.billing.LocalBillingService;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdaro.space.android.AndroidLauncher;
import com.obdaro.space.ui.BaseScreen;
import com.obdaro.space.ui.MainMenuScreen;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each instance is one app launch. The constructor blocks until the main menu shows, and frame,
 * click and find then drive and inspect whichever screen is current through Game.instance.
 */
public class AndroidHost {
    static final String BILLING = "com.android.vending.billing.InAppBillingService.BIND";
    /**
     * Shared source of fake GL object names. Every glGen or glCreate call takes the next value, so
     * names start at 1 and stay unique across all hosts in one JVM.
     */
    static int ids;
    /**
     * The proxy implements both GL10 and GL20 and draws nothing. Each call only returns a value
     * chosen so that libGDX setup and rendering carry on.
     */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(AndroidHost.class.getClassLoader(), new Class<?>[] {GL10.class, GL20.class}, (proxy, method, args) -> {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        // A trailing IntBuffer gets one value at its current position without moving it: a fresh
        // name for glGen calls, 4096 for any glGetIntegerv query, and 1 for a compile or link
        // status so shaders look built, else 0. args[1] is read only once those two names are
        // ruled out.
        if (args != null && args[args.length - 1] instanceof IntBuffer) {
            IntBuffer out = (IntBuffer) args[args.length - 1];
            out.put(out.position(), name.startsWith("glGen") ? ++ids : name.equals("glGetIntegerv") ? 4096
                    : args[1].equals(GL20.GL_COMPILE_STATUS) || args[1].equals(GL20.GL_LINK_STATUS) ? 1 : 0);
        }
        // glCreateShader and glCreateProgram return a fresh name too. The buffer forms of glGen
        // return void, so they get null, and their names went into the buffer above.
        if (name.startsWith("glGen") || name.startsWith("glCreate")) return type == int.class ? ++ids : null;
        // Framebuffers always report complete, so creating one never fails on the fake.
        if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
        // Only the GL_VERSION query gets a real string, so version parsing sees ES 2.0. Every
        // other string query gets an empty string.
        if (type == String.class) return name.equals("glGetString") && args[0].equals(GL20.GL_VERSION) ? "OpenGL ES 2.0" : "";
        // Every other call returns the zero of its primitive type, or null for objects and void,
        // because a null returned for a primitive would throw when unboxed.
        return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
    });
    /**
     * Null when started without billing. restart passes it on unchanged, so the new launch binds
     * the same instance.
     */
    public final LocalBillingService billing;
    public final AndroidLauncher launcher;
    public final AndroidGraphics graphics;

    AndroidHost(LocalBillingService billing) {
        Application app = RuntimeEnvironment.getApplication();
        // Assets come from the zip named by the assets.zip system property and must be added
        // before the launcher is built so loading can find them.
        app.getAssets().addAssetPath(System.getProperty("assets.zip"));
        // Every media source reports a 1000 ms length and prepares with no delay, so music can be
        // prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        this.billing = billing;
        if (billing != null) shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(BILLING).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
        else shadowOf(app).declareActionUnbindable(BILLING);
        // setup() runs the activity through create, start and resume, which builds the libGDX
        // application and its graphics view.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        // The fake is installed before the surface callback so libGDX draws through it. 800 by 480
        // matches the 800 by 480 FillViewport the screens build.
        graphics.setGL20((GL20) GL);
        graphics.onSurfaceChanged(GL, 800, 480);
        // Blocks until loading has ended on the main menu, or fails after the 30 s limit.
        screen(MainMenuScreen.class);
    }

    /** Starts the game with the billing stand-in bound, and waits for the main menu. */
    public static AndroidHost start() {
        return new AndroidHost(new LocalBillingService(RuntimeEnvironment.getApplication()));
    }

    /** Starts the app again on the same store, as when the player reopens it. */
    public AndroidHost restart() {
        return new AndroidHost(billing);
    }

    /**
     * The billing action is declared unbindable, for checking the game when no store can be
     * reached.
     */
    public static AndroidHost startWithoutBilling() {
        return new AndroidHost(null);
    }

    /**
     * Game.instance is static, so after a second start it names the newest game. A test that needs
     * the earlier one must keep its own reference.
     */
    public Game game() {
        return Game.instance;
    }

    /** Runs what the main thread has posted, then one frame: queued input, postRunnables and render(). */
    public void frame() {
        // idle() runs first so anything the activity posted, such as dispatched touches, has
        // reached the GL side before the frame reads it.
        shadowOf(Looper.getMainLooper()).idle();
        graphics.onDrawFrame(GL);
    }

    public void framesUntil(BooleanSupplier done) {
        // The limit is wall-clock time, with 10 ms pauses between frames. The test runs before
        // each frame, so a condition that already holds runs no frame at all.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); LockSupport.parkNanos(10000000)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on screen " + game().getScreen());
            frame();
        }
    }

    public <T extends Screen> T screen(Class<T> type) {
        // Waits by running frames, then casts. A screen of another class keeps the loop going
        // until the timeout.
        framesUntil(() -> type.isInstance(game().getScreen()));
        return type.cast(game().getScreen());
    }

    /** The first actor on the current screen's stage that passes the test, or null. */
    public Actor find(Predicate<Actor> test) {
        return find(((BaseScreen) game().getScreen()).stage.getRoot(), test);
    }

    /**
     * Depth-first, an actor before its children and children in order, so the first match in that
     * order wins. The instanceof test in the loop condition skips children of plain actors.
     */
    static Actor find(Actor actor, Predicate<Actor> test) {
        if (test.test(actor)) return actor;
        for (int i = 0; actor instanceof Group && i < ((Group) actor).getChildren().size; i++) {
            Actor found = find(((Group) actor).getChildren().get(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** The label showing the text, or the button holding that label. */
    public Actor find(String text) {
        Actor label = find(actor -> actor instanceof Label && ((Label) actor).textEquals(text));
        // Returning the parent button puts a click on the button that owns the listener. A label
        // outside a button is returned as it is, and null passes through.
        return label != null && label.getParent() instanceof Button ? label.getParent() : label;
    }

    /**
     * Matches the first actor holding a listener of that class, for example
     * find(FireListener.class) for the fire button.
     */
    public Actor find(Class<? extends EventListener> listener) {
        return find(actor -> {
            for (EventListener each : actor.getListeners()) if (listener.isInstance(each)) return true;
            return false;
        });
    }

    /** Touches the actor's centre through the graphics view, as a finger would, then runs a frame. */
    public void click(Actor actor) {
        // The centre is converted from the actor's local coordinates to screen coordinates, whose
        // y grows downward as the view's touch events expect.
        Vector2 at = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        View view = graphics.getView();
        long time = SystemClock.uptimeMillis();
        // Down and up share one time and place and are both dispatched before a single frame, so
        // libGDX handles the whole tap within that frame.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, at.x, at.y, 0));
        frame();
    }

    public void click(String text) {
        // When no label shows the text, find returns null and click then throws on it.
        click(find(text));
    }
}
