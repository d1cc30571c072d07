/*
 * Converts SendMessageDto to and from a JSON object with the keys id, ts, message, linkUrl and
 * imageId, using adapters taken from the given Moshi. fromJson reads the keys in any order and
 * clears one bit of a mask for each key it sees. If all five keys were read, it calls the primary
 * constructor directly. Otherwise it looks up the defaults constructor by reflection, caches it,
 * and passes it the mask so the missing properties get their declared defaults. toJson always
 * writes all five keys, in a fixed order.
 */
package com.bralator.melmeno.direct_messaging.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SendMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessageDto>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so the
     * two must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ts", "message", "linkUrl", "imageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "ts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * Holds the defaults constructor once it has been looked up; volatile so that a reference
     * stored by one thread is seen by readers on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SendMessageDto>? = null

    override fun fromJson(reader: JsonReader): SendMessageDto {
        reader.beginObject()
        // Starts with all bits set. Each key read clears its own bit: id clears bit 0 (and -2), ts
        // bit 1, message bit 2, linkUrl bit 3 and imageId bit 4.
        var mask = -1
        var id: String? = null
        var message: String? = null
        var linkUrl: String? = null
        var imageId: String? = null
        // This 0 is only a placeholder. When ts is absent its bit stays set, and the defaults
        // constructor supplies the real default.
        var ts = 0L
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id or ts throws here rather than being stored, because both
                    // are non-nullable.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }
                1 -> {
                    ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts", "ts", reader)
                    mask = mask and -3
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    imageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was present. If only id and
        // ts were read, the mask is -4, so bits 2 to 4 ask for the defaults of message, linkUrl
        // and imageId.
        return if (mask == -32) {
            SendMessageDto(id as String, ts, message, linkUrl, imageId)
        } else {
            // Some fields were missing, so let the synthetic constructor fill in their defaults
            val localConstructor: Constructor<SendMessageDto> = this.constructorRef ?:
            SendMessageDto::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each argument whose mask bit is still set is replaced by its default; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(id, ts, message, linkUrl, imageId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SendMessageDto?) {
        // Nulls are rejected here; nullable values must go through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("ts")
        longAdapter.toJson(writer, value.ts)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, value.linkUrl)
        writer.name("imageId")
        nullableStringAdapter.toJson(writer, value.imageId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("SendMessageDto").append(')').toString()
}
