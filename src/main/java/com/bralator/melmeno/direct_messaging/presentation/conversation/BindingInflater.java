package com.bralator.melmeno.direct_messaging.presentation.conversation;

import app.binding.ConnectionStateLabelBinding;

import android.content.Context;
import android.view.LayoutInflater;

import ry.a_2;

import sy.l_2;
import sy.m_2;

/**
 * Builds the label's binding. Inflating with attach set to true adds the layout as children of the
 * label, so it should run once per label.
 */
final class BindingInflater extends m_2<ConnectionStateLabelBinding>
        implements a_2<ConnectionStateLabelBinding> {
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
        l_2.f(inflate, "inflate(...)");
        return inflate;
    }
}
