package app.pet.data;

import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.pet.dto.UserInRangeDto;

/**
 * Captures the {@link UserInRangeDto} type for deserialization.
 */
public final class UserInRangeTypeToken extends TypeToken<UserInRangeDto> {
    /**
     * The constructor is package-private, so only this package creates the token.
     */
    UserInRangeTypeToken() {}
}
