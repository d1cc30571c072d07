/*
 * Converts a TagWithLocationDto to and from JSON text with one Gson instance that both methods
 * reuse.
 */
package app.pet.data;

import com.google.gson.Gson;
import com.bralator.melmeno.pet.dto.TagWithLocationDto;

import java.lang.reflect.Type;

/**
 * Handles serialization of {@link TagWithLocationDto} object to string.
 */
public final class TagWithLocationJsonConverter {

    private final Gson gson = new Gson();

    public final TagWithLocationDto fromJson(String json) {
        // Null text returns null without calling Gson.
        if (json == null) {
            return null;
        }

        Type type = new TagWithLocationTypeToken().getType();
        return (TagWithLocationDto) gson.fromJson(json, type);
    }

    public final String toJson(TagWithLocationDto tagWithLocationDto) {
        // Gson writes a null DTO as the text "null", which fromJson parses back to null.
        String json = gson.toJson(tagWithLocationDto);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
