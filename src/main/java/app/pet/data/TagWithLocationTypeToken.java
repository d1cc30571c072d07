package app.pet.data;

import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.pet.dto.TagWithLocationDto;

/**
 * Captures the {@link TagWithLocationDto} type for deserialization.
 */
public final class TagWithLocationTypeToken extends TypeToken<TagWithLocationDto> {
    /**
     * The constructor is package-private, so only this package creates the token.
     */
    TagWithLocationTypeToken() {}
}
