package welriria;

import android.view.View;

import app.binding.WelriRiaBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared function reference passed to autoClearedBinding; it binds an already inflated
 * fragment view to WelriRiaBinding.
 */
final class BindingFunction extends Lambda<WelriRiaBinding> implements Function1<View, WelriRiaBinding> {
    public static final BindingFunction INSTANCE = new BindingFunction();

    @Override
    public final WelriRiaBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return WelriRiaBinding.bind(view);
    }

    BindingFunction() {
        super(1);
    }
}
