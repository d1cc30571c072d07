/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.core;

public final class EmptyShell {
}
