// Stand-in of StfalconImageViewer (com.stfalcon.imageviewer, JitPack only, not served) for
// app.conversation.images.ConversationImagesFragment: a full-screen dialog that pages through the
// images with a ViewPager2, each loaded by the caller's ImageLoader, opening at the start position;
// a vertical fling closes it when swipe-to-dismiss is allowed, a double tap zooms when zooming is.
// Also for GalleryActivity: an overlay view over the pager, an image change and a dismiss listener.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class StfalconImageViewer<T> {
    private final Dialog dialog;
    private final FrameLayout overlayHolder;

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private StfalconImageViewer(Builder<T> builder) {
        final Context context = builder.context;
        final List<T> images = new ArrayList<>(builder.images);
        final ViewPager2 pager = new ViewPager2(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                final GestureDetector gestures = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        if (!builder.swipeToDismiss || Math.abs(velocityY) <= Math.abs(velocityX)) return false;
                        dialog.dismiss();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (!builder.zooming) return false;
                        final float scale = view.getScaleX() > 1f ? 1f : 2f;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        return true;
                    }
                });
                view.setOnTouchListener((v, event) -> gestures.onTouchEvent(event));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                builder.loader.loadImage((ImageView) holder.itemView, images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(builder.startPosition, images.size() - 1)), false);
        if (builder.imageChangeListener != null) {
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    builder.imageChangeListener.onImageChange(position);
                }
            });
        }
        final FrameLayout root = new FrameLayout(context);
        root.addView(pager);
        overlayHolder = new FrameLayout(context);
        root.addView(overlayHolder);
        setOverlayView(builder.overlayView);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        // The transition view is hidden while the viewer covers it and shown again on close.
        final ImageView from = builder.transitionView;
        if (from != null) dialog.setOnShowListener(d -> from.setVisibility(ImageView.INVISIBLE));
        dialog.setOnDismissListener(d -> {
            if (from != null) from.setVisibility(ImageView.VISIBLE);
            if (builder.dismissListener != null) builder.dismissListener.onDismiss();
        });
    }

    /** Shows this view over the images in place of the previous overlay (none for null). */
    public void setOverlayView(View view) {
        overlayHolder.removeAllViews();
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        overlayHolder.addView(view);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> loader;
        private int startPosition;
        private ImageView transitionView;
        private boolean swipeToDismiss = true;
        private boolean zooming = true;
        private View overlayView;
        private OnImageChangeListener imageChangeListener;
        private OnDismissListener dismissListener;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.loader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView imageView) {
            transitionView = imageView;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        public Builder<T> withDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder<T> allowZooming(boolean allow) {
            zooming = allow;
            return this;
        }

        /** The dialog opens without a transition animation here either way. */
        public StfalconImageViewer<T> show(boolean animate) {
            return show();
        }

        public StfalconImageViewer<T> show() {
            final StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
