package app.notifications.settings;

import databinding.SwitchableItemListFragmentBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton function that turns the fragment's root view into its binding. It is handed to
 * autoClearedBinding in SwitchableListFragment.
 */
final class FragmentBinder extends FunctionReferenceImpl implements Function1<View, SwitchableItemListFragmentBinding> {
    public static final FragmentBinder INSTANCE = new FragmentBinder();

    FragmentBinder() {
        super(1, SwitchableItemListFragmentBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/bralator/melmeno/databinding/SwitchableItemListFragmentBinding;", 0);
    }

    @Override
    public final SwitchableItemListFragmentBinding invoke(View view) {
        // A null view fails here with a named-parameter error before bind runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        return SwitchableItemListFragmentBinding.bind(view);
    }
}
