package app.walk.model

class LocationKalmanFilter(
    private var accelNoise: Float = 1.0f
) {
    var latitude = 0.0
        private set

    var longitude = 0.0
        private set

    private val minAccuracy = 1.0f

    /**
     * Stays negative until the first update, which takes the fix as is. Afterwards it holds the
     * variance of the current estimate, and it shrinks by (1 - k) on every fix.
     */
    private var variance = -1f // P matrix.  Negative means object uninitialised.  NB: units irrelevant, as long as same units used throughout
    private var lastTimestamp: Long = 0
    var count: Int = 0

    fun update(lat: Double, lng: Double, accuracy: Float, timestampMillis: Long, aNoise: Float) {
        accelNoise = aNoise
        // Sets a floor of 1 on the accuracy. With zero accuracy and zero variance, k would be 0/0
        // = NaN.
        val acc = if (accuracy < minAccuracy) minAccuracy else accuracy
        if (variance < 0) {
            //First time run, just initialise
            lastTimestamp = timestampMillis
            latitude = lat
            longitude = lng
            variance = acc * acc
        } else {
            // A repeated or out-of-order timestamp gives timeInc <= 0. It adds no variance and
            // does not move lastTimestamp back.
            val timeInc = timestampMillis - lastTimestamp
            if (timeInc > 0L) {
                //Time has moved on, so the uncertainty in the current position increases
                variance += timeInc * accelNoise * accelNoise / 1000
                lastTimestamp = timestampMillis
            }
            //Kalman gain matrix K = Covarariance * Inverse(Covariance + MeasurementVariance)
            //NB: because K is dimensionless, it doesn't matter that variance has different units to lat and lng
            val k = (variance / (variance + acc * acc)).toFloat()
            //Apply K
            latitude += k * (lat - latitude)
            longitude += k * (lng - longitude)
            //new Covarariance  matrix is (IdentityMatrix - K) * Covarariance
            variance *= 1 - k
        }
    }
}
