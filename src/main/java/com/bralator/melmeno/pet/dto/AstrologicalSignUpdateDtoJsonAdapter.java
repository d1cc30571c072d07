/*
 * Reads and writes AstrologicalSignUpdateDto as a one-key JSON object whose value key holds the
 * sign. The sign itself goes through the adapter Moshi returns for AstroSign, so this class only
 * wraps that form in an object. fromJson ignores unknown keys and rejects a null or missing value.
 * toJson writes the single key.
 */
package com.bralator.melmeno.pet.dto;

import app.pet.AstroSign;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

/**
 * JsonAdapter for {@link AstrologicalSignUpdateDto}.
 */
public final class AstrologicalSignUpdateDtoJsonAdapter extends JsonAdapter<AstrologicalSignUpdateDto> {
  private final JsonReader.Options options;

  /**
   * The JSON form of the sign, whether string or object, is whatever this looked-up adapter
   * produces.
   */
  private final JsonAdapter<AstroSign> astrologicalSignAdapter;

  public AstrologicalSignUpdateDtoJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("value");
    this.astrologicalSignAdapter = moshi.adapter(AstroSign.class, SetsKt.emptySet(), "value");
  }

  @Override
  public AstrologicalSignUpdateDto fromJson(final JsonReader reader) throws IOException {
    reader.beginObject();
    AstroSign value_ = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          value_ = this.astrologicalSignAdapter.fromJson(reader);
          if (value_ == null) {
            // The error names the property as value__ and the JSON key as value, so messages carry
            // both spellings.
            throw Util.unexpectedNull("value__", "value", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    if (value_ == null) {
      throw Util.missingProperty("value__", "value", reader);
    }
    AstrologicalSignUpdateDto _result = new AstrologicalSignUpdateDto(value_);
    return _result;
  }

  @Override
  public void toJson(final JsonWriter writer,
      final AstrologicalSignUpdateDto value_) throws IOException {
    // A null DTO is refused rather than written as JSON null; wrapping this adapter with
    // nullSafe() handles that case before this method is reached.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("value");
    this.astrologicalSignAdapter.toJson(writer, value_.getValue());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 47 = 20 + 1 + 25 + 1, the length of the finished string.
    StringBuilder _stringBuilder = new StringBuilder(47);
    _stringBuilder.append("GeneratedJsonAdapter").append('(').append("AstrologicalSignUpdateDto").append(')');
    return _stringBuilder.toString();
  }
}
