/*
 * Converts between GalleryReplaceDto and a JSON object holding two required string keys,
 * newImageId and oldImageId. fromJson reads them in any order through one shared String adapter
 * and skips unknown keys. It rejects null or missing values with errors naming the key. toJson
 * writes newImageId first, then oldImageId.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

/**
 * JsonAdapter for {@link GalleryReplaceDto}.
 */
public final class GalleryReplaceDtoJsonAdapter extends JsonAdapter<GalleryReplaceDto> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public GalleryReplaceDtoJsonAdapter(Moshi moshi) {
    // newImageId is index 0 and oldImageId is index 1 in the switch below.
    this.options = JsonReader.Options.of("newImageId", "oldImageId");
    // One adapter serves both keys; the name given here only labels lookup errors.
    this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "newImageId");
  }

  @Override
  public GalleryReplaceDto fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    String newImageId_ = null;
    String oldImageId_ = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          newImageId_ = this.stringAdapter.fromJson(reader);
          // A key present but null fails here, without reading the rest of the object.
          if (newImageId_ == null) {
            throw Util.unexpectedNull("newImageId", "newImageId", reader);
          }
          break;
        case 1:
          oldImageId_ = this.stringAdapter.fromJson(reader);
          if (oldImageId_ == null) {
            throw Util.unexpectedNull("oldImageId", "oldImageId", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Checked after endObject so the keys may come in either order. If both are missing, the error
    // names newImageId.
    if (newImageId_ == null) {
      throw Util.missingProperty("newImageId", "newImageId", reader);
    }
    if (oldImageId_ == null) {
      throw Util.missingProperty("oldImageId", "oldImageId", reader);
    }
    GalleryReplaceDto _result = new GalleryReplaceDto(newImageId_, oldImageId_);
    return _result;
  }

  @Override
  public void toJson(final JsonWriter writer,
      final GalleryReplaceDto value_) throws IOException {
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("newImageId");
    this.stringAdapter.toJson(writer, value_.getNewImageId());
    writer.name("oldImageId");
    this.stringAdapter.toJson(writer, value_.getOldImageId());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 39 = 20 + 1 + 17 + 1.
    StringBuilder _stringBuilder = new StringBuilder(39);
    _stringBuilder.append("GeneratedJsonAdapter").append('(').append("GalleryReplaceDto").append(')');
    return _stringBuilder.toString();
  }
}
