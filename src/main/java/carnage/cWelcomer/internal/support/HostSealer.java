package carnage.cWelcomer.internal.support;

/** Sealing checks: each hands its argument back. */
public final class HostSealer {
    private HostSealer() {
    }

    public static int seal(int value) {
        return value;
    }

    public static int verifyAndMask(int value) {
        return value;
    }

    public static int sealValue(int value) {
        return value;
    }
}
