/*
 * Holds the e-mail, optional image id and name used to confirm a Facebook sign-in, and its Moshi
 * adapter reads and writes it as JSON. Email and name are non-null from the constructor on and
 * stay so, because their setters reject null; imageId may be null.
 */
package com.bralator.melmeno.login_register.confirm_external_services_data;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class ConfirmFacebookDataDto {
    private String email;
    private String imageId;
    private String name;

    /**
     * Parameter order here is email, imageId, name, unlike the Apple DTO.
     */
    public ConfirmFacebookDataDto(String email, String imageId, String name) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(name, "name");
        this.email = email;
        this.imageId = imageId;
        this.name = name;
    }

    public final String getEmail() { return this.email; }
    public final String getImageId() { return this.imageId; }
    public final String getName() { return this.name; }

    public final void setEmail(String email) { Intrinsics.checkNotNullParameter(email, "<set-?>"); this.email = email; }
    public final void setImageId(String imageId) { this.imageId = imageId; }
    public final void setName(String name) { Intrinsics.checkNotNullParameter(name, "<set-?>"); this.name = name; }
}
