package welriria;

import android.view.View;

import app.binding.WelriRiaBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared function reference passed to autoClearedBinding; it binds an already inflated
 * fragment view to WelriRiaBinding.
 */
final class BindingFunction extends FunctionReferenceImpl implements Function1<View, WelriRiaBinding> {
    public static final BindingFunction INSTANCE = new BindingFunction();

    @Override
    public final WelriRiaBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return WelriRiaBinding.bind(view);
    }

    BindingFunction() {
        super(1, WelriRiaBinding.class, "bind", "bind(Landroid/view/View;)Lcom/bralator/melmeno/databinding/FragmentWelriRiaListBinding;", 0);
    }
}
