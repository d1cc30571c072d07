/*
 * Shows one beacon's range status as a card. setup maps a PetInfo to an ImageModel state, and that
 * state picks the card's background, header text and body text; the in-range case also uses a
 * distance band and a formatted distance. The seven background drawables sit in Kotlin lazies,
 * each built by a small Function0 class on first use and kept for the view's lifetime. A tap on
 * the content layout passes the last computed state and beacon name to the registered listener, so
 * taps before setCallback do nothing and taps before setup report the defaults.
 */
package com.bralator.melmeno.beacon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BeaconDistanceBinding;
import app.location2.DimensionUtils;
import app.selection.ItemActionListener;

import com.bralator.melmeno.R;
import com.bralator.melmeno.models.PetInfo;

import java.text.DecimalFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import melmeno.map.DistanceState;
import melmeno.map.BeaconDistanceMapper;
import melmeno.map.ImageModel;
import melmeno.map.PetRangeMapper;

public final class BeaconDistanceIndicatorView extends ConstraintLayout {
    private final BeaconDistanceBinding binding;
    /**
     * Each lazy loads its drawable only on the first getValue and then returns that same instance,
     * so a state that is never shown never loads its drawable.
     */
    private final Lazy veryCloseBackgroundLazy;
    private final Lazy prettyCloseBackgroundLazy;
    private final Lazy prettyFarBackgroundLazy;
    private final Lazy veryFarBackgroundLazy;
    private final Lazy outOfRangeBackgroundLazy;
    private final Lazy inRangeBackgroundLazy;
    private final Lazy telvoNiaBackgroundLazy;
    /**
     * Holds the last state computed by setup. It starts as OUT_OF_RANGE, so a tap before setup
     * still reports a defined state, paired with an empty beaconName.
     */
    private ImageModel state;
    /**
     * Stays null until setCallback runs; notifyClick ignores taps made in that window.
     */
    private ItemActionListener callback;
    private String beaconName;
    /**
     * String resource ids are assigned once in the constructor and resolved against the view's
     * context on every setup call.
     */
    private final int outOfRangeText;
    private final int inRangeTitle;
    private int nearGuardianText;
    private int melmenoQrTitle;
    private final int inRangeBody;
    private final int rightNowText;
    private final int tapToActionText;
    private final int melmenoQrSubtitle;

    /**
     * Reads callback, state and beacon name at tap time, so the listener gets the values from the
     * most recent setup call, not the ones current when the click listener was attached.
     */
    private static final void notifyClick(final BeaconDistanceIndicatorView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ItemActionListener listener = this$0.callback;
        if (listener != null) {
            listener.onItemAction(this$0.state, this$0.beaconName);
            return;
        }
    }


    /**
     * Rounds to a whole number with at least one integer digit and adds a unit suffix chosen by
     * the app-wide unit system. Grouping separators follow the default locale's pattern.
     */
    private final String formatDistance(double distance) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(0);
        df.setMinimumFractionDigits(0);
        df.setMinimumIntegerDigits(1);

