package avatar;

/**
 * An item shown with a picture and a name (a pet, a mention suggestion). Implementations give
 * either the name and picture URL or the display name and picture; each pair answers for the other.
 */
public interface AvatarItem {

    CharSequence getId();

    default String getName() {
        CharSequence name = getDisplayName();
        return name == null ? null : name.toString();
    }

    default String getImageUrl() {
        Object image = getImage();
        return image == null ? null : image.toString();
    }

    default Object getImage() {
        return getImageUrl();
    }

    default CharSequence getDisplayName() {
        return getName();
    }

    /** The text a suggestion list (app.avatar.AvatarAdapter) shows under the name and inserts. */
    default CharSequence getDescription() {
        return getDisplayName();
    }

    /** The picture a suggestion list shows. */
    default Object getAvatar() {
        return getImage();
    }
}
