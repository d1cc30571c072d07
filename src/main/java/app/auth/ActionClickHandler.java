/*
 * Wraps a Kotlin callback as a one-argument Lambda so BaseActivity.showActionSheet can hand it to
 * ActionSheetFragment; each invoke casts its argument to Action, null-checks it, forwards it and
 * returns Unit.
 */
package app.auth;

import app.actions2.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionClickHandler extends Lambda implements Function1 {

    final Function1<Action, Unit> onActionClicked;

    public final void handleAction(Action it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.onActionClicked.invoke(it);
    }

    ActionClickHandler(Function1<? super Action, Unit> onActionClicked) {
        super(1);
        this.onActionClicked = (Function1<Action, Unit>) onActionClicked;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not an Action throws ClassCastException here.
        handleAction((Action) obj);
        return Unit.INSTANCE;
    }
}
