package app.messaging2;

import app.binding.CreateConversationBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**Function reference*/
final class ViewBinder extends Lambda<CreateConversationBinding> implements Function1<View, CreateConversationBinding> {
    /**
     * Wraps CreateConversationBinding.bind as a one-argument function reference. The
     * name and signature strings must describe that method.
     */
    ViewBinder() {
        super(1);
    }
    /**
     * Holds no state, so one shared instance serves every fragment.
     */
    public static final ViewBinder INSTANCE = new ViewBinder();
    public final CreateConversationBinding invoke(View view) {
        return CreateConversationBinding.bind(view);
    }
}
