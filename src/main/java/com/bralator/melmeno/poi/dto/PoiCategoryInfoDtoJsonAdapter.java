/*
 * Converts between a JSON object and PoiCategoryInfoDto using Moshi, where all nine properties are
 * required and none may be JSON null. The constructor fetches four delegate adapters, one per
 * value type, and fromJson reuses them across properties. canAdd, canFilter, canReport and
 * defaultEnabled share the boolean one, and largeIconUrl, name and smallIconUrl share the string
 * one. fromJson throws as soon as a value is null and, once the object closes, for the first of
 * the nine keys not seen. toJson writes the nine keys in the options order, which is also
 * alphabetical, so the case numbers in fromJson must track that list.
 */
package com.bralator.melmeno.poi.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PoiCategoryInfoDtoJsonAdapter extends JsonAdapter<PoiCategoryInfoDto> {

    /**
     * selectName maps keys to 0 through 8 in this order, "canAdd" being 0 and "smallIconUrl" 8,
     * and to -1 otherwise.
     */
    private final JsonReader.Options options;

    /**
     * Looked up with the primitive boolean type and shared by the four flag properties.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Reads id as a primitive int, boxed to Integer so an empty slot can still be null.
     */
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by largeIconUrl, name and smallIconUrl, each of which checks for null in its own
     * case.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<PoiVoteType> poiVoteTypeAdapter;

    public PoiCategoryInfoDtoJsonAdapter( Moshi moshi ) {
        super();

        Intrinsics.checkNotNullParameter( moshi, "moshi" );

        // Key strings must match the JSON exactly; a differently cased key such as "CanAdd" goes
        // to the -1 branch, is skipped, and then fails as a missing canAdd.
        JsonReader.Options a_ = JsonReader.Options.of( "canAdd", "canFilter", "canReport", "defaultEnabled", "id", "largeIconUrl", "name", "poiVoteType", "smallIconUrl" );
        Intrinsics.checkNotNullExpressionValue( a_, "of(...)" );
        this.options = a_;

        // Boolean.TYPE is boolean.class, so Moshi returns its adapter for a primitive boolean; the
        // empty set asks for no qualifier.
        JsonAdapter<Boolean> jsonAdapter1 = moshi.adapter( Boolean.TYPE, SetsKt.emptySet(), "canAdd" );
        Intrinsics.checkNotNullExpressionValue( jsonAdapter1, "adapter(...)" );
        this.booleanAdapter = jsonAdapter1;

        JsonAdapter<Integer> jsonAdapter2 = moshi.adapter( Integer.TYPE, SetsKt.emptySet(), "id" );
        Intrinsics.checkNotNullExpressionValue( jsonAdapter2, "adapter(...)" );
        this.intAdapter = jsonAdapter2;

        JsonAdapter<String> jsonAdapter3 = moshi.adapter( String.class, SetsKt.emptySet(), "largeIconUrl" );
        Intrinsics.checkNotNullExpressionValue( jsonAdapter3, "adapter(...)" );
        this.stringAdapter = jsonAdapter3;

        // The enum adapter turns the JSON value into a PoiVoteType; this class only rejects a null
        // result.
        JsonAdapter<PoiVoteType> jsonAdapter4 = moshi.adapter( PoiVoteType.class, SetsKt.emptySet(), "poiVoteType" );
        Intrinsics.checkNotNullExpressionValue( jsonAdapter4, "adapter(...)" );
        this.poiVoteTypeAdapter = jsonAdapter4;
    }

    @Override
    public PoiCategoryInfoDto fromJson( JsonReader reader ) throws IOException {
        Intrinsics.checkNotNullParameter( reader, "reader" );
        // A non-object top-level value, JSON null included, fails here before any member is read.
        reader.beginObject();

        // Boxed slots let null mean the key has not been read; a null value itself never reaches
        // them, because each case throws on it.
        Boolean canAdd = null;
        Boolean canFilter = null;
        Boolean canReport = null;
        Boolean defaultEnabled = null;
        Integer id = null;
        String largeIconUrl = null;
        String name = null;
        PoiVoteType poiVoteType = null;
        String smallIconUrl = null;

        // Keys can arrive in any order; a repeated key replaces the earlier value, and a repeated
        // null throws even after a good value.
        while (reader.hasNext()) {
            switch (reader.selectName( this.options )) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    canAdd = this.booleanAdapter.fromJson( reader );
                    // continue resumes the while loop; only a null result falls through to the
                    // throw.
                    if (canAdd != null) continue;

                    // The exception names the property and the JSON key, both canAdd, along with
                    // the reader's current path.
                    JsonDataException exception = Util.unexpectedNull( "canAdd", "canAdd", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 1:
                    canFilter = this.booleanAdapter.fromJson( reader );
                    if (canFilter != null) continue;

                    exception = Util.unexpectedNull( "canFilter", "canFilter", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 2:
                    canReport = this.booleanAdapter.fromJson( reader );
                    if (canReport != null) continue;

                    exception = Util.unexpectedNull( "canReport", "canReport", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 3:
                    defaultEnabled = this.booleanAdapter.fromJson( reader );
                    if (defaultEnabled != null) continue;

                    exception = Util.unexpectedNull( "defaultEnabled", "defaultEnabled", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 4:
                    // intAdapter serves only id, so this is the one place a number is read.
                    id = this.intAdapter.fromJson( reader );
                    if (id != null) continue;

                    exception = Util.unexpectedNull( "id", "id", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 5:
                    // The URL and name strings share stringAdapter, so each case repeats its own
                    // null check.
                    largeIconUrl = this.stringAdapter.fromJson( reader );
                    if (largeIconUrl != null) continue;

                    exception = Util.unexpectedNull( "largeIconUrl", "largeIconUrl", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 6:
                    name = this.stringAdapter.fromJson( reader );
                    if (name != null) continue;

                    exception = Util.unexpectedNull( "name", "name", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 7:
                    poiVoteType = this.poiVoteTypeAdapter.fromJson( reader );
                    if (poiVoteType != null) continue;

                    exception = Util.unexpectedNull( "poiVoteType", "poiVoteType", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 8:
                    smallIconUrl = this.stringAdapter.fromJson( reader );
                    if (smallIconUrl != null) continue;

                    exception = Util.unexpectedNull( "smallIconUrl", "smallIconUrl", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;
            }
        }
        // The object must close before absence is judged, since any key may be last.
        reader.endObject();

        // Absent keys are checked in options order: a payload missing both id and name reports id.
        if (canAdd == null) {
            JsonDataException exception = Util.missingProperty( "canAdd", "canAdd", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (canFilter == null) {
            JsonDataException exception = Util.missingProperty( "canFilter", "canFilter", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (canReport == null) {
            JsonDataException exception = Util.missingProperty( "canReport", "canReport", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (defaultEnabled == null) {
            JsonDataException exception = Util.missingProperty( "defaultEnabled", "defaultEnabled", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (id == null) {
            JsonDataException exception = Util.missingProperty( "id", "id", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (largeIconUrl == null) {
            JsonDataException exception = Util.missingProperty( "largeIconUrl", "largeIconUrl", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (name == null) {
            JsonDataException exception = Util.missingProperty( "name", "name", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (poiVoteType == null) {
            JsonDataException exception = Util.missingProperty( "poiVoteType", "poiVoteType", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (smallIconUrl == null) {
            JsonDataException exception = Util.missingProperty( "smallIconUrl", "smallIconUrl", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        // Arguments follow the options order one for one; every slot is non-null by this point.
        return new PoiCategoryInfoDto( canAdd, canFilter, canReport, defaultEnabled, id, largeIconUrl, name, poiVoteType, smallIconUrl );
    }

    @Override
    public void toJson( JsonWriter writer, PoiCategoryInfoDto poiCategoryInfoDto ) throws IOException {
        Intrinsics.checkNotNullParameter( writer, "writer" );

        // A null DTO is refused; nullSafe() around this adapter would write JSON null instead.
        if (poiCategoryInfoDto == null) {
            throw new NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." );
        }

        // Writes all nine keys in options order, so the output feeds back into fromJson case by
        // case.
        writer.beginObject();
        writer.name( "canAdd" );
        // The same boolean adapter writes all four flags, each taken from its own getter.
        this.booleanAdapter.toJson( writer, poiCategoryInfoDto.getCanAdd() );
        writer.name( "canFilter" );
        this.booleanAdapter.toJson( writer, poiCategoryInfoDto.getCanFilter() );
        writer.name( "canReport" );
        this.booleanAdapter.toJson( writer, poiCategoryInfoDto.getCanReport() );
        writer.name( "defaultEnabled" );
        this.booleanAdapter.toJson( writer, poiCategoryInfoDto.getDefaultEnabled() );
        writer.name( "id" );
        // id is written as a JSON number by the int adapter.
        this.intAdapter.toJson( writer, poiCategoryInfoDto.getId() );
        writer.name( "largeIconUrl" );
        this.stringAdapter.toJson( writer, poiCategoryInfoDto.getLargeIconUrl() );
        writer.name( "name" );
        this.stringAdapter.toJson( writer, poiCategoryInfoDto.getName() );
        writer.name( "poiVoteType" );
        this.poiVoteTypeAdapter.toJson( writer, poiCategoryInfoDto.getPoiVoteType() );
        writer.name( "smallIconUrl" );
        this.stringAdapter.toJson( writer, poiCategoryInfoDto.getSmallIconUrl() );
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "PoiCategoryInfoDto" and
        // 1 for ')'.
        String s = new StringBuilder( 40 )
                .append( "GeneratedJsonAdapter(" )
                .append( "PoiCategoryInfoDto" )
                .append( ')' )
                .toString();

        // StringBuilder.toString never returns null, so this check only upholds the Kotlin
        // non-null contract.
        Intrinsics.checkNotNullExpressionValue( s, "toString(...)" );
        return s;
    }
}
