// Compile-only stand-in for the obfuscated slf4j Util: the member its fragments call.
package org.slf4j.helpers;

public final class Util {
    public static Object safeCreateSecurityManager() {
        throw new UnsupportedOperationException();
    }
}
