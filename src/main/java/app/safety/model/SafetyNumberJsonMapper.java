/*
 * Converts between JSON text and SafetyNumberDto using one Gson instance per mapper.
 */
package app.safety.model;

import com.google.gson.Gson;

import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mapper for conversion between json string and [SafetyNumberDto]
 */
public final class SafetyNumberJsonMapper {
    @NotNull
    private final Gson gson = new Gson();

    @Nullable
    public final SafetyNumberDto fromJson(@Nullable final String json) {
        // A null input returns null without calling Gson.
        if (json == null) return null;
        // The TypeToken subclass gives Gson the full DTO type.
        final Type type = new SafetyNumberTypeToken().getType();
        return this.gson.fromJson(json, type);
    }

    @NotNull
    public final String toJson(@NotNull final SafetyNumberDto data) {
        final String result = this.gson.toJson(data);
        // Throws if Gson returns null, which keeps the @NotNull result.
        Intrinsics.checkNotNullExpressionValue(result, "toJson(...)");
        return result;
    }
}
