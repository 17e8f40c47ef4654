// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class C5d86f45b.
package org.sqlite.util;

public class C5d86f45b {
}
