/*
 * Shows one caretaker contact row: an avatar, a name and a relation label. The phone and message
 * click handlers are set once in the constructor. They report the holder's position field to the
 * listener given to the superclass. bind refills the views each time RecyclerView reuses the
 * holder for another model.
 */
package app.telronia.contacts;

import app.binding.OwnerContactItemBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.melmeno.R;
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;
import com.bralator.melmeno.pet.dto.RelationType;

import com.squareup.picasso.Picasso;

import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public class OwnerContactViewHolder
extends BaseViewHolder<PetCaretakerUserDto, OwnerContactListener> {
    private final OwnerContactItemBinding binding;
    private final Picasso picasso;
    private final OwnerContactListener listener;

    public OwnerContactViewHolder(OwnerContactItemBinding binding, Picasso picasso, OwnerContactListener listener) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.picasso = picasso;
        this.listener = listener;
        // The handlers are registered once per holder, not on each bind, so they read position
        // when tapped instead of capturing it.
        this.binding.phoneImageView.setOnClickListener(view -> onCallClick$lambda$0(this, view));
        this.binding.messageImageView.setOnClickListener(view -> onMessageClick$lambda$1(this, view));
    }

    private static final void onCallClick$lambda$0(OwnerContactViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Passes position as it stands at tap time to the clickListener held by the superclass.
        this$0.clickListener.onCallClicked(this$0.position);
    }

    private static final void onMessageClick$lambda$1(OwnerContactViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.clickListener.onMessageClicked(this$0.position);
    }

    @Override
    public void bind(PetCaretakerUserDto model, int position) {
        // The superclass bind runs first; with a null model this method changes no views.
        super.bind(model, position);
        if (model != null) {
            OwnerContactItemBinding activeBinding = this.binding;
            String url = model.getUser().getImageUrl();
            if (url != null) {
                ImageView imageView = activeBinding.avatarImageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "avatarImageView");
                // Loads the avatar through the shared Picasso instance.
                ViewExtensionsKt.loadAvatar(imageView, url, 32.0f, this.picasso);
            } else {
                ImageView imageView = activeBinding.avatarImageView;
                // Cancels any pending load for this reused view and clears the image, so an avatar
                // from the row previously bound here neither stays nor arrives late.
                this.picasso.cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }

            activeBinding.nameTextView.setText(model.getUser().getName());
            showRelationLabel(model);
        }
    }

    protected void showRelationLabel(PetCaretakerUserDto user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // An owner gets the pet-parent label; otherwise an OWNED relation also gets pet parent,
        // and any other relation, including null, gets guardian. For example, owner false with
        // relation OWNED shows pet parent.
        TextView textView = this.binding.relationTextView;
        textView.setText(user.getOwner() ? this.itemView.getContext().getString(R.string.FOUND_PET_REPORT_TAKE_ACTION_INITIAL_CONTACTS_RELATION_PET_PARENT) :
                this.itemView.getContext()
                        .getString(user.getRelation() == RelationType.OWNED ? R.string.FOUND_PET_REPORT_TAKE_ACTION_INITIAL_CONTACTS_RELATION_PET_PARENT : R.string.FOUND_PET_REPORT_TAKE_ACTION_INITIAL_CONTACTS_RELATION_GUARDIAN));
    }
}
