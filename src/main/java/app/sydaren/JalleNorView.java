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

/**
 * Because it mixes in these callback interfaces, any implementation must also handle every
 * callback they declare.
 */
public interface JalleNorView extends BaseView, ConversationClickListener,
    Toolbar.ToolbarCallback, MessageItemClickListener, ItemCheckListener, ChatMemberListener,
    AddCommentEditText.CommentActionListener, ActionCallbacks, ImageClickListener, InfoActionCallback {
  void requestScrollToBottom();

  void onNewMessageViewCreated();

  void reloadConversationImages();

  void onMessageListShrunk();

  void addAndOpenConversation(Conversation conversation);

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

  void onConversationsScrolled(int lastVisiblePosition);

  void setMuted(boolean muted);

  /**
   * Several streams share ViewCommand.ObjectUpdate, including observeMessageDialog,
   * observeErrorDialog and observeSnackbar. Only the method name tells them apart, so observing
   * the wrong one still compiles.
   */
  LiveData<ViewCommand.DismissAll> observeStatus();

  /**
   * LiveData hands a newly attached observer the last value set, so values on these streams are
   * delivered again whenever the view re-observes.
   */
  LiveData<Integer> observeUnreadCount();

  LiveData<ViewCommand.ShowOnboarding> observeLabel();

  LiveData<ViewCommand.SetEnabledCommand> observeToast();

  /**
   * Same type as observeFocusRequest, so the same caution about mixing them up applies.
   */
  LiveData<ViewCommand.ShowListCommand> observeFocus();

  LiveData<Boolean> observeEditable();

  LiveData<ConnectionState> observeCommentAction();

  LiveData<List<ChatMessage>> observeAttachments();

  LiveData<List<UserSummary>> observeReactions();

  /**
   * Same type as observeNavigation.
   */
  LiveData<ViewCommand.ImageLoadCommand> observeDialog();

  LiveData<ViewCommand.ObjectUpdate> observeMessageDialog();

  LiveData<ViewCommand.ShowListCommand> observeFocusRequest();

  LiveData<ViewCommand.NavigateCommand> observeNavigation();

  LiveData<ViewCommand.ObjectUpdate> observeErrorDialog();

  LiveData<Integer> observeColor();

  LiveData<ChatMessage> observeCurrentUser();

  LiveData<ViewCommand.SetProgressCommand> observeScreenTitle();

  LiveData<ViewCommand.ShowPopupCommand> observeScrollToTop();

  LiveData<Boolean> observeSendEnabled();

  LiveData<ViewCommand.ObjectUpdate> observeSnackbar();

  LiveData<ViewCommand.ShowPhotoGalleryCommand> observeSubmitState();

  LiveData<ViewCommand.ShowTextCommand> observeTitle();

  LiveData<Conversation> observeSelectedComment();

  LiveData<List<String>> observeMentions();

  LiveData<ViewCommand.ShowEmptyState> observeMenu();

  void onPhotoPicked(MediaUriEvent params);

  /**
   * Both arguments are ints, so swapping position and offset still compiles.
   */
  void onMessagesScrolled(int firstVisiblePosition, int dy);

  LiveData<Uri> observeImageUri();

  LiveData<List<ChatListItem>> observeMembers();

  /**
   * Same type as observeTyping and observeVisibility.
   */
  LiveData<ViewCommand.ResIdCommand> observeClose();

  LiveData<List<Conversation>> observeComments();

  LiveData<List<Conversation>> observeFilteredComments();

  LiveData<Boolean> observeReadOnly();

  LiveData<Boolean> observeIsLoggedIn();

  LiveData<LinkPreview> observeDraft();

  LiveData<ViewCommand.ResIdCommand> observeTyping();

  LiveData<ViewCommand.ViewIdRef> observeAction();

  LiveData<ViewCommand.ResIdCommand> observeVisibility();

  /**
   * Same type as observeCommentLoading.
   */
  LiveData<ViewCommand.ResIdCommand> observeLoading();

  LiveData<ViewCommand.ResIdCommand> observeCommentLoading();

  LiveData<Boolean> observeInputVisible();

  void onListViewCreated();

  LiveData<ViewCommand.ResIdCommand> observeDialogCommand();

  LiveData<ViewCommand.ResIdCommand> observeHideKeyboard();

  LiveData<ViewCommand.SetEnabledCommand> observeProgress();

  LiveData<Boolean> observeBackPress();

  LiveData<ViewCommand.ImageLoadCommand> observeDetailsImage();

  LiveData<ViewCommand.ResIdCommand> observePrivateInfo();

  LiveData<ViewCommand.ResIdCommand> observePetInfo();
}
