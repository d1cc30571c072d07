package app.pet.data;

// Carries the generic type of MilaRoDto for Gson.
public final class MilaRoTypeToken extends com.google.gson.reflect.TypeToken<com.bralator.melmeno.pet.dto.MilaRoDto> {
    /**
     * Gson reads the DTO type from the superclass type argument, so only an instance of this
     * subclass carries it.
     */
    MilaRoTypeToken() {
    }
}
