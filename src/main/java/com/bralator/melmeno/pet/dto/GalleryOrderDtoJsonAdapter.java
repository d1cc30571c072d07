/*
 * Reads and writes GalleryOrderDto as a JSON object whose single key, images, holds an array of
 * strings. fromJson decodes the array through a List<String> adapter built from a parameterized
 * type, ignores any other keys, and fails if images is null or absent. toJson writes the list back
 * under the same key.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

/**
 * JsonAdapter for {@link GalleryOrderDto}.
 */
public final class GalleryOrderDtoJsonAdapter extends JsonAdapter<GalleryOrderDto> {
  private final JsonReader.Options options;

  private final JsonAdapter<List<String>> listOfStringAdapter;

  public GalleryOrderDtoJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("images");
    this.listOfStringAdapter = moshi.adapter(
        Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "images");
  }

  @Override
  public GalleryOrderDto fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    List<String> images_ = null;
    // Each pass consumes one key and its value; a repeated images key replaces the earlier list.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // The list keeps the order of the JSON array. An empty array yields an empty list, which
          // passes the null check.
          images_ = this.listOfStringAdapter.fromJson(reader);
          if (images_ == null) {
            throw Util.unexpectedNull("images", "images", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    if (images_ == null) {
      throw Util.missingProperty("images", "images", reader);
    }
    GalleryOrderDto _result = new GalleryOrderDto(images_);
    return _result;
  }

  @Override
  public void toJson(final JsonWriter writer,
      final GalleryOrderDto value_) throws IOException {
    // Null input is rejected here; callers that want JSON null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("images");
    this.listOfStringAdapter.toJson(writer, value_.getImages());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 37 = 20 + 1 + 15 + 1.
    StringBuilder _stringBuilder = new StringBuilder(37);
    _stringBuilder.append("GeneratedJsonAdapter").append('(').append("GalleryOrderDto").append(')');
    return _stringBuilder.toString();
  }
}
