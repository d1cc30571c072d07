package app.petlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PremiumOfferBannerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no fields. The click lambda captures the listener, so the binding is used only during
 * construction.
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public ActionViewHolder(PremiumOfferBannerBinding binding, ActionListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        binding.button.setOnClickListener((View v) -> {
            onActionClicked(listener, v);
        });
    }

    private static final void onActionClicked(ActionListener $listener, View it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onActionSelected();
    }
}
