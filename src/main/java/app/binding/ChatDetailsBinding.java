/*
 * Holds direct references to the child views of a layout whose root is a ScrollView, so callers
 * reach them without repeated ID lookups. The static bind method searches the given root for ten
 * IDs in a fixed order and passes each found view to the private constructor. The first ID it
 * cannot find stops the search and raises a NullPointerException that names that ID. Once built,
 * every field is final and points into the same hierarchy that getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView rather
   * than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView chatDetailsImageView;

  @NonNull
  public final ConstraintLayout chatMembersContainer;

  @NonNull
  public final RecyclerView chatMembersRecyclerView;

  @NonNull
  public final TextView chatMembersTextView;

  @NonNull
  public final SwitchMaterial muteChatSwitch;

  @NonNull
  public final TextView muteChatTextView;

  @NonNull
  public final ConstraintLayout privateConversationContainer;

  @NonNull
  public final ConstraintLayout reportUserContainer;

  @NonNull
  public final ConstraintLayout seePhotosContainer;

  @NonNull
  public final ConstraintLayout seeProfileContainer;

  /**
   * Private, so bind is the only way to get an instance; every argument it receives has already
   * been checked for null by bind.
   */
  private ChatDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView chatDetailsImageView, @NonNull ConstraintLayout chatMembersContainer,
      @NonNull RecyclerView chatMembersRecyclerView, @NonNull TextView chatMembersTextView,
      @NonNull SwitchMaterial muteChatSwitch, @NonNull TextView muteChatTextView,
      @NonNull ConstraintLayout privateConversationContainer,
      @NonNull ConstraintLayout reportUserContainer, @NonNull ConstraintLayout seePhotosContainer,
      @NonNull ConstraintLayout seeProfileContainer) {
    this.rootView = rootView;
    this.chatDetailsImageView = chatDetailsImageView;
    this.chatMembersContainer = chatMembersContainer;
    this.chatMembersRecyclerView = chatMembersRecyclerView;
    this.chatMembersTextView = chatMembersTextView;
    this.muteChatSwitch = muteChatSwitch;
    this.muteChatTextView = muteChatTextView;
    this.privateConversationContainer = privateConversationContainer;
    this.reportUserContainer = reportUserContainer;
    this.seePhotosContainer = seePhotosContainer;
    this.seeProfileContainer = seeProfileContainer;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ScrollView, so callers can use
   * scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The rootView passed in must itself be a ScrollView, because the constructor call at the end
   * casts it; any other root type fails with a ClassCastException, and only after all ten lookups
   * have succeeded.
   */
  @NonNull
  public static ChatDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path below,
    // skipping the later lookups and the constructor call.
    missingId: {
      // id is updated before every lookup so that at a break it holds the ID just searched for;
      // e.g. if muteChatSwitch is absent, the first four lookups succeed, id equals
      // R.id.muteChatSwitch at the break, and the message names that resource.
      id = R.id.chatDetailsImageView;
      ImageView chatDetailsImageView = ViewBindings.findChildViewById(rootView, R.id.chatDetailsImageView);
      if (chatDetailsImageView == null) {
        break missingId;
      }

      id = R.id.chatMembersContainer;
      ConstraintLayout chatMembersContainer = ViewBindings.findChildViewById(rootView, R.id.chatMembersContainer);
      if (chatMembersContainer == null) {
        break missingId;
      }

      id = R.id.chatMembersRecyclerView;
      RecyclerView chatMembersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.chatMembersRecyclerView);
      if (chatMembersRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatMembersTextView;
      TextView chatMembersTextView = ViewBindings.findChildViewById(rootView, R.id.chatMembersTextView);
      if (chatMembersTextView == null) {
        break missingId;
      }

      id = R.id.muteChatSwitch;
      // The result type is inferred from the declared variable, so a view with this ID that is not
      // a SwitchMaterial fails with a ClassCastException here rather than taking the missing-ID
      // path.
      SwitchMaterial muteChatSwitch = ViewBindings.findChildViewById(rootView, R.id.muteChatSwitch);
      if (muteChatSwitch == null) {
        break missingId;
      }

      id = R.id.muteChatTextView;
      TextView muteChatTextView = ViewBindings.findChildViewById(rootView, R.id.muteChatTextView);
      if (muteChatTextView == null) {
        break missingId;
      }

      id = R.id.privateConversationContainer;
      ConstraintLayout privateConversationContainer = ViewBindings.findChildViewById(rootView, R.id.privateConversationContainer);
      if (privateConversationContainer == null) {
        break missingId;
      }

      id = R.id.reportUserContainer;
      ConstraintLayout reportUserContainer = ViewBindings.findChildViewById(rootView, R.id.reportUserContainer);
      if (reportUserContainer == null) {
        break missingId;
      }

      id = R.id.seePhotosContainer;
      ConstraintLayout seePhotosContainer = ViewBindings.findChildViewById(rootView, R.id.seePhotosContainer);
      if (seePhotosContainer == null) {
        break missingId;
      }

      id = R.id.seeProfileContainer;
      ConstraintLayout seeProfileContainer = ViewBindings.findChildViewById(rootView, R.id.seeProfileContainer);
      if (seeProfileContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, which keeps the @NonNull
      // promise on every public field.
      return new ChatDetailsBinding((ScrollView) rootView, chatDetailsImageView,
          chatMembersContainer, chatMembersRecyclerView, chatMembersTextView, muteChatSwitch,
          muteChatTextView, privateConversationContainer, reportUserContainer, seePhotosContainer,
          seeProfileContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the error
    // text is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
