/*
 * Custom ConstraintLayout that shows one purchasable plan. It inflates its row layout in the
 * constructor and fills the texts from a PlanItem in setup. When the row or its checkbox is
 * tapped, it forwards that plan's id to a TextInputListener. Taps do nothing until both setup and
 * setCallback have been called, because each handler checks both fields first. The checked state
 * is driven from outside through setPlanChecked.
 */
package com.bralator.melmeno.premium.choose_plan;

import app.binding.ProPlanItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensionsKt;

import callbacks2.PlanItem;
import callbacks2.TextInputListener;

import java.util.Objects;

public final class ChoosePlanItemView extends ConstraintLayout {

    private TextInputListener itemCallback;

    private PlanItem selectedPlan;

    private ProPlanItemBinding viewBinder;

    public ChoosePlanItemView(
            Context context,
            AttributeSet attrSet) {
        super(context, attrSet);
        // Inflates with attachToRoot true, so the layout becomes this view's child. The
        // press-alpha effect and both click listeners are attached to views of this binding.
        ProPlanItemBinding inflate = ProPlanItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.viewBinder = inflate;
        ConstraintLayout constraintLayout = inflate.container;
        ViewExtensionsKt.setPressAlphaEffect(constraintLayout);
        this.viewBinder.container.setOnClickListener(view -> onPlanContainerClicked(this, view));
        this.viewBinder.proPlanItemViewCheckbox.setOnClickListener(view -> onSelectButtonClicked(this, view));
    }

    /**
     * Both click handlers behave the same. With a plan and a callback set, the plan id goes to
     * onInputSubmitted; otherwise the tap is ignored.
     */
    private static final void onPlanContainerClicked(
            ChoosePlanItemView choosePlanItemView,
            View view) {
        if (choosePlanItemView.selectedPlan != null && choosePlanItemView.itemCallback != null) {
            TextInputListener textInputListener = choosePlanItemView.itemCallback;
            PlanItem planItem = choosePlanItemView.selectedPlan;
            textInputListener.onInputSubmitted(planItem.getPlanId());
        }
    }

    private static final void onSelectButtonClicked(
            ChoosePlanItemView choosePlanItemView,
            View view) {
        if (choosePlanItemView.selectedPlan != null && choosePlanItemView.itemCallback != null) {
            TextInputListener textInputListener = choosePlanItemView.itemCallback;
            PlanItem planItem = choosePlanItemView.selectedPlan;
            textInputListener.onInputSubmitted(planItem.getPlanId());
        }
    }

    public final void setCallback(
            TextInputListener textInputListener) {
        this.itemCallback = textInputListener;
    }

    public final void setViewBinder(
            ProPlanItemBinding proPlanItemBinding) {
        // Later setup and setPlanChecked calls write to this binding, while the click listeners
        // stay on the views set up in the constructor.
        this.viewBinder = proPlanItemBinding;
    }

    public final void setup(
            PlanItem planItem) {
        this.selectedPlan = planItem;
        this.viewBinder.planNameTextView.setText(planItem.getTitle());
        this.viewBinder.priceTextView.setText(planItem.getPrice());
        // The discount label shows only for plan id
        // "yearly". Objects.equals does not throw on a null id.
        this.viewBinder.discountTextView.setVisibility(Objects.equals(planItem.getPlanId(), "yearly") ? View.VISIBLE : View.GONE);
    }

    /**
     * setChecked only changes the checkbox state and does not fire the click listener, so it never
     * reports a selection to the callback.
     */
    public final void setPlanChecked(
            boolean checked) {
        this.viewBinder.proPlanItemViewCheckbox.setChecked(checked);
    }

    public final ProPlanItemBinding getViewBinder() {
        return this.viewBinder;
    }
}
