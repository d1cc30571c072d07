/*
 * Animates one tag view together with a list of further views.
 */
package app.animation;

import android.view.View;

import java.util.List;

public interface ViewAnimationRunner {
    void animate(View tagView, List<? extends View> listViews);

}
