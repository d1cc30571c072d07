/*
 * Reads and writes PostDetailsDto as JSON with Moshi. It keeps two String adapters, one for
 * commentId whose null results are accepted and one for postId whose null results are rejected,
 * plus a PostType adapter. fromJson accepts keys in any order and rejects an explicit null for
 * postId or postType at once. After the object closes, it reports the first missing required
 * member, checking postId before postType. toJson writes the three keys in table order.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.bralator.melmeno.social.dto.PostType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PostDetailsDtoJsonAdapter extends JsonAdapter<PostDetailsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Obtained by the same lookup as nullableStringAdapter; the two differ only in how fromJson
     * treats a null result.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<PostType> postTypeAdapter;

    public PostDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is commentId, 1 is postId and 2 is postType, matching the branches in fromJson.
        JsonReader.Options of = JsonReader.Options.of("commentId", "postId", "postType");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "commentId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "postId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;
        JsonAdapter<PostType> adapter3 = moshi.adapter(PostType.class, SetsKt.emptySet(), "postType");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.postTypeAdapter = adapter3;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public PostDetailsDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String commentId = null;
            String postId = null;
            PostType postType = null;
            while (reader.hasNext()) {
                // -1 marks a key that is not in the table.
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName == 2) {
                                // postType cannot be null: an explicit JSON null throws here.
                                PostType fromJson = this.postTypeAdapter.fromJson(reader);
                                if (fromJson != null) {
                                    postType = fromJson;
                                } else {
                                    JsonDataException unexpectedNull = Util.unexpectedNull("postType", "postType", reader);
                                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                    throw unexpectedNull;
                                }
                            }
                        } else {
                            // For example, {"postId":null} throws unexpectedNull here, while
                            // leaving postId out throws missingProperty only after endObject.
                            postId = this.stringAdapter.fromJson(reader);
                            if (postId == null) {
                                JsonDataException unexpectedNull2 = Util.unexpectedNull("postId", "postId", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                                throw unexpectedNull2;
                            }
                        }
                    } else {
                        // commentId stays null whether it is given as null or left out.
                        commentId = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    // Unknown keys are dropped together with their values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // postId is checked first, so JSON lacking both members reports postId.
            // {"postId":"p1"} alone reports postType as missing.
            if (postId == null) {
                JsonDataException missingProperty = Util.missingProperty("postId", "postId", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            } else if (postType != null) {
                return new PostDetailsDto(commentId, postId, postType);
            } else {
                JsonDataException missingProperty2 = Util.missingProperty("postType", "postType", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, PostDetailsDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses null rather than writing JSON null; wrap with nullSafe() to allow it.
        if (value != null) {
            writer.beginObject();
            // Keys are written in options-table order; a null commentId is handed to the nullable
            // adapter as is.
            writer.name("commentId");
            this.nullableStringAdapter.toJson(writer, value.getCommentId());
            writer.name("postId");
            this.stringAdapter.toJson(writer, value.getPostId());
            writer.name("postType");
            this.postTypeAdapter.toJson(writer, value.getPostType());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Returns "GeneratedJsonAdapter(PostDetailsDto)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(");
        sb.append("PostDetailsDto");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    // Rethrows any throwable unchecked, as the Kotlin original did.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
