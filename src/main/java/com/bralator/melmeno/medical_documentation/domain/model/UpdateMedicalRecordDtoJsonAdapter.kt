/*
 * Converts UpdateMedicalRecordDto to and from JSON in the same way as the medical record adapter,
 * except that name and timestampMs are required. fromJson gathers keys in any order, ignores
 * unknown ones, and clears a mask bit for each of the three defaulted fields it sees. With all
 * three present it uses the primary constructor; otherwise it uses a cached reflected constructor
 * that fills the rest from the class defaults. toJson writes all five keys in a fixed order.
 */
package com.bralator.melmeno.medical_documentation.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateMedicalRecordDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateMedicalRecordDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "timestampMs",
      "veterinaryName", "notes", "categories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter is for a non-null Long, so a JSON null for "timestampMs" leads to an
   * unexpectedNull error rather than a stored null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestampMs")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "veterinaryName")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "categories")

  @Volatile
  private var constructorRef: Constructor<UpdateMedicalRecordDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateMedicalRecordDto").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateMedicalRecordDto {
    // Bits 2 to 4 track veterinaryName, notes and categories. Bits 0 and 1 always stay set because
    // name and timestampMs have no defaults and are checked separately.
    var mask0 = -1
    reader.beginObject()
    var name: String? = null
    var timestampMs: Long? = null
    var veterinaryName: String? = null
    var notes: String? = null
    var categories: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        1 -> timestampMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestampMs",
            "timestampMs", reader)

        2 -> {
          veterinaryName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          notes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // An explicit null fails even though categories has a default; only an absent key falls
          // back to the default.
          categories = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categories", "categories", reader)

          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used
    if (mask0 == 0xFFFFFFE3.toInt()) {
      return UpdateMedicalRecordDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        timestampMs = timestampMs ?: throw Util.missingProperty("timestampMs", "timestampMs",
            reader),
        veterinaryName = veterinaryName,
        notes = notes,
        categories = categories!!
      )
    } else {
      // Here timestampMs is looked up as a primitive long, unlike the nullable Long in the record
      // adapter, to match the non-null property; the trailing Int and marker belong to Kotlin's
      // default-argument constructor.
      val localConstructor = this.constructorRef ?: UpdateMedicalRecordDto::class.java.getDeclaredConstructor(
          String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // A missing name or timestampMs throws before construction, since the mask never lets those
      // two fall back to a default.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          timestampMs ?: throw Util.missingProperty("timestampMs", "timestampMs", reader),
          veterinaryName,
          notes,
          categories,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; nullable fields are passed to nullableStringAdapter, and the writer
   * settings decide whether their nulls are emitted.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateMedicalRecordDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("timestampMs")
    longAdapter.toJson(writer, value_.timestampMs)
    writer.name("veterinaryName")
    nullableStringAdapter.toJson(writer, value_.veterinaryName)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("categories")
    listOfStringAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
