/*
 * Draws one attachment row and maps its AttachmentSource state onto the progress bar, refresh icon
 * and action label. The constructor registers a single click listener that sends the holder's
 * position field to the ActionCallback when a tap happens. bind sets the icon and name, then runs
 * the branch for the current state. Label colors come from resources looked up lazily and cached
 * per holder, so repeated binds do not query the context again.
 */
package app.actions;

import app.attachment.AttachmentListItem;

import app.attachment.AttachmentSource;

import app.binding.AttachmentItemBinding;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import com.bralator.melmeno.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ActionViewHolder extends BaseViewHolder<AttachmentListItem, ActionCallback> {

    private final AttachmentItemBinding binding;

    /**
     * These color lookups run only when bind first needs a color, after construction, so
     * itemView's context is available; each result is then cached for this holder.
     */
    private final Lazy<Integer> greyColor = LazyKt.lazy(
            new Function0<Integer>() {
                @Override
                public Integer invoke() {
                    return ContextCompat.getColor(
                            itemView.getContext(),
                            R.color.grey_cool_500
                    );
                }
            }
    );

    private final Lazy<Integer> primaryColor = LazyKt.lazy(
            new Function0<Integer>() {
                @Override
                public Integer invoke() {
                    return ContextCompat.getColor(
                            itemView.getContext(),
                            R.color.primary_500
                    );
                }
            }
    );

    private final Lazy<Integer> errorColor = LazyKt.lazy(
            new Function0<Integer>() {
                @Override
                public Integer invoke() {
                    return ContextCompat.getColor(
                            itemView.getContext(),
                            R.color.error
                    );
                }
            }
    );

    public ActionViewHolder(final AttachmentItemBinding binding, final ActionCallback listener) {
        super(binding, listener);
        this.binding = binding;
        // Registered once per holder; the lambda reads the position at click time, not at
        // construction.
        binding.actionContainer.setOnClickListener(view -> handleClick(listener, this, view));
        ViewExtensionsKt.setPressAlphaEffect(binding.actionContainer);
    }

    private static void handleClick(ActionCallback listener, ActionViewHolder viewHolder, View view) {
        // The clicked view is ignored; only the holder's position field reaches the callback.
        listener.onActionClick(viewHolder.position);
    }

    @Override
    public void bind(final AttachmentListItem item, final int position) {
        super.bind(item, position);
        // A null item leaves every view as the previous binding set it.
        if (item != null) {
            binding.attachmentIconImageView.setImageResource(item.getIcon());
            binding.nameTextView.setText(item.getName());
            // At most one of four branches runs; a null or any other state leaves the progress and
            // action views as they were.
            final AttachmentSource source = item.getState();
            // Idle shows an indeterminate bar with the COMMON_CANCEL text in grey.
            if (source instanceof AttachmentSource.Idle) {
                binding.progressBar.setVisibility(View.GONE);
                binding.refreshIcon.setVisibility(View.GONE);
                binding.progressBar.setIndeterminate(true);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.actionTextView.setText(itemView.getContext().getText(R.string.COMMON_CANCEL));
                binding.actionTextView.setTextColor(getGreyColor());
                binding.actionTextView.setVisibility(View.VISIBLE);
            } else if (source instanceof AttachmentSource.Indexed) {
                binding.refreshIcon.setVisibility(View.GONE);
                binding.progressBar.setIndeterminate(false);
                binding.progressBar.setBackgroundColor(getPrimaryColor());
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(item.getState() instanceof AttachmentSource.Indexed
                        ? ((AttachmentSource.Indexed) item.getState()).getValue()
                        : 100);
                binding.actionTextView.setText(itemView.getContext().getText(R.string.COMMON_CANCEL));
                binding.actionTextView.setTextColor(getGreyColor());
                binding.actionTextView.setVisibility(View.VISIBLE);
            } else if (source instanceof AttachmentSource.FileUri) {
                binding.refreshIcon.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.actionTextView.setText(itemView.getContext().getText(R.string.COMMON_OPEN));
                binding.actionTextView.setTextColor(getPrimaryColor());
                binding.actionTextView.setVisibility(View.VISIBLE);
            } else if (source instanceof AttachmentSource.Empty) {
                binding.refreshIcon.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.actionTextView.setText(itemView.getContext().getText(R.string.COMMON_DOWNLOAD));
                binding.actionTextView.setTextColor(getPrimaryColor());
                binding.actionTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The first call resolves the resource; later binds reuse the cached int.
     */
    private int getPrimaryColor() {
        return primaryColor.getValue();
    }

    private int getGreyColor() {
        return greyColor.getValue();
    }

}
