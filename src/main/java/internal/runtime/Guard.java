package internal.runtime;

/** The integrity checks that open the driver's methods: each returns normally. */
public final class Guard {
    private Guard() {
    }

    public static void enter() {
    }

    public static void check() {
    }
}
