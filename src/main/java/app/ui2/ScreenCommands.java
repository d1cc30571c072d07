package app.ui2;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

import app.provider.LayerHolder;
import app.provider.SourceHolder;
import app.provider.BoundsHolder;
import app.provider.Dimensions;

/**
 * View contract for one screen. Text, image, popup and progress updates arrive as LiveData streams
 * the view observes. The void methods are direct calls into the view.
 */
public interface ScreenCommands extends BaseView {
  LiveData<ViewCommand.ShowTextCommand> getErrorCommand();

  LiveData<Dimensions> getDimensions();

  LiveData<ViewCommand.ShowTextCommand> getFooterCommand();

  LiveData<ViewCommand.ShowTextCommand> getHintCommand();

  LiveData<BoundsHolder> getBounds();

  LiveData<LayerHolder> getLayer();

  LiveData<ViewCommand.ImageLoadCommand> getImageCommand();

  LiveData<SourceHolder> getSource();

  LiveData<ViewCommand.ShowPopupCommand> getPopupCommand();

  LiveData<ViewCommand.ClearFeed> getClearFeed();

  LiveData<ViewCommand.ShowTextCommand> getTitleCommand();

  LiveData<ViewCommand.ShowTextCommand> getSubtitleCommand();

  LiveData<ViewCommand.SetProgressCommand> getProgressCommand();

  LiveData<ViewCommand.ShowTextCommand> getMessageCommand();

  LiveData<ViewCommand.ShowTextCommand> getNextCommand();

  void close();

  void setLoading(boolean loading);

  void setPicture(Bitmap bitmap);

  void showMessage(String str);

  void hideKeyboard();
}
