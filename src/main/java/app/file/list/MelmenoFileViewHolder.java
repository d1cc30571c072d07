/*
 * Shows one upload file in a list row and turns the row's clicks into listener calls. The
 * constructor attaches the click handlers once and saves the progress bar's original background.
 * bind fills in the name and icon, then picks one of four branches by upload state to set which
 * controls show and how the bar looks. Cancel and action-icon clicks pass the position and the
 * item's current state, and refresh clicks ask for removal at the position, so the listener
 * decides what each state means.
 */
package app.file.list;

import app.binding.FileListItemBinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;

import app.upload.MelmenoFile;
import app.upload.UploadState;

import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MelmenoFileViewHolder extends BaseViewHolder<MelmenoFile, MelmenoFileListener> {

    private final FileListItemBinding binding;

    private final MelmenoFileListener listener;

    /**
     * Background taken from the inflated layout and kept so the Uploading and Pending branches can
     * put it back after the Idle branch has replaced it with the error color.
     */
    private final Drawable progressBarBackground;

    public MelmenoFileViewHolder(FileListItemBinding binding, MelmenoFileListener listener) {
        super(binding, listener);
        this.binding = binding;
        this.listener = listener;
        this.progressBarBackground = binding.progressBar.getBackground();
        // The click handlers are set once and read the bound item and the current adapter position
        // only when clicked, so rebinding needs no new handlers. A click before any item is bound
        // is ignored.
        binding.cancelButton.setOnClickListener(v -> {
            MelmenoFile current = item;
            int currentPosition = getAdapterPosition();
            if (current != null && currentPosition != RecyclerView.NO_POSITION) {
                listener.onActionSelected(currentPosition, current.getState());
            }
        });

        binding.actionIconContainer.setOnClickListener(v -> {
            MelmenoFile current = item;
            int currentPosition = getAdapterPosition();
            if (current != null && currentPosition != RecyclerView.NO_POSITION) {
                listener.onActionSelected(currentPosition, current.getState());
            }
        });
        // Besides its click handler, the action container gets the press alpha effect so taps on
        // it are visibly acknowledged.
        FrameLayout actionIconContainer = binding.actionIconContainer;
        Intrinsics.checkNotNullExpressionValue(actionIconContainer, "actionIconContainer");
        ViewExtensionsKt.setPressAlphaEffect(actionIconContainer);

        // Asks the listener to remove the row at the current position.
        binding.refreshContainer.setOnClickListener(v -> {
            int currentPosition = getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onRemoveAt(currentPosition);
            }
        });
        FrameLayout refreshContainer = binding.refreshContainer;
        Intrinsics.checkNotNullExpressionValue(refreshContainer, "refreshContainer");
        ViewExtensionsKt.setPressAlphaEffect(refreshContainer);
    }

    @Override
    public void bind(MelmenoFile item, int position) {
        super.bind(item, position);
        // A null item leaves the row exactly as the last bind drew it.
        if (item != null) {
            binding.fileNameTextView.setText(item.getName());

            binding.fileImageView.setImageResource(item.getIconResId());

            UploadState uploadState = item.getState();
            // Each of the four branches sets the visibility of all five controls (waiting text,
            // cancel button, action container, progress bar, refresh container), because a
            // recycled row may still show the controls of its previous state. A state outside
            // these four changes nothing beyond the name and icon.
            if (Intrinsics.areEqual(uploadState, UploadState.Uploaded.INSTANCE)) {
                binding.waitingTextView.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);

                // Only the action icon with the grey close image stays visible. The progress bar
                // and refresh container are hidden.
                binding.actionIconContainer.setVisibility(View.VISIBLE);
                binding.actionIcon.setImageResource(R.drawable.ic_close_grey);

                binding.progressBar.setVisibility(View.GONE);
                binding.refreshContainer.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(uploadState, UploadState.Idle.INSTANCE)) {
                binding.waitingTextView.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);

                // The action container, progress bar and refresh container are all shown here.
                // Progress is reset to zero and the bar's background is swapped for the error
                // color, with the red remove icon as the action.
                binding.actionIconContainer.setVisibility(View.VISIBLE);

                binding.progressBar.setVisibility(View.VISIBLE);
                binding.refreshContainer.setVisibility(View.VISIBLE);

                binding.progressBar.setProgress(0);

                int errorColor = ContextCompat.getColor(itemView.getContext(), R.color.error);
                // A new ColorDrawable is made on each bind. The other branches restore the saved
                // original background, so a row recycled out of this state does not keep the error
                // color.
                binding.progressBar.setBackground(new ColorDrawable(errorColor));

                binding.actionIcon.setImageResource(R.drawable.ic_remove_red);
            } else if (uploadState instanceof UploadState.Uploading) {
                binding.waitingTextView.setVisibility(View.GONE);
                // While uploading, only the cancel button is offered for the row; the action
                // container and refresh container are hidden.
                binding.cancelButton.setVisibility(View.VISIBLE);

                binding.actionIconContainer.setVisibility(View.GONE);

                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setBackground(progressBarBackground);
                com.google.android.material.progressindicator.BaseProgressIndicator progressIndicator = binding.progressBar;
                UploadState currentState = item.getState();
                // The state is read again and cast. This branch runs only for Uploading, so the
                // fallback of 100 applies only if getState returns something else on this second
                // call. For example, Uploading with progress 40 sets the bar to 40.
                UploadState.Uploading uploading = null;
                if (currentState instanceof UploadState.Uploading) {
                    uploading = (UploadState.Uploading) currentState;
                }

                progressIndicator.setProgress(uploading != null ? uploading.getProgress() : 100);

                binding.refreshContainer.setVisibility(View.GONE);
            } else if (uploadState instanceof UploadState.Pending) {
                // Pending shows the waiting text and the close action on top of the progress bar
                // with its original background. The cancel button and refresh container are
                // hidden.
                binding.waitingTextView.setVisibility(View.VISIBLE);
                binding.actionIconContainer.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setBackground(progressBarBackground);

                binding.refreshContainer.setVisibility(View.GONE);

                binding.actionIcon.setImageResource(R.drawable.ic_close_grey);
            }
        }
    }
}
