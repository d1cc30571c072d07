package app.profile.badges;

/**
 * BadgeDetailsViewHolder calls these on checkbox clicks, and only when the item and its id are
 * non-null.
 */
public interface BadgeToggleListener {

    /**
     * Called when the user activates a badge.
     *
     * @param badgeId The ID of the activated badge.
     */
    void onBadgeActivated(String badgeId);

    /**
     * Called when the user deactivates a badge.
     *
     * @param badgeId The ID of the deactivated badge.
     */
    void onBadgeDeactivated(String badgeId);
}
