/*
 * Gson type token carrying ConversationDto, used to parse conversation update payloads.
 */
package app.jallenor;

import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;

public final class ConversationTypeToken extends TypeToken<ConversationDto> {
    ConversationTypeToken() {
        super();
    }
}
