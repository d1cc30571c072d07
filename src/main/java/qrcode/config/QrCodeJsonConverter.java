/*
 * Converts lists of QrCodeDto to and from JSON text, using one Gson instance held by each
 * converter.
 */
package qrcode.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeJsonConverter {
    private final Gson gson = new Gson();

    public final String toJson(List<QrCodeDto> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String json = gson.toJson(data);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final List<QrCodeDto> fromJson(String jsonStr) {
        // A null string produces an empty list and is never parsed.
        if (jsonStr == null) {
            return CollectionsKt.emptyList();
        }
        // The TypeToken subclass keeps the generic list type at run time, so Gson builds QrCodeDto
        // elements rather than untyped maps.
        Type type = new QrCodeListTypeToken().getType();
        List<QrCodeDto> codes = gson.fromJson(jsonStr, type);
        // Gson returns null for empty JSON input, and this check turns that null into an
        // exception.
        Intrinsics.checkNotNullExpressionValue(codes, "fromJson(...)");
        return codes;
    }

    static final class QrCodeListTypeToken extends TypeToken<List<? extends QrCodeDto>> {
        QrCodeListTypeToken() {
        }
    }
}
