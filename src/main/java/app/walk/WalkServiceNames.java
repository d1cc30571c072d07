/*
 * Exposes WalkService's simple class name, computed once when this class loads.
 */
package app.walk;

import com.bralator.melmeno.walk.WalkService;

public final class WalkServiceNames {
    private static final String SERVICE_NAME = WalkService.class.getSimpleName();

    public static final String getServiceName() {
        return SERVICE_NAME;
    }
}
