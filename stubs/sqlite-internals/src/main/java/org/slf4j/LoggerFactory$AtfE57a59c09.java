// Compile-only stand-in for the obfuscated slf4j helper class LoggerFactory$AtfE57a59c09.
package org.slf4j;

public final class LoggerFactory$AtfE57a59c09 {
    public static void m0c51cbcf() {
        throw new UnsupportedOperationException();
    }
}
