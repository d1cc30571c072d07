/*
 * Binds a regular feed post into a custom post view, either fully or, through payloads, only by
 * pausing or restarting its media. releaseItem and refreshItem let the owner free or pause media
 * outside of a bind.
 */
package app.feed2;

import app.binding.PostHolderBinding;

import android.view.View;

import androidx.annotation.NonNull;

import recycler.BaseViewHolder;

import com.bralator.melmeno.social.dto.PostDetailsDto;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class RegularPostViewHolder extends BaseViewHolder<PostDetailsDto, FeedEventListener> {
    private final PostHolderBinding binding;

    private final Picasso picasso;
    private final View containerView;
    private final EventBus eventBus;

    public RegularPostViewHolder(PostHolderBinding binding, FeedEventListener listener, Picasso picasso,
        View containerView, EventBus eventBus) {
        super(binding, listener);

        this.binding = binding;
        this.picasso = picasso;
        this.containerView = containerView;
        this.eventBus = eventBus;
    }

    @Override
    public void bind(PostDetailsDto dto, int position) {
        super.bind(dto, position);

        // A null post is still passed to super.bind but leaves the view showing its previous
        // content.
        if (dto == null) return;

        binding.postItemView.bind(dto, listener, picasso, eventBus, position);
    }

    public final void bindPayloads(@NonNull PostDetailsDto item, int position,
        @NonNull List<Object> payloads) {
        // Payloads are handled one by one in order. For example, [2, "x"] pauses, resumes, then
        // rebinds fully, while an empty list changes nothing on screen.
        super.bind(item, position);

        // Payloads 1 and 2 only touch media playback; any other payload rebinds the whole post.
        for (Object payload : payloads) {
            if (Objects.equals(payload, 1)) {
                binding.postItemView.pauseMedia();
            } else if (Objects.equals(payload, 2)) {
                binding.postItemView.pauseMedia();
                binding.postItemView.resumeMedia();
            } else {
                binding.postItemView.bind(item, listener, picasso, eventBus, position);
            }
        }
    }

    public final void releaseItem() {
        binding.postItemView.releaseMedia();
    }

    public final void refreshItem() {
        binding.postItemView.pauseVideo();
    }
}
