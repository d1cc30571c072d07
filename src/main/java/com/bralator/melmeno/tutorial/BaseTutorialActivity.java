/*
 * Abstract base for tutorial screens built on one TutorialBinding that holds a toolbar, a
 * ViewPager and an action button. onCreate sets the content view and calls the subclass's
 * initViews. It then sets up the toolbar, listeners and pager from the abstract getters, and last
 * sets the button text. Toolbar clicks, button clicks and page selections are forwarded to
 * abstract hooks, so subclasses supply content and behaviour without touching the views.
 */
package com.bralator.melmeno.tutorial;

import app.binding.TutorialBinding;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseActivity;
import app.tutorial3.PagerAdapterBase;

import analytics.AnalyticsTracker;

import com.bralator.melmeno.ui.Toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTutorialActivity extends BaseActivity implements Toolbar.ToolbarCallback, ViewPager.OnPageChangeListener {

    /**
     * Must be assigned before getAnalyticsHelper is called, because reading it while unset throws.
     */
    public AnalyticsTracker analyticsHelper;
    /**
     * The binding is inflated on the first getBinding call and then reused.
     * LazyThreadSafetyMode.NONE does no locking, so first access belongs on a single thread.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInflater(this));

    private final void setupListeners() {
        getBinding().viewPager.addOnPageChangeListener(this);
        getBinding().actionButton.setOnClickListener(v -> onButtonClick());
    }

    private final void setupToolbar() {
        TutorialBinding binding = getBinding();
        binding.toolbar.setTitle(getToolbarTitle());
        binding.toolbar.setLeftIconDrawable(getLeftIconRes());
        // A null right icon leaves the toolbar's right icon untouched; only the left icon is
        // required.
        Integer rightIconRes = getRightIconRes();
        if (rightIconRes != null) {
            int iconRes = rightIconRes.intValue();
            binding.toolbar.setRightIconDrawable(iconRes);
        }
        binding.toolbar.setCallbackListener(this);
    }

    private final void setupViewPager() {
        getBinding().viewPager.setOffscreenPageLimit(getOffscreenLimit());
        getBinding().viewPager.setAdapter(getPagerAdapter());
    }

    @Override // com.bralator.melmeno.ui.Toolbar.ToolbarCallback
    public void onLeftClicked() {
        onLeftAction();
    }

    @Override // com.bralator.melmeno.ui.Toolbar.ToolbarCallback
    public void onRightClicked() {
        onRightAction();
    }

    public final AnalyticsTracker getAnalyticsHelper() {
        AnalyticsTracker analyticsTracker = this.analyticsHelper;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        // This call throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsHelper");
        return null;
    }

    public abstract String getButtonText();

    public abstract int getLeftIconRes();

    public abstract int getOffscreenLimit();

    public abstract PagerAdapterBase getPagerAdapter();

    public abstract Integer getRightIconRes();

    public abstract String getToolbarTitle();

    public abstract void initViews();

    public abstract void onButtonClick();

    public abstract void onLeftAction();

    public abstract void onRightAction();

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each page selection passes its index to the subclass so it can move its indicator.
        updatePageIndicator(position);
    }

    public abstract void updatePageIndicator(int position);

    private final TutorialBinding getBinding() {
        return (TutorialBinding) this.binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // initViews runs before the toolbar, listeners and pager are set up, so state it prepares
        // is ready when getToolbarTitle, getPagerAdapter and the other getters are read.
        initViews();
        setupToolbar();
        setupListeners();
        setupViewPager();
        getBinding().actionButton.setText(getButtonText());
    }
}
