/*
 * Binds an inflated chat list screen to typed fields: recycler lists, shimmer placeholders,
 * section titles, a container and a pull-to-refresh layout. bind resolves ten child IDs in order.
 * Two of those IDs are included sub-layouts, which are bound through their own binding classes
 * during the same call. The holder stores those nested holders, rather than the included views, in
 * emptyPetChatList and emptyPrivateChatList, and builds nothing until every lookup has succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conversationList;

  /**
   * Holds a nested binding built from the child with ID emptyPetChatListView, not the view itself.
   */
  @NonNull
  public final IconTextBinding emptyPetChatList;

  /**
   * Nested EmptyListBinding built from the child with ID emptyPrivateChatListView.
   */
  @NonNull
  public final EmptyListBinding emptyPrivateChatList;

  @NonNull
  public final RecyclerView petChatList;

  @NonNull
  public final ShimmerFrameLayout petChatListShimmer;

  @NonNull
  public final TextView petChatSectionName;

  @NonNull
  public final ConstraintLayout petRoomsContainer;

  @NonNull
  public final ShimmerFrameLayout privateChatListShimmer;

  @NonNull
  public final TextView privateChatSection;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversationList, @NonNull IconTextBinding emptyPetChatList,
      @NonNull EmptyListBinding emptyPrivateChatList, @NonNull RecyclerView petChatList,
      @NonNull ShimmerFrameLayout petChatListShimmer, @NonNull TextView petChatSectionName,
      @NonNull ConstraintLayout petRoomsContainer,
      @NonNull ShimmerFrameLayout privateChatListShimmer, @NonNull TextView privateChatSection,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.emptyPetChatList = emptyPetChatList;
    this.emptyPrivateChatList = emptyPrivateChatList;
    this.petChatList = petChatList;
    this.petChatListShimmer = petChatListShimmer;
    this.petChatSectionName = petChatSectionName;
    this.petRoomsContainer = petRoomsContainer;
    this.privateChatListShimmer = privateChatListShimmer;
    this.privateChatSection = privateChatSection;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conversationList;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.emptyPetChatListView;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved by the nested bind that follows.
      View emptyPetChatListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPetChatListView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // raises propagates unchanged and does not pass through this method's missing-ID message.
      IconTextBinding binding_emptyPetChatList = IconTextBinding.bind(emptyPetChatListView);

      id = R.id.emptyPrivateChatListView;
      View emptyPrivateChatListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPrivateChatListView == null) {
        break missingId;
      }
      // Same pattern for the second included layout. The constructor receives these nested holders
      // in place of the raw views found above.
      EmptyListBinding binding_emptyPrivateChatList = EmptyListBinding.bind(emptyPrivateChatListView);

      id = R.id.petChatList;
      RecyclerView petChatList = ViewBindings.findChildViewById(rootView, id);
      if (petChatList == null) {
        break missingId;
      }

      id = R.id.petChatListShimmerView;
      ShimmerFrameLayout petChatListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (petChatListShimmer == null) {
        break missingId;
      }

      id = R.id.petChatSectionName;
      TextView petChatSectionName = ViewBindings.findChildViewById(rootView, id);
      if (petChatSectionName == null) {
        break missingId;
      }

      // The ID looked up here differs from the field name, so the lookup must follow the layout's
      // ID as it stands, not the field.
      id = R.id.petRoomsComtainer;
      ConstraintLayout petRoomsContainer = ViewBindings.findChildViewById(rootView, id);
      if (petRoomsContainer == null) {
        break missingId;
      }

      id = R.id.privateChatListShimmerView;
      ShimmerFrameLayout privateChatListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (privateChatListShimmer == null) {
        break missingId;
      }

      id = R.id.privateChatSection;
      TextView privateChatSection = ViewBindings.findChildViewById(rootView, id);
      if (privateChatSection == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast and construction happen only after all ten lookups and both nested binds
      // have succeeded.
      return new ChatListBinding((ConstraintLayout) rootView, conversationList,
          binding_emptyPetChatList, binding_emptyPrivateChatList, petChatList, petChatListShimmer,
          petChatSectionName, petRoomsContainer, privateChatListShimmer, privateChatSection,
          refreshLayout);
    }
    // For instance, with conversationList present and emptyPetChatListView absent, the block exits
    // before either nested bind runs, and the message names emptyPetChatListView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
