package dordevik;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bralator.melmeno.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class WalkActionDialog extends DialogFragment {
   private final Function1<DordeVikType, Unit> cancelCallback;
   private final Function1<DordeVikType, Unit> confirmCallback;
   private final String firstTitleArg;
   private final String secondTitleArg;
   private final DordeVikType type;

   // For the fragment manager, which brings a shown dialog back with no arguments; onCreate closes it.
   public WalkActionDialog() {
      this(DordeVikType.END_WALK, type -> Unit.INSTANCE, type -> Unit.INSTANCE, null, null);
   }

   public WalkActionDialog(DordeVikType type, Function1<? super DordeVikType, Unit> onCancelButtonClicked, Function1<? super DordeVikType, Unit> onConfirmButtonClicked, String firstTitleArg, String secondTitleArg) {
      super();
      this.type = type;
      // The callbacks are narrowed with an unchecked cast; they are only ever invoked with a
      // DordeVikType.
      this.cancelCallback = (Function1<DordeVikType, Unit>) onCancelButtonClicked;
      this.confirmCallback = (Function1<DordeVikType, Unit>) onConfirmButtonClicked;
      this.firstTitleArg = firstTitleArg;
      this.secondTitleArg = secondTitleArg;
   }

   private final void bindButtons(Dialog dialog) {
      Button cancelButton = dialog.findViewById(R.id.cancelActionButton);
      if (cancelButton != null) {
         cancelButton.setOnClickListener(view -> onCancelClicked(this, view));
      }

      Button confirmButton = dialog.findViewById(R.id.confirmActionButton);
      if (confirmButton != null) {
         confirmButton.setOnClickListener(view -> onConfirmClicked(this, view));
      }

   }

   /**
    * dismiss() runs before the callback, which gets this dialog's type so one listener can handle every
    * DordeVikType.
    */
   private static final void onCancelClicked(WalkActionDialog dialog, View view) {
      dialog.dismiss();
      dialog.cancelCallback.invoke(dialog.type);
   }

   private static final void onConfirmClicked(WalkActionDialog dialog, View view) {
      dialog.dismiss();
      dialog.confirmCallback.invoke(dialog.type);
   }

   /**
    * Each switch throws for any type it lacks, so a new DordeVikType needs a case in all three.
    * Button position has no fixed meaning: COMMON_WALK_END_WALK is the confirm text for END_WALK
    * but the cancel text for UNFINISHED_WALK_DETECTED.
    */
   private final void populateTexts(final DordeVikType type, Dialog dialog) {
      String cancelText;
      switch (type) {
         case END_WALK:
            cancelText = this.getString(R.string.COMMON_CANCEL);
            break;
         case UNFINISHED_WALK_DETECTED:
            cancelText = this.getString(R.string.COMMON_WALK_END_WALK);
            break;
         case FORCE_START_WALK:
            cancelText = this.getString(R.string.COMMON_CANCEL);
            break;
         case WALK_TOO_SHORT:
            cancelText = this.getString(R.string.MY_PETS_ON_WALK_TOO_SHORT_WALK_BUTTON1);
            break;
         case UNFINISHED_WALK_REMINDER:
            cancelText = this.getString(R.string.MY_PETS_ON_WALK_FORGOTTEN_WALK_BUTTON1);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      String confirmText;
      switch (type) {
         case END_WALK:
            confirmText = this.getString(R.string.COMMON_WALK_END_WALK);
            break;
         case UNFINISHED_WALK_DETECTED:
            confirmText = this.getString(R.string.COMMON_WALK_CONTINUE_WALK);
            break;
         case FORCE_START_WALK:
            confirmText = this.getString(R.string.COMMON_WALK_START_NEW_WALK);
            break;
         case WALK_TOO_SHORT:
            confirmText = this.getString(R.string.MY_PETS_ON_WALK_TOO_SHORT_WALK_BUTTON2);
            break;
         case UNFINISHED_WALK_REMINDER:
            confirmText = this.getString(R.string.MY_PETS_ON_WALK_FORGOTTEN_WALK_BUTTON2);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      String titleText;
      switch (type) {
         case END_WALK:
            titleText = this.getString(R.string.MY_PETS_ON_WALK_WALK_OPTIONS_TITLE);
            break;
         case UNFINISHED_WALK_DETECTED:
            titleText = this.getString(R.string.MY_PETS_ON_WALK_UNFINISHED_WALK_TITLE);
            break;
         case FORCE_START_WALK:
            // Only FORCE_START_WALK uses the two title arguments; every other type ignores them.
            titleText = this.getString(R.string.MY_PETS_ON_WALK_PET_ALREADY_ON_WALK_TITLE, this.firstTitleArg, this.secondTitleArg);
            break;
         case WALK_TOO_SHORT:
            titleText = this.getString(R.string.MY_PETS_ON_WALK_TOO_SHORT_WALK_TITLE);
            break;
         case UNFINISHED_WALK_REMINDER:
            titleText = this.getString(R.string.MY_PETS_ON_WALK_FORGOTTEN_WALK_TITLE);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // A view missing from the layout is skipped, leaving its text unset.
      TextView titleView = dialog.findViewById(R.id.walkActionDialogTitle);
      if (titleView != null) {
         titleView.setText(titleText);
      }

      Button cancelButton = dialog.findViewById(R.id.cancelActionButton);
      if (cancelButton != null) {
         cancelButton.setText(cancelText);
      }

      Button confirmButton = dialog.findViewById(R.id.confirmActionButton);
      if (confirmButton != null) {
         confirmButton.setText(confirmText);
      }

   }

   /**
    * A dialog brought back after a rotation or a restored process has lost its type and callbacks
    * with the old instance, so it closes at once; the host shows a new one when asked again.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         this.dismissAllowingStateLoss();
      }
   }

   @Override
   public void onStart() {
      // The dialog or its window may not exist yet; either null skips the resize but still reaches
      // super.onStart().
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Stretch the dialog window to the full screen size
            window.setLayout(-1, -1);
         }
      }

      super.onStart();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = new Dialog(this.requireActivity());
      Window window = dialog.getWindow();
      if (window != null) {
         // Untitled window with a transparent background
         window.requestFeature(Window.FEATURE_NO_TITLE);
         window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }

      // Window features are requested before content is set, as Android rejects requestFeature
      // afterwards. Buttons and texts come after setContentView because both look their views up
      // in this layout.
      dialog.setContentView(R.layout.confirm_end_walk_dialog);
      this.bindButtons(dialog);
      this.populateTexts(this.type, dialog);
      return dialog;
   }
}
