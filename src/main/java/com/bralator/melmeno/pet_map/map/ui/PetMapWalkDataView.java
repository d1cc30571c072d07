/*
 * Shows live walk metrics for one pet: step count, distance, duration and an activity count. It
 * receives metric and event callbacks for any pet and updates its text only when the pet id
 * matches the one given to setPet, so nothing changes before setPet is called. Step and activity
 * changes are also forwarded to the WalkDataCallback; distance and duration changes are not.
 */
package com.bralator.melmeno.pet_map.map.ui;

import app.binding.PetMapWalkDataBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.walk.data.UnitFormatter;

import app.core.TimeFormatter;

import com.bralator.melmeno.models.PetInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import petmap.WalkDataCallback;

import kotlin.jvm.internal.Intrinsics;

import app.walk.WalkEventListener;
import app.walk.WalkMetricsListener;

public final class PetMapWalkDataView extends ConstraintLayout implements WalkMetricsListener, WalkEventListener {

    /**
     * One formatter per view, created on the first distance update, which setPet triggers.
     */
    private final Lazy<UnitFormatter> walksDataFormatterLazy = LazyKt.lazy(WalksDataFormatterFactory.INSTANCE);

    private PetMapWalkDataBinding binding;

    /**
     * Null until setPet; each listener method checks it before touching the views.
     */
    private PetInfo pet;
    @Nullable
    private WalkDataCallback walkDataCallback;

    public PetMapWalkDataView(@NonNull final Context context, @NonNull final AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
        
        PetMapWalkDataBinding binding2 = PetMapWalkDataBinding.inflate(
            LayoutInflater.from(context), this, true
        );
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
        binding = binding2;
    }

    @Override
    public void onStepsRecorded(@NonNull String petId, int steps) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        PetInfo info = pet;

        // Events for other pets are ignored; for example, with pet id "a" set,
        // onStepsRecorded("b", 120) leaves the text untouched.
        if (info != null && Intrinsics.areEqual(info.getId(), petId)) {
            binding.peeValue.setText(String.valueOf(steps));

            WalkDataCallback callback = walkDataCallback;
            if (callback != null) {
                callback.onStepsChanged();
            }
        }
    }

    @Override
    public void onDistanceRecorded(@NonNull String petId, double distance) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        PetInfo info = pet;

        if (info != null && Intrinsics.areEqual(info.getId(), petId)) {
            // The double is narrowed to float before formatting, so very precise values lose
            // digits.
            binding.distanceValue.setText(getWalksDataFormatter().formatDistance((float) distance));
        }
    }

    @Override
    public void onDurationRecorded(@NonNull String petId, long duration) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        PetInfo info = pet;

        if (info != null && Intrinsics.areEqual(info.getId(), petId)) {
            binding.timeValue.setText(TimeFormatter.INSTANCE.formatDuration(duration));
        }
    }

    @Override
    public void onActivityUpdated(@NonNull String petId, int count) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        PetInfo info = pet;

        if (info != null && Intrinsics.areEqual(info.getId(), petId)) {
            binding.poopValue.setText(String.valueOf(count));

            // The callback runs after the text is updated, so it sees the new value already on
            // screen.
            WalkDataCallback callback = walkDataCallback;
            if (callback != null) {
                callback.onActivityChanged();
            }
        }
    }

    /**
     * Setting a pet resets only the distance text, by sending a zero distance through the same
     * path as a live update; steps, time and activity keep their previous text until new events
     * arrive.
     */
    public final void setPet(@NonNull PetInfo pet) {
        Intrinsics.checkNotNullParameter(pet, "pet");
        this.pet = pet;

        String id = pet.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        onDistanceRecorded(id, 0.0);
    }

    public final void setWalkDataCallback(@NonNull WalkDataCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        walkDataCallback = callback;
    }

    private UnitFormatter getWalksDataFormatter() {
        return walksDataFormatterLazy.getValue();
    }
}
