package dormerix.a;

import dormerix.b.n;
import dormerix.system.Application;
import dormerix.system.SoundManager;

import javax.microedition.lcdui.Graphics;

/**
 * The game's state and main loop.
 */
public class b {
    // The loop runs while u is set and is frozen while t is set
    public static boolean u = true, t;
    // y: the game state; b and c: screen width and height
    public static int y, b, c;
    public static SoundManager h;

    public static boolean d() {
        return Application.getInstance().getBoolProperty("Swap-Size", false);
    }

    public static void j() {
        if (h == null) h = new SoundManager();
        h.play("/skijump.mid");
    }

    public static void p() {
        t = true;
    }

    public static void e() {
        n.m = new n();
    }

    public static void s() {
        if (h != null) h.release();
    }

    /** One step of the loop, then one frame's sleep. */
    public static void u() throws InterruptedException {
        if (!t) {
            if (n.n() != null) n.n().a(Application.gameCanvas);
            Graphics g = dormerix.d.b.a;
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, b, c);
            if (n.n() != null) n.n().b(g);
            Application.gameCanvas.flushGraphics();
        }
        Thread.sleep(50);
    }
}
