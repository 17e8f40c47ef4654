// Compile-only stand-in for the obfuscated slf4j helper class Reporter$OCaM7065d696.
package org.slf4j.helpers;

public final class Reporter$OCaM7065d696 {
    public static void mdb4fc638() {
        throw new UnsupportedOperationException();
    }

    public static void m1bab4b20() {
        throw new UnsupportedOperationException();
    }

    public static void mb5d6a4dd() {
        throw new UnsupportedOperationException();
    }
}
