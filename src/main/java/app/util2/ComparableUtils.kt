package app.util2

/**
 * A natural-order comparator and a null-safe comparison where null sorts first.
 */
@Suppress("UNCHECKED_CAST")
internal object ComparableUtils {
    @JvmStatic
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalComparator as Comparator<T>

    @JvmStatic
    @JvmName("compareNullable")
    fun <T : Comparable<*>?> compareNullable(first: T, second: T): Int {
        // This also makes two nulls equal.
        if (first === second) return 0
        if (first == null) return -1
        if (second == null) return 1
        // Values of mismatched types throw ClassCastException here.
        return (first as Comparable<Any>).compareTo(second)
    }
}
