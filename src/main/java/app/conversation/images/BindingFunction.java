package app.conversation.images;

import android.view.View;

import app.binding.ConversationImagesFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared, stateless reference to ConversationImagesFragmentBinding.bind. Arity 1 matches its
 * single View argument.
 */
final class BindingFunction extends FunctionReferenceImpl implements Function1<View, ConversationImagesFragmentBinding> {

    public static final BindingFunction INSTANCE = new BindingFunction();

    @Override
    public ConversationImagesFragmentBinding invoke(View view) {
        return ConversationImagesFragmentBinding.bind(view);
    }

    BindingFunction() {
        // The name and signature strings identify the referenced bind method.
        super(1, ConversationImagesFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/bralator/melmeno/databinding/ConversationImagesFragmentBinding;", 0);
    }

}
