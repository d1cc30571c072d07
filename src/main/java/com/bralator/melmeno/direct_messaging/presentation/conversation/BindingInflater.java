/*
 * Supplies a no-argument Kotlin function that inflates the connection-state layout into the given
 * label and returns its binding. ConnectionStateLabel hands it to a lazy holder, so inflation
 * happens on first use.
 */
package com.bralator.melmeno.direct_messaging.presentation.conversation;

import app.binding.ConnectionStateLabelBinding;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BindingInflater extends Lambda<ConnectionStateLabelBinding>
        implements Function0<ConnectionStateLabelBinding> {
    final Context context;
    final ConnectionStateLabel label;

    BindingInflater(Context context, ConnectionStateLabel connectionStateLabel) {
        super(0);
        this.context = context;
        this.label = connectionStateLabel;
    }

    @Override
    public final ConnectionStateLabelBinding invoke() {
        ConnectionStateLabelBinding inflate =
                ConnectionStateLabelBinding.inflate(LayoutInflater.from(context), label, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
