/*
 * Dialog callback whose selection and dismissal do nothing, apart from throwing
 * NullPointerException for a null extraData. Its package-private constructor limits creation to
 * app.social.ui.
 */
package app.social.ui;

import com.bralator.melmeno.ui.InfoActionExtraData;

import app.dialog.InfoActionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpInfoActionListener implements InfoActionCallback {
    NoOpInfoActionListener() {}

    @Override
    public void onInfoActionSelected(InfoActionExtraData extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
    }

    @Override
    public void onInfoActionDismissed(InfoActionExtraData extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
    }
}
