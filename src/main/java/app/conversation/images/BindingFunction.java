/*
 * Wraps the generated binding's static bind method as a one-argument Kotlin function, so the
 * fragment can pass it to autoClearedBinding to turn a View into a ConversationImagesBinding.
 */
package app.conversation.images;

import android.view.View;

import app.binding.ConversationImagesBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared, stateless reference to ConversationImagesBinding.bind. Arity 1 matches its
 * single View argument.
 */
final class BindingFunction extends Lambda<ConversationImagesBinding> implements Function1<View, ConversationImagesBinding> {

    /**
     * One instance is reused everywhere because the function holds no fields.
     */
    public static final BindingFunction INSTANCE = new BindingFunction();

    @Override
    public ConversationImagesBinding invoke(View view) {
        return ConversationImagesBinding.bind(view);
    }

    BindingFunction() {
        super(1);
    }

}
