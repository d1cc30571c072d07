/*
 * A checkout promo code field that switches its look among four request states and reports user
 * actions to an ActionListener. Background shapes and colours are resolved from resources on first
 * use through Kotlin lazy holders, each filled by a provider class in this package. Typing updates
 * the stored promoCode, mirrors it into acceptedCodeText and enables the use button. The use
 * button sends promoCode to the listener, and the clear control resets the text and asks the
 * listener to dismiss. Callers pick the visible layout by passing a RequestState to setupView.
 */
package com.bralator.melmeno.shop.checkout.promo_code_view;

import app.binding.PromoCodeViewBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.helpers.ViewExtensionsKt;

import requeststate.ActionListener;
import requeststate.RequestState;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PromoCodeView extends ConstraintLayout {

    /**
     * Each holder comes from LazyKt.b over a provider class; the getters below read it through
     * getValue() and cast the result.
     */
    private final Lazy successBackgroundShape;
    private final Lazy errorBackgroundShape;
    private final Lazy focusedBackgroundShape;
    private final Lazy normalBackgroundShape;
    private final Lazy loadingTextColor;
    private final Lazy greenColor;
    private final Lazy wrongCodeTextColor;
    private final Lazy disabledButtonTextColor;
    /**
     * Null until setViewCallback; the clear and use-button handlers skip notifying while it is
     * null.
     */
    private ActionListener viewCallback;
    private PromoCodeViewBinding binding;

    /**
     * Last text seen by afterTextChanged, or empty after construction or a clear; the use button
     * sends this value.
     */
    private String promoCode;
    private RequestState state;

    public PromoCodeView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.state = RequestState.IDLE;
        this.promoCode = "";

        PromoCodeViewBinding promoCodeViewBinding = PromoCodeViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = promoCodeViewBinding;
        // Creating the holders runs no provider; with the default synchronized mode of lazy, each
        // ContextCompat lookup runs once, on the first getter call, and later calls reuse the
        // result.
        this.successBackgroundShape = LazyKt.lazy(new SuccessBackgroundShapeProvider(context));
        this.errorBackgroundShape = LazyKt.lazy(new ErrorBackgroundShapeProvider(context));
        this.focusedBackgroundShape = LazyKt.lazy(new FocusedBackgroundShapeProvider(context));
        this.normalBackgroundShape = LazyKt.lazy(new NormalBackgroundShapeProvider(context));
        this.loadingTextColor = LazyKt.lazy(new LoadingTextColorProvider(context));
        this.greenColor = LazyKt.lazy(new GreenColorProvider(context));
        this.wrongCodeTextColor = LazyKt.lazy(new WrongCodeTextColorProvider(context));
        this.disabledButtonTextColor = LazyKt.lazy(new DisabledButtonTextColorProvider(context));
        setupListeners();
    }

    private final void updateUseButton(String code) {
        PromoCodeViewBinding promoCodeViewBinding = this.binding;


        // A null, empty or whitespace-only code disables the button and greys its text: "  " is
        // blank under StringsKt.isBlank, so it counts as no code, while " A1 " enables it in
        // green.
        promoCodeViewBinding.useCodeButton.setEnabled(!(code == null || StringsKt.isBlank(code)));
        promoCodeViewBinding.useCodeButton.setTextColor((code == null || StringsKt.isBlank(code)) ? getDisabledButtonTextColor() : getGreenColor());
    }

    private final void setupListeners() {
        PromoCodeViewBinding viewBinding = this.binding;


        // Runs on every focus change, so it also replaces whatever background setupView last set.
        viewBinding.promoCodeInput.setOnFocusChangeListener((v, hasFocus) -> viewBinding.container.setBackground(hasFocus?getFocusedBackgroundShape():getNormalBackgroundShape()));

        TextView promoCodeEditText = viewBinding.promoCodeInput;
        promoCodeEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(@Nullable Editable s) {
                String promoCode;

                // The assignment inside the condition keeps s.toString() in the local;
                // acceptedCodeText follows each edit, so the in-progress and success layouts show
                // the typed code.
                if(s!=null && (promoCode = s.toString())!=null) {
                    PromoCodeView.this.promoCode = promoCode;
                    viewBinding.acceptedCodeText.setText(promoCode);
                }
                // Also runs when s is null, in which case the button is disabled.
                PromoCodeView.this.updateUseButton(s!=null?s.toString():null);
            }
        });
        // Setting an empty input fires afterTextChanged, which disables the use button, before the
        // accepted text and stored code are emptied and dismiss is requested.
        viewBinding.clearCodeContainer.setOnClickListener(v -> {
            viewBinding.promoCodeInput.setText("");
            viewBinding.acceptedCodeText.setText("");
            promoCode = "";
            if(viewCallback!=null) viewCallback.dismiss();
        });
        viewBinding.useCodeButton.setOnClickListener(v -> {
            // Sends the stored code rather than rereading the input.
            if(viewCallback!=null) viewCallback.showMessage(promoCode);
        });
        Button useCodeButton = viewBinding.useCodeButton;
        ViewExtensionsKt.setPressAlphaEffect(useCodeButton);
    }

    /**
     * Changes only the shown text; promoCode keeps the last typed value, which the use button
     * still sends.
     */
    public final void setCodeText(@NotNull String text) {
        this.binding.acceptedCodeText.setText(text);
    }

    public final void setViewCallback(@NotNull ActionListener callback) {
        this.viewCallback = callback;
    }

    /**
     * Each case sets the visibility of the same five views: IDLE and ERROR show the input and use
     * button, IN_PROGRESS shows the accepted text in grey with the loading bar, SUCCESS shows it
     * in green with the clear control. ERROR differs from IDLE only in its background.
     */
    public final void setupView(@NotNull RequestState state) {
        PromoCodeViewBinding viewBinding = this.binding;
        switch (state) {
            case SUCCESS:
                viewBinding.container.setBackground(getSuccessBackgroundShape());
                viewBinding.useCodeButton.setVisibility(View.GONE);

                viewBinding.acceptedCodeText.setVisibility(View.VISIBLE);
                viewBinding.acceptedCodeText.setTextColor(getGreenColor());

                viewBinding.promoCodeInput.setVisibility(View.GONE);
                viewBinding.clearCodeContainer.setVisibility(View.VISIBLE);
                viewBinding.loadingBar.setVisibility(View.GONE);
                break;
            case ERROR:
                viewBinding.container.setBackground(getErrorBackgroundShape());
                viewBinding.useCodeButton.setVisibility(View.VISIBLE);

                viewBinding.promoCodeInput.setVisibility(View.VISIBLE);


                viewBinding.loadingBar.setVisibility(View.GONE);
                viewBinding.clearCodeContainer.setVisibility(View.GONE);
                viewBinding.acceptedCodeText.setVisibility(View.GONE);
                break;
            case IN_PROGRESS:
                viewBinding.container.setBackground(getFocusedBackgroundShape());
                viewBinding.useCodeButton.setVisibility(View.GONE);

                viewBinding.acceptedCodeText.setVisibility(View.VISIBLE);
                viewBinding.acceptedCodeText.setTextColor(getLoadingTextColor());

                viewBinding.promoCodeInput.setVisibility(View.GONE);
                viewBinding.clearCodeContainer.setVisibility(View.GONE);
                viewBinding.loadingBar.setVisibility(View.VISIBLE);
                break;
            case IDLE:
                viewBinding.container.setBackground(getNormalBackgroundShape());
                viewBinding.useCodeButton.setVisibility(View.VISIBLE);

                viewBinding.acceptedCodeText.setVisibility(View.GONE);

                viewBinding.promoCodeInput.setVisibility(View.VISIBLE);
                viewBinding.clearCodeContainer.setVisibility(View.GONE);
                viewBinding.loadingBar.setVisibility(View.GONE);
                break;
        }
    }

    private final Drawable getSuccessBackgroundShape() {
        // The cast is needed because the raw Lazy type's getValue returns Object.
        return (Drawable) this.successBackgroundShape.getValue();
    }

    private final Drawable getErrorBackgroundShape() {
        return (Drawable) this.errorBackgroundShape.getValue();
    }

    private final Drawable getFocusedBackgroundShape() {
        return (Drawable) this.focusedBackgroundShape.getValue();
    }

    private final Drawable getNormalBackgroundShape() {
        return (Drawable) this.normalBackgroundShape.getValue();
    }

    private final int getLoadingTextColor() {
        // The holder keeps the provider's boxed Integer; casting to Number and calling intValue
        // gives the int that setTextColor takes.
        return ((Number) this.loadingTextColor.getValue()).intValue();
    }

    private final int getGreenColor() {
        return ((Number) this.greenColor.getValue()).intValue();
    }

    private final int getWrongCodeTextColor() {
        return ((Number) this.wrongCodeTextColor.getValue()).intValue();
    }

    private final int getDisabledButtonTextColor() {
        return ((Number) this.disabledButtonTextColor.getValue()).intValue();
    }
}
