package internal.guard;

/** The integrity checks that open the plugin's methods: each returns normally. */
public final class Guard {
    private Guard() {
    }

    public static void check() {
    }

    public static void checkpoint() {
    }

    public static void seed() {
    }

    public static void sweep() {
    }

    public static void checkIntegrity() {
    }
}
