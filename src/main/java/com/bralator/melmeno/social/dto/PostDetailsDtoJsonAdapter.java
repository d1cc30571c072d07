/*
 * Converts post payloads between JSON and PostDetailsDto using Moshi. Every nested object, list
 * and enum value is delegated to an adapter looked up once in the constructor. fromJson collects
 * up to fifteen fields into locals in one pass over the object and fails as soon as any required
 * field reads as null. After the object closes, it checks that createdTimestamp, id, metadata,
 * postType, updatedTimestamp and user were all seen before building the DTO. toJson writes all
 * fifteen names in table order; the table order, switch cases, constructor arguments and write
 * order line up and must be changed together.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class PostDetailsDtoJsonAdapter extends JsonAdapter<PostDetailsDto> {
    /**
     * Fifteen names. Each name's index is its switch case in fromJson, from 0 for createdTimestamp
     * to 14 for urlPreview.
     */
    private final JsonReader.Options options;
    /**
     * Requested for primitive long and shared by createdTimestamp and updatedTimestamp; fromJson
     * unboxes its results only after the null checks.
     */
    private final JsonAdapter<Long> longAdapter;
    /**
     * The adapters whose names start with nullable feed optional fields, whose null results are
     * passed to the constructor as they are. The others feed required fields, whose null results
     * fail parsing.
     */
    private final JsonAdapter<ImageContentDetailsDto> nullableImageContentDetailsDtoAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<LocationDto> nullableLocationDtoAdapter;
    private final JsonAdapter<RalbeViaDetailsDto> nullableRalbeViaDetailsDtoAdapter;
    private final JsonAdapter<MessageContentDetailsDto> nullableMessageContentDetailsDtoAdapter;
    private final JsonAdapter<PostMetadataDto> postMetadataDtoAdapter;
    /**
     * One list adapter serves both ownedPets and sharedPets, since both hold lists of
     * UserPetDetailsDto.
     */
    private final JsonAdapter<List<UserPetDetailsDto>> nullableListOfUserPetDetailsDtoAdapter;
    private final JsonAdapter<PetTagDetailsDto> nullablePetTagDetailsDtoAdapter;
    private final JsonAdapter<PostType> postTypeAdapter;
    private final JsonAdapter<UserDetailsDto> userDetailsDtoAdapter;
    private final JsonAdapter<VideoDto> nullableVideoDtoAdapter;
    private final JsonAdapter<UrlPreviewDto> nullableUrlPreviewDtoAdapter;

    public PostDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(new String[]{"createdTimestamp", "gallery", "id", "location", "ralbeVia", "message", "metadata", "ownedPets", "petTag", "postType", "sharedPets", "updatedTimestamp", "user", "video", "urlPreview"});
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "createdTimestamp");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.longAdapter = adapter;

        JsonAdapter<ImageContentDetailsDto> adapter2 = moshi.adapter(ImageContentDetailsDto.class, SetsKt.emptySet(), "gallery");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableImageContentDetailsDtoAdapter = adapter2;

        JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.stringAdapter = adapter3;

        JsonAdapter<LocationDto> adapter4 = moshi.adapter(LocationDto.class, SetsKt.emptySet(), "location");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.nullableLocationDtoAdapter = adapter4;

        JsonAdapter<RalbeViaDetailsDto> adapter5 = moshi.adapter(RalbeViaDetailsDto.class, SetsKt.emptySet(), "ralbeVia");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.nullableRalbeViaDetailsDtoAdapter = adapter5;

        JsonAdapter<MessageContentDetailsDto> adapter6 = moshi.adapter(MessageContentDetailsDto.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(adapter6, "adapter(...)");
        this.nullableMessageContentDetailsDtoAdapter = adapter6;

        JsonAdapter<PostMetadataDto> adapter7 = moshi.adapter(PostMetadataDto.class, SetsKt.emptySet(), "metadata");
        Intrinsics.checkNotNullExpressionValue(adapter7, "adapter(...)");
        this.postMetadataDtoAdapter = adapter7;

        // Types.newParameterizedType builds the full List<UserPetDetailsDto> type, so Moshi can
        // choose an adapter for the element type, which plain List.class would not carry.
        JsonAdapter<List<UserPetDetailsDto>> adapter8 = moshi.adapter(Types.newParameterizedType(List.class, UserPetDetailsDto.class), SetsKt.emptySet(), "ownedPets");
        Intrinsics.checkNotNullExpressionValue(adapter8, "adapter(...)");
        this.nullableListOfUserPetDetailsDtoAdapter = adapter8;

        JsonAdapter<PetTagDetailsDto> adapter9 = moshi.adapter(PetTagDetailsDto.class, SetsKt.emptySet(), "petTag");
        Intrinsics.checkNotNullExpressionValue(adapter9, "adapter(...)");
        this.nullablePetTagDetailsDtoAdapter = adapter9;

        JsonAdapter<PostType> adapter10 = moshi.adapter(PostType.class, SetsKt.emptySet(), "postType");
        Intrinsics.checkNotNullExpressionValue(adapter10, "adapter(...)");
        this.postTypeAdapter = adapter10;

        JsonAdapter<UserDetailsDto> adapter11 = moshi.adapter(UserDetailsDto.class, SetsKt.emptySet(), "user");
        Intrinsics.checkNotNullExpressionValue(adapter11, "adapter(...)");
        this.userDetailsDtoAdapter = adapter11;

        JsonAdapter<VideoDto> adapter12 = moshi.adapter(VideoDto.class, SetsKt.emptySet(), "video");
        Intrinsics.checkNotNullExpressionValue(adapter12, "adapter(...)");
        this.nullableVideoDtoAdapter = adapter12;

        JsonAdapter<UrlPreviewDto> adapter13 = moshi.adapter(UrlPreviewDto.class, SetsKt.emptySet(), "urlPreview");
        Intrinsics.checkNotNullExpressionValue(adapter13, "adapter(...)");
        this.nullableUrlPreviewDtoAdapter = adapter13;
    }

    @Override
    public PostDetailsDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // l and l2 hold createdTimestamp and updatedTimestamp. They are boxed so that null can
            // mean not yet seen.
            Long l = null;
            Long l2 = null;
            ImageContentDetailsDto imageContentDetailsDto = null;
            String str = null;
            LocationDto locationDto = null;
            RalbeViaDetailsDto ralbeViaDetailsDto = null;
            MessageContentDetailsDto messageContentDetailsDto = null;
            PostMetadataDto postMetadataDto = null;
            List<UserPetDetailsDto> list = null;
            PetTagDetailsDto petTagDetailsDto = null;
            PostType postType = null;
            List<UserPetDetailsDto> list2 = null;
            UserDetailsDto userDetailsDto = null;
            VideoDto videoDto = null;
            UrlPreviewDto urlPreviewDto = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // Nine cases store whatever their adapter returns, null included. The six required
                // fields (cases 0, 2, 6, 9, 11 and 12) throw on a null value immediately. Unknown
                // names are skipped, and a repeated name keeps its last value.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        l = this.longAdapter.fromJson(reader);
                        if (l == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("createdTimestamp", "createdTimestamp", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        imageContentDetailsDto = this.nullableImageContentDetailsDtoAdapter.fromJson(reader);
                        break;
                    case 2:
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                        break;
                    case 3:
                        locationDto = this.nullableLocationDtoAdapter.fromJson(reader);
                        break;
                    case 4:
                        ralbeViaDetailsDto = this.nullableRalbeViaDetailsDtoAdapter.fromJson(reader);
                        break;
                    case 5:
                        messageContentDetailsDto = this.nullableMessageContentDetailsDtoAdapter.fromJson(reader);
                        break;
                    case 6:
                        postMetadataDto = this.postMetadataDtoAdapter.fromJson(reader);
                        if (postMetadataDto == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("metadata", "metadata", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                            throw unexpectedNull3;
                        }
                        break;
                    case 7:
                        // ownedPets and sharedPets (case 10) share the list adapter. An absent
                        // list stays null rather than becoming empty.
                        list = this.nullableListOfUserPetDetailsDtoAdapter.fromJson(reader);
                        break;
                    case 8:
                        petTagDetailsDto = this.nullablePetTagDetailsDtoAdapter.fromJson(reader);
                        break;
                    case 9:
                        // postType is decoded by its own adapter, and a null from it is rejected
                        // like the other required fields.
                        postType = this.postTypeAdapter.fromJson(reader);
                        if (postType == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("postType", "postType", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                            throw unexpectedNull4;
                        }
                        break;
                    case 10:
                        list2 = this.nullableListOfUserPetDetailsDtoAdapter.fromJson(reader);
                        break;
                    case 11:
                        l2 = this.longAdapter.fromJson(reader);
                        if (l2 == null) {
                            JsonDataException unexpectedNull5 = Util.unexpectedNull("updatedTimestamp", "updatedTimestamp", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(...)");
                            throw unexpectedNull5;
                        }
                        break;
                    case 12:
                        userDetailsDto = this.userDetailsDtoAdapter.fromJson(reader);
                        if (userDetailsDto == null) {
                            JsonDataException unexpectedNull6 = Util.unexpectedNull("user", "user", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull6, "unexpectedNull(...)");
                            throw unexpectedNull6;
                        }
                        break;
                    case 13:
                        videoDto = this.nullableVideoDtoAdapter.fromJson(reader);
                        break;
                    case 14:
                        urlPreviewDto = this.nullableUrlPreviewDtoAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            // The object must be fully consumed before the required checks, so that any error is
            // reported after the whole post has been read.
            reader.endObject();

            // Required checks run in the order createdTimestamp, id, metadata, postType,
            // updatedTimestamp, user. For an input holding only id and user, the error names
            // createdTimestamp.
            if (l == null) {
                JsonDataException missingProperty = Util.missingProperty("createdTimestamp", "createdTimestamp", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            // Unboxing happens only after the null check above, so it cannot throw here; an input
            // createdTimestamp of 1700 gives a longValue of 1700.
            long longValue = l;
            if (str == null) {
                JsonDataException missingProperty2 = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (postMetadataDto == null) {
                JsonDataException missingProperty3 = Util.missingProperty("metadata", "metadata", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
                throw missingProperty3;
            }
            if (postType == null) {
                JsonDataException missingProperty4 = Util.missingProperty("postType", "postType", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
                throw missingProperty4;
            }
            if (l2 == null) {
                JsonDataException missingProperty5 = Util.missingProperty("updatedTimestamp", "updatedTimestamp", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(...)");
                throw missingProperty5;
            }
            long longValue2 = l2;
            // user is checked last, and the constructor is called only in this branch. Arguments
            // follow the name table, with the two timestamps as primitive longs.
            if (userDetailsDto != null) {
                return new PostDetailsDto(longValue, imageContentDetailsDto, str, locationDto, ralbeViaDetailsDto, messageContentDetailsDto, postMetadataDto, list, petTagDetailsDto, postType, list2, longValue2, userDetailsDto, videoDto, urlPreviewDto);
            }

            JsonDataException missingProperty6 = Util.missingProperty("user", "user", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(...)");
            throw missingProperty6;
        } catch (Throwable thrown) {
            // Exceptions thrown inside the try, including every JsonDataException above, reach the
            // caller as the same object.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PostDetailsDto postDetailsDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null DTO is rejected rather than written as JSON null; callers that need nulls must
        // wrap the adapter with nullSafe.
        if (postDetailsDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All fifteen names are written on each call, in table order. Null optional values are
        // handed to their adapters, and how they appear depends on those adapters and the writer's
        // settings.
        writer.beginObject();
        writer.name("createdTimestamp");
        this.longAdapter.toJson(writer, postDetailsDto.getCreatedTimestamp());
        writer.name("gallery");
        this.nullableImageContentDetailsDtoAdapter.toJson(writer, postDetailsDto.getGallery());
        writer.name("id");
        this.stringAdapter.toJson(writer, postDetailsDto.getId());
        writer.name("location");
        this.nullableLocationDtoAdapter.toJson(writer, postDetailsDto.getLocation());
        writer.name("ralbeVia");
        this.nullableRalbeViaDetailsDtoAdapter.toJson(writer, postDetailsDto.getRalbeVia());
        writer.name("message");
        this.nullableMessageContentDetailsDtoAdapter.toJson(writer, postDetailsDto.getMessage());
        writer.name("metadata");
        this.postMetadataDtoAdapter.toJson(writer, postDetailsDto.getMetadata());
        writer.name("ownedPets");
        // ownedPets and sharedPets are written by the same list adapter, matching how fromJson
        // reads them.
        this.nullableListOfUserPetDetailsDtoAdapter.toJson(writer, postDetailsDto.getOwnedPets());
        writer.name("petTag");
        this.nullablePetTagDetailsDtoAdapter.toJson(writer, postDetailsDto.getPetTag());
        writer.name("postType");
        this.postTypeAdapter.toJson(writer, postDetailsDto.getPostType());
        writer.name("sharedPets");
        this.nullableListOfUserPetDetailsDtoAdapter.toJson(writer, postDetailsDto.getSharedPets());
        writer.name("updatedTimestamp");
        this.longAdapter.toJson(writer, postDetailsDto.getUpdatedTimestamp());
        writer.name("user");
        this.userDetailsDtoAdapter.toJson(writer, postDetailsDto.getUser());
        writer.name("video");
        this.nullableVideoDtoAdapter.toJson(writer, postDetailsDto.getVideo());
        writer.name("urlPreview");
        this.nullableUrlPreviewDtoAdapter.toJson(writer, postDetailsDto.getUrlPreview());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 36 is the exact result length: 21 for "GeneratedJsonAdapter(", 14 for "PostDetailsDto"
        // and 1 for ")".
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PostDetailsDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
