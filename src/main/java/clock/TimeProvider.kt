package clock

/** The clock the beacon reports take their timestamps from (epoch milliseconds). */
object TimeProvider {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
