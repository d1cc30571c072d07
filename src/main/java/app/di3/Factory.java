package app.di3;

/**
 * Adds nothing to javax.inject.Provider beyond the type name.
 */
public interface Factory<T> extends javax.inject.Provider<T> {
}
