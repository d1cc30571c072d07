package app.di3;

/**
 * Adds nothing to ay.a_2 beyond the type name.
 */
public interface Factory<T> extends ay.a_2<T> {
}
