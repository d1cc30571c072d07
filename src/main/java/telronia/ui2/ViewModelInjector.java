package telronia.ui2;

import app.image.u_2;

public final class ViewModelInjector {
    /**
     * Writes the field directly, so it must be visible within this package.
     */
    public static void injectViewModel(final UserPetListFragment userPetListFragment, final u_2 viewModel) {
        userPetListFragment.picasso = viewModel;
    }
}
