package app.dialog;

/**
 * NewBadgeDialogFragment calls this from its See Badges button, before Uc().
 */
public interface BadgeDialogCallback {
    void onSeeBadges();
}
