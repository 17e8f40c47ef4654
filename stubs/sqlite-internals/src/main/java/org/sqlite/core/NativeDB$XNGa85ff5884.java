// Compile-only stand-in for the obfuscated sqlite-jdbc helper class NativeDB$XNGa85ff5884.
package org.sqlite.core;

public final class NativeDB$XNGa85ff5884 {
    public static void m711631d5() {
        throw new UnsupportedOperationException();
    }
}
