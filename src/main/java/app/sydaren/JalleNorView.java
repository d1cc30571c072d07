/*
 * Declares one interface that joins BaseView and nine listener interfaces with members of its own,
 * which come in two kinds. Void callbacks carry screen input to the implementer, and LiveData
 * getters are what the UI observes for state and commands. An implementer must also supply every
 * inherited listener method. Many getters share a payload type, such as ViewCommand.ResIdCommand,
 * Boolean or Integer, so only the method name tells those streams apart and wiring the wrong one
 * still compiles.
 */
package app.sydaren;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.bralator.common.util.media.MediaUriEvent;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.AddCommentEditText;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

import base.BaseView;

import app.conversation.ConversationClickListener;

import app.chat.adapter.ConnectionState;
import app.chat.adapter.MessageItemClickListener;

import app.chat2.ChatListItem;
import app.chat2.ChatMessage;
import app.chat2.Conversation;
import app.chat2.UserSummary;

import app.messaging2.ItemCheckListener;

import app.chatmember.ChatMemberListener;

import app.conversation.images.ImageClickListener;

import app.dialog.InfoActionCallback;

import linkpreview.LinkPreview;

import support.callbacks.ActionCallbacks;

public interface JalleNorView extends BaseView, ConversationClickListener,
    Toolbar.ToolbarCallback, MessageItemClickListener, ItemCheckListener, ChatMemberListener,
    AddCommentEditText.CommentActionListener, ActionCallbacks, ImageClickListener, InfoActionCallback {
  void requestScrollToBottom();

  void onNewMessageViewCreated();

  void reloadConversationImages();

  void onMessageListShrunk();

  void addAndOpenConversation(Conversation conversation);

  /**
   * Receives a raw int item id, and nothing in the interface restricts which ids are valid.
   */
  void onAttachmentMenuItemClicked(int itemId);

  void onDetailsViewCreated();

  void openConversationImages();

  void openParticipantProfile();

  void onNewMessagesLabelClicked();

  void reportUser(String reason);

  void onImagesViewCreated();

  void reloadUsers();

  void refreshConversations();

  void onBackPressed();

  void onConversationViewCreated();

  /**
   * Receives only the last visible position, while onMessagesScrolled takes the first visible
   * position plus a dy delta.
   */
  void onConversationsScrolled(int lastVisiblePosition);

  void setMuted(boolean muted);

  /**
   * Several streams share ViewCommand.ObjectUpdate, including observePrivateConversationChanged,
   * observeMessageChanged and observePetConversationChanged. Only the method name tells them apart, so observing
   * the wrong one still compiles.
   */
  LiveData<ViewCommand.DismissAll> observeMessageSent();

  /**
   * Has the same Integer type as observeScrollToPosition, so the compiler cannot catch one being
   * observed in place of the other.
   */
  LiveData<Integer> observeRemovedConversationIndex();

  LiveData<ViewCommand.ShowOnboarding> observeHideRightIcon();

  /**
   * Shares ViewCommand.SetEnabledCommand with observeSendEnabled.
   */
  LiveData<ViewCommand.SetEnabledCommand> observeCreateButtonEnabled();

  /**
   * Same type as observeToolbarTitleRes, so the same caution about mixing them up applies.
   */
  LiveData<ViewCommand.ShowListCommand> observeToolbarActionText();

  /**
   * One of six Boolean streams, together with observePreviewRemoved,
   * observeConversationsRefreshing, observeImagesLoading, observeMuted and observeBackPress.
   */
  LiveData<Boolean> observeNewConversationLoading();

  LiveData<ConnectionState> observeConnectionStatus();

  LiveData<List<ChatMessage>> observeMessages();

  LiveData<List<UserSummary>> observeMembers();

  /**
   * Shares ViewCommand.ImageLoadCommand with observeDetailsImage.
   */
  LiveData<ViewCommand.ImageLoadCommand> observeNewMessageAuthorPhoto();

  LiveData<ViewCommand.ObjectUpdate> observePrivateConversationChanged();

  LiveData<ViewCommand.ShowListCommand> observeToolbarTitleRes();

  LiveData<ViewCommand.NavigateCommand> observeNavigation();

  LiveData<ViewCommand.ObjectUpdate> observeMessageChanged();

  LiveData<Integer> observeScrollToPosition();

  LiveData<ChatMessage> observeNewMessage();

  LiveData<ViewCommand.SetProgressCommand> observeToolbarRightIcon();

  LiveData<ViewCommand.ShowPopupCommand> observeActionPopup();

  LiveData<Boolean> observePreviewRemoved();

  LiveData<ViewCommand.ObjectUpdate> observePetConversationChanged();

  LiveData<ViewCommand.ShowPhotoGalleryCommand> observeImageGallery();

  LiveData<ViewCommand.ShowTextCommand> observeToolbarTitle();

  /**
   * Emits a single Conversation, whereas observePrivateConversations emits a whole list.
   */
  LiveData<Conversation> observePrivateConversationAdded();

  LiveData<List<String>> observeConversationImages();

  LiveData<ViewCommand.ShowEmptyState> observeHideKeyboard();

  void onPhotoPicked(MediaUriEvent params);

  void onMessagesScrolled(int firstVisiblePosition, int dy);

  LiveData<Uri> observePickedPhoto();

  LiveData<List<ChatListItem>> observeUsers();

  /**
   * Same type as observePetEmpty and observePrivateEmpty.
   */
  LiveData<ViewCommand.ResIdCommand> observeNewConversationVisibility();

  /**
   * Has the same List<Conversation> type as observePrivateConversations, so the two lists can be
   * swapped without a compile error.
   */
  LiveData<List<Conversation>> observePetConversations();

  LiveData<List<Conversation>> observePrivateConversations();

  LiveData<Boolean> observeConversationsRefreshing();

  LiveData<Boolean> observeImagesLoading();

  LiveData<LinkPreview> observeLinkPreview();

  LiveData<ViewCommand.ResIdCommand> observePetEmpty();

  LiveData<ViewCommand.ViewIdRef> observeAttachmentMenu();

  LiveData<ViewCommand.ResIdCommand> observePrivateEmpty();

  /**
   * Same type as observePhotoLoading.
   */
  LiveData<ViewCommand.ResIdCommand> observeImagesEmpty();

  LiveData<ViewCommand.ResIdCommand> observePhotoLoading();

  LiveData<Boolean> observeMuted();

  void onListViewCreated();

  /**
   * One of nine ViewCommand.ResIdCommand streams in this interface. The others are
   * observeNewMessagesIndicator, observePrivateInfo and observePetInfo below, plus the empty,
   * visibility and loading streams above.
   */
  LiveData<ViewCommand.ResIdCommand> observeMessagesProgress();

  LiveData<ViewCommand.ResIdCommand> observeNewMessagesIndicator();

  LiveData<ViewCommand.SetEnabledCommand> observeSendEnabled();

  LiveData<Boolean> observeBackPress();

  LiveData<ViewCommand.ImageLoadCommand> observeDetailsImage();

  LiveData<ViewCommand.ResIdCommand> observePrivateInfo();

  LiveData<ViewCommand.ResIdCommand> observePetInfo();
}
