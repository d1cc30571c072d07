package app.ui2

import android.graphics.Bitmap

import androidx.lifecycle.LiveData

import com.bralator.melmeno.social.ui.fragment.ViewCommand

import base.BaseView

import app.provider.LayerHolder
import app.provider.SourceHolder
import app.provider.BoundsHolder
import app.provider.Dimensions

/**
 * View contract for one screen. Text, image, popup and progress updates arrive as LiveData streams
 * the view observes. The void methods are direct calls into the view.
 */
interface ScreenCommands : BaseView {
  val dateCommand: LiveData<ViewCommand.ShowTextCommand>
  val snapshotSize: LiveData<Dimensions>
  val startTimeCommand: LiveData<ViewCommand.ShowTextCommand>
  val durationCommand: LiveData<ViewCommand.ShowTextCommand>
  val cameraBounds: LiveData<BoundsHolder>
  val polylineLayer: LiveData<LayerHolder>
  val summaryCommand: LiveData<ViewCommand.ImageLoadCommand>
  val routeSource: LiveData<SourceHolder>
  val popupCommand: LiveData<ViewCommand.ShowPopupCommand>
  val closeCommand: LiveData<ViewCommand.ClearFeed>
  val titleCommand: LiveData<ViewCommand.ShowTextCommand>
  val subtitleCommand: LiveData<ViewCommand.ShowTextCommand>
  val noteBackground: LiveData<ViewCommand.SetProgressCommand>
  val distanceCommand: LiveData<ViewCommand.ShowTextCommand>
  val noteCommand: LiveData<ViewCommand.ShowTextCommand>
  fun loadRoute()
  fun setNoteHighlighted(highlighted: Boolean)
  fun onSnapshotObtained(bitmap: Bitmap)
  fun setNoteText(noteText: String)
  fun refreshDetails()
}
