package app.main;

import androidx.lifecycle.h0_2;

import com.bralator.melmeno.ui.main.MainActivity;
import app.image.Picasso;

/**
 * Inject dependencies to main activity.
 */
public final class MainActivityInjector {

    /**
     * MainActivity is in another package, so both fields must stay public for these assignments to
     * compile.
     */
    public static void injectPicasso(MainActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectViewModelFactory(MainActivity instance, h0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
