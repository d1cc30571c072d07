/*
 * Stores the given Picasso instance in a CreateSuccessStoryFragment's picasso field, as it is.
 */
package createstory;

import com.squareup.picasso.Picasso;

public final class ViewMembersInjector {
    public static void injectMembers(CreateSuccessStoryFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }
}
