/*
 * Supplies the TutorialBinding for BaseTutorialActivity's lazy binding. Each invoke inflates a new
 * binding with the given activity's LayoutInflater, so the Lazy holder that caches the first
 * result is what keeps it to one inflation. super(0) marks a function of no arguments.
 */
package com.bralator.melmeno.tutorial;

import app.binding.TutorialBinding;

import android.view.LayoutInflater;

import androidx.core.app.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingInflater extends Lambda implements Function0 {

    final /* synthetic */ ComponentActivity activity;

    public ViewBindingInflater(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        return TutorialBinding.inflate(layoutInflater);
    }
}
