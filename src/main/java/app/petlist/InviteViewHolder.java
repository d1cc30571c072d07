/*
 * Binds the invite banner row. Each of its two buttons reports a fixed InviteType to the listener,
 * and callers can replace the header text.
 */
package app.petlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BannerInviteGuardiansBinding;

import com.bralator.melmeno.util.InviteType;

import kotlin.jvm.internal.Intrinsics;

public final class InviteViewHolder extends RecyclerView.ViewHolder {
    private final BannerInviteGuardiansBinding binding;
    private final InviteListener listener;

    public InviteViewHolder(BannerInviteGuardiansBinding binding, InviteListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
        // Each click goes through a static helper that reads the listener field set above; the
        // guardians button reports GUARDIAN_INVITE.
        binding.bannerInviteGuardiansButton.setOnClickListener((View v) -> {
            onGuardianInviteClicked(this, v);
        });
        // The pet parents button reports PARENT_INVITE through the same listener.
        binding.bannerInvitePetParentsButton.setOnClickListener((View v) -> {
            onParentInviteClicked(this, v);
        });
    }

    private static final void onGuardianInviteClicked(InviteViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onInviteTypeSelected(InviteType.GUARDIAN_INVITE);
    }

    private static final void onParentInviteClicked(InviteViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onInviteTypeSelected(InviteType.PARENT_INVITE);
    }

    /**
     * Replaces only the header text view; the buttons and their click handlers stay as the
     * constructor set them.
     */
    public final void setStatusText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.bannerInviteGuardiansTextViewHeader.setText(text);
    }
}
