/*
 * Stores the given Picasso instance in a UserPetListFragment's picasso field, without any check.
 */
package telronia.ui2;

import com.squareup.picasso.Picasso;

public final class ViewModelInjector {
    public static void injectViewModel(final UserPetListFragment userPetListFragment, final Picasso viewModel) {
        userPetListFragment.picasso = viewModel;
    }
}
