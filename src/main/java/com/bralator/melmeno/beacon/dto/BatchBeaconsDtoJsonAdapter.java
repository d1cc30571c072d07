/*
 * Converts between a JSON object holding a single "data" array and a BatchBeaconsDto, using a list
 * adapter obtained from the given Moshi instance for the array. fromJson scans the object's names,
 * hands the array to that adapter and requires "data" to be present and non-null; toJson writes
 * that one key back.
 */
package com.bralator.melmeno.beacon.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BatchBeaconsDtoJsonAdapter extends JsonAdapter<BatchBeaconsDto> {
  private final JsonReader.Options options;

  /**
   * Built once in the constructor and reused for every read and write; each element is converted
   * by whatever adapter Moshi resolves for BeaconDetectedDto.
   */
  private final JsonAdapter<List<BeaconDetectedDto>> listOfBeaconDetectedDtoAdapter;

  public BatchBeaconsDtoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 of these options is "data" and matches case 0 in fromJson, so any name added here
    // needs a matching case there.
    JsonReader.Options readerOptions = JsonReader.Options.of("data");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
    this.options = readerOptions;
    JsonAdapter<List<BeaconDetectedDto>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, BeaconDetectedDto.class), SetsKt.emptySet(), "data");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
    this.listOfBeaconDetectedDtoAdapter = jsonAdapter;
  }

  @Override
  public BatchBeaconsDto fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<BeaconDetectedDto> dataValue = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      switch (index) {
        case -1:
          // Unknown name: skip it together with its value
          reader.skipName();
          // selectName leaves an unmatched name unconsumed, so the name is skipped first and then
          // its whole value, nested arrays or objects included.
          reader.skipValue();
          break;
        case 0:
          // A repeated "data" key overwrites the earlier list, so the last occurrence wins.
          dataValue = this.listOfBeaconDetectedDtoAdapter.fromJson(reader);
          if (dataValue == null)
            throw Util.unexpectedNull("data_", "data", reader);
          break;
      }
    }
    reader.endObject();
    // Checked only after the whole object is read, so "data" may appear anywhere among other keys;
    // an absent key fails here, while an explicit null already failed inside the loop.
    if (dataValue == null)
      throw Util.missingProperty("data_", "data", reader);
    return new BatchBeaconsDto(dataValue);
  }

  @Override
  public void toJson(JsonWriter writer, BatchBeaconsDto value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO is rejected; writing a null requires wrapping this adapter with nullSafe().
    if (value_ == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("data");
    this.listOfBeaconDetectedDtoAdapter.toJson(writer, value_.getData());
    writer.endObject();
  }

  public String toString() {
    // Capacity 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for
    // "BatchBeaconsDto", 1 for ")".
    StringBuilder sb = new StringBuilder(37);
    sb.append("GeneratedJsonAdapter(").append("BatchBeaconsDto").append(')');
    String result = sb.toString();
    Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
    return result;
  }
}
