/*
 * Gson type token carrying ErrorResponseDto, used to parse error queue payloads.
 */
package app.jallenor;

import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;

public final class ErrorResponseTypeToken
        extends TypeToken<ErrorResponseDto> {
    ErrorResponseTypeToken() {
        super();
    }
}
