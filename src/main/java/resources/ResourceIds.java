package resources;

/**
 * Resource id constant.
 */
public final class ResourceIds {
    /**
     * Compile-time constant, so callers inline its value when built.
     */
    public static final int resourceId = 0x7f060132;
}
