// Compile-only stand-in for the obfuscated sqlite-jdbc outlined class C5d86f4b8.
package org.sqlite.core;

public class C5d86f4b8 {
}
