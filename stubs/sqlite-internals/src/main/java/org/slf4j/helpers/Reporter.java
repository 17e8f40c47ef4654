// Compile-only stand-in for the obfuscated slf4j Reporter: the members its fragments call.
package org.slf4j.helpers;

public final class Reporter {
    public enum Level {
    }

    public enum TargetChoice {
    }

    public static Object getTarget() {
        throw new UnsupportedOperationException();
    }
}
