/*
 * Converts YelpPoiDetailsDto to and from a JSON object with Moshi. The constructor looks up one
 * delegate adapter per value type from the Moshi instance and builds an Options table of the nine
 * JSON names. fromJson matches each incoming name to its index in that table, sends the value to
 * the matching delegate, and builds the DTO only after the object closes. toJson writes all nine
 * properties in the same fixed order. id, name and categoryName must be present and non-null; the
 * other six may be absent or null.
 */
package com.bralator.melmeno.poi.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for [YelpPoiDetailsDto].
 */
public final class YelpPoiDetailsDtoJsonAdapter extends JsonAdapter<YelpPoiDetailsDto> {
  /**
   * The index order of these names is what ties them to the switch in fromJson: position 0 is "id"
   * and position 8 is "isOpenNow". Reordering the names without changing the cases would send
   * values to the wrong fields.
   */
  private final JsonReader.Options options;

  /**
   * One delegate serves all three required text fields. The delegate itself lets null through, so
   * the non-null rule is enforced by the checks in fromJson.
   */
  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<List<String>> nullableListOfStringAdapter;

  /**
   * This is the same String type as stringAdapter, but it is used for the four optional text
   * fields, where a JSON null is kept as null.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  public YelpPoiDetailsDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("id", "name", "categoryName", "displayAddress", "imageUrl",
        "largeImageUrl", "phone", "url", "isOpenNow");
    // The trailing name only labels this lookup in Moshi's error messages; it does not affect how
    // values are parsed.
    JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
    this.stringAdapter = stringAdapter;
    // List<String> needs a parameterized Type here, because List.class alone would lose the String
    // element type.
    JsonAdapter<List<String>> nullableListOfStringAdapter =
        moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "displayAddress");
    Intrinsics.checkNotNullExpressionValue(nullableListOfStringAdapter, "adapter(...)");
    this.nullableListOfStringAdapter = nullableListOfStringAdapter;
    JsonAdapter nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
    Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "adapter(...)");
    this.nullableStringAdapter = nullableStringAdapter;
    JsonAdapter nullableBooleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "isOpenNow");
    Intrinsics.checkNotNullExpressionValue(nullableBooleanAdapter, "adapter(...)");
    this.nullableBooleanAdapter = nullableBooleanAdapter;
  }

  @Override
  public YelpPoiDetailsDto fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Every local starts as null, so a field that is still null after the loop was never seen, or
    // was seen as an allowed null.
    String id = null;
    String name = null;
    String categoryName = null;
    List<String> displayAddress = null;
    String imageUrl = null;
    String largeImageUrl = null;
    String phone = null;
    String url = null;
    Boolean isOpenNow = null;
    while (reader.hasNext()) {
      // selectName returns the field's position in options, or -1 for any name not in the table.
      switch (reader.selectName(options)) {
        case -1:
          // An unknown key and its whole value, including a nested object or array, are consumed
          // and dropped, so extra fields do not make parsing fail.
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          id = stringAdapter.fromJson(reader);
          // An explicit JSON null for a required field fails at once with unexpectedNull. This is
          // a separate error from the missingProperty raised after the loop when the key never
          // appeared.
          if (id == null) {
            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
        continue;
        case 1:
          name = stringAdapter.fromJson(reader);
          if (name == null) {
            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
        continue;
        case 2:
          categoryName = stringAdapter.fromJson(reader);
          if (categoryName == null) {
            JsonDataException exception = Util.unexpectedNull("categoryName",
                "categoryName", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
        continue;
        case 3:
          // If a key repeats, the last value wins, because each case simply overwrites its local.
          displayAddress = nullableListOfStringAdapter.fromJson(reader);
        continue;
        case 4:
          imageUrl = nullableStringAdapter.fromJson(reader);
        continue;
        case 5:
          largeImageUrl = nullableStringAdapter.fromJson(reader);
        continue;
        case 6:
          phone = nullableStringAdapter.fromJson(reader);
        continue;
        case 7:
          url = nullableStringAdapter.fromJson(reader);
        continue;
        case 8:
          isOpenNow = nullableBooleanAdapter.fromJson(reader);
        continue;
      }
    }
    reader.endObject();
    // The required checks run in the order id, name, categoryName, so an object missing several of
    // them reports only the first.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (name == null) {
      JsonDataException exception = Util.missingProperty("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (categoryName == null) {
      JsonDataException exception = Util.missingProperty("categoryName", "categoryName",
          reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    // The optional values are passed straight to the constructor and may be null.
    return new YelpPoiDetailsDto(id, name, categoryName, displayAddress, imageUrl, largeImageUrl,
        phone, url, isOpenNow);
  }

  @Override
  public void toJson(JsonWriter writer, YelpPoiDetailsDto value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO is rejected here. Callers that need to write null must use the nullSafe()
    // wrapper, as the message says.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("id");
    // Null optional values are still handed to their delegates. Whether the name is written with a
    // null value depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.getId());
    writer.name("name");
    stringAdapter.toJson(writer, value_.getName());
    writer.name("categoryName");
    stringAdapter.toJson(writer, value_.getCategoryName());
    writer.name("displayAddress");
    nullableListOfStringAdapter.toJson(writer, value_.getDisplayAddress());
    writer.name("imageUrl");
    nullableStringAdapter.toJson(writer, value_.getImageUrl());
    writer.name("largeImageUrl");
    nullableStringAdapter.toJson(writer, value_.getLargeImageUrl());
    writer.name("phone");
    nullableStringAdapter.toJson(writer, value_.getPhone());
    writer.name("url");
    nullableStringAdapter.toJson(writer, value_.getUrl());
    writer.name("isOpenNow");
    nullableBooleanAdapter.toJson(writer, value_.isOpenNow());
    writer.endObject();
  }

  @Override
  public String toString() {
    return (new StringBuilder(39)).append("GeneratedJsonAdapter(").append("YelpPoiDetailsDto").append(')').toString();
  }
}
