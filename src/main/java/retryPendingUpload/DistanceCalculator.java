package retryPendingUpload;

/**
 * Distance from a tag's received signal strength, by the log-distance path-loss model: a tag
 * reads -59 dBm at one metre and the signal falls by 20 dB per tenfold distance.
 */
public final class DistanceCalculator {
    private static final double RSSI_AT_ONE_METRE = -59.0;
    private static final double PATH_LOSS_EXPONENT = 2.0;

    private DistanceCalculator() {
    }

    /** Whole metres for an RSSI reading; -1 when there is no reading (0 or positive). */
    public static int estimateMeters(int rssi) {
        if (rssi >= 0) {
            return -1;
        }
        return (int) Math.round(Math.pow(10.0, (RSSI_AT_ONE_METRE - rssi) / (10.0 * PATH_LOSS_EXPONENT)));
    }
}
