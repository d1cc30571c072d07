/*
 * Stores a few social-screen flags and one post id in SharedPreferences, which are fetched from
 * the Lazy on first use. Each setter gets the preferences, opens an editor, writes one key and
 * calls apply(). The in-memory value changes at once, while the disk write happens in the
 * background and reports no result. Each getter reads the same key back with a default of false,
 * or null for the post id, so a key that was never written or was wiped by clearAll reads as not
 * dismissed or not closed. A setter and its getter must use the same key string to see each
 * other's values.
 */
package app.social2;

import android.content.SharedPreferences;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class SocialLocalDataSource {

    /**
     * Under the Lazy contract, every get() returns the same SharedPreferences, computed on the
     * first call, so all methods here share one preferences instance.
     */
    private final Lazy<SharedPreferences> prefsProvider;

    /**
     * A null Lazy is rejected at once with an exception naming "prefs", rather than failing later
     * on first use.
     */
    public SocialLocalDataSource(Lazy<SharedPreferences> prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefsProvider = prefs;
    }

    /**
     * Removes every entry in this preferences instance, not only the keys named below. Afterwards
     * every boolean getter returns false and getFoundPetPostIdCreatedByAnonymous returns null.
     */
    public final void clearAll() {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.clear();
        editor.apply();
    }

    public final void setLocalFeedBannerDismissed(boolean z) {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // This key string must match the one read by isLocalFeedBannerDismissed, or the flag would
        // always read as false.
        editor.putBoolean("localFeedBannerDismissed", z);
        editor.apply();
    }

    public final void setNewNotificationIndicator(boolean z) {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The stored key keeps the "set" prefix. isNewNotificationIndicator reads the same string,
        // so renaming it on only one side would break the pair.
        editor.putBoolean("setNewNotificationIndicator", z);
        editor.apply();
    }

    public final void setPetInRangeMapTooltipClosed(boolean z) {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("petInRangeMapTooltipClosed", z);
        editor.apply();
    }

    public final void setPetInRangeOfOtherUserMapTooltipClosed(boolean z) {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("petInRangeOfOtherUserMapTooltipClosed", z);
        editor.apply();
    }

    public final void setPetOutOfRangeMapTooltipClosed(boolean z) {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("petOutOfRangeMapTooltipClosed", z);
        editor.apply();
    }

    /**
     * Passing null makes putString remove the key, which is how
     * SocialRepository.clearFoundPetPostId clears the saved id.
     */
    public final void setFoundPetPostIdCreatedByAnonymous(String postId) {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("foundPetPostIdCreatedByAnonymous", postId);
        editor.apply();
    }

    public final void setVideoIntroDisplayed(boolean z) {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs, "get(...)");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("videoIntroDisplayed", z);
        editor.apply();
    }

    /**
     * Getters read the in-memory state, so a value written with apply() just before is already
     * visible even if it is not yet on disk.
     */
    public final boolean isLocalFeedBannerDismissed() {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        return prefs.getBoolean("localFeedBannerDismissed", false);
    }

    public final boolean isNewNotificationIndicator() {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        return prefs.getBoolean("setNewNotificationIndicator", false);
    }

    public final boolean isPetInRangeMapTooltipClosed() {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        return prefs.getBoolean("petInRangeMapTooltipClosed", false);
    }

    public final boolean isPetInRangeOfOtherUserMapTooltipClosed() {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        return prefs.getBoolean("petInRangeOfOtherUserMapTooltipClosed", false);
    }

    public final boolean isPetOutOfRangeMapTooltipClosed() {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        return prefs.getBoolean("petOutOfRangeMapTooltipClosed", false);
    }

    /**
     * Returns null if no id was saved, or after clearFoundPetPostId or clearAll removed it.
     */
    public final String getFoundPetPostIdCreatedByAnonymous() {
        SharedPreferences prefs = (SharedPreferences)prefsProvider.get();
        return prefs.getString("foundPetPostIdCreatedByAnonymous", null);
    }

}
