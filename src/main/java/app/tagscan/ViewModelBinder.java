package app.tagscan;

import androidx.lifecycle.ViewModelProvider;

// Injects the view model factory into the scanning fragment
public final class ViewModelBinder {
    /**
     * Plain field write with no checks. A null factory is stored as given.
     */
    public static void setOwnerCallback(TagScanningFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
