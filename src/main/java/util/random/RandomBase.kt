/*
 * Abstract random source whose nextIntInRange turns raw ints or bits into a uniform value in
 * [from, until). Its companion Default forwards every call to one instance made by DefaultHolder
 * and deserializes back to itself.
 */
package util.random

import app.util4.DefaultHolder
import java.io.Serializable

abstract class RandomBase  {
    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt(): Int

    abstract fun nextIntBounded(until: Int): Int

    open fun nextIntInRange(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val n = until - from

        // A width of exactly 2^31 wraps to Int.MIN_VALUE; because MIN_VALUE and -MIN_VALUE equal
        // MIN_VALUE, it takes the power-of-two path.
        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) { // n is a power of 2
                val nBits = fastLog2(n)
                return from + nextBits(nBits)
            }
            else {
                while (true) {
                    // ushr(1) gives a non-negative 31-bit value. The check below overflows when
                    // bits lies in the final incomplete block of n, and such draws are retried so
                    // every remainder is equally likely. With n = 3 and bits = 2147483647, v = 1
                    // and bits - 1 + 2 overflows, so that draw is retried.
                    val bits = nextInt().ushr(1)
                    val v = bits % n

                    if (bits - v + (n - 1) >= 0) {
                        return from + v
                    }
                }
            }
        }
        else {
            // range width overflows Int: draw until the value falls inside the range
            while (true) {
                val rn = nextInt()

                // Here rn is returned with no offset, because the test already placed it inside
                // the range.
                if (rn in from until until) {
                    return rn
                }
            }
        }
    }

    companion object Default : RandomBase(), Serializable {
        private val default = DefaultHolder.DEFAULT.createRandom()

        override fun nextBits(bitCount: Int): Int = default.nextBits(bitCount)
        override fun nextInt(): Int = default.nextInt()
        override fun nextIntBounded(until: Int): Int = default.nextIntBounded(until)

        override fun nextIntInRange(from: Int, until: Int): Int = default.nextIntInRange(from, until)

        /**
         * Serialization writes SerializedForm instead, and its readResolve returns Default, so
         * reading it back yields the same companion object.
         */
        private fun writeReplace(): Any = SerializedForm

        private object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }
    }

}
