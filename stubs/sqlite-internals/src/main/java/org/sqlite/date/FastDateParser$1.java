// Compile-only stand-in for the obfuscated sqlite-jdbc class FastDateParser$1.
package org.sqlite.date;

public class FastDateParser$1 {
}
