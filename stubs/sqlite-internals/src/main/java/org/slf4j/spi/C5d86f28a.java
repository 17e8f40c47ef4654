// Compile-only stand-in for the obfuscated slf4j outlined class C5d86f28a.
package org.slf4j.spi;

public class C5d86f28a {
}
