/*
 * Converts an UpfReportDto to and from JSON text with one Gson instance that both methods reuse.
 */
package app.pet.data;

import com.google.gson.Gson;
import com.bralator.melmeno.pet.dto.UpfReportDto;

import java.lang.reflect.Type;

/**
 * Handles serialization of {@link UpfReportDto} object to string.
 */
public final class UpfReportJsonConverter {

    private final Gson gson = new Gson();

    public final UpfReportDto fromJson(String json) {
        // Null text returns null without calling Gson.
        if (json == null) {
            return null;
        }

        Type type = new UpfReportTypeToken().getType();
        return (UpfReportDto) gson.fromJson(json, type);
    }

    public final String toJson(UpfReportDto upfReportDto) {
        // A null DTO becomes the text "null", which fromJson reads back as null.
        String json = gson.toJson(upfReportDto);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
