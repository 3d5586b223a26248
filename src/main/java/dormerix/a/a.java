/*
 * Gives the game code short accessors for the key-tracking canvas's height, width and Graphics.
 */
package dormerix.a;

import javax.microedition.lcdui.Graphics;

/**
 * The game canvas.
 */
public class a extends dormerix.system.c {
    public int a() {
        return getHeight();
    }

    public int b() {
        return getWidth();
    }

    public Graphics c() {
        return getGraphics();
    }
}
