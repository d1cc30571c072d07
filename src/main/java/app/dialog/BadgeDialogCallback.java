package app.dialog;

/**
 * NewBadgeDialogFragment calls this from its See Badges button, before dismiss().
 */
public interface BadgeDialogCallback {
    void onSeeBadges();
}
