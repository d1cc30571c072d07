/*
 * Lazy initializer for the userImage field; invoke returns the EventLiveData that receives an
 * image load command for the record user's image URL when that URL is present.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UserImageInit extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
    public static final UserImageInit INSTANCE = new UserImageInit();

    UserImageInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
        return new EventLiveData<>();
    }
}
