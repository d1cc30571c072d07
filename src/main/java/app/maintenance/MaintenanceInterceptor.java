package app.maintenance;

import app.core.WrappedInterruptedException;

import app.error.ApiException;

import java.io.IOException;

import kotlin.KotlinNothingValueException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * MaintenanceInterceptor
 *
 * Network interceptor that detects backend maintenance (HTTP 503) and emits an internal event.
 *
 * On HTTP 503:
 * - Sets [inMaintenance] = true
 * - Posts [MaintenanceEvent] to the event bus
 * - Throws a [WrappedInterruptedException] wrapping a 503 [ApiException]
 */
public final class MaintenanceInterceptor implements Interceptor {

    /** Maintenance flag, set once a 503 response has been observed. */
    private volatile boolean inMaintenance = false;

    /** Event bus that receives a MaintenanceEvent when a 503 is observed. */
    private final EventBus eventBus;

    /**
     * Constructs a MaintenanceInterceptor.
     *
     * @param eventBus Event bus used to emit a MaintenanceEvent on 503 responses.
     */
    public MaintenanceInterceptor(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Proceeds with the call and, on HTTP 503, emits a MaintenanceEvent.
     *
     * @param chain Interceptor chain provided by OkHttp.
     * @return The original response if not a 503; on a 503 an exception is thrown instead.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An IOException from proceed propagates as is and leaves the maintenance flag unchanged.
        Response response = chain.proceed(request);

        // Only exactly 503 counts; other 5xx codes return normally.
        if (isServiceUnavailable(response)) {
            // Set before posting, so the flag is already true when subscribers receive the event.
            inMaintenance = true;

            // Posted before throwing, so subscribers hear of maintenance even though this call
            // fails.
            eventBus.postSticky(new MaintenanceEvent());
            response.close();
            throwUnavailable();
            // Unreachable since throwUnavailable always throws; it only ends the branch without a
            // return value.
            throw new KotlinNothingValueException();
        }

        return response;
    }

    // Always throws; never returns normally.
    private Void throwUnavailable() throws WrappedInterruptedException {
        throw new WrappedInterruptedException(new ApiException(503, "Service unavailable", 0, ""));
    }

    /**
     * Returns true if the HTTP response code indicates 503 Service Unavailable.
     *
     * @param response Current HTTP response.
     * @return true if status code equals 503; otherwise false.
     */
    private boolean isServiceUnavailable(Response response) {
        return response.code() == 503;
    }
}
