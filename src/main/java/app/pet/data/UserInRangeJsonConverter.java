/*
 * Converts a UserInRangeDto to and from JSON text with one Gson instance that both methods reuse.
 */
package app.pet.data;

import com.google.gson.Gson;
import com.bralator.melmeno.pet.dto.UserInRangeDto;

import java.lang.reflect.Type;

/**
 * Handles serialization of {@link UserInRangeDto} object to string.
 */
public final class UserInRangeJsonConverter {

    private final Gson gson = new Gson();

    public final UserInRangeDto fromJson(String json) {
        // Null text returns null without calling Gson.
        if (json == null) {
            return null;
        }

        Type type = new UserInRangeTypeToken().getType();
        return (UserInRangeDto) gson.fromJson(json, type);
    }

    public final String toJson(UserInRangeDto userInRangeDto) {
        // A null DTO becomes the text "null", which fromJson reads back as null.
        String json = gson.toJson(userInRangeDto);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
