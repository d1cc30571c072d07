/*
 * Converts between a JSON object and MelmenoPoiDetailsDto using Moshi. fromJson walks the object's
 * members once and matches each key against the options table. It hands each value to a per-type
 * delegate adapter fetched once in the constructor, and builds the DTO only after every required
 * value is known to be set. toJson writes the same eleven keys in a fixed order, using the DTO's
 * getters and the same delegates. Nullness is enforced by the checks in fromJson rather than by
 * the delegates, and the options table must stay in step with the case numbers in fromJson.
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
 * Reads and writes MelmenoPoiDetailsDto. id, name, categoryName, poiVoteType and votes are
 * required and non-null. displayAddress, imageUrl, phoneNumber, description, canReport and
 * canDelete may be null or absent.
 */
public final class MelmenoPoiDetailsDtoJsonAdapter extends JsonAdapter<MelmenoPoiDetailsDto> {

    /**
     * selectName returns a key's position in this table, 0 for "id" through 10 for "canDelete", or
     * -1 for a key not in it, so the order here fixes the case labels in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Used for id, name and categoryName; a null it returns is rejected in fromJson, not by the
     * adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;
    /**
     * Used for imageUrl, phoneNumber and description, whose values are stored as they come, null
     * included.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<PoiVoteType> poiVoteTypeAdapter;
    private final JsonAdapter<PoiVoteDetailsDto> poiVoteDetailsDtoAdapter;
    /**
     * Shared by canReport and canDelete; it is looked up with the boxed Boolean class rather than
     * boolean, so it can hand back null.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public MelmenoPoiDetailsDtoJsonAdapter( Moshi moshi ) {
        super();

        // Throws before any lookup if no Moshi instance is passed.
        Intrinsics.checkNotNullParameter( moshi, "moshi" );

        // The strings are matched against JSON keys exactly, so a key spelled differently in the
        // payload takes the -1 branch and is skipped.
        JsonReader.Options a_ = JsonReader.Options.of( "id", "name", "categoryName", "displayAddress", "imageUrl", "phoneNumber", "description", "poiVoteType", "votes", "canReport", "canDelete" );

        Intrinsics.checkNotNullExpressionValue( a_, "of(...)" );
        this.options = a_;

        // Each lookup passes an empty qualifier set, so Moshi supplies its plain adapter for the
        // type; the last argument names the property the lookup serves.
        JsonAdapter<String> adapter = moshi.adapter( String.class, SetsKt.emptySet(), "id" );
        Intrinsics.checkNotNullExpressionValue( adapter, "adapter(...)" );
        this.stringAdapter = adapter;

        // Built from the List<String> parameterized type so the element type is known when reading
        // displayAddress.
        JsonAdapter<List<String>> adapter1 = moshi.adapter( Types.newParameterizedType( List.class, String.class ), SetsKt.emptySet(), "displayAddress" );
        Intrinsics.checkNotNullExpressionValue( adapter1, "adapter(...)" );
        this.nullableListOfStringAdapter = adapter1;

        // A second String delegate for the optional strings; fromJson applies no null check to
        // what it returns.
        JsonAdapter<String> adapter2 = moshi.adapter( String.class, SetsKt.emptySet(), "imageUrl" );
        Intrinsics.checkNotNullExpressionValue( adapter2, "adapter(...)" );
        this.nullableStringAdapter = adapter2;

        JsonAdapter<PoiVoteType> adapter3 = moshi.adapter( PoiVoteType.class, SetsKt.emptySet(), "poiVoteType" );
        Intrinsics.checkNotNullExpressionValue( adapter3, "adapter(...)" );
        this.poiVoteTypeAdapter = adapter3;

        JsonAdapter<PoiVoteDetailsDto> adapter4 = moshi.adapter( PoiVoteDetailsDto.class, SetsKt.emptySet(), "votes" );
        Intrinsics.checkNotNullExpressionValue( adapter4, "adapter(...)" );
        this.poiVoteDetailsDtoAdapter = adapter4;

        JsonAdapter<Boolean> adapter5 = moshi.adapter( Boolean.class, SetsKt.emptySet(), "canReport" );
        Intrinsics.checkNotNullExpressionValue( adapter5, "adapter(...)" );
        this.nullableBooleanAdapter = adapter5;
    }

    @Override
    public MelmenoPoiDetailsDto fromJson( JsonReader reader ) throws IOException {
        Intrinsics.checkNotNullParameter( reader, "reader" );

        // A top-level value that is not an object, JSON null included, fails here before any field
        // is read.
        reader.beginObject();

        // A slot still null after the loop means its key was never seen, because a required key
        // whose value is null throws inside the loop.
        String id = null;
        String name = null;
        String categoryName = null;
        List<String> list = null;
        String imageUrl = null;
        String phoneNumber = null;
        String description = null;
        PoiVoteType poiVoteType = null;
        PoiVoteDetailsDto votes = null;
        Boolean canReport = null;
        Boolean canDelete = null;

        // Members may arrive in any order; a key seen twice keeps its last value, and a repeated
        // required key with a null value throws even after a good one.
        while (reader.hasNext()) {
            switch (reader.selectName( this.options )) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;

                case 0:
                    id = this.stringAdapter.fromJson( reader );
                    // continue resumes the while loop, just as break would; only a JSON null for
                    // id falls through to the throw.
                    if (id != null) continue;

                    // unexpectedNull reports an explicit null, as opposed to a missing key; both
                    // names are "id" because property and JSON key are spelled alike, and the
                    // reader supplies the path for the message.
                    JsonDataException exception = Util.unexpectedNull( "id", "id", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 1:
                    name = this.stringAdapter.fromJson( reader );
                    if (name != null) continue;

                    exception = Util.unexpectedNull( "name", "name", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 2:
                    categoryName = this.stringAdapter.fromJson( reader );
                    if (categoryName != null) continue;

                    exception = Util.unexpectedNull( "categoryName", "categoryName", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 3:
                    // displayAddress is optional: a JSON null and an absent key both leave list as
                    // null, and the two cannot be told apart afterwards.
                    list = this.nullableListOfStringAdapter.fromJson( reader );
                    break;

                case 4:
                    imageUrl = this.nullableStringAdapter.fromJson( reader );
                    break;

                case 5:
                    phoneNumber = this.nullableStringAdapter.fromJson( reader );
                    break;

                case 6:
                    description = this.nullableStringAdapter.fromJson( reader );
                    break;

                case 7:
                    // The enum's own adapter maps the JSON value to a PoiVoteType; only a null
                    // result is handled here.
                    poiVoteType = this.poiVoteTypeAdapter.fromJson( reader );
                    if (poiVoteType != null) continue;

                    exception = Util.unexpectedNull( "poiVoteType", "poiVoteType", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 8:
                    // The nested DTO's adapter consumes the whole sub-object before the loop moves
                    // to the next key.
                    votes = this.poiVoteDetailsDtoAdapter.fromJson( reader );
                    if (votes != null) continue;

                    exception = Util.unexpectedNull( "votes", "votes", reader );
                    Intrinsics.checkNotNullExpressionValue( exception, "unexpectedNull(...)" );
                    throw exception;

                case 9:
                    canReport = this.nullableBooleanAdapter.fromJson( reader );
                    break;

                case 10:
                    canDelete = this.nullableBooleanAdapter.fromJson( reader );
                    break;
            }
        }

        // Consumes the closing brace; absence can only be judged after it, since any key may come
        // last.
        reader.endObject();

        // Required keys are checked in this order, so a payload lacking both name and votes
        // reports name first.
        if (id == null) {
            JsonDataException exception = Util.missingProperty( "id", "id", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (name == null) {
            JsonDataException exception = Util.missingProperty( "name", "name", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (categoryName == null) {
            JsonDataException exception = Util.missingProperty( "categoryName", "categoryName", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (poiVoteType == null) {
            JsonDataException exception = Util.missingProperty( "poiVoteType", "poiVoteType", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        if (votes == null) {
            JsonDataException exception = Util.missingProperty( "votes", "votes", reader );
            Intrinsics.checkNotNullExpressionValue( exception, "missingProperty(...)" );
            throw exception;
        }

        // Arguments follow the options order one for one, with list becoming displayAddress.
        return new MelmenoPoiDetailsDto( id, name, categoryName, list, imageUrl, phoneNumber, description, poiVoteType, votes, canReport, canDelete );
    }

    @Override
    public void toJson( JsonWriter writer, MelmenoPoiDetailsDto melmenoPoiDetailsDto ) throws IOException {
        Intrinsics.checkNotNullParameter( writer, "writer" );

        // A null DTO is refused with a hint to use nullSafe(), which writes JSON null instead of
        // calling this method.
        if (melmenoPoiDetailsDto == null) {
            throw new NullPointerException( "value_ was null! Wrap in .nullSafe() to write nullable values." );
        }

        // All eleven keys are written in options order, so output read back by fromJson maps each
        // key to the same case.
        writer.beginObject();
        writer.name( "id" );
        this.stringAdapter.toJson( writer, melmenoPoiDetailsDto.getId() );
        writer.name( "name" );
        this.stringAdapter.toJson( writer, melmenoPoiDetailsDto.getName() );
        writer.name( "categoryName" );
        this.stringAdapter.toJson( writer, melmenoPoiDetailsDto.getCategoryName() );
        writer.name( "displayAddress" );
        // Null optional values are passed to their adapters too; the writer's serializeNulls
        // setting then decides whether the key is kept with null or dropped.
        this.nullableListOfStringAdapter.toJson( writer, melmenoPoiDetailsDto.getDisplayAddress() );
        writer.name( "imageUrl" );
        this.nullableStringAdapter.toJson( writer, melmenoPoiDetailsDto.getImageUrl() );
        writer.name( "phoneNumber" );
        this.nullableStringAdapter.toJson( writer, melmenoPoiDetailsDto.getPhoneNumber() );
        writer.name( "description" );
        this.nullableStringAdapter.toJson( writer, melmenoPoiDetailsDto.getDescription() );
        writer.name( "poiVoteType" );
        this.poiVoteTypeAdapter.toJson( writer, melmenoPoiDetailsDto.getPoiVoteType() );
        writer.name( "votes" );
        // The nested DTO is written as a sub-object by its own adapter.
        this.poiVoteDetailsDtoAdapter.toJson( writer, melmenoPoiDetailsDto.getVotes() );
        writer.name( "canReport" );
        this.nullableBooleanAdapter.toJson( writer, melmenoPoiDetailsDto.getCanReport() );
        writer.name( "canDelete" );
        this.nullableBooleanAdapter.toJson( writer, melmenoPoiDetailsDto.getCanDelete() );
        writer.endObject();
    }

    /**
     * Returns the fixed label "GeneratedJsonAdapter(MelmenoPoiDetailsDto)".
     */
    @Override
    public String toString() {
        // 43 is the finished length: 21 for the prefix, 21 for "MelmenoPoiDetailsDto" and 1 for
        // the parenthesis.
        String s = new StringBuilder( 43 )
                .append( "GeneratedJsonAdapter(" )
                .append( "MelmenoPoiDetailsDto" )
                .append( ')' )
                .toString();

        // StringBuilder.toString never returns null, so this check only upholds the Kotlin
        // non-null contract.
        Intrinsics.checkNotNullExpressionValue( s, "toString(...)" );
        return s;
    }
}
