/*
 * Lays out a toolbar from an inflated binding: a title, a left side with icon and text, and a
 * right side with icon, text, loading indicator or a remote image. The constructor reads XML
 * attributes into fields, copies them to the views once in refreshViews and attaches click and
 * press-dim handlers that forward to a callback set later. Public setters then change individual
 * views directly, applyViewCommand applies a ViewCommand.SetMarginsCommand in one pass, and the
 * right action can be disabled and re-enabled, with colors resolved lazily through
 * ToolbarDisabledColor and ToolbarEnabledColor.
 */
package com.bralator.melmeno.ui;

import app.binding.ToolbarBinding2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.squareup.picasso.Picasso;

import app.ui.helpers.ViewExtensionsKt;

import app.attr.AttributeIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Toolbar extends ConstraintLayout {
    /**
     * Resolved on first use by getDisabledTextColor and getEnabledTextColor, then cached for the
     * life of the view.
     */
    private final Lazy disabledTextColor$delegate;
    private final Lazy enabledTextColor$delegate;
    private Drawable leftIconDrawable;
    private Drawable rightIconDrawable;
    private String titleText;
    private int backgroundColor;
    private int titleColor;
    /**
     * Drives the divider's visibility in refreshViews.
     */
    private boolean leftSideVisible;
    private String rightText;
    /**
     * Drives rightImageContainer's visibility in refreshViews; false when the attribute is absent.
     */
    private boolean rightSideVisible;
    @Nullable
    private ToolbarCallback callback;
    @Nullable
    private Integer leftTextColor;
    @Nullable
    private Integer rightTextColor;
    private ToolbarBinding2 binding;

    /**
     * The lazy delegates are built before readAttributes and refreshViews but resolve nothing yet.
     * Listeners are attached last, to the views of the binding inflated here.
     */
    public Toolbar(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        ToolbarBinding2 toolbarBinding2;
        toolbarBinding2 = ToolbarBinding2.inflate(LayoutInflater.from(context), this, true);
        this.binding = toolbarBinding2;
        // Overwritten by readAttributes, which also defaults to true.
        this.leftSideVisible = true;

        this.disabledTextColor$delegate = LazyKt.lazy(new ToolbarDisabledColor(context));
        this.enabledTextColor$delegate = LazyKt.lazy(new ToolbarEnabledColor(context));
        this.readAttributes(context, attrs);
        this.refreshViews();
        this.initListeners();
    }

    public final ToolbarBinding2 getBinding() {
        return this.binding;
    }

    /**
     * Later setter calls act on the new binding, while the listeners from the constructor stay on
     * the views of the first one.
     */
    public final void setBinding(ToolbarBinding2 newBinding) {
        this.binding = newBinding;
    }

    /**
     * Left targets (leftIcon, leftIconContainer, leftTextContainer) call onLeftClicked; right
     * targets (rightIcon, rightTextContainer, rightImageContainer) call onRightClicked. The
     * callback is read at click time, so clicks before setCallbackListener do nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        ToolbarBinding2 binding = this.binding;
        binding.leftIcon.setOnClickListener(view -> {
            ToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onLeftClicked();
            }
        });
        binding.leftIconContainer.setOnClickListener(view -> {
            ToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onLeftClicked();
            }
        });
        binding.leftTextContainer.setOnClickListener(view -> {
            ToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onLeftClicked();
            }
        });

        binding.rightIcon.setOnClickListener(view -> {
            ToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onRightClicked();
            }
        });
        binding.rightTextContainer.setOnClickListener(view -> {
            ToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onRightClicked();
            }
        });
        // The icons dim through applyPressAlpha, which returns false so the click listener still
        // receives the gesture; the containers below use the shared setPressAlphaEffect helper
        // instead.
        binding.leftIcon.setOnTouchListener((v, event) -> {
            return this.applyPressAlpha(v, event);
        });
        binding.rightIcon.setOnTouchListener((v, event) -> {
            return this.applyPressAlpha(v, event);
        });
        FrameLayout frameLayout = binding.leftTextContainer;
        ViewExtensionsKt.setPressAlphaEffect(frameLayout);

        FrameLayout frameLayout2 = binding.rightTextContainer;
        ViewExtensionsKt.setPressAlphaEffect(frameLayout2);

        FrameLayout frameLayout3 = binding.rightImageContainer;
        ViewExtensionsKt.setPressAlphaEffect(frameLayout3);

        binding.rightImageContainer.setOnClickListener(view -> {
            ToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onRightClicked();
            }
        });

    }

    /**
     * Right text goes through setRightText so its container becomes visible; when no right text
     * attribute is set, the container keeps its inflated visibility.
     */
    private void refreshViews() {
        ToolbarBinding2 binding = this.binding;

        binding.contentLayout.setBackgroundColor(this.backgroundColor);
        binding.loadingContainer.setBackgroundColor(this.backgroundColor);
        binding.toolbarTitle.setText(this.titleText);
        binding.toolbarTitle.setTextColor(this.titleColor);
        binding.leftIcon.setImageDrawable(this.leftIconDrawable);
        binding.rightIcon.setImageDrawable(this.rightIconDrawable);
        if (this.rightText != null) {
            this.setRightText(this.rightText);
        }

        binding.toolbarDivider.setVisibility(this.leftSideVisible ? View.VISIBLE : View.GONE);
        binding.rightImageContainer.setVisibility(this.rightSideVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * No default style is passed, so values come only from the XML attributes and theme. Defaults
     * are a grey_cool_025 background, a primary title color, a visible left side, a hidden right
     * side, and null drawables and texts.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.toolbarAttrs, 0, 0);

        try {
            this.leftIconDrawable = typedArray.getDrawable(R.styleable.MelmenoToolbar_toolbarLeftIcon);
            this.rightIconDrawable = typedArray.getDrawable(R.styleable.MelmenoToolbar_toolbarRightIcon);
            this.titleText = typedArray.getString(R.styleable.MelmenoToolbar_toolbarTitleText);
            this.backgroundColor = typedArray.getColor(R.styleable.MelmenoToolbar_toolbarBackgroundColor,
                    ContextCompat.getColor(context, R.color.grey_cool_025));
            this.titleColor = typedArray.getColor(R.styleable.MelmenoToolbar_toolbarTitleColor, ContextCompat.getColor(context, R.color.primary));
            this.leftSideVisible = typedArray.getBoolean(R.styleable.MelmenoToolbar_toolbarLeftSideVisible, true);
            this.rightText = typedArray.getString(R.styleable.MelmenoToolbar_toolbarRightText);
            this.rightSideVisible = typedArray.getBoolean(R.styleable.MelmenoToolbar_toolbarRightSideVisible, false);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * ACTION_DOWN dims to half opacity; ACTION_UP and ACTION_CANCEL restore full opacity, so a
     * gesture that ends in cancel does not leave the icon dimmed. Other actions such as
     * ACTION_MOVE leave alpha alone.
     */
    private boolean applyPressAlpha(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                view.setAlpha(0.5f);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                view.setAlpha(1.0f);
            }
        }
        return false;
    }

    /**
     * state is a View visibility constant for the loading container, and the right text container
     * takes the opposite: View.VISIBLE shows loading and hides the text, while View.GONE or
     * View.INVISIBLE shows the text.
     */
    public final void setRightSideState(int state) {
        ToolbarBinding2 binding;
        binding = this.binding;
        binding.rightTextContainer.setVisibility(state == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.loadingContainer.setVisibility(state);
    }

    public final void clearLeftText() {
        ToolbarBinding2 binding;
        binding = this.binding;
        binding.leftTextContainer.setVisibility(View.GONE);
        binding.leftTextView.setText(null);
    }

    public final void clearRightText() {
        ToolbarBinding2 binding;
        binding = this.binding;
        binding.rightTextContainer.setVisibility(View.GONE);
        binding.rightTextView.setText(null);
    }

    /**
     * iconId is a drawable resource. The drawable is kept in leftIconDrawable, and invalidate plus
     * requestLayout redraw the view and schedule a new layout pass in case the size changed.
     */
    public final void setLeftIconDrawable(int iconId) {
        this.leftIconDrawable = ContextCompat.getDrawable(this.getContext(), iconId);
        this.binding.leftIcon.setImageDrawable(this.leftIconDrawable);
        this.invalidate();
        this.requestLayout();
    }

    public final void setRightIconDrawable(int iconId) {
        this.rightIconDrawable = ContextCompat.getDrawable(this.getContext(), iconId);
        this.binding.rightIcon.setImageDrawable(this.rightIconDrawable);
        this.invalidate();
        this.requestLayout();
    }

    /**
     * Reads the text on screen, which reflects setTitle calls rather than the titleText attribute
     * field.
     */
    public final String getTitle() {
        return this.binding.toolbarTitle.getText().toString();
    }

    public final void setTitle(@NotNull String title) {
        this.binding.toolbarTitle.setText(title);
    }

    /**
     * colorId is a color resource here and is resolved first; the left and right text color
     * setters instead take an already resolved color.
     */
    public final void setTitleFontColor(int colorId) {
        this.binding.toolbarTitle.setTextColor(ContextCompat.getColor(this.getContext(), colorId));
    }

    public final void setLeftText(@NotNull String firstText) {
        this.binding.leftTextContainer.setVisibility(View.VISIBLE);
        this.binding.leftTextView.setText(firstText);
    }

    public final void setRightText(@NotNull String secondText) {
        this.binding.rightTextContainer.setVisibility(View.VISIBLE);
        this.binding.rightTextView.setText(secondText);
    }

    /**
     * colorId is applied as a color value; applyViewCommand resolves the resource before calling.
     */
    public final void setLeftTextColor(int colorId) {
        this.leftTextColor = colorId;
        this.binding.leftTextView.setTextColor(colorId);
    }

    public final void setRightTextColor(int colorId) {
        this.rightTextColor = colorId;

        this.binding.rightTextView.setTextColor(colorId);
    }

    /**
     * The first call runs ToolbarEnabledColor to resolve primary_500; later calls return the
     * cached Integer.
     */
    private int getEnabledTextColor() {
        return ((Number) this.enabledTextColor$delegate.getValue()).intValue();
    }

    private int getDisabledTextColor() {
        return ((Number) this.disabledTextColor$delegate.getValue()).intValue();
    }

    public final void setCallbackListener(@NotNull ToolbarCallback callback) {
        this.callback = callback;
    }

    /**
     * colorId is applied as a color value. Only contentLayout changes; loadingContainer keeps the
     * background from the attributes.
     */
    public final void setContainerColor(int colorId) {
        this.binding.contentLayout.setBackgroundColor(colorId);
    }

    /**
     * Takes a View visibility constant.
     */
    public final void setRightContainerVisibility(int visibility) {
        this.binding.rightTextContainer.setVisibility(visibility);
    }

    /**
     * Hides the right text, icon and loading views so the image is the only right content, then
     * hands the load to loadAvatar with the corner radius in dp. rightImageContainer's own
     * visibility still comes from the rightSideVisible attribute.
     */
    public final void loadRightImage(@NotNull Picasso picasso, @NotNull String imageUrl, float cornerRadiusDp) {
        ToolbarBinding2 binding;
        binding = this.binding;
        binding.rightTextContainer.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.GONE);
        binding.loadingContainer.setVisibility(View.GONE);
        ImageView imageView = binding.rightImageView;
        ViewExtensionsKt.loadAvatar(imageView, imageUrl, cornerRadiusDp, picasso);
    }

    /**
     * Greys the right text with the lazily resolved grey_cool_400 and makes its container
     * non-clickable, so its listener no longer fires; rightIcon and rightImageContainer still
     * deliver onRightClicked.
     */
    public final void disableRightAction() {
        this.binding.rightTextView.setTextColor(this.getDisabledTextColor());
        this.binding.rightTextContainer.setClickable(false);
    }

    /**
     * Restores a color saved by setRightTextColor, or primary_500 if none was set, and makes the
     * container clickable again.
     */
    public final void enableRightAction() {
        int textColor;
        if (this.rightTextColor != null) {
            // rightTextColor already holds a resolved color value
            textColor = this.rightTextColor;
        } else {
            textColor = this.getEnabledTextColor();
        }
        this.binding.rightTextView.setTextColor(textColor);
        this.binding.rightTextContainer.setClickable(true);
    }

    /**
     * Each getter of the command is read as a resource id: getMarginLeft is the left icon
     * drawable, getMarginTop the left text string, getMarginRight the left text color,
     * getMarginBottom the right icon drawable, getPaddingLeft the right text string and
     * getPaddingTop the right text color. A null icon or text clears that view, while a null color
     * leaves the current one. Example: a command with only getMarginLeft set shows the left icon
     * and clears the left text, right icon and right text.
     */
    public final void applyViewCommand(@NotNull ViewCommand.SetMarginsCommand data) {
        String leftText;
        String rightText;
        Object object;
        Number number = data.getMarginLeft();
        if (number != null) {
            this.setLeftIconDrawable(number.intValue());
            // object is Unit when a value was applied and null otherwise; null triggers the
            // matching clear just below.
            object = Unit.INSTANCE;
        } else {
            object = null;
        }
        if (object == null) {
            this.clearLeftIcon();
        }
        number = data.getMarginTop();
        if (number != null) {
            leftText = this.getContext().getString(number.intValue());
            this.setLeftText(leftText);
            object = Unit.INSTANCE;
        } else {
            object = null;
        }
        if (object == null) {
            this.clearLeftText();
        }
        number = data.getMarginRight();
        if (number != null) {
            this.setLeftTextColor(ContextCompat.getColor(this.getContext(), number.intValue()));
        }
        number = data.getMarginBottom();
        if (number != null) {
            this.setRightIconDrawable(number.intValue());
            object = Unit.INSTANCE;
        } else {
            object = null;
        }
        if (object == null) {
            this.clearRightIcon();
        }
        number = data.getPaddingLeft();
        if (number != null) {
            rightText = this.getContext().getString(number.intValue());
            this.setRightText(rightText);
            object = Unit.INSTANCE;
        } else {
            object = null;
        }
        if (object == null) {
            this.clearRightText();
        }
        number = data.getPaddingTop();
        if (number != null) {
            this.setRightTextColor(ContextCompat.getColor(this.getContext(), number.intValue()));
        }
    }

    public final void clearLeftIcon() {
        this.binding.leftIcon.setImageDrawable(null);
    }

    public final void clearRightIcon() {
        this.binding.rightIcon.setImageDrawable(null);
    }

    /**
     * Each show/hide pair toggles one view: the indicator pair toggles premiumOffer, the secondary
     * icon pair proText and the extra icon pair premiumText.
     */
    public final void showIndicator() {
        this.binding.premiumOffer.setVisibility(View.VISIBLE);
    }

    public final void hideIndicator() {
        this.binding.premiumOffer.setVisibility(View.GONE);
    }

    public final void showSecondaryIcon() {
        this.binding.proText.setVisibility(View.VISIBLE);
    }

    public final void hideSecondaryIcon() {
        this.binding.proText.setVisibility(View.GONE);
    }

    public final void showExtraIcon() {
        this.binding.premiumText.setVisibility(View.VISIBLE);
    }

    public final void hideExtraIcon() {
        this.binding.premiumText.setVisibility(View.GONE);
    }

    /** Starts the right icon's animation when its drawable is an animated one. */
    public final void playAnimation() {
        Drawable drawable = this.binding.rightIcon.getDrawable();
        // A null drawable also fails instanceof, so the call does nothing when no icon is set.
        if (drawable instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) drawable).start();
        }
    }

    /**
     * onLeftClicked and onRightClicked group the left-side and right-side click targets wired in
     * initListeners.
     */
    public static interface ToolbarCallback {
        public void onRightClicked();

        public void onLeftClicked();
    }
}
