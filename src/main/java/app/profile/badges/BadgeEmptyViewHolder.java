/*
 * Row holding the empty-list banner. It passes a null listener and adds no binding logic beyond
 * BaseViewHolder.
 */
package app.profile.badges;

import app.binding.NoBadgeBannerInfoBinding;
import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeEmptyViewHolder extends BaseViewHolder<String, Object> {
    public BadgeEmptyViewHolder(NoBadgeBannerInfoBinding noBadgeBannerInfoBinding) {
        super(noBadgeBannerInfoBinding, null);
        Intrinsics.checkNotNullParameter(noBadgeBannerInfoBinding, "binding");
    }
}
