/*
 * Reads and writes CovMapRequestDto as a JSON object with two coordinate corners and an integer
 * round, using delegate adapters that Moshi supplies once at construction. fromJson walks the
 * object's keys, stores each recognised value in a local and skips the rest. After the closing
 * brace it requires all three values before calling the constructor. toJson writes the same three
 * keys in a fixed order, and a single CoordinatesDto adapter serves both corners.
 */
package com.bralator.melmeno.mobile.dto;

import com.bralator.melmeno.backend.dto.CoordinatesDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class CovMapRequestDtoJsonAdapter extends JsonAdapter<CovMapRequestDto> {
    /**
     * Index 0 is southWestCoordinates, 1 is northEastCoordinates and 2 is round; the nested checks
     * in fromJson depend on these positions.
     */
    private final Options options;
    private final JsonAdapter<CoordinatesDto> coordinatesDtoAdapter;
    private final JsonAdapter<Integer> intAdapter;

    public CovMapRequestDtoJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final Options of = Options.of("southWestCoordinates", "northEastCoordinates", "round");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        final JsonAdapter<CoordinatesDto> adapter = moshi.adapter(CoordinatesDto.class, SetsKt.emptySet(), "southWestCoordinates");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.coordinatesDtoAdapter = adapter;
        // Integer.TYPE is int.class, so the adapter for primitive int is requested, yet its
        // results arrive boxed, which is why fromJson still tests them for null.
        final JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "round");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.intAdapter = adapter2;
    }

    @Override
    public CovMapRequestDto fromJson(final JsonReader reader) {
        // The reader methods throw IOException, which this undeclared method still lets escape
        // unchanged through rethrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            CoordinatesDto coordinatesDto = null;
            CoordinatesDto coordinatesDto2 = null;
            // Boxed so that null can mark a round never read; 0 is a valid round and could not
            // serve as that marker.
            Integer n = null;
            while (reader.hasNext()) {
                final int selectName = reader.selectName(this.options);
                // The nested tests dispatch on the index: -1 skips the entry, 0 and 1 fill the two
                // corners and 2 fills round; with three names in options, selectName yields no
                // other value.
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                continue;
                            }
                            // A null result for round fails here at once instead of being treated
                            // as missing.
                            n = this.intAdapter.fromJson(reader);
                            if (n == null) {
                                final JsonDataException unexpectedNull = Util.unexpectedNull("round", "round", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                throw unexpectedNull;
                            }
                        }
                        else {
                            // The same coordinates adapter parses both corners; only the key
                            // decides which local gets the result.
                            coordinatesDto2 = this.coordinatesDtoAdapter.fromJson(reader);
                            if (coordinatesDto2 == null) {
                                final JsonDataException unexpectedNull2 = Util.unexpectedNull("northEastCoordinates", "northEastCoordinates", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                                throw unexpectedNull2;
                            }
                        }
                    }
                    else {
                        coordinatesDto = this.coordinatesDtoAdapter.fromJson(reader);
                        if (coordinatesDto != null) {
                            continue;
                        }
                        final JsonDataException unexpectedNull3 = Util.unexpectedNull("southWestCoordinates", "southWestCoordinates", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                        throw unexpectedNull3;
                    }
                }
                else {
                    // An unrecognised key is skipped along with its whole value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // The checks run in table order, so if several keys are absent the error names the
            // first of southWestCoordinates, northEastCoordinates and round.
            if (coordinatesDto == null) {
                final JsonDataException missingProperty = Util.missingProperty("southWestCoordinates", "southWestCoordinates", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (coordinatesDto2 == null) {
                final JsonDataException missingProperty2 = Util.missingProperty("northEastCoordinates", "northEastCoordinates", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (n != null) {
                // Example: both corners plus "round":3 in any key order leave n at 3 and reach
                // this line.
                return new CovMapRequestDto(coordinatesDto, coordinatesDto2, n);
            }
            final JsonDataException missingProperty3 = Util.missingProperty("round", "round", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final CovMapRequestDto covMapRequestDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request falls through to the NullPointerException below; wrapping with nullSafe()
        // is the way to write JSON null.
        if (covMapRequestDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("southWestCoordinates");
            this.coordinatesDtoAdapter.toJson(jsonWriter, covMapRequestDto.getSouthWestCoordinates());
            jsonWriter.name("northEastCoordinates");
            this.coordinatesDtoAdapter.toJson(jsonWriter, covMapRequestDto.getNorthEastCoordinates());
            jsonWriter.name("round");
            this.intAdapter.toJson(jsonWriter, covMapRequestDto.getRound());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 38 is 21 for the prefix, 16 for CovMapRequestDto and 1 for the closing
        // parenthesis.
        final StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CovMapRequestDto");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast changes nothing at run time, so the caught throwable leaves exactly
        // as it came in.
        throw (T) thrown;
    }
}
