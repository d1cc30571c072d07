/*
 * JSON helpers of the backend stand-in (see BackendServer): parse into maps and lists with Moshi's
 * reader, write them back with whole numbers as integers, and build answer objects.
 */
package backend

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer

object Json {
    fun read(text: String): Any? = JsonReader.of(Buffer().writeUtf8(text)).apply { isLenient = true }.readJsonValue()

    fun write(value: Any?): String {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { it.serializeNulls = false; it.jsonValue(plain(value)) }
        return buffer.readUtf8()
    }

    @Suppress("UNCHECKED_CAST")
    fun map(value: Any?): Map<String, Any?> = value as? Map<String, Any?> ?: emptyMap()

    fun list(value: Any?): List<Any?> = value as? List<Any?> ?: emptyList()

    private fun plain(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.rint(value) && Math.abs(value) < 1e15) value.toLong() else value
        is Float -> plain(value.toDouble())
        is Map<*, *> -> value.entries.associate { it.key.toString() to plain(it.value) }
        is Iterable<*> -> value.map { plain(it) }
        is Enum<*> -> value.name
        else -> value
    }
}

/** An answer object, keys in order. */
fun obj(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

/** ListOfDtos: {"data": [...]}. */
fun dtos(items: List<Any?>) = obj("data" to items)

fun Any?.asLong(): Long? = (this as? Number)?.toLong() ?: this?.toString()?.toDoubleOrNull()?.toLong()
fun Any?.asDouble(): Double = (this as? Number)?.toDouble() ?: this?.toString()?.toDoubleOrNull() ?: 0.0

/** One page of a list: items from the offset that the token holds, and the next token or null. */
fun <T> page(items: List<T>, token: Any?, size: Any?): Pair<List<T>, String?> {
    val from = token?.toString()?.toIntOrNull() ?: 0
    val count = (size as? Number)?.toInt()?.takeIf { it > 0 } ?: 20
    val to = minOf(items.size, from + count)
    return (if (from < to) items.subList(from, to) else emptyList()) to (if (to < items.size) to.toString() else null)
}
