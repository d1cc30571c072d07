/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.di2;

public final class Placeholder19 {
}
