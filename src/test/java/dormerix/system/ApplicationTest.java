/*
 * Starts the MIDlet once in a headless MicroEmulator, then runs tests in name order. Each test
 * builds on the state the previous one left, since the loop thread, pause menu, paused flag and
 * sound player are shared statics. Helpers read SoundManager's private player by reflection and
 * count the threads running the game loop. A further helper holds a game key for 300 ms, so the 50
 * ms loop steps see it held.
 */
package dormerix.system;

import static org.junit.Assert.*;

import dormerix.a.b;
import dormerix.b.n;
import java.io.*;
import java.lang.reflect.Field;
import java.util.Arrays;
import javax.microedition.lcdui.*;
import javax.microedition.media.Player;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.*;

/** Drives the MIDlet in MicroEmulator as a user goes: start, pause, resume, menu, close, exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ApplicationTest {
    static Application app;
    static MIDletAccess access;

    @BeforeClass
    public static void start() {
        // A first start makes the default device; its screen is then made taller than wide
        Headless.main(new String[0]);
        ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayPaintable(new Rectangle(0, 0, 240, 320));
        // The second start loads the MIDlet with the system class loader and reads properties from
        // the test JAD, so the b, n and Application statics checked below are the ones the game
        // uses.
        Headless.main(new String[] {"--appclassloader", "system", "dormerix.system.Application",
                "--propertiesjad", "src/test/resources/test.jad"});
        app = Application.getInstance();
        access = MIDletBridge.getMIDletAccess(app);
    }

    static Player player(SoundManager sound) throws Exception {
        Field field = SoundManager.class.getDeclaredField("player");
        field.setAccessible(true);
        return (Player) field.get(sound);
    }

    /**
     * A count of 1 means exactly one game loop is running, and 0 means it has ended.
     */
    static long loops() {
        return Thread.getAllStackTraces().values().stream()
                .filter(s -> Arrays.toString(s).contains("Application.run")).count();
    }

    static void press(int gameAction) throws Exception {
        int key = app.gameCanvas.getKeyCode(gameAction);
        DisplayAccess display = access.getDisplayAccess();
        display.keyPressed(key);
        Thread.sleep(300);
        display.keyReleased(key);
    }

    @Test
    public void t1Start() throws Exception {
        assertSame(app.gameCanvas, Display.getDisplay(app).getCurrent());
        assertEquals(1, loops());
        assertEquals(Player.STARTED, player(b.h).getState());
        // Swap-Size is true in the JAD
        assertEquals(320, b.b);
        assertEquals(240, b.c);
    }

    @Test
    public void t2Pause() throws Exception {
        // Down is held before pausing to check that pausing clears held keys.
        app.gameCanvas.d = true;
        access.pauseApp();
        assertTrue(b.t);
        assertFalse(app.gameCanvas.d);
        assertNull(player(b.h));
        // A second pause keeps the open menu rather than making a new one.
        n menu = n.n();
        access.pauseApp();
        assertSame(menu, n.n());
        n.m = null;
        // With state 3, pausing opens no menu.
        b.y = 3;
        access.pauseApp();
        assertNull(n.n());
        // Restores state 0 and pauses, so the next test resumes with a menu open.
        b.y = 0;
        access.pauseApp();
    }

    @Test
    public void t3Resume() throws Exception {
        access.startApp();
        assertFalse(b.t);
        // Resuming unfreezes the existing loop without starting a second thread.
        assertEquals(1, loops());
        assertNotNull(n.n());
    }

    @Test
    public void t4Continue() throws Exception {
        // Continue is chosen initially, so fire alone closes the menu and leaves the loop flag
        // set.
        press(Canvas.FIRE);
        assertNull(n.n());
        assertTrue(b.u);
    }

    @Test
    public void t5Close() throws Exception {
        // Starts music so that closing has a player to release.
        b.j();
        app.destroyApp(true);
        assertNull(player(b.h));
    }

    @Test
    public void t6Exit() throws Exception {
        // Pause and resume reopen the menu; down selects Exit, and fire then clears b.u, which
        // ends the loop.
        access.pauseApp();
        access.startApp();
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertEquals(0, loops());
        assertNull(Application.getInstance());
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void t7Settings() {
        // A missing key returns the given default.
        assertTrue(app.getBoolProperty("Missing", true));
        assertEquals(1024, app.getIntProperty("MIDlet-Data-Size", 0));
        assertEquals(7, app.getIntProperty("Missing", 7));
        assertEquals("x", app.getStringProperty("Missing", "x"));
    }

    @Test
    public void t8Sound() throws Exception {
        SoundManager sound = new SoundManager();
        // While sound is disabled, play creates no player.
        sound.disable();
        sound.play("/skijump.mid");
        assertNull(player(sound));
        sound.enable();
        PrintStream out = System.out;
        // Stdout is captured to check that the failure is logged at level 2.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        sound.play("/missing.mid");
        System.setOut(out);
        assertTrue(log.toString().contains("2 Playing mid failed"));
        sound.play("/skijump.mid");
        // Playing again closes the earlier player.
        Player first = player(sound);
        sound.play("/skijump.mid");
        assertEquals(Player.CLOSED, first.getState());
        sound.stop();
        // supportsMixing follows the supports.mixing system property.
        System.setProperty("supports.mixing", "true");
        assertTrue(sound.supportsMixing());
        System.clearProperty("supports.mixing");
        assertFalse(sound.supportsMixing());
    }
}
