/*
 * Custom ConstraintLayout that shows a connection state as a background drawable plus text. Its
 * child views are inflated lazily through BindingInflater the first time setup reads the binding,
 * and later setup calls restyle those same views.
 */
package com.bralator.melmeno.direct_messaging.presentation.conversation;

import app.binding.ConnectionStateLabelBinding;

import app.chat.adapter.ConnectionState;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStateLabel extends ConstraintLayout {

    private final Lazy binding;

    public ConnectionStateLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // NONE mode skips locking, so the binding must be read from one thread only, normally the
        // UI thread that calls setup.
        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(context, this));
    }

    private final ConnectionStateLabelBinding getBinder() {
        return (ConnectionStateLabelBinding) this.binding.getValue();
    }

    public final void setup(ConnectionState connectionState) {
        Intrinsics.checkNotNullParameter(connectionState, "connectionState");
        ConnectionStateLabelBinding binding = getBinder();
        binding.container.setBackground(
                getContext().getDrawable(connectionState.getColorRes()));
        binding.stateText.setText(getContext().getString(connectionState.getTextRes()));
    }
}
