/*
 * Presents a MentionDetailsDto as an AvatarItem, so avatar code can show a mention's image URL,
 * display name and id. Each getter forwards to the wrapped DTO on every call and stores nothing of
 * its own.
 */
package app.mention;

import com.bralator.melmeno.social.dto.MentionDetailsDto;

import avatar.AvatarItem;

import kotlin.jvm.internal.Intrinsics;

public final class MentionItemWrapper implements AvatarItem {

    private final MentionDetailsDto details;

    public MentionItemWrapper(MentionDetailsDto mentionDetailsDto) {
        Intrinsics.checkNotNullParameter(mentionDetailsDto, "mentionDetailsDto");
        this.details = mentionDetailsDto;
    }

    @Override
    public Object getImage() {
        return this.details.getImageUrl();
    }

    @Override
    public CharSequence getDisplayName() {
        return this.details.getDisplayName();
    }

    @Override
    public CharSequence getId() {
        return this.details.getId();
    }
}
