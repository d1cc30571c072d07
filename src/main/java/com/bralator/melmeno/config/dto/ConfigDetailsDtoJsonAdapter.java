/*
 * Converts ConfigDetailsDto values to and from JSON objects with the keys configVersion,
 * hardwares, tagUuids, versions and features, and every key is required. The constructor looks up
 * a primitive long adapter, list adapters for HardwareDetailsDto and FeatureDto elements, and
 * adapters for the nested TagUuidsDetailsDto and VersionsDetailsDto objects. fromJson collects
 * values in any key order, then checks each for presence and builds the object. toJson writes the
 * keys in fixed order, boxing the long version number for its adapter. The nested and list
 * adapters parse their own contents, so validation below this level happens in them.
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

/**
 * ConfigDetailsDto を JSON パースおよびシリアライズする自動生成アダプター。
 */
public final class ConfigDetailsDtoJsonAdapter extends JsonAdapter<ConfigDetailsDto> {

    /**
     * Indices follow declaration order: configVersion 0, hardwares 1, tagUuids 2, versions 3 and
     * features 4.
     */
    private final JsonReader.Options options;

    /**
     * Typed Long but obtained for the primitive long type, matching the long field
     * ConfigDetailsDto takes.
     */
    private final JsonAdapter<Long> longAdapter;

    private final JsonAdapter<List<FeatureDto>> listOfFeatureDtoAdapter;

    private final JsonAdapter<List<HardwareDetailsDto>> listOfHardwareDetailsDtoAdapter;

    private final JsonAdapter<TagUuidsDetailsDto> tagUuidsDetailsDtoAdapter;

    private final JsonAdapter<VersionsDetailsDto> versionsDetailsDtoAdapter;

    public ConfigDetailsDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("configVersion", "hardwares", "tagUuids", "versions", "features");
        this.options = of;
        // Long.TYPE requests the primitive adapter, which reads a JSON number and does not treat
        // JSON null as a value.
        JsonAdapter<Long> longJsonAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "configVersion");
        this.longAdapter = longJsonAdapter;
        // The parameterized type makes Moshi pick an adapter for HardwareDetailsDto elements, not
        // a raw list.
        JsonAdapter<List<HardwareDetailsDto>> hardwareListJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, HardwareDetailsDto.class), SetsKt.emptySet(), "hardwares");
        this.listOfHardwareDetailsDtoAdapter = hardwareListJsonAdapter;
        JsonAdapter<TagUuidsDetailsDto> tagUuidsJsonAdapter = moshi.adapter(TagUuidsDetailsDto.class, SetsKt.emptySet(), "tagUuids");
        this.tagUuidsDetailsDtoAdapter = tagUuidsJsonAdapter;
        JsonAdapter<VersionsDetailsDto> versionsJsonAdapter = moshi.adapter(VersionsDetailsDto.class, SetsKt.emptySet(), "versions");
        this.versionsDetailsDtoAdapter = versionsJsonAdapter;
        JsonAdapter<List<FeatureDto>> featureListJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, FeatureDto.class), SetsKt.emptySet(), "features");
        this.listOfFeatureDtoAdapter = featureListJsonAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ConfigDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Kept boxed so that null can stand for a key not yet seen, which a primitive long could
        // not express.
        Long configVersion = null;
        List<HardwareDetailsDto> hardwares = null;
        TagUuidsDetailsDto tagUuids = null;
        VersionsDetailsDto versions = null;
        List<FeatureDto> features = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped with their values, so new server-side fields do not
                // break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    configVersion = longAdapter.fromJson(reader);
                    // Rejects a null result for configVersion, reported with the field name and
                    // the reader's path.
                    if (configVersion == null) {
                        JsonDataException exception = Util.unexpectedNull("configVersion", "configVersion", reader);
                        throw exception;
                    }
                    break;
                case 1:
                    hardwares = listOfHardwareDetailsDtoAdapter.fromJson(reader);
                    if (hardwares == null) {
                        JsonDataException exception = Util.unexpectedNull("hardwares", "hardwares", reader);
                        throw exception;
                    }
                    break;
                case 2:
                    tagUuids = tagUuidsDetailsDtoAdapter.fromJson(reader);
                    // A JSON null for tagUuids is rejected here; its inner fields are validated by
                    // the tagUuids adapter.
                    if (tagUuids == null) {
                        JsonDataException exception = Util.unexpectedNull("tagUuids", "tagUuids", reader);
                        throw exception;
                    }
                    break;
                case 3:
                    versions = versionsDetailsDtoAdapter.fromJson(reader);
                    if (versions == null) {
                        JsonDataException exception = Util.unexpectedNull("versions", "versions", reader);
                        throw exception;
                    }
                    break;
                case 4:
                    features = listOfFeatureDtoAdapter.fromJson(reader);
                    if (features == null) {
                        JsonDataException exception = Util.unexpectedNull("features", "features", reader);
                        throw exception;
                    }
                    break;
            }
        }
        reader.endObject();
        // Presence checks run in key order, so configVersion is reported before any other missing
        // field.
        if (configVersion == null) {
            JsonDataException exception = Util.missingProperty("configVersion", "configVersion", reader);
            throw exception;
        }
        // Unboxing is safe at this point because the null case has already thrown.
        long configVersionValue = configVersion.longValue();
        if (hardwares == null) {
            JsonDataException exception = Util.missingProperty("hardwares", "hardwares", reader);
            throw exception;
        }
        if (tagUuids == null) {
            JsonDataException exception = Util.missingProperty("tagUuids", "tagUuids", reader);
            throw exception;
        }
        if (versions == null) {
            JsonDataException exception = Util.missingProperty("versions", "versions", reader);
            throw exception;
        }
        // Success requires all five values; for example, a payload without features fails here
        // with a missing-property error naming features.
        if (features != null) {
            return new ConfigDetailsDto(configVersionValue, hardwares, tagUuids, versions, features);
        }
        JsonDataException exception = Util.missingProperty("features", "features", reader);
        throw exception;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(com.squareup.moshi.JsonWriter writer, ConfigDetailsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("configVersion");
        // Long.valueOf boxes the primitive getter result, because the adapter is typed on Long.
        longAdapter.toJson(writer, Long.valueOf(value.getConfigVersion()));
        writer.name("hardwares");
        listOfHardwareDetailsDtoAdapter.toJson(writer, value.getHardwares());
        writer.name("tagUuids");
        tagUuidsDetailsDtoAdapter.toJson(writer, value.getTagUuids());
        writer.name("versions");
        versionsDetailsDtoAdapter.toJson(writer, value.getVersions());
        writer.name("features");
        listOfFeatureDtoAdapter.toJson(writer, value.getFeatures());
        writer.endObject();
    }

    @Override
    public String toString() {
        // A capacity of 38 equals 21 prefix characters, 16 for the class name and 1 for the
        // closing parenthesis.
        String str = new StringBuilder(38).append("GeneratedJsonAdapter(").append("ConfigDetailsDto").append(')').toString();
        return str;
    }
}
