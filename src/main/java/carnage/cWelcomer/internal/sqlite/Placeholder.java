/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package carnage.cWelcomer.internal.sqlite;

public class Placeholder {
}
