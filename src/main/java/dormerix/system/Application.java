/*
 * Runs the MIDlet lifecycle and the game's main loop around a single shared instance. The first
 * startApp hands this object to the loader f, while later starts call resume. resume needs
 * gameCanvas, which init creates, and it does nothing while c.g is true. Otherwise it passes
 * values from gameCanvas to b and d.b, makes gameCanvas the current Displayable and starts a
 * thread that runs run(). run() calls b.u() for as long as b.u holds, then calls b.s(), notifies
 * the platform of destruction and clears instance.
 */
package dormerix.system;

import dormerix.a.b;
import dormerix.b.n;
import dormerix.e.f;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Application extends MIDlet implements Runnable {
    /**
     * Set by init and cleared once run() finishes, so getInstance returns null before init and
     * after the loop exits.
     */
    public static Application instance = null;
    public static dormerix.a.a gameCanvas = null;
    public static int startCount = 0;

    public static Application getInstance() {
        return instance;
    }

    public void startApp() {
        // The first start goes through the loader, later starts only resume
        if (startCount == 0) {
            new f(this, 0)._e();
            startCount++;
        } else {
            resume();
        }
    }

    /**
     * c.g is set both before and after the other steps; while it stays true, resume only clears
     * b.t and returns.
     */
    public void pauseApp() {
        c.g = true;
        try {
            System.out.println("               !!!!!!11pauseApp() ");
            b.p();
        } catch (Exception exception) {
        }
        gameCanvas.b = false;
        // b.e() runs only when b.y is not 3 and n.n() returns null.
        if (b.y != 3 && n.n() == null) 
        	b.e();
        	
        gameCanvas.d = false;
        gameCanvas.c = false;
        gameCanvas.e = false;
        gameCanvas.f = false;
        if (b.h != null) b.h.stop();
        c.g = true;
    }

    public void destroyApp(boolean bl) {
        try {
            b.s();
        } catch (Exception exception) {
        }
    }

    public final boolean getBoolProperty(String key, boolean def) {
        String value = this.getProperty(key);
        // Only the exact value "true" yields true; a missing key yields def.
        if (value == null) return def;
        // compareTo is case-sensitive, so "True" or "TRUE" yield false.
        if (value.compareTo("true") == 0) return true;
        return false;
    }

    public final int getIntProperty(String key, int def) {
        String value = this.getProperty(key);
        // A missing key yields def; a non-numeric value throws NumberFormatException to the caller.
        if (value != null) return Integer.parseInt(value);
        return def;
    }

    public final String getStringProperty(String key, String def) {
        String value = this.getProperty(key);
        if (value == null) return def;
        return value;
    }

    /**
     * Any exception from getAppProperty becomes null, so each typed getter falls back to its
     * default.
     */
    private String getProperty(String key) {
        try {
            return this.getAppProperty(key);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * If anything in the loop or shutdown throws, the trace is printed and instance is left set.
     */
    public void run() {
        try {
            while (b.u)
            	b.u();
            
            		
            b.s();
            instance.notifyDestroyed();
            instance = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void init() {
        instance = this;
        gameCanvas = new dormerix.a.a();
        this.getStringProperty("MIDlet-Version", "1.0.0");
    }

    public void resume() {
        if (c.g) {
            b.t = false;
            return;
        }
        try {
            b.b = gameCanvas.b();
            b.c = gameCanvas.a();
            // When b.d() is true the two values swap, so b.c gets gameCanvas.b() and b.b gets
            // gameCanvas.a().
            if (b.d()) {
                b.c = gameCanvas.b();
                b.b = gameCanvas.a();
            }
            dormerix.d.b.a(gameCanvas.c());
            Display.getDisplay(this).setCurrent(gameCanvas);
            b.j();
            // Each resume that gets this far starts a new thread running run().
            new Thread(this).start();
        } catch (Exception exception) {
        }
    }

    public void create() {
        init();
    }

    public void restart() {
        resume();
    }
}
