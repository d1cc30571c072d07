package app.safety.model;

import com.google.gson.reflect.TypeToken;

import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto;

// Json mapping type generic to parse from json and perform mapping
public final class SafetyNumberTypeToken extends TypeToken<SafetyNumberDto> {
    /**
     * Package-private, so only code in this package can create the token.
     */
    SafetyNumberTypeToken() {
    }
}
