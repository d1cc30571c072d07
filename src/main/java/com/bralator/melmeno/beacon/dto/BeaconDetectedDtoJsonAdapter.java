/*
 * Converts between JSON objects with keys deviceId, beaconId, location, signal and lowBattery and
 * BeaconDetectedDto instances. The constructor resolves one adapter per value type from Moshi,
 * with a single string adapter shared by both id fields. fromJson collects values into locals in
 * any key order, skips unknown keys, and builds the DTO only after the object closes, requiring
 * both ids while location, signal and lowBattery may be absent or null. toJson writes all five
 * keys in a fixed order.
 */
package com.bralator.melmeno.beacon.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BeaconDetectedDtoJsonAdapter extends JsonAdapter<BeaconDetectedDto> {
  private final JsonReader.Options options;

  /**
   * Shared by deviceId and beaconId; null is rejected for both in fromJson, not by this adapter.
   */
  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;

  /**
   * A boxed Integer, so a missing or null signal stays null instead of becoming 0.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  public BeaconDetectedDtoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Positions 0 to 4 here are the case labels in fromJson; reordering the names without
    // renumbering the cases would store values in the wrong fields.
    JsonReader.Options readerOptions = JsonReader.Options.of("deviceId", "beaconId", "location", "signal", "lowBattery");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
    this.options = readerOptions;
    JsonAdapter<String> jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
    this.stringAdapter = jsonAdapter;
    JsonAdapter<LocationDetailsDto> locationAdapter = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "location");
    Intrinsics.checkNotNullExpressionValue(locationAdapter, "adapter(...)");
    this.nullableLocationDetailsDtoAdapter = locationAdapter;
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "signal");
    Intrinsics.checkNotNullExpressionValue(intAdapter, "adapter(...)");
    this.nullableIntAdapter = intAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "lowBattery");
    Intrinsics.checkNotNullExpressionValue(booleanAdapter, "adapter(...)");
    this.nullableBooleanAdapter = booleanAdapter;
  }

  @Override
  public BeaconDetectedDto fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Each local starts as null, so after the loop null means the key never appeared or, for an
    // optional field, was explicitly null.
    String deviceIdValue = null;
    String beaconIdValue = null;
    LocationDetailsDto locationValue = null;
    Integer signalValue = null;
    Boolean lowBatteryValue = null;
    while (reader.hasNext()) {
      // Returns the index of the matching option, or -1 for a name not in the list.
      int index = reader.selectName(this.options);
      switch (index) {
        case -1:
          // Unknown name: skip it together with its value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          deviceIdValue = this.stringAdapter.fromJson(reader);
          // An explicit JSON null for a required id fails at once, with the key and the reader's
          // path in the error.
          if (deviceIdValue == null)
            throw Util.unexpectedNull("deviceId", "deviceId", reader);
          break;
        case 1:
          beaconIdValue = this.stringAdapter.fromJson(reader);
          if (beaconIdValue == null)
            throw Util.unexpectedNull("beaconId", "beaconId", reader);
          break;
        case 2:
          // No null check here: a null or absent location reaches the constructor as null.
          locationValue = this.nullableLocationDetailsDtoAdapter.fromJson(reader);
          break;
        case 3:
          signalValue = this.nullableIntAdapter.fromJson(reader);
          break;
        case 4:
          lowBatteryValue = this.nullableBooleanAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // These checks run after endObject and in this order, so a body like {"beaconId":"b"} is read
    // fully and then fails on deviceId before beaconId is examined.
    if (deviceIdValue == null)
      throw Util.missingProperty("deviceId", "deviceId", reader);
    if (beaconIdValue == null)
      throw Util.missingProperty("beaconId", "beaconId", reader);
    return new BeaconDetectedDto(deviceIdValue, beaconIdValue, locationValue, signalValue, lowBatteryValue);
  }

  @Override
  public void toJson(JsonWriter writer, BeaconDetectedDto value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("deviceId");
    // Optional fields are written as well, so a null signal still produces a "signal" key and its
    // encoding is left to the field adapter.
    this.stringAdapter.toJson(writer, value_.getDeviceId());
    writer.name("beaconId");
    this.stringAdapter.toJson(writer, value_.getBeaconId());
    writer.name("location");
    this.nullableLocationDetailsDtoAdapter.toJson(writer, value_.getLocation());
    writer.name("signal");
    this.nullableIntAdapter.toJson(writer, value_.getSignal());
    writer.name("lowBattery");
    this.nullableBooleanAdapter.toJson(writer, value_.getLowBattery());
    writer.endObject();
  }

  public String toString() {
    // 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "BeaconDetectedDto", 1 for
    // ")".
    StringBuilder sb = new StringBuilder(39);
    sb.append("GeneratedJsonAdapter(").append("BeaconDetectedDto").append(')');
    String result = sb.toString();
    Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
    return result;
  }
}
