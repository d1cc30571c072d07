/*
 * Turns a fragment's root view into its SwitchableItemListFragmentBinding. The single shared
 * INSTANCE is passed to autoClearedBinding in SwitchableListFragment, which calls invoke with the
 * view.
 */
package app.notifications.settings;

import com.bralator.melmeno.databinding.SwitchableItemListFragmentBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class FragmentBinder extends Lambda<SwitchableItemListFragmentBinding> implements Function1<View, SwitchableItemListFragmentBinding> {
    public static final FragmentBinder INSTANCE = new FragmentBinder();

    FragmentBinder() {
        // Arity 1 matches the single View argument of invoke.
        super(1);
    }

    @Override
    public final SwitchableItemListFragmentBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return SwitchableItemListFragmentBinding.bind(view);
    }
}
