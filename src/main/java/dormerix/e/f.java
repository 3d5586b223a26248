package dormerix.e;

import dormerix.system.Application;

import java.io.InputStream;

/**
 * Loader: creates the application, sets the game state and starts it.
 */
public class f {
    private Application app;
    private int state;

    public f(Application app, int state) {
        this.app = app;
        this.state = state;
    }

    public void _e() {
        app.create();
        dormerix.a.b.y = state;
        app.restart();
    }

    /** The resource stream for name, or null when it is missing. */
    public static InputStream _m(Class c, String name) {
        return c.getResourceAsStream(name);
    }
}
