/*
 * Defines the closed set of commands that a screen's logic hands to its view, and each subtype
 * carries only the data one UI action needs, such as text, resource ids, picker configs,
 * image-load parameters or a navigation destination. Actions without data are singleton objects
 * and are compared by identity. Every other type here is a plain class, not a data class, so two
 * commands with equal fields are not equal and have no copy or component functions. Because the
 * class is sealed, a when over ViewCommand can be exhaustive, and adding a subtype forces a new
 * branch in such exhaustive when expressions. A few nested types do not extend ViewCommand and
 * only share its namespace.
 */
package com.bralator.melmeno.social.ui.fragment

import android.graphics.drawable.Drawable
import android.view.View
import app.walk.model.PetWalkItem
import androidx.annotation.Keep
import com.squareup.picasso.Transformation
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.pet_birthday.DatePickerConfigData
import com.bralator.melmeno.pet.add_flow.pet_weight.PickerConfigData
import com.bralator.melmeno.pet.dto.PetColor
import java.lang.ref.WeakReference
import transform.DefaultTransformation

@Keep
sealed class ViewCommand {
    /**
     * Holds raw text, not a string resource id; ShowTextCommand("a") == ShowTextCommand("a") is
     * false, because the class has identity equality.
     */
    class ShowTextCommand(val text: String) : ViewCommand()
    /**
     * color is a color resource id and defaults to R.color.black; iconRes is null unless the
     * caller passes one.
     */
    class ShowTextWithIconCommand(val text: String,val color: Int = R.color.black,val iconRes: Int? = null) : ViewCommand()
    /**
     * iconRes is private, so code outside this class cannot read it; the other fields are public.
     */
    class ShowNavItemCommand(val id: Int,val color: Int = R.color.black,private val iconRes: Int? = null,val destination: FragmentCommand? = null,val label: String? = null,val badgeCount: Int? = null,val backgroundRes: Int? = null) : ViewCommand()
    class ShowListCommand @JvmOverloads constructor(val id: Int,val items: List<String>? = null) : ViewCommand()
    class ShowStringListCommand(val id: Int, val items: List<String>) : ViewCommand()
    class ShowPickerCommand(val configData: PickerConfigData) : ViewCommand()
    class ShowDatePickerCommand(val configData: DatePickerConfigData) : ViewCommand()
    /**
     * The view is held only weakly, so a queued command does not keep a detached view alive;
     * viewRef.get() may return null by the time the command is handled.
     */
    class ShowPhotoGalleryCommand(val photos: List<String>,val position: Int,val viewRef: WeakReference<View>) : ViewCommand()
    class ShowPopupCommand(val data: ActionPopupData) : ViewCommand()
    class ShowMessageCommand(val message: String) : ViewCommand()
    /**
     * T is erased at runtime, so a receiver matching IdentifiedValue<*> has to check the type of
     * value itself before using it.
     */
    class IdentifiedValue<T>(val id: Int, val value: T) : ViewCommand()
    /**
     * IdFlag does not extend ViewCommand, so it cannot be passed where a ViewCommand is expected
     * and no when over ViewCommand covers it.
     */
    class IdFlag(val id: Int, val enabled: Boolean)
    class FlagCommand(val flag: Boolean): ViewCommand()
    class SetCountCommand(val count: Int): ViewCommand()
    /**
     * CountHolder is also outside the ViewCommand hierarchy, unlike SetCountCommand, which carries
     * the same Int.
     */
    class CountHolder(val count: Int)
    class PostSelectCommand(val postId: String,val index: Int): ViewCommand()
    class ItemSelectedCommand(val itemId: String): ViewCommand()
    /**
     * Every default is zero except transformation; each command built without one gets its own new
     * DefaultTransformation, which implements Picasso's Transformation interface.
     */
    class ImageLoadCommand(val pictureUrl: String,val width: Int = 0,val height: Int = 0,val offsetX: Float = 0f,val offsetY: Float = 0f,val cornerRadius: Float = 0f,val transformation: Transformation = DefaultTransformation(),val placeholderRes: Int = 0) : ViewCommand()
    class ClickableTextCommand(val id: Int,val clickableText: String) : ViewCommand()
    /**
     * EmptyMarker is a plain singleton, not a ViewCommand.
     */
    object EmptyMarker
    class NavigateCommand(val destination: FragmentCommand) : ViewCommand()
    class ResIdCommand(val resId: Int) : ViewCommand()
    class SetTitleResCommand(val titleRes: Int) : ViewCommand()
    /**
     * result is typed Any, so the receiver has to cast it to the type it expects.
     */
    class ResultCommand(val result: Any): ViewCommand()
    class ShowColorsCommand(val colors: List<PetColor>): ViewCommand()
    class PermissionsRequest(val permissions: Array<String>)
    class ObjectUpdate(val id: Int,val objectToUpdate: Any)
    class SetTabCommand(val tabIndex: Int) : ViewCommand()
    class SetPageCommand(val page: Int) : ViewCommand()
    class SetDrawableCommand(val drawable: Drawable) : ViewCommand()
    class SetEnabledCommand(val enabled: Boolean): ViewCommand()
    class SetProgressCommand(val progress: Int): ViewCommand()
    /**
     * value is private, so a receiver cannot read the number that this command carries.
     */
    class SetValueCommand(private val value: Int): ViewCommand()
    /**
     * All six fields are nullable and default to null, so named arguments can set any subset;
     * SetMarginsCommand(marginTop = 8) leaves the other five null.
     */
    class SetMarginsCommand(val marginLeft: Int? = null,val marginTop: Int? = null,val marginRight: Int? = null,val marginBottom: Int? = null,val paddingLeft: Int? = null,val paddingTop: Int? = null) : ViewCommand()
    /**
     * ViewIdRef is not a ViewCommand; its optional weak view reference can be null itself or can
     * return null from get().
     */
    class ViewIdRef(val id: Int,val viewRef: WeakReference<View>? = null)
    object ShowOnboarding: ViewCommand()
    object RefreshFeed: ViewCommand()
    object ShowProgress: ViewCommand()
    object HideProgress: ViewCommand()
    object OpenGallery: ViewCommand()
    object OpenCamera: ViewCommand()
    object HideKeyboard: ViewCommand()
    object ShowKeyboard: ViewCommand()
    object ScrollToTop: ViewCommand()
    object ShowEmptyState: ViewCommand()
    object ClearFeed: ViewCommand()
    object NavigateBack: ViewCommand()
    object Dismiss: ViewCommand()
    object CloseScreen: ViewCommand()
    /**
     * DismissAll is not a ViewCommand, unlike Dismiss and DismissCommand.
     */
    object DismissAll

