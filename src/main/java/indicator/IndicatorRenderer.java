/*
 * Draws the indicator items described by a shared LayoutSettings. For each of spanCount positions,
 * draw takes coordinates from IndicatorUtils, updates a ShapeDrawer built on the same settings,
 * and draws that item either statically or with the current animation type. An item is animated
 * only when it counts as selected and an animator has been supplied through setAnimator. Touch
 * events reach handleTap only on ACTION_UP.
 */
package indicator;

import android.graphics.Canvas;
import android.view.MotionEvent;

import animation.AnimationType;
import animator.IndicatorAnimator;
import drawer.ShapeDrawer;
import ui.layout.state.LayoutSettings;
import util.IndicatorUtils;

public class IndicatorRenderer {

    public interface ClickListener {

    }

    /**
     * Created once in the constructor from the same config, so changes to the settings show up in
     * later draws.
     */
    private ShapeDrawer renderer;

    /**
     * Null until setAnimator is called. While it is null, every item is drawn statically.
     */
    private IndicatorAnimator animator;

    private LayoutSettings config;

    public IndicatorRenderer(LayoutSettings config) {
        this.config = config;
        this.renderer   = new ShapeDrawer(config);
    }

    /** Set new animator class object */
    public void setAnimator(IndicatorAnimator animator) {
        this.animator = animator;
    }


    public void setClickListener(ClickListener listener) {

    }

    public void draw(Canvas canvas) {
        int itemCount = config.getSpanCount();
        for (int position = 0; position < itemCount; position++) {
            int coordinateX = IndicatorUtils.getX(config, position);
            int coordinateY = IndicatorUtils.getY(config, position);
            drawItem(canvas, position, coordinateX, coordinateY);
        }
    }

    private void drawItem(Canvas canvas, int position, int centerX, int centerY) {
        boolean selectedOrItem = false;
        boolean selector    = config.isSelected();
        int selectColor = config.getOffsetX();
        int isClicked   = config.getOffsetY();
        int animatedItem= config.getItemCount();

        // When isSelected() is false, an item counts if its position matches getOffsetX() or
        // getItemCount(). When it is true, the item must match getOffsetX() or getOffsetY().
        // Example: offsetX 1, itemCount 2 and isSelected false flag positions 1 and 2.
        if (!selector && (position == selectColor || position == animatedItem)) {
            selectedOrItem = true;
        } else if (selector && (position == selectColor || position == isClicked)) {
            selectedOrItem = true;
        }

        // Must come before any draw call so the drawer works at this item's centre.
        renderer.updateItem(position, centerX, centerY);
        if (animator != null && selectedOrItem) {
            drawAnimation(canvas);
        } else {
            renderer.drawStatic(canvas, selectedOrItem);
        }
    }

    private void drawAnimation(Canvas canvas) {
        AnimationType animation = config.getEdgeStyle();
        switch (animation) {
            case NONE:
                // With no animation type, a selected item still gets the selected static shape.
                renderer.drawStatic(canvas, true);
                break;
            case COLOR:
                renderer.drawColor(canvas, animator);
                break;
            case SCALE:
                renderer.drawScale(canvas, animator);
                break;
            case WORM:
                renderer.drawWorm(canvas, animator);
                break;
            case SLIDE:
                renderer.drawSlide(canvas, animator);
                break;
            case FILL:
                renderer.drawFill(canvas, animator);
                break;
            case THIN_WORM:
                renderer.drawThinWorm(canvas, animator);
                break;
            case DROP:
                renderer.drawDrop(canvas, animator);
                break;
            case SWAP:
                renderer.drawSwap(canvas, animator);
                break;
            case SCALE_DOWN:
                renderer.drawScaleDown(canvas, animator);
                break;
        }
    }

    public void onTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }

        handleTap(event.getX(), event.getY());
    }

    private void handleTap(float coordinateX, float coordinateY) {

    }
}
