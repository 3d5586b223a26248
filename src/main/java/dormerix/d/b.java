package dormerix.d;

import javax.microedition.lcdui.Graphics;

/**
 * Keeps the Graphics that every frame is drawn with.
 */
public class b {
    public static Graphics a;

    public static void a(Graphics g) {
        a = g;
    }
}
