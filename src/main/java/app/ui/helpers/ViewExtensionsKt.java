/*
 * Static helpers written as Kotlin extension functions, with the receiver passed as the first
 * parameter. They show snackbars, style tab badges, load images with Picasso, open full-screen
 * image viewers, show the keyboard, dim views on touch and show a report dialog, plus small number
 * and date utilities. Most public methods null-check their object parameters with Intrinsics,
 * which throws before any work is done. The snackbar helpers build a Snackbar on a host view and
 * pass it through applyBackground before show(). The private methods are the bodies of lambdas
 * given to listeners and viewers, and no fields hold state between calls.
 */
package app.ui.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import transform.AvatarTransformation;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import imageview.ImageViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

import app.location2.DimensionUtils;

public final class ViewExtensionsKt {
    /**
     * Shows a long snackbar with the command's text on hostView. The background drawable is the
     * command's iconRes when it is set, and the shared snackbar shape drawable otherwise.
     */
    public static final void showSnackbar(Activity $this$showSnackbar, ViewCommand.ShowTextWithIconCommand configData, View hostView) {
        Intrinsics.checkNotNullParameter($this$showSnackbar, "<this>");
        Intrinsics.checkNotNullParameter(configData, "configData");
        Intrinsics.checkNotNullParameter(hostView, "hostView");
        Snackbar snackbar = Snackbar.make(hostView, configData.getText(), Snackbar.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(...)");
        int color = ContextCompat.getColor($this$showSnackbar, configData.getColor());
        Integer iconRes = configData.getIconRes();
        applyBackground(snackbar, color, ContextCompat.getDrawable($this$showSnackbar, iconRes != null ? iconRes.intValue() : R.drawable.walk_custom_snackbar_shape)).show();
    }

    public static final void showFormattedSnackbar(Activity $this$showFormattedSnackbar, ViewCommand.ShowNavItemCommand configData, View hostView) {
        Intrinsics.checkNotNullParameter($this$showFormattedSnackbar, "<this>");
        Intrinsics.checkNotNullParameter(configData, "configData");
        Intrinsics.checkNotNullParameter(hostView, "hostView");
        // The text is the string resource getId() formatted with the label as its only argument;
        // for example, a resource "Added %1$s" with label "Walk" yields "Added Walk".
        Snackbar snackbar = Snackbar.make(hostView, $this$showFormattedSnackbar.getString(configData.getId(), new Object[]{configData.getLabel()}), Snackbar.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(...)");
        int color = ContextCompat.getColor($this$showFormattedSnackbar, configData.getColor());
        Integer badgeCount = configData.getBackgroundRes() != null ? configData.getBackgroundRes() : configData.getBadgeCount();
        // The background drawable resource id comes as backgroundRes or as badgeCount; with neither
        // the shape drawable is used.
        applyBackground(snackbar, color, ContextCompat.getDrawable($this$showFormattedSnackbar, badgeCount != null ? badgeCount.intValue() : R.drawable.walk_custom_snackbar_shape)).show();
    }

    /**
     * Uses the same formatted text as showFormattedSnackbar, but adds a COMMON_OPEN action that
     * calls onButtonClick. It uses the fixed secondary_600 color and the shape drawable instead of
     * the command's own resources.
     */
    public static final void showSnackbarWithAction(Activity $this$showSnackbarWithAction, ViewCommand.ShowNavItemCommand configData, View hostView, Function0<Unit> onButtonClick) {
        Intrinsics.checkNotNullParameter($this$showSnackbarWithAction, "<this>");
        Intrinsics.checkNotNullParameter(configData, "configData");
        Intrinsics.checkNotNullParameter(hostView, "hostView");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        Snackbar snackbar = Snackbar.make(hostView, $this$showSnackbarWithAction.getString(configData.getId(), new Object[]{configData.getLabel()}), Snackbar.LENGTH_LONG);
        // setAction returns the same snackbar, so the chain configures the object held in the
        // variable. The click lambda drops the clicked view and only runs the callback.
        snackbar.setActionTextColor(ContextCompat.getColor($this$showSnackbarWithAction, R.color.white)).setAction(R.string.COMMON_OPEN, view -> invokeAction(onButtonClick, view));
        Intrinsics.checkNotNullExpressionValue(snackbar, "setAction(...)");
        applyBackground(snackbar, ContextCompat.getColor($this$showSnackbarWithAction, R.color.secondary_600), ContextCompat.getDrawable($this$showSnackbarWithAction, R.drawable.walk_custom_snackbar_shape)).show();
    }

    /**
     * Body of the snackbar action's click lambda; the view argument is not read.
     */
    private static final void invokeAction(Function0 $onButtonClick, View it) {
        Intrinsics.checkNotNullParameter($onButtonClick, "$onButtonClick");
        $onButtonClick.invoke();
    }


    /**
     * Returns a [FragmentAutoClearedValueBinding] built from [binder].
     */
    public static final <T extends androidx.viewbinding.ViewBinding> FragmentAutoClearedValueBinding<T> autoClearedBinding(Fragment $this$autoClearedBinding, Function1<? super View, ? extends T> binder) {
        // The fragment receiver is only null-checked and is not handed to the binding, so the
        // result is built from the binder alone.
        Intrinsics.checkNotNullParameter($this$autoClearedBinding, "<this>");
        Intrinsics.checkNotNullParameter(binder, "binder");
        return new FragmentAutoClearedValueBinding<>(binder);
    }
    /**
     * Replaces the snackbar view's background and returns the same snackbar so callers can chain
     * show(). ContextCompat.getDrawable can return null, and a null drawable clears the
     * background.
     */
    public static final Snackbar applyBackground(Snackbar $this$applyBackground, int color, Drawable drawable) {
        Intrinsics.checkNotNullParameter($this$applyBackground, "<this>");
        $this$applyBackground.getView().setBackground(drawable);
        return $this$applyBackground;
    }

    /**
     * Rebuilds the badge on the tab at index id. The badge gets no number, the melmeno_red color,
     * a horizontal offset of minus 8dp, a vertical offset of 10dp and top-end gravity, and is then
     * made visible. If there is no tab at that index, nothing happens.
     */
    public static final void styleTab(TabLayout $this$styleTab, int id) {
        Intrinsics.checkNotNullParameter($this$styleTab, "<this>");
        TabLayout.Tab tabL = $this$styleTab.getTabAt(id);
        if (tabL != null) {
            // Removing the old badge first makes the following getOrCreateBadge calls create a
            // fresh badge and keep returning it, so no number or style from before survives.
            tabL.removeBadge();
            com.google.android.material.badge.BadgeDrawable badge = tabL.getOrCreateBadge();
            if (badge != null) {
                badge.clearNumber();
            }
            com.google.android.material.badge.BadgeDrawable badge2 = tabL.getOrCreateBadge();
            if (badge2 != null) {
                badge2.setBackgroundColor(ContextCompat.getColor($this$styleTab.getContext(), R.color.melmeno_red));
            }
            com.google.android.material.badge.BadgeDrawable badge3 = tabL.getOrCreateBadge();
            if (badge3 != null) {
                badge3.setHorizontalOffset(-DimensionUtils.dpToPx(8.0f));
            }
            com.google.android.material.badge.BadgeDrawable badge4 = tabL.getOrCreateBadge();
            if (badge4 != null) {
                badge4.setVerticalOffset(DimensionUtils.dpToPx(10.0f));
            }
            com.google.android.material.badge.BadgeDrawable badge5 = tabL.getOrCreateBadge();
            if (badge5 != null) {
                // Gravity.TOP | Gravity.END
                badge5.setBadgeGravity(8388661);
            }
            com.google.android.material.badge.BadgeDrawable badge6 = tabL.getOrCreateBadge();
            if (badge6 != null) {
                badge6.setVisible(true);
            }
        }
    }

    /**
     * Fetches url synchronously through Picasso's get(), which blocks the caller and is rejected
     * by Picasso on the main thread. The image is resized to params by params pixels, passed
     * through AvatarTransformation and handed to bitmapFetched. An IOException goes to onError and
     * returns, while any other throwable reports a plain Exception to onError and is then
     * rethrown.
     */
    public static final void loadAvatarBitmap(Picasso $this$loadAvatarBitmap, String url, int params, Function1<? super Exception, Unit> onError, Function1<? super Bitmap, Unit> bitmapFetched) {
        Intrinsics.checkNotNullParameter($this$loadAvatarBitmap, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(bitmapFetched, "bitmapFetched");
        Bitmap bitmap$iv;
        try {
            try {
                bitmap$iv = $this$loadAvatarBitmap.load(url).resize(params, params).get();
            } catch (IOException e) {
                onError.invoke(e);
                return;
            }
        } catch (Throwable e) {
            onError.invoke(new Exception());
            throw e;
        }
        if (bitmap$iv != null) {
            Bitmap bitmapTransform$iv = new AvatarTransformation("pet_avatar" + System.currentTimeMillis(), params).transform(bitmap$iv);
            // If the transformation yields null, neither bitmapFetched nor onError is called.
            if (bitmapTransform$iv != null) {
                bitmapFetched.invoke(bitmapTransform$iv);
            }
        } else {
            // Reached when get() returns no bitmap.
            onError.invoke(new Exception());
        }
    }

    public static final void loadAvatar(ImageView $this$loadAvatar, String url, float params, Picasso picasso) {
        Intrinsics.checkNotNullParameter($this$loadAvatar, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        // params is in dp; for example, 40f becomes dpToPx(40) pixels, which are used for both
        // resize sides and for the transformation size.
        int mSmallPetAvatarSize = DimensionUtils.dpToPx(params);
        // A pet without a photo has the url "", which Picasso refuses: it loads nothing instead.
        picasso.load(url.isEmpty() ? null : url).noPlaceholder().error(2131231177).resize(mSmallPetAvatarSize, mSmallPetAvatarSize).transform(new AvatarTransformation("pet_avatar" + System.currentTimeMillis(), mSmallPetAvatarSize)).into($this$loadAvatar);
    }

    public static void loadTransformedImage(ImageView $this$loadTransformedImage, String url, int params, Picasso picasso, float radius, int width, int height, Callback callback, int defaultsMask, Object marker) {
        // When bit 64 of defaultsMask is set, callback is replaced with null before delegating. No
        // other bit is checked.
        if ((defaultsMask & 64) != 0) {
            callback = null;
        }
        loadTransformedImage($this$loadTransformedImage, url, params, picasso, radius, width, height, callback);
    }

    /**
     * Loads url center-cropped to exactly width by height pixels, with corners rounded by radius
     * dp at zero margin. The placeholder resource is shown both while loading and on failure, and
     * callback may be null.
     */
    public static final void loadTransformedImage(ImageView $this$loadTransformedImage, String url, int placeholder, Picasso picasso, float radius, int width, int height, Callback callback) {
        Intrinsics.checkNotNullParameter($this$loadTransformedImage, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        picasso.load(url).placeholder(placeholder).error(placeholder).resize(width, height).centerCrop().transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(DimensionUtils.dpToPx(radius), 0)).into($this$loadTransformedImage, callback);
    }

    /**
     * No placeholder is shown while loading and no resize is done; params is the drawable shown
     * only if loading fails.
     */
    public static final void loadPlaceholderImage(ImageView $this$loadPlaceholderImage, String url, int params, Picasso picasso) {
        Intrinsics.checkNotNullParameter($this$loadPlaceholderImage, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        picasso.load(url).noPlaceholder().error(params).into($this$loadPlaceholderImage);
    }

    /**
     * Unlike loadTransformedImage, width, height and radius are all given in dp, and nothing is
     * shown during loading. For example, width 100f and height 60f give a center crop of
     * dpToPx(100) by dpToPx(60) pixels.
     */
    public static final void loadRoundedImage(ImageView $this$loadRoundedImage, String url, int placeholder, Picasso picasso, float radius, float width, float height) {
        Intrinsics.checkNotNullParameter($this$loadRoundedImage, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        picasso.load(url).noPlaceholder().error(placeholder).resize(DimensionUtils.dpToPx(width), DimensionUtils.dpToPx(height)).centerCrop().transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(DimensionUtils.dpToPx(radius), 0)).into($this$loadRoundedImage);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static final void setPressAlphaEffect(View $this$setPressAlphaEffect) {
        Intrinsics.checkNotNullParameter($this$setPressAlphaEffect, "<this>");
        $this$setPressAlphaEffect.setOnTouchListener((view, motionEvent) -> onPressAlphaTouch(view, motionEvent));
    }

    private static final boolean onPressAlphaTouch(View $this$onPressAlphaTouch, MotionEvent event) {
        // Codes 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Restoring the alpha on
        // cancel too stops the view from staying dim when a parent takes over the gesture.
        // getAction() is not masked, so pointer events go to default.
        switch (event.getAction()) {
            case 0:
                $this$onPressAlphaTouch.setAlpha(0.5f);
                return false;
            case 1:
            case 3:
                $this$onPressAlphaTouch.setAlpha(1.0f);
                return false;
            default:
                return false;
        }
    }

    /**
     * Opens a viewer that can be swiped away but not zoomed, over a one-item list, with a
     * transition from this image view.
     */
    public static final void showFullScreenImage(ImageView $this$showFullScreenImage, Context context, String photoUrl, Picasso picasso) {
        Intrinsics.checkNotNullParameter($this$showFullScreenImage, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(photoUrl, "photoUrl");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        ArrayList<String> photoArray = new ArrayList<>();
        photoArray.add(photoUrl);
        new com.stfalcon.imageviewer.StfalconImageViewer
                .Builder<>(context, photoArray, (imageView, str) -> loadViewerPhoto(picasso, photoUrl, imageView, str))
                .allowSwipeToDismiss(true)
                .allowZooming(false)
                .withTransitionFrom($this$showFullScreenImage)
                .show(true);
    }

    private static final void loadViewerPhoto(Picasso $picasso, String $photoUrl, ImageView imageView, String s) {
        Intrinsics.checkNotNullParameter($picasso, "$picasso");
        Intrinsics.checkNotNullParameter($photoUrl, "$photoUrl");
        // The string the viewer supplies is not used; with a one-item list it can only be the same
        // photoUrl that was captured.
        RequestCreator requestBuilder$iv = $picasso.load($photoUrl);
        if (requestBuilder$iv != null) {
            requestBuilder$iv.into(imageView);
        }
    }

    /**
     * Opens a zoomable viewer over every url in photos, starting at startingPosition. If this view
     * already has a drawable, the loader reads photos.get(startingPosition), so an index out of
     * range throws IndexOutOfBoundsException there.
     */
    public static final void showFullScreenImages(ImageView $this$showFullScreenImages, Context context, ArrayList<String> photos, Picasso picasso, int startingPosition) {
        Intrinsics.checkNotNullParameter($this$showFullScreenImages, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        new com.stfalcon.imageviewer.StfalconImageViewer
                .Builder<>(context, photos, (imageView, str) -> loadFullScreenPhoto($this$showFullScreenImages, photos, startingPosition, picasso, imageView, str))
                .allowSwipeToDismiss(true)
                .allowZooming(true)
                .withTransitionFrom($this$showFullScreenImages)
                .withStartPosition(startingPosition)
                .show(true);
    }

    private static final void loadFullScreenPhoto(ImageView $this_showFullScreenImages, ArrayList $photos, int $startingPosition, Picasso $picasso, ImageView fullScreenImage, String partUrl) {
        Intrinsics.checkNotNullParameter($this_showFullScreenImages, "$this_showFullScreenImages");
        Intrinsics.checkNotNullParameter($photos, "$photos");
        Intrinsics.checkNotNullParameter($picasso, "$picasso");

        // The item whose url equals the starting url, loaded while this view holds an image, goes
        // through ImageViewUtils.copyImage with this view instead of a network load. A duplicate
        // of that url elsewhere in the list takes the same path. Every other item, or any item
        // when this view is empty, is loaded from partUrl by Picasso.
        if ($this_showFullScreenImages.getDrawable() != null && Intrinsics.areEqual(partUrl, $photos.get($startingPosition))) {
            // Throws if the viewer passes a null image view on this path.
            Intrinsics.checkNotNull(fullScreenImage);

            ImageViewUtils.copyImage(fullScreenImage, $this_showFullScreenImages);
        } else {
            RequestCreator requestBuilder$iv = $picasso.load(partUrl);
            if (requestBuilder$iv != null) {
                requestBuilder$iv.into(fullScreenImage);
            }
        }
    }

    public static final void showKeyboard(View $this$showKeyboard) {
        Intrinsics.checkNotNullParameter($this$showKeyboard, "<this>");
        // Focus comes first so the keyboard attaches to this view.
        $this$showKeyboard.requestFocus();
        Context context$iv = $this$showKeyboard.getContext();
        Intrinsics.checkNotNullExpressionValue(context$iv, "getContext(...)");
        InputMethodManager imm$iv = ContextCompat.getSystemService(context$iv, InputMethodManager.class);
        if (imm$iv != null) {
            // The flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY. When the input method
            // service is missing, nothing is shown.
            imm$iv.toggleSoftInput(2, 1);
        }
    }

    public static final void showReportUserReasonDialog(Activity $this$showReportUserReasonDialog, Function1<? super String, Unit> reportReasonSelected) {
        Intrinsics.checkNotNullParameter($this$showReportUserReasonDialog, "<this>");
        Intrinsics.checkNotNullParameter(reportReasonSelected, "reportReasonSelected");
        // The -1 starts the list with no reason selected. Tapping any reason reports it and closes
        // the dialog at once, without a confirm button.
        AlertDialog dialog = new AlertDialog.Builder($this$showReportUserReasonDialog).setSingleChoiceItems(R.array.report_social_reasons, -1, (di, which) -> onReportReasonSelected($this$showReportUserReasonDialog, reportReasonSelected, di, which)).create();
        dialog.setTitle(R.string.USER_PROFILE_REPORT_USER);
        // -2 is DialogInterface.BUTTON_NEGATIVE; the cancel button only dismisses the dialog and
        // reports nothing.
        dialog.setButton(-2, dialog.getContext().getString(R.string.COMMON_CANCEL), (di, which) -> dismissDialog(di, which));
        dialog.show();
    }

    private static final void onReportReasonSelected(Activity $this_showReportUserReasonDialog, Function1 $reportReasonSelected, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter($this_showReportUserReasonDialog, "$this_showReportUserReasonDialog");
        Intrinsics.checkNotNullParameter($reportReasonSelected, "$reportReasonSelected");
        // The text is looked up by the tapped index in the same array resource the dialog lists,
        // so the index always matches the item shown.
        String resourceString = $this_showReportUserReasonDialog.getResources().getStringArray(R.array.report_social_reasons)[which];
        Intrinsics.checkNotNull(resourceString);
        $reportReasonSelected.invoke(resourceString);
        dialog.dismiss();
    }

    public static final String blankString(String $this$blankString) {
        // The receiver is only null-checked; the result is the empty string whatever the input.
        Intrinsics.checkNotNullParameter($this$blankString, "<this>");
        return "";
    }

    public static final boolean isYesterday(long $this$isYesterday) {
        // The receiver is epoch milliseconds. Adding 86400000 ms (24 hours) and asking whether the
        // result falls today gives the check; for example, 23:30 yesterday becomes 23:30 today and
        // returns true.
        return DateUtils.isToday($this$isYesterday + 86400000);
    }

    public static final double roundTo(double $this$roundTo, int decimals) {
        // The loop builds 10^decimals, and zero or negative decimals leave 1, which rounds to a
        // whole number. Math.rint rounds halves to even, so roundTo(1.25, 1) gives rint(12.5) =
        // 12, which is 1.2, and roundTo(3.14159, 2) gives rint(314.159) = 314, which is 3.14.
        double multiplier = 1.0d;
        for (int i = 0; i < decimals; i++) {
            multiplier *= 10;
        }
        return Math.rint($this$roundTo * multiplier) / multiplier;
    }

    /**
     * Handler for the cancel button; the button index is ignored.
     */
    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
