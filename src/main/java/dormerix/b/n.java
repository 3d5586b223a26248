package dormerix.b;

import dormerix.system.c;

import javax.microedition.lcdui.Graphics;

/**
 * The pause menu: Continue and Exit.
 */
public class n {
    public static n m;
    private static final String[] items = {"Continue", "Exit"};
    private int chosen;

    /** The open menu, or null. */
    public static n n() {
        return m;
    }

    /** Reads the held keys: up chooses Continue, down Exit, fire takes the choice. */
    public void a(c keys) {
        if (keys.c) chosen = 0;
        if (keys.d) chosen = 1;
        if (keys.b) {
            m = null;
            if (chosen == 1) dormerix.a.b.u = false;
        }
    }

    public void b(Graphics g) {
        for (int i = 0; i < items.length; i++) {
            g.setColor(i == chosen ? 0xFF0000 : 0);
            g.drawString(items[i], dormerix.a.b.b / 2, dormerix.a.b.c / 2 + (i - 1) * 20,
                    Graphics.HCENTER | Graphics.TOP);
        }
    }
}
