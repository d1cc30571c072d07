package app.util4;

public final class DefaultHolder {
    /**
     * Shared instance of type kotlin.internal.jdk8.JDK8PlatformImplementations, created when this class loads.
     */
    public static final ThrowableSuppressor DEFAULT = new kotlin.internal.jdk8.JDK8PlatformImplementations();
}
