/*
 * Declares an empty final class that has no fields or methods.
 */
package app.di2;

public final class EmptyStub34 {
}
