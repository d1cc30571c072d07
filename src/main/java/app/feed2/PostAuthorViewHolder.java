/*
 * Shows one author in a pick list: an avatar loaded through the shared Picasso and EventBus, the
 * author's name, and a check mark plus a tinted background when the entry is picked. bind stores
 * the item first and then runs the helpers that read it. A tap on the row hands the listener the
 * wrapped author data, not the PostAuthor wrapper.
 */
package app.feed2;

import app.binding.PostAuthorHolderBinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import recycler.BaseViewHolder;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.PostAuthor;
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class PostAuthorViewHolder extends BaseViewHolder<PostAuthor, PostAuthorViewHolder.OnAuthorSelectedListener> {
    private final PostAuthorHolderBinding binding;

    private final Picasso picasso;
    private final EventBus eventBus;
    private final View containerView;
    private final Context context;

    public PostAuthorViewHolder(PostAuthorHolderBinding binding, OnAuthorSelectedListener listener,
        Picasso picasso, EventBus eventBus, View containerView) {
        super(binding, listener);

        this.binding = binding;
        this.picasso = picasso;
        this.eventBus = eventBus;
        this.containerView = containerView;

        // The context is cached once for the colour lookups in bindPicked.
        var context = itemView.getContext();
        this.context = context;

        binding.holder.setOnClickListener(
            view -> onAuthorClick(listener, this, view)
        );
    }

    private static final void onAuthorClick(OnAuthorSelectedListener listener,
        PostAuthorViewHolder this$0, View view) {
        // Reads the item at tap time, so it reports the author currently bound to this recycled
        // row.
        listener.onAuthorSelected(this$0.item.getPostAuthor());
    }

    /**
     * Both branches set visibility and colour explicitly, since a recycled row may still show the
     * previous author's picked state. A picked entry gets a visible check on grey_cool_025;
     * otherwise the check is gone and the background is white.
     */
    private final void bindPicked() {
        binding.checkImage.setVisibility(
            item.getPicked() ? View.VISIBLE : View.GONE
        );
        binding.holder.setBackgroundColor(
            ContextCompat.getColor(
                context,
                item.getPicked()
                    ? R.color.grey_cool_025
                    : android.R.color.white
            )
        );
    }

    private final void bindAuthor() {
        binding.avatar.bindPostAuthor(item.getPostAuthor(), eventBus, picasso,
            32.0f, 12.0f);

        bindName();
        bindPicked();
    }

    @Override
    public void bind(@NonNull PostAuthor item, int position) {
        super.bind(item, position);

        // Must follow super.bind, since the bind helpers read the item it stores.
        bindAuthor();
    }

    private final void bindName() {
        binding.nameText.setText(item.getPostAuthor().getName());
    }

    public interface OnAuthorSelectedListener {
        void onAuthorSelected(PostAuthorData author);
    }
}
