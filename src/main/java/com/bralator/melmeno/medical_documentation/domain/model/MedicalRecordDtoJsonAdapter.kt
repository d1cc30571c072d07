/*
 * Converts MedicalRecordDto to and from JSON with Moshi, using one sub-adapter per field type,
 * each taken once from the Moshi instance passed in. fromJson reads keys in any order into local
 * nullable variables and skips unknown keys. A bitmask records which optional fields were seen. If
 * all of them were, fromJson calls the primary constructor; otherwise it calls a reflected
 * constructor that applies the class defaults. toJson writes all eight keys in a fixed order, and
 * the cached constructor reference is the only mutable state.
 */
package com.bralator.melmeno.medical_documentation.domain.model

import com.bralator.common.models.SmallUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MedicalRecordDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedicalRecordDto>() {
  /**
   * The order of these names sets the index that selectName returns, and the when branches in
   * fromJson match on that index, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "timestampMs",
      "veterinaryName", "notes", "categories", "attachments", "user")

  /**
   * A JSON null for "id" makes this adapter return null, which fromJson turns into an
   * unexpectedNull error instead of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestampMs")

  private val listOfMedicalRecordCategoryDtoAdapter:
      JsonAdapter<List<MedicalRecordCategoryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MedicalRecordCategoryDto::class.java),
          emptySet(), "categories")

  private val listOfMedicalDocumentDtoAdapter: JsonAdapter<List<MedicalDocumentDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MedicalDocumentDto::class.java),
          emptySet(), "attachments")

  private val nullableSmallUserAdapter: JsonAdapter<SmallUser?> =
      moshi.adapter(SmallUser::class.java, emptySet(), "user")

  /**
   * Set on the first fromJson call that needs defaults and then reused, so the reflective lookup
   * normally runs once; volatile makes a reference stored by one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<MedicalRecordDto>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MedicalRecordDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MedicalRecordDto {
    // Starts with every bit set, and bit n is cleared when constructor parameter n is read, so any
    // bit still set marks a parameter to default; id (bit 0) and user (bit 7) never clear theirs.
    var mask0 = -1
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var timestampMs: Long? = null
    var veterinaryName: String? = null
    var notes: String? = null
    var categories: List<MedicalRecordCategoryDto>? = null
    var attachments: List<MedicalDocumentDto>? = null
    var user: SmallUser? = null
    while (reader.hasNext()) {
      // selectName gives -1 for any key not listed in options.
      when (reader.selectName(options)) {
        // A missing "id" is reported after the loop; an explicit null fails here.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          timestampMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          veterinaryName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          notes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          categories = listOfMedicalRecordCategoryDtoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("categories", "categories", reader)

          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          attachments = listOfMedicalDocumentDtoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("attachments", "attachments", reader)

          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // The user field is not tracked in the mask, so an absent "user" key simply passes null
          // to the constructor.
          user = nullableSmallUserAdapter.fromJson(reader)
        }
        -1 -> {
          // Both the name and its value are skipped so the reader ends up at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used
    if (mask0 == 0xFFFFFF81.toInt()) {
      // The !! on categories and attachments cannot fail here, because the mask shows both keys
      // were read and a JSON null would already have thrown.
      return MedicalRecordDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        timestampMs = timestampMs,
        veterinaryName = veterinaryName,
        notes = notes,
        categories = categories!!,
        attachments = attachments!!,
        user = user
      )
    } else {
      // The lookup matches the eight properties plus an Int mask and a marker type, which is
      // Kotlin's default-argument constructor: it substitutes the default for each parameter whose
      // mask bit is set, so a null categories or attachments is accepted on this path.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: MedicalRecordDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
          List::class.java, List::class.java, SmallUser::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; id is still checked first because it has no
      // default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          timestampMs,
          veterinaryName,
          notes,
          categories,
          attachments,
          user,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. Null properties go to the nullable adapters,
   * so whether they appear in the output depends on the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value_: MedicalRecordDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("timestampMs")
    nullableLongAdapter.toJson(writer, value_.timestampMs)
    writer.name("veterinaryName")
    nullableStringAdapter.toJson(writer, value_.veterinaryName)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("categories")
    listOfMedicalRecordCategoryDtoAdapter.toJson(writer, value_.categories)
    writer.name("attachments")
    listOfMedicalDocumentDtoAdapter.toJson(writer, value_.attachments)
    writer.name("user")
    nullableSmallUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
