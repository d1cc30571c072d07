/*
 * Binds one TagAction to a list row. bind hands the action, together with the callback held by
 * BaseViewHolder, to the row's TagAndActionView through setAction.
 */
package app.galtavo;

import app.binding.PetTagActionViewHolderBinding;

import com.bralator.melmeno.pet_profile.tag_and_actions.TagAndActionView;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

public final class TagActionViewHolder extends BaseViewHolder<TagAction, TagActionCallback> {
    private final PetTagActionViewHolderBinding binding;

    public TagActionViewHolder(PetTagActionViewHolderBinding petTagActionViewHolderBinding, TagActionCallback tagActionCallback) {
        super(petTagActionViewHolderBinding, tagActionCallback);
        Intrinsics.checkNotNullParameter(petTagActionViewHolderBinding, "binding");
        Intrinsics.checkNotNullParameter(tagActionCallback, "callback");
        this.binding = petTagActionViewHolderBinding;
    }

    @Override
    public void bind(TagAction tagAction, int i) {
        super.bind(tagAction, i);
        // A null action skips setAction, so the row keeps whatever its previous binding set.
        if (tagAction != null) {
            TagAndActionView actionView = this.binding.actionView;
            // listener comes from BaseViewHolder; this check throws if it is null, before the cast
            // to TagActionCallback.
            Intrinsics.checkNotNullExpressionValue(this.listener, "listener");
            actionView.setAction(tagAction, (TagActionCallback) this.listener);
        }
    }
}
