/*
 * Reveals a tag view, then a list of views, as one chain. animate() queues a one-second spin of
 * the tag to a rotation of 360 degrees, then one half-second fade from transparent to opaque for
 * each list view, in list order, and plays them back to back on sequenceSet. Each fade carries a
 * FadeInListener that makes its view VISIBLE the moment that fade begins.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagRevealAnimator implements ViewAnimationRunner {
    private final AnimatorSet sequenceSet = new AnimatorSet();
    private final AnimatorSet secondarySet = new AnimatorSet();
    private final AnimatorSet tertiarySet = new AnimatorSet();

    /**
     * A null delay lets the fade begin as soon as its turn in the sequence comes; a non-null value
     * adds that many milliseconds before it.
     */
    private final ObjectAnimator createFadeIn(View view, Long delay) {
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(500L);
        if (delay != null) {
            animator.setStartDelay(delay);
        }
        animator.addListener(new FadeInListener(view));
        Intrinsics.checkNotNull(animator);
        return animator;
    }

    private final ObjectAnimator createRotation(View view) {
        // With only an end value given, the start is read from the view's current rotation, so a
        // tag already at 360 degrees ends where it began.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",
                new float[]{360.0f});
        animator.setDuration(1000L);
        Intrinsics.checkNotNull(animator);
        return animator;
    }

    @Override
    public void animate(View tagView, List<? extends View> listViews) {
        Intrinsics.checkNotNullParameter(tagView, "tagView");
        Intrinsics.checkNotNullParameter(listViews, "listViews");
        // An empty listViews leaves only the rotation in this list, so only the spin plays.
        List<Animator> list = new ArrayList<>();

        list.add(this.createRotation(tagView));
        for (View view : listViews) {
            list.add(this.createFadeIn(view, null));
        }

        // Each animator starts when the previous one ends, so a tag plus three views runs 1000 + 3
        // × 500 = 2500 ms.
        this.sequenceSet.playSequentially(list);
        this.sequenceSet.start();
    }

    public static final class FadeInListener extends AnimatorListenerAdapter {
        final View view;

        FadeInListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            super.onAnimationStart(animation);
            // Visibility changes only when this view's own fade begins, so views later in the list
            // keep their earlier visibility while earlier steps run.
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
