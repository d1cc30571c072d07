package app.util4;

public final class DefaultHolder {
    /**
     * Shared ThrowableSuppressor instance, created when this class loads.
     */
    public static final ThrowableSuppressor DEFAULT = new ThrowableSuppressor();
}
