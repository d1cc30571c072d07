/*
 * Converts between a JSON object and NewPoiDto using Moshi, with all four properties required and
 * non-null. fromJson matches keys against the options table and reads each value through a
 * delegate fetched once in the constructor. It throws as soon as a value is JSON null, and after
 * the object closes it throws for the first required key never seen. toJson writes coordinates,
 * description, name and poiCategoryId in that fixed order through the same delegates, so the
 * options order and the case numbers in fromJson must stay aligned.
 */
package com.bralator.melmeno.poi.dto;

import com.bralator.melmeno.backend.dto.CoordinatesDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class NewPoiDtoJsonAdapter extends JsonAdapter<NewPoiDto> {

    /**
     * selectName gives 0 for "coordinates", 1 for "description", 2 for "name", 3 for
     * "poiCategoryId" and -1 for any other key.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<CoordinatesDto> coordinatesDtoAdapter;
    /**
     * Shared by description and name; neither accepts null, which fromJson checks itself.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Looked up with the primitive int type; values come back boxed as Integer.
     */
    private final JsonAdapter<Integer> intAdapter;

    public NewPoiDtoJsonAdapter( Moshi moshi ) {
        super();

        Intrinsics.checkNotNullParameter( moshi, "moshi" );

        JsonReader.Options a_ = JsonReader.Options.of( "coordinates", "description", "name", "poiCategoryId" );
        Intrinsics.checkNotNullExpressionValue( a_, "of(...)" );
        this.options = a_;

        // The empty set asks for no qualifier, so Moshi returns whatever adapter it has registered
        // for CoordinatesDto.
        JsonAdapter<CoordinatesDto> adapter = moshi.adapter( CoordinatesDto.class, SetsKt.emptySet(), "coordinates" );
        Intrinsics.checkNotNullExpressionValue( adapter, "adapter(...)" );
        this.coordinatesDtoAdapter = adapter;

        JsonAdapter<String> adapter1 = moshi.adapter( String.class, SetsKt.emptySet(), "description" );
        Intrinsics.checkNotNullExpressionValue( adapter1, "adapter(...)" );
        this.stringAdapter = adapter1;

        // Integer.TYPE is int.class, so Moshi supplies its adapter for a primitive int.
        JsonAdapter<Integer> adapter2 = moshi.adapter( Integer.TYPE, SetsKt.emptySet(), "poiCategoryId" );
        Intrinsics.checkNotNullExpressionValue( adapter2, "adapter(...)" );
        this.intAdapter = adapter2;
    }

    @Override
    public NewPoiDto fromJson( JsonReader reader ) throws IOException {
        Intrinsics.checkNotNullParameter( reader, "reader" );

        reader.beginObject();

        // poiCategoryId is held as Integer rather than int so null can mean the key has not been
        // read yet.
        CoordinatesDto coordinatesDto = null;
        String description = null;
        String name = null;
        Integer poiCategoryId = null;

        // Keys may come in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName( this.options )) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    coordinatesDto = this.coordinatesDtoAdapter.fromJson( reader );
                    // break leaves only the switch, so the loop carries on exactly as with
                    // continue in the other cases.
                    if (coordinatesDto != null) break;

                    // A JSON null for coordinates is rejected on the spot, with the reader's path
                    // in the message.
                    JsonDataException exception = Util.unexpectedNull( "coordinates", "coordinates", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 1:
                    description = this.stringAdapter.fromJson( reader );
                    // Only an explicit null falls through; an empty string is accepted as a
                    // description.
                    if (description != null) continue;

                    exception = Util.unexpectedNull( "description", "description", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 2:
                    name = this.stringAdapter.fromJson( reader );
                    if (name != null) continue;

                    exception = Util.unexpectedNull( "name", "name", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 3:
                    poiCategoryId = this.intAdapter.fromJson( reader );
                    if (poiCategoryId != null) continue;

                    exception = Util.unexpectedNull( "poiCategoryId", "poiCategoryId", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;
            }
        }

        // Closing the object first lets a key that appears last still count before absence is
        // checked.
        reader.endObject();

        // Checked in constructor order; a payload missing both description and name reports
        // description.
        if (coordinatesDto == null) {
            JsonDataException exception = Util.missingProperty( "coordinates", "coordinates", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }
        if (description == null) {
            JsonDataException exception = Util.missingProperty( "description", "description", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }
        if (name == null) {
            JsonDataException exception = Util.missingProperty( "name", "name", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (poiCategoryId == null) {
            JsonDataException exception = Util.missingProperty( "poiCategoryId", "poiCategoryId", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        // Every argument is non-null by now, since each slot passed either its in-loop or its
        // after-loop check.
        return new NewPoiDto( coordinatesDto, description, name, poiCategoryId );
    }

    @Override
    public void toJson( JsonWriter writer, NewPoiDto newPoiDto ) throws IOException {
        Intrinsics.checkNotNullParameter( writer, "writer" );

        // Refuses a null DTO; wrapping this adapter with nullSafe() writes JSON null instead.
        if (newPoiDto == null) {
            throw new NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." );
        }

        // All four keys are written, none optional, in the options order.
        writer.beginObject();
        writer.name( "coordinates" );
        this.coordinatesDtoAdapter.toJson( writer, newPoiDto.getCoordinates() );
        writer.name( "description" );
        this.stringAdapter.toJson( writer, newPoiDto.getDescription() );
        writer.name( "name" );
        this.stringAdapter.toJson( writer, newPoiDto.getName() );
        writer.name( "poiCategoryId" );

        this.intAdapter.toJson( writer, newPoiDto.getPoiCategoryId() );
        writer.endObject();
    }

    @Override
    public String toString() {
        // 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "NewPoiDto" and 1 for ')'.
        String s = new StringBuilder( 31 )
                .append( "GeneratedJsonAdapter(" )
                .append( "NewPoiDto" )
                .append( ')' )
                .toString();

        // StringBuilder.toString never returns null, so this check only upholds the Kotlin
        // non-null contract.
        Intrinsics.checkNotNullExpressionValue( s, "toString(...)" );
        return s;
    }
}
