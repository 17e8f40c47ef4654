/*
 * Declares an empty public class with no fields or methods.
 */
package carnage.cWelcomer.internal.sqlite;

public class ConnectionSupport {
}
