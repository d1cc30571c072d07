// Stand-in of sephiroth74's target-tooltip 1.x (it.sephiroth.android.library.tooltip; served by no
// registry) for app.creditcard.FillCreditCardDataFragment's CVV hint: a PopupWindow with the text
// below (or above) its anchor, closed by a touch once active or when its show time runs out.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public enum Gravity {
        TOP, BOTTOM
    }

    public static final class ClosePolicy {
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy();

        private ClosePolicy() {
        }
    }

    public interface Callback {
        void onTooltipClose(TooltipView tooltip, boolean byUser, boolean fromException);

        void onTooltipFailed(TooltipView tooltip);

        void onTooltipShown(TooltipView tooltip);

        void onTooltipHidden(TooltipView tooltip);

        void onTooltipClosing();
    }

    public static final class Builder {
        private View anchor;
        private Gravity gravity = Gravity.BOTTOM;
        private long showDuration;
        private long activateDelay;
        private CharSequence text;
        private int styleId;
        private int maxWidth;
        private Callback callback;

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            this.showDuration = showDuration;
            return this;
        }

        public Builder activateDelay(long millis) {
            this.activateDelay = millis;
            return this;
        }

        public Builder text(Resources resources, int resId) {
            this.text = resources.getText(resId);
            return this;
        }

        /** Plain rectangle here: no arrow is drawn. */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        /** Plain popup here: no overlay is drawn. */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder maxWidth(Resources resources, int dimenId) {
            this.maxWidth = resources.getDimensionPixelSize(dimenId);
            return this;
        }

        /** The popup is kept inside the screen, as PopupWindow does by default. */
        public Builder fitToScreen(boolean fit) {
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static final class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private long shownAt;
        private boolean byUser;

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            final TextView text = new TextView(builder.styleId == 0 ? context : new ContextThemeWrapper(context, builder.styleId));
            if (builder.styleId != 0) {
                text.setTextAppearance(builder.styleId);
            }
            text.setText(builder.text);
            text.setBackgroundColor(Color.DKGRAY);
            text.setTextColor(Color.WHITE);
            final int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            if (builder.maxWidth > 0) {
                text.setMaxWidth(builder.maxWidth);
            }
            popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            // a touch anywhere closes it once active, and is consumed
            popup.setTouchInterceptor((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && SystemClock.uptimeMillis() - shownAt >= builder.activateDelay) {
                    byUser = true;
                    hide();
                }
                return true;
            });
            popup.setOnDismissListener(() -> {
                handler.removeCallbacksAndMessages(null);
                if (builder.callback != null) {
                    builder.callback.onTooltipClose(this, byUser, false);
                    builder.callback.onTooltipHidden(this);
                }
            });
        }

        public void show() {
            final View anchor = builder.anchor;
            if (anchor == null || anchor.getWindowToken() == null) {
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            if (builder.gravity == Gravity.TOP) {
                popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                popup.showAsDropDown(anchor, 0, -anchor.getHeight() - popup.getContentView().getMeasuredHeight());
            } else {
                popup.showAsDropDown(anchor);
            }
            shownAt = SystemClock.uptimeMillis();
            if (builder.showDuration > 0) {
                handler.postDelayed(this::hide, builder.showDuration);
            }
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
        }

        public void hide() {
            if (popup.isShowing()) {
                if (builder.callback != null) {
                    builder.callback.onTooltipClosing();
                }
                popup.dismiss();
            }
        }
    }
}
