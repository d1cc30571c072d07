package app.pet.data;

import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.pet.dto.UpfReportDto;

/**
 * Captures the {@link UpfReportDto} type for deserialization.
 */
public final class UpfReportTypeToken extends TypeToken<UpfReportDto> {
    /**
     * The constructor is package-private, so only this package creates the token.
     */
    UpfReportTypeToken() {}
}
