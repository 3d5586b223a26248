package dormerix.a;

/**
 * Log: prints the level (2 marks a failure) and the message.
 */
public class f {
    public static void a(int level, String message) {
        System.out.println(level + " " + message);
    }
}
