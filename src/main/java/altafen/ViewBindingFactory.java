/*
 * Turns the fragment's root view into its generated WalkDetailsFragmentBinding; AltaFenFragment
 * hands the shared INSTANCE to autoClearedBinding, and invoke rejects a null view before calling
 * bind.
 */
package altafen;

import app.binding.WalkDetailsFragmentBinding;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

final class ViewBindingFactory extends Lambda<WalkDetailsFragmentBinding> implements Function1<View, WalkDetailsFragmentBinding> {
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    ViewBindingFactory() {
        super(1);
    }

    @Override
    public final WalkDetailsFragmentBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return WalkDetailsFragmentBinding.bind(view);
    }
}
