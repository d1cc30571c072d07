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
        // No state gives this banner its title, text or button words: the row is hidden and takes no room.
        binding.getRoot().setVisibility(View.GONE);
        binding.getRoot().getLayoutParams().height = 0;
        binding.button.setOnClickListener((View v) -> {
            onActionClicked(listener, v);
        });
    }

    private static final void onActionClicked(ActionListener $listener, View it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onActionSelected();
    }
}
