package app.beacon.presentation;

/**
 * Starts and stops beacon scanning and reports results to a registered callback.
 */
public interface BeaconController {
    /**
     * Starts or continues scanning. pause stops scanning and cancels the pending timer.
     */
    void resume();

    void pause();

    void setCallback(BeaconCallback callback);
}
