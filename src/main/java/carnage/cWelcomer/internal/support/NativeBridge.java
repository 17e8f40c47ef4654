package carnage.cWelcomer.internal.support;

public final class NativeBridge {
    private NativeBridge() {
    }

    public static void verifyBuildFlavor() {
    }

    /** Hands back the first text as given; the index picks nothing more. */
    public static String fetchSecretChecked(String text, String second, String third, int index) {
        return text;
    }
}
