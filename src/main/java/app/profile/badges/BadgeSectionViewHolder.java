/*
 * Row showing a badge section title. bind sets the text, and bindHeaderItem binds the same way and
 * then hides the divider.
 */
package app.profile.badges;

import android.view.View;

import app.binding.BadgeSectionTitleBinding;
import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeSectionViewHolder extends BaseViewHolder<String, Object> {
    private final BadgeSectionTitleBinding binding;

    public BadgeSectionViewHolder(BadgeSectionTitleBinding badgeSectionTitleBinding) {
        super(badgeSectionTitleBinding, null);
        Intrinsics.checkNotNullParameter(badgeSectionTitleBinding, "binding");
        this.binding = badgeSectionTitleBinding;
    }

    @Override
    public void bind(String title, int position) {
        super.bind(title, position);
        this.binding.titleText.setText(title);
    }

    public final void bindHeaderItem(String title, int position) {
        bind(title, position);
        // GONE removes the divider's space as well as hiding it; plain bind never changes its
        // visibility.
        this.binding.divider.setVisibility(View.GONE);
    }
}