        return switch (DimensionUtils.getUnitSystem()) {
            case METRIC -> {
                // Clamps readings below one metre so the label never shows 0: 0.4 becomes "1 m",
                // while 12.6 rounds to "13 m".
                double clampedDistance = distance < 1.0 ? (double) 1 : distance;
                double distanceMetric = clampedDistance;
                yield df.format(distanceMetric) + " m";
            }
            case IMPERIAL -> {
                double feetPerMeter = 3.2808399;
                // Converts metres to feet before clamping, so the one-foot floor applies to the
                // converted value: 3 m gives 9.84 ft, shown as "10 ft", and 0.2 m gives 0.66 ft,
                // shown as "1 ft".
                double distanceImperial = distance * feetPerMeter;
                double clampedFeet = distanceImperial < 1.0 ? (double) 1 : distanceImperial;
                yield df.format(clampedFeet) + " ft";
            }
            // Any unit system other than the two handled throws an exception instead of producing
            // an unlabeled number.
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    public final void setCallback(ItemActionListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Renders the card for one beacon. It can be called repeatedly, and each call overwrites the
     * state, name, background and both texts.
     */
    public final void setup(PetInfo beacon) {
        Intrinsics.checkNotNullParameter(beacon, "beacon");
        BeaconDistanceBinding binding = this.binding;

        // State and name are stored before any view is updated, because the click handler reads
        // these fields and not the PetInfo.
        state = PetRangeMapper.getRangeStatus(beacon);
        String name = beacon.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        this.beaconName = name;
        Drawable background;
        switch (state) {
            case MELMENO_QR:
                background = this.getTelvoNiaBackground();
                break;
            case OUT_OF_RANGE:
                background = this.getOutOfRangeBackground();
                break;
            case NEAR_ANOTHER_GUARDIAN_OR_PARENT:
                background = this.getInRangeOfGuardianOrAnotherParent();
                break;
            // Only the in-range case asks BeaconDistanceMapper for a band; the other states never
            // look at distance.
            case IN_RANGE:
                DistanceState distanceState = BeaconDistanceMapper.distanceBandOf(beacon);
                switch (distanceState) {
                    case VERY_CLOSE:
                        background = this.getVeryCloseBackground();
                        break;
                    case PRETTY_CLOSE:
                        background = this.getPrettyCloseBackground();
                        break;
                    case PRETTY_FAR:
                        background = this.getPrettyFarBackground();
                        break;
                    case VERY_FAR:
                        background = this.getVeryFarBackground();
                        break;
                    // An in-range beacon with no usable distance band reuses the out-of-range
                    // background, yet its title below still shows a distance.
                    case UNKNOWN_DISTANCE:
                        background = this.getOutOfRangeBackground();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // ContextCompat.getDrawable may return null; in that case the previous background stays in
        // place instead of being cleared.
        if (background != null) {
            binding.contentLayout.setBackground(background);
        }

        String title;
        switch (state) {
            case MELMENO_QR:
                title = this.getContext().getString(this.melmenoQrTitle);
                break;
            case OUT_OF_RANGE:
                title = this.getContext().getString(this.outOfRangeText);
                break;
            case NEAR_ANOTHER_GUARDIAN_OR_PARENT:
                // The near-guardian title is a format string filled with the name of the other
                // user in range, read through getUserInRangeDto.
                title = this.getContext().getString(this.nearGuardianText, beacon.getUserInRangeDto().getUser().getName());
                break;
            case IN_RANGE:
                // The in-range title embeds the formatted distance, such as "13 m" or "10 ft".
                title = this.getContext().getString(this.inRangeTitle, this.formatDistance(beacon.getDistance()));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Intrinsics.checkNotNull(title);
        binding.headerText.setText(title);
        TextView text = binding.descText;
        Context context = this.getContext();
        int bodyRes;
        // Unlike the title, the body is a fixed string per state with no format arguments.
        switch (state) {
            case MELMENO_QR:
                bodyRes = this.melmenoQrSubtitle;
                break;
            case OUT_OF_RANGE:
                bodyRes = this.tapToActionText;
                break;
            case NEAR_ANOTHER_GUARDIAN_OR_PARENT:
                bodyRes = this.rightNowText;
                break;
            case IN_RANGE:
                bodyRes = this.inRangeBody;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        text.setText(context.getString(bodyRes));
    }

    /**
     * These getters are the only readers of the lazies. The first call for a state loads the
     * drawable, and later calls return the same cached object.
     */
    private final Drawable getVeryCloseBackground() {
        return (Drawable) this.veryCloseBackgroundLazy.getValue();
    }

    private final Drawable getPrettyCloseBackground() {
        return (Drawable) this.prettyCloseBackgroundLazy.getValue();
    }

    private final Drawable getPrettyFarBackground() {
        return (Drawable) this.prettyFarBackgroundLazy.getValue();
    }

    private final Drawable getVeryFarBackground() {
        return (Drawable) this.veryFarBackgroundLazy.getValue();
    }

    private final Drawable getOutOfRangeBackground() {
        return (Drawable) this.outOfRangeBackgroundLazy.getValue();
    }

    private final Drawable getInRangeOfGuardianOrAnotherParent() {
        return (Drawable) this.inRangeBackgroundLazy.getValue();
    }

    private final Drawable getTelvoNiaBackground() {
        return (Drawable) this.telvoNiaBackgroundLazy.getValue();
    }

    /**
     * attrs is checked for non-null, and the class has only this constructor, so the view must be
     * created with an AttributeSet, as layout inflation provides.
     */
    public BeaconDistanceIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Each lazy captures the constructor's context, which its Function0 uses later to resolve
        // the drawable.
        this.veryCloseBackgroundLazy = LazyKt.lazy(new VeryCloseBackground(context));
        this.prettyCloseBackgroundLazy = LazyKt.lazy(new PrettyCloseBackground(context));
        this.prettyFarBackgroundLazy = LazyKt.lazy(new PrettyFarBackground(context));
        this.veryFarBackgroundLazy = LazyKt.lazy(new VeryFarBackground(context));
        this.outOfRangeBackgroundLazy = LazyKt.lazy(new OutOfRangeBackground(context));
        this.inRangeBackgroundLazy = LazyKt.lazy(new InRangeBackground(context));
        this.telvoNiaBackgroundLazy = LazyKt.lazy(new TelvoNiaBackground(context));
        this.state = ImageModel.OUT_OF_RANGE;
        this.beaconName = "";
        this.outOfRangeText = R.string.BEACON_DISTANCE_RANGE_OUT_OF_RANGE;
        this.inRangeTitle = R.string.MY_PETS_IN_RANGE_DISTANCE_INDICATOR_TITLE;
        this.nearGuardianText = R.string.BEACON_DISTANCE_NEAR_GUARDIAN;
        this.melmenoQrTitle = R.string.MY_PETS_MELMENO_QR_DISTANCE_INDICATOR_TITLE;
        this.inRangeBody = R.string.MY_PETS_IN_RANGE_DISTANCE_INDICATOR_BODY;
        this.rightNowText = R.string.BEACON_DISTANCE_TIME_RIGHT_NOW;
        this.tapToActionText = R.string.BEACON_HOLDER_TAP_TO_ACTION;
        this.melmenoQrSubtitle = R.string.MY_PETS_MELMENO_QR_DISTANCE_INDICATOR_SUBTITLE;
        // Inflating with attachToParent true adds the layout's children directly to this
        // ConstraintLayout. binding must be assigned before the click listener below is attached
        // to contentLayout.
        BeaconDistanceBinding inflate = BeaconDistanceBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        BeaconDistanceIndicatorView indicatorView = this;
        // Only contentLayout gets a listener, not the whole view; the lambda captures this view
        // and delegates to notifyClick.
        this.binding.contentLayout.setOnClickListener((view) -> notifyClick(indicatorView, view));
    }

}
