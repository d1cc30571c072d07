/*
 * Copies a collection into an array by following its iterator, so a size change during the copy
 * still yields exactly the elements the iterator returns. The array grows by about half when more
 * elements arrive than size reported, and is trimmed when fewer arrive. toArray always allocates
 * its result. toArrayInto reuses the caller's array when it fits, otherwise allocating one of the
 * same component type. JvmName exposes both functions to Java as static methods of
 * CollectionArrays.
 */
@file:JvmName("CollectionArrays")

package util

import java.lang.reflect.Array as JavaArray

/**
 * Shared zero-length result, which is returned for every empty or exhausted collection.
 */
private val EMPTY = arrayOfNulls<Any>(0)

// Upper bound for the grown array size
private const val MAX_SIZE = Int.MAX_VALUE - 2

// Grows the array whenever the iterator yields more elements than size reported.
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                // When the array is exactly full and no element is left, it is returned without a
                // copy.
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The shift is unsigned, so a product that wraps past Int range still halves
                    // correctly. For example, count 4 gives (13 ushr 1) = 6, and count
                    // 1_000_000_000 gives 1_500_000_000.
                    var newSize = (count * 3 + 1) ushr 1
                    // The growth step failed to exceed count, so the size is clamped to MAX_SIZE,
                    // or the call throws once MAX_SIZE is already reached.
                    if (newSize <= count) {
                        newSize = MAX_SIZE
                        if (count >= MAX_SIZE) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // If fewer elements arrive than size reported, the array is trimmed. For
                    // example, size 5 with 3 elements returns copyOf(3).
                    return result.copyOf(count)
                }
                index = count
            }
        }
    }
    return EMPTY
}

// Fills the given array when it is large enough, otherwise allocates one of the same component type.
@Suppress("UNCHECKED_CAST")
fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // An empty collection writes null at index 0 as an end marker.
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // Creates the array reflectively so its runtime type matches the caller's, for
                // example a String array in gives a String array out.
                JavaArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var index = 0
            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = (count * 3 + 1) ushr 1
                    if (newSize <= count) {
                        newSize = MAX_SIZE
                        if (count >= MAX_SIZE) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Null marks the end of the copied elements, and slots after it keep their old
                    // contents.
                    if (result === array) {
                        array[count] = null
                        return array
                    }
                    return result.copyOf(count)
                }
                index = count
            }
        }
        // Reached when size was non-zero but the iterator had no elements, and it is handled like
        // an empty collection.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}
