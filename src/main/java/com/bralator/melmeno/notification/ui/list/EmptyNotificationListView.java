/*
 * Shows the empty state of the notification list with a message and an image chosen by the host.
 * Taps on the manage-notifications button are passed on to a Refreshable that is registered
 * through setCallback.
 */
package com.bralator.melmeno.notification.ui.list;

import app.binding.EmptyNotificationListBinding;
import app.notification2.Refreshable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyNotificationListView extends ConstraintLayout {
   private EmptyNotificationListBinding binding;
   @Nullable
   private Refreshable refreshCallback;

   /**
    * The binding is inflated with attach set to true, so the layout becomes this view's children.
    * The listener reads the callback at tap time, so a callback set later still applies, and taps
    * before any setCallback do nothing.
    */
   public EmptyNotificationListView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
      super(context, attributeSet);
      EmptyNotificationListBinding binding = EmptyNotificationListBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = binding;
      this.binding.manageNotificationsButton.setOnClickListener((v) -> {
         Refreshable callback = this.refreshCallback;
         if (callback != null) {
            callback.refresh();
         }

      });
   }

   /**
    * Replaces any earlier callback, so only the latest one receives taps.
    */
   public final void setCallback(@NotNull Refreshable callback) {
      this.refreshCallback = callback;
   }

   public final void setText(@NotNull String text) {
      this.binding.emptyText.setText(text);
   }

   public final void setImage(int imageResId) {
      this.binding.imageView.setImageResource(imageResId);
   }
}
