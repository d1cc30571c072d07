package app.util4;

public final class DefaultHolder {
    /**
     * Shared instance of type oy.a_2, created when this class loads.
     */
    public static final ThrowableSuppressor DEFAULT = new oy.a_2();
}
