package dormerix.system;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * Canvas that keeps which game keys are held: fire, up, down, left and right.
 */
public class c extends GameCanvas {
    // Set by Application.pauseApp(), read by Application.resume()
    public static boolean g;
    public boolean b, c, d, e, f;

    public c() {
        super(false);
    }

    protected void keyPressed(int keyCode) {
        hold(keyCode, true);
    }

    protected void keyReleased(int keyCode) {
        hold(keyCode, false);
    }

    private void hold(int keyCode, boolean held) {
        switch (getGameAction(keyCode)) {
            case FIRE: b = held; break;
            case UP: c = held; break;
            case DOWN: d = held; break;
            case LEFT: e = held; break;
            case RIGHT: f = held; break;
        }
    }
}
