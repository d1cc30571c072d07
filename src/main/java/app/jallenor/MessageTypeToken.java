/*
 * Gson type token carrying MessageDto, used to parse topic message payloads.
 */
package app.jallenor;

import com.google.gson.reflect.TypeToken;
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto;

public final class MessageTypeToken extends TypeToken<MessageDto> {
    MessageTypeToken() {
        super();
    }
}
