package com.bralator.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Moshi adapter for the generic StreamDto<T> (marked @JsonClass(generateAdapter = true)): the
 * page's nextToken and its data list, read with the adapter of the single type argument.
 */
class StreamDtoJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<StreamDto<T>>() {
    private val options = JsonReader.Options.of("nextToken", "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val listOfTAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types.single()))

    override fun toString() = "GeneratedJsonAdapter(StreamDto)"

    override fun fromJson(reader: JsonReader): StreamDto<T> {
        var nextToken: String? = null
        var data: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextToken = nullableStringAdapter.fromJson(reader)
                1 -> data = listOfTAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StreamDto(nextToken, data ?: throw Util.missingProperty("data", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: StreamDto<T>?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("nextToken")
        nullableStringAdapter.toJson(writer, value.nextToken)
        writer.name("data")
        listOfTAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
