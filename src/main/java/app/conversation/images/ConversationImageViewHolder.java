/*
 * Shows one image string in a grid cell. bind loads it through Picasso with a placeholder, or
 * shows only the placeholder when the string is null. A click sends the holder's position and a
 * weak reference to the tapped view to the listener.
 */
package app.conversation.images;

import app.binding.ConversationImageListItemBinding;
import app.ui.helpers.ViewExtensionsKt;
import recycler.BaseViewHolder;

import com.bralator.melmeno.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

/** @noinspection NullableProblems*/
public final class ConversationImageViewHolder extends BaseViewHolder<String, ImageClickListener> {

    private final ConversationImageListItemBinding binding;
    private final Picasso picasso;

    public ConversationImageViewHolder(ConversationImageListItemBinding binding, ImageClickListener listener, Picasso picasso) {
        super(binding, listener);
        this.binding = binding;
        this.picasso = picasso;

        ViewExtensionsKt.setPressAlphaEffect(binding.conversationImageListItemImageView);
        // The lambda reads position when the click happens, not when the listener is set, so it
        // gets whatever value the holder has at that moment.
        binding.conversationImageListItemImageView.setOnClickListener(view ->
                listener.onImageClick(position, new WeakReference<>(view)));
    }

    @Override
    public void bind(String data, int position) {
        super.bind(data, position);
        if (data != null)  {
            ViewExtensionsKt.loadPlaceholderImage(binding.conversationImageListItemImageView,
                    data, R.drawable.ic_thumbnail_placeholder, picasso);
        } else {
            // Holders are recycled, so setting the placeholder here also replaces an image left
            // over from an earlier bind.
            binding.conversationImageListItemImageView.setImageResource(R.drawable.ic_thumbnail_placeholder);
        }
    }

}
