package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.melmeno.notification.data.model.shared.BadgeDetailsDto;

import app.location2.DimensionUtils;

/**
 * Full-window dialog showing a received badge, an optional next-badge hint and two buttons.
 * Tapping outside it does not cancel it.
 */
public final class NewBadgeDialogFragment extends BaseDialogFragment {
    private final BadgeDialogCallback callback;
    private final BadgeDetailsDto details;
    private final com.squareup.picasso.Picasso picasso;

    public NewBadgeDialogFragment(BadgeDialogCallback callback, BadgeDetailsDto details, com.squareup.picasso.Picasso picasso) {
        this.callback = callback;
        this.details = details;
        this.picasso = picasso;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity());
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must run before setContentView below, or the platform throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // A transparent window, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(com.bralator.melmeno.R.layout.new_badge_dialog);
        // An outside tap cannot close the dialog, so the user must use one of the buttons.
        dialog.setCanceledOnTouchOutside(false);
        bindBadgeDetails(dialog);
        setupButtons(dialog);
        return dialog;
    }

    /**
     * Binds badge details to UI elements
     *
     * @param dialog the dialog containing UI elements
     */
    private void bindBadgeDetails(Dialog dialog) {
        // Set badge name
        ((TextView) dialog.findViewById(com.bralator.melmeno.R.id.received_badge_desc))
                .setText(details.getBadgeName());

        // Load badge image if URL exists
        String badgeUrl = details.getBadgeUrl();
        // With a null URL nothing is loaded, and the image view keeps whatever the layout gives
        // it.
        if (badgeUrl != null) {
            loadBadgeImage(dialog, badgeUrl);
        }

        // Set next badge info if available
        String nextBadgeName = details.getNextBadgeName();
        // GONE rather than INVISIBLE, so a missing next badge leaves no empty gap.
        if (nextBadgeName != null) {
            ((TextView) dialog.findViewById(com.bralator.melmeno.R.id.next_badge_desc))
                    .setText(nextBadgeName);
        } else {
            ((TextView) dialog.findViewById(com.bralator.melmeno.R.id.next_badge_desc))
                    .setVisibility(View.GONE);
        }


    }

    /**
     * Loads badge image from URL using Picasso
     *
     * @param dialog the dialog containing the image view
     * @param url    the URL of the badge image
     */
    private void loadBadgeImage(Dialog dialog, String url) {
        // The same pixel size is passed for width and height, so the requested image is square.
        int size = DimensionUtils.dpToPx(48.0F);
        picasso.load(url)
                .resize(size, size)
                .into((ImageView) dialog.findViewById(com.bralator.melmeno.R.id.badgeImageView));
    }

    /**
     * Sets up click listeners for dialog buttons
     *
     * @param dialog the dialog containing buttons
     */
    private void setupButtons(Dialog dialog) {
        // See Badges button
        Button seeBadgesButton = (Button) dialog.findViewById(com.bralator.melmeno.R.id.seeBadgesButton);
        // findViewById returns null when the layout lacks the id. A listener is attached only when
        // the view exists.
        if (seeBadgesButton != null) {
            seeBadgesButton.setOnClickListener(view -> handleSeeBadgesClick(this, view));
        }

        // Thanks button
        FrameLayout thanksButton = (FrameLayout) dialog.findViewById(com.bralator.melmeno.R.id.thanksButton);
        if (thanksButton != null) {
            thanksButton.setOnClickListener(view -> handleThanksClick(this, view));
        }
    }

    private static final void handleSeeBadgesClick(NewBadgeDialogFragment this$0, View it) {
        // The callback fires before dismiss() is called. The thanks button skips the callback and only
        // calls dismiss().
        this$0.callback.onSeeBadges();
        this$0.dismiss();
    }

    private static final void handleThanksClick(NewBadgeDialogFragment this$0, View view) {
        this$0.dismiss();
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // getDialog() may yield no dialog, and the dialog may have no window; both cases are skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen in both dimensions before super.onStart() runs.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        super.onStart();
    }
}
