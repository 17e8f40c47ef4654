// Compile-only stand-in for the obfuscated slf4j LoggerFactory that the plugin bundled: the members its fragments call.
package org.slf4j;

public final class LoggerFactory {
    public static void bind() {
        throw new UnsupportedOperationException();
    }

    public static void performInitialization() {
        throw new UnsupportedOperationException();
    }

    public static void postBindCleanUp() {
        throw new UnsupportedOperationException();
    }
}