    object ActionCommand : ViewCommand()
    object ChangeVisibility : ViewCommand()
    object ClearInput : ViewCommand()
    object Close : ViewCommand()
    object CloseCommand : ViewCommand()
    class ColorCommand(val color: Int) : ViewCommand()
    object DismissCommand : ViewCommand()
    object DoneAction : ViewCommand()
    class EnabledCommand(val enabled: Boolean) : ViewCommand()
    object ErrorCommand : ViewCommand()
    object Event : ViewCommand()
    object FinishActivityCommand : ViewCommand()
    object FinishCommand : ViewCommand()
    object ForgotPasswordCodeSentViewCommand : ViewCommand()
    object FormCommand : ViewCommand()
    object HideKeyboardCommand : ViewCommand()
    object HideRightIcon : ViewCommand()
    class IconCommand(val iconRes: Int) : ViewCommand()
    class ImageCommand(val drawable: Drawable) : ViewCommand()
    object InitList : ViewCommand()
    object IntentCommand : ViewCommand()
    class LoadImage(val url: String, val sizeRes: Int = 0) : ViewCommand()
    class LoadImageCommand(val url: String, val placeholderRes: Int, val sizeRes: Int, val transformation: Transformation) : ViewCommand()
    object LoadingCommand : ViewCommand()
    object MapState : ViewCommand()
    object MessageCommand : ViewCommand()
    class Navigate(val destination: FragmentCommand) : ViewCommand()
    class NavigateTo(val destination: FragmentCommand) : ViewCommand()
    class NavigationCommand(val destination: FragmentCommand) : ViewCommand()
    class NewFragment(val destination: FragmentCommand) : ViewCommand()
    object OpenUrl : ViewCommand()
    object PermissionCommand : ViewCommand()
    object PhotoCommand : ViewCommand()
    object Refresh : ViewCommand()
    object RefreshAction : ViewCommand()
    class RequestPermissionsCommand(val permissions: Array<String>) : ViewCommand()
    object ScrollCommand : ViewCommand()
    object ScrollToBottom : ViewCommand()
    class SetColor(val colorRes: Int) : ViewCommand()
    class SetEnabled(val enabled: Boolean) : ViewCommand()
    class SetIcon(val iconRes: Int) : ViewCommand()
    class SetRightIcon(val iconRes: Int) : ViewCommand()
    class SetScrollCommand(val position: Int) : ViewCommand()
    class SetText(val textRes: Int, val args: List<String>? = null) : ViewCommand()
    object SetTextCommand : ViewCommand()
    /**
     * title is used only by the secondary constructor; the primary one leaves it null unless it is
     * passed.
     */
    class SetTitle(val titleRes: Int, val args: List<String>? = null, val title: String? = null) : ViewCommand() {
        // SetTitle("Hi") builds titleRes = 0, args = null and title = "Hi", so a receiver can tell
        // a literal title apart from a resource title.
        constructor(title: String) : this(0, null, title)
    }
    class SetTitleRes(val titleRes: Int) : ViewCommand()
    class SetVisibility(val visibility: Int) : ViewCommand()
    object SetVisibleCommand : ViewCommand()
    /**
     * index is nullable, while activeWalk must always be present.
     */
    class SetWalkUpdate(val index: Int?, val activeWalk: PetWalkItem) : ViewCommand()
    object Share : ViewCommand()
    object ShareCommand : ViewCommand()
    class ShowActionPopup(val data: ActionPopupData) : ViewCommand()
    object ShowAlert : ViewCommand()
    object ShowBadge : ViewCommand()
    object ShowDialog : ViewCommand()
    object ShowDialogCommand : ViewCommand()
    object ShowError : ViewCommand()
    object ShowErrorCommand : ViewCommand()
    class ShowImageGallery(val imageUrls: List<String>, val position: Int, val viewRef: WeakReference<View>) : ViewCommand()
    class ShowMessage(val message: String) : ViewCommand()
    class ShowPopupMenu(val menuRes: Int) : ViewCommand()
    /**
     * Takes the same parameters as ShowNavItemCommand except backgroundRes, and here iconRes is
     * public.
     */
    class ShowSnackbar(val id: Int, val color: Int = R.color.black, val iconRes: Int? = null, val destination: FragmentCommand? = null, val label: String? = null, val badgeCount: Int? = null) : ViewCommand()
    object ShowSnackbarCommand : ViewCommand()
    object Signal : ViewCommand()
    object SimpleCommand : ViewCommand()
    object SnackbarCommand : ViewCommand()
    object StateCommand : ViewCommand()
    class TextCommand @JvmOverloads constructor(val textRes: Int, args: List<String>? = emptyList()) : ViewCommand() { val args = args.orEmpty() }
    class TextCommand2(val text: String) : ViewCommand()
    object TitleCommand : ViewCommand()
    object Toast : ViewCommand()
    object ToastCommand : ViewCommand()
    /**
     * Inside ViewCommand's body and in files that import its members, the bare name Unit resolves
     * to this object, not kotlin.Unit, so write kotlin.Unit where the standard type is meant.
     */
    object Unit : ViewCommand()
    /**
     * item is typed Any, so the receiver must cast it before it replaces the entry at index.
     */
    class UpdateItem(val index: Int, val item: Any) : ViewCommand()
    object UpdateState : ViewCommand()
    object VisibilityCommand : ViewCommand()
}
