/*
 * Buckets a numeric reading: below 0 is no signal, 0 to 60 inclusive is good, and above 60 is
 * weak. NaN falls through to weak.
 */
package app.core;

public final class SignalQualityKt {
    public static final SignalStrength classify(double value) {
        return value < 0.0 ? SignalStrength.NO_SIGNAL : 0.0 <= value && value <= 60.0 ? SignalStrength.GOOD_SIGNAL : SignalStrength.WEAK_SIGNAL;
    }
}
