/*
 * Builds a toolbar row from an inflated binding with a left icon, an optional title, a progress
 * bar and a right slot that shows either an action icon or menu text. The constructor reads the
 * XML attributes into fields, pushes them to the views once through refreshViews, then wires
 * clicks on the two side containers to a callback set later. After construction the public setters
 * write to the views directly, and setTitle swaps the title with the progress bar.
 */
package com.bralator.melmeno.ui;

import app.binding.ProgressToolbarBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.attr.AttributeIds;

import com.bralator.melmeno.R;

import org.jetbrains.annotations.NotNull;

public final class ProgressToolbar extends ConstraintLayout {
    private final ProgressToolbarBinding binding;
    private ProgressToolbarCallback callback;
    private Drawable iconDrawable;
    private Drawable actionIconDrawable;
    private String menuText;
    private int backgroundColor;
    private int progressTint;
    private boolean progressVisible;
    private boolean actionVisible;

    /**
     * Order matters: the binding must exist before refreshViews touches its views, and
     * readAttributes must fill the fields before refreshViews copies them out.
     */
    public ProgressToolbar(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        ProgressToolbarBinding progressToolbarBinding;
        progressToolbarBinding = ProgressToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = progressToolbarBinding;
        // These true values match the defaults readAttributes applies when an attribute is absent,
        // so the result is the same whether or not the XML sets them.
        this.progressVisible = true;
        this.actionVisible = true;
        this.readAttributes(context, attrs);
        this.refreshViews();
        this.initListeners();

    }

    /**
     * Each listener reads the callback field at click time, so a callback set after construction
     * still receives clicks, and clicks before one is set do nothing.
     */
    private void initListeners() {
        ProgressToolbarBinding binding = this.binding;
        binding.progressToolbarLeftContainer.setOnClickListener(view -> {
            ProgressToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onLeftClicked();
            }
        });

        binding.progressToolbarRightContainer.setOnClickListener(view -> {
            ProgressToolbarCallback callback = this.callback;

            if (callback != null) {
                callback.onRightClicked();
            }
        });
    }

    /**
     * Runs only from the constructor; later changes go through the setters, which write to the
     * views directly.
     */
    private void refreshViews() {
        ProgressToolbarBinding binding = this.binding;

        binding.rootLayout.setBackgroundColor(this.backgroundColor);
        binding.progressToolbarIcon.setImageDrawable(this.iconDrawable);
        binding.progressToolbarMenuText.setText(this.menuText);

        // The action icon and the menu text exclude each other. With
        // an action icon the text is hidden; without one the text shows.
        binding.progressToolbarRightIcon.setVisibility(this.actionIconDrawable == null ? View.GONE : View.VISIBLE);
        if (this.actionIconDrawable != null) {
            binding.progressToolbarRightIcon.setImageDrawable(this.actionIconDrawable);
        }
        binding.progressToolbarMenuText.setVisibility(this.actionIconDrawable == null ? View.VISIBLE : View.GONE);
        binding.progressToolbarProgress.setVisibility(this.progressVisible ? View.VISIBLE : View.GONE);
        // Both tint lists get the same color so the bar keeps it in either mode chosen by
        // setProgressState.
        binding.progressToolbarProgress.setProgressTintList(ColorStateList.valueOf(this.progressTint));
        binding.progressToolbarProgress.setIndeterminateTintList(ColorStateList.valueOf(this.progressTint));
        // The divider follows the progressToolbarActionVisible attribute, whether or not an action
        // icon exists.
        binding.progressToolbarDivider.setVisibility(this.actionVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes 0 for defStyleAttr and defStyleRes, so values come only from the XML attributes and
     * theme. Absent attributes give null for the drawables and text, white for the background,
     * primary_400 for the tint and true for both flags; recycle in finally releases the array even
     * if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.progressToolbarAttrs, 0, 0);

        try {
            this.iconDrawable = typedArray.getDrawable(R.styleable.ProgressToolbar_progressToolbarIcon);
            this.menuText = typedArray.getString(R.styleable.ProgressToolbar_progressToolbarMenuText);
            this.backgroundColor = typedArray.getColor(R.styleable.ProgressToolbar_progressToolbarBackgroundColor, ContextCompat.getColor(context, android.R.color.white));
            this.actionIconDrawable = typedArray.getDrawable(R.styleable.ProgressToolbar_progressToolbarActionIcon);
            this.progressTint = typedArray.getColor(R.styleable.ProgressToolbar_progressToolbarProgressTint,
                    ContextCompat.getColor(context, R.color.primary_400));
            this.progressVisible = typedArray.getBoolean(R.styleable.ProgressToolbar_progressToolbarProgressVisible, true);
            this.actionVisible = typedArray.getBoolean(R.styleable.ProgressToolbar_progressToolbarActionVisible, true);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * On API 24 (N) and later the bar animates to the new value; earlier versions jump straight to
     * it.
     */
    public final void setProgress(int newProgress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.binding.progressToolbarProgress.setProgress(newProgress, true);
        } else {
            this.binding.progressToolbarProgress.setProgress(newProgress);
        }
    }

    public final void setCallbackListener(@NotNull ProgressToolbarCallback callback) {
        this.callback = callback;
    }

    /**
     * A null id clears the icon. The drawable goes straight to the view, and the iconDrawable
     * field keeps its attribute value.
     */
    public final void setIconDrawable(@DrawableRes Integer newIconId) {
        if (newIconId != null) {
            this.binding.progressToolbarIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(), newIconId.intValue()));
        } else {
            this.binding.progressToolbarIcon.setImageDrawable(null);
        }
    }

    /**
     * Resolves the string resource and saves it in menuText as well as on the view; a null id
     * blanks only the view's text. Visibility is not touched, so the text stays hidden while an
     * action icon is shown.
     */
    public final void setMenuText(@StringRes Integer menuTextId) {
        String menuText;
        if (menuTextId != null) {
            this.binding.progressToolbarMenuText.setText(menuText = this.getContext().getString(menuTextId.intValue()));
            this.menuText = menuText;
        } else {
            this.binding.progressToolbarMenuText.setText(null);
        }
    }

    /**
     * Keeps progressVisible in step with what the view shows.
     */
    public final void setProgressVisibility(boolean isVisible) {
        this.progressVisible = isVisible;
        this.binding.progressToolbarProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Title and progress bar exclude each other: setTitle("Saved") hides the bar and shows the
     * title, while setTitle(null) shows the bar again, even after an earlier
     * setProgressVisibility(false), and hides the title.
     */
    public final void setTitle(String newTitle) {
        if (newTitle != null) {
            this.setProgressVisibility(false);
            this.binding.progressToolbarTitle.setVisibility(View.VISIBLE);
            this.binding.progressToolbarTitle.setText(newTitle);
        } else {
            this.setProgressVisibility(true);
            this.binding.progressToolbarTitle.setVisibility(View.GONE);
            this.binding.progressToolbarTitle.setText(null);
        }
    }

    /**
     * True shows an indeterminate animation in place of the value given to setProgress.
     */
    public final void setProgressState(boolean indeterminate) {
        this.binding.progressToolbarProgress.setIndeterminate(indeterminate);
    }

    /**
     * onLeftClicked fires for the left container and onRightClicked for the right container.
     */
    public static interface ProgressToolbarCallback {
        public void onRightClicked();

        public void onLeftClicked();
    }
}
