/*
 * Immutable pair of a notification token and a home tab that NotificationStreamUseCase unpacks
 * into its repository request.
 */
package app.notification;

import app.notification2.HomeTab;

import com.bralator.melmeno.notification.dto.NotificationTokenDto;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationStreamParams {
    private final NotificationTokenDto token;
    private final HomeTab type;

    public NotificationStreamParams(NotificationTokenDto token, HomeTab type) {
        // Both values are rejected when null at construction, and the fields are final, so the
        // getters never return null.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(type, "type");
        this.token = token;
        this.type = type;
    }

    public final NotificationTokenDto getToken() {
        return this.token;
    }

    public final HomeTab getType() {
        return this.type;
    }
}
