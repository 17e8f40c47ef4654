// Compile-only stand-in for the obfuscated slf4j helper class DefaultLoggingEventBuilder$1$FYWK633e1946.
package org.slf4j.spi;

public final class DefaultLoggingEventBuilder$1$FYWK633e1946 {
    public static void m4ac3e36b() {
        throw new UnsupportedOperationException();
    }
}
