/*
 * Stores the given Picasso instance in a TagAlreadyPairedFragment's picasso field, as it is.
 */
package telraro;

import com.squareup.picasso.Picasso;

public final class PairingMembersInjector {
    public static void injectMembers(TagAlreadyPairedFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }
}
