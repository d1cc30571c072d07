/*
 * Drives a multi-step nameplate purchase sheet. The user picks a pattern from variants loaded
 * through the CheckoutController, fills in two text lines with font sizes, confirms, and the
 * choice is either added to the cart or sent again against its existing cart line. Input methods
 * store values in private MutableLiveData fields, and one-shot LiveEvent commands, returned by the
 * observe methods, push those values to the view. shopState records the current step and is set by
 * navigate, finish and onCreated; onLeftClicked reads it to decide between stepping back and
 * leaving.
 */
package com.bralator.melmeno.shop.nameplate_shopping

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.shop2.CheckoutController
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import app.core.LiveEvent
import app.dialog.PendingAction
import kotlinx.coroutines.launch
import app.nameplate.buy.BuyNameplateViewModel
import app.shop2.showDomainError
import app.nameplate.buy.NameplateBitmaps
import app.nameplate3.Nameplate
import app.nameplate3.PatternSpec
import app.util.StringUtils

/**
 * Keeps the sheet's values across step changes, so returning to a step re-posts stored values
 * instead of asking for them again.
 */
class BuyNameplateViewModelImpl(
        private val application: MelmenoApplication,
        private val shopManager: CheckoutController
) : BaseViewModel(), BuyNameplateViewModel {

    /**
     * Current step: HiddenState is the pattern step, PendingState the fill-data step and
     * VisibleState the confirm step, as navigate maps them. It is assigned through value, not
     * postValue, so finish and onLeftClicked see the new step at once; these writes must run on
     * the main thread.
     */
    private val shopState = MutableLiveData<NameplateState>()

    /**
     * Pattern the user chose; its lineItemId, when set, ties it to a cart line and decides between
     * adding and updating.
     */
    private val selectedNameplate = MutableLiveData<Nameplate>()
    private val selectedDrawable = MutableLiveData<Drawable>()
    /**
     * Position of the chosen pattern in nameplatesList; null until a pattern is chosen or matched.
     */
    private val selectedIndex = MutableLiveData<Int?>()
    /**
     * Variants from the last successful load; when this is null or empty, onCreated fetches again.
     */
    private val nameplatesList = MutableLiveData<List<Nameplate>>()

    /**
     * Name given to showError; onCreated copies it into nameText as the default first line.
     */
    private val petName = MutableLiveData<String>()
    private val discountCode = MutableLiveData<String>()
    private val nameText = MutableLiveData<String>()
    private val secondaryText = MutableLiveData<String>()
    private val nameFontSize = MutableLiveData<Float>()
    private val secondaryFontSize = MutableLiveData<Float>()

    /**
     * Each command below is a one-shot LiveEvent created on first access; the observe methods
     * return them, so observing one creates it.
     */
    private val iconCommand by lazy { LiveEvent<ViewCommand.SetProgressCommand>() }
    private val titleCommand by lazy { LiveEvent<ViewCommand.TextCommand>() }
    private val navigateCommand by lazy { LiveEvent<ViewCommand.ScrollCommand>() }
    private val nameplatesListCommand by lazy { LiveEvent<List<Nameplate>>() }
    private val secondaryTextCommand by lazy { LiveEvent<ViewCommand.TextCommand2>() }
    private val colorCommand by lazy { LiveEvent<ViewCommand.ColorCommand>() }
    private val nameTextCommand by lazy { LiveEvent<ViewCommand.TextCommand2>() }
    private val fontSizeCommand by lazy { LiveEvent<Float>() }
    private val previewTextCommand by lazy { LiveEvent<ViewCommand.TextCommand2>() }
    private val secondFontSizeCommand by lazy { LiveEvent<Float>() }
    private val drawableCommand by lazy { LiveEvent<ViewCommand.ImageCommand>() }
    private val loadingCommand by lazy { LiveEvent<ViewCommand.EnabledCommand>() }
    private val clearCommand by lazy { LiveEvent<ViewCommand.ScrollCommand>() }
    private val indexCommand by lazy { LiveEvent<Int?>() }
    private val popupCommand by lazy { LiveEvent<ViewCommand.ShowPopupCommand>() }
    private val visibilityCommand by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    private val priceTextCommand by lazy { LiveEvent<ViewCommand.TextCommand2>() }
    private val checkoutVisibilityCommand by lazy { LiveEvent<ViewCommand.ResIdCommand>() }
    private val snackbarCommand by lazy { LiveEvent<ViewCommand.TextCommand>() }
    private val previewCommand by lazy { LiveEvent<ViewCommand.EnabledCommand>() }

    /**
     * Go by the returned field, not the method name, to see what a view receives: observeSnackbar,
     * for example, delivers navigateCommand, which addItemToCart fires after a successful cart
     * add.
     */
    override fun observeSnackbar(): LiveData<ViewCommand.ScrollCommand> = navigateCommand
    override fun observeAlert(): LiveData<ViewCommand.EnabledCommand> = previewCommand
    override fun observeAlertDialog(): LiveData<ViewCommand.EnabledCommand> = loadingCommand
    override fun observeRefresh(): LiveData<ViewCommand.ShowPopupCommand> = popupCommand
    override fun observeFinish(): LiveData<ViewCommand.TextCommand2> = priceTextCommand
    override fun observeGoBack(): LiveData<ViewCommand.TextCommand2> = previewTextCommand
    override fun observeMessage(): LiveData<ViewCommand.ScrollCommand> = clearCommand
    override fun observeShowProgress(): LiveData<ViewCommand.TextCommand> = snackbarCommand
    override fun observeNavigation(): LiveData<ViewCommand.TextCommand2> = nameTextCommand
    override fun observeCloseCommand(): LiveData<ViewCommand.TextCommand> = titleCommand
    override fun observeRedirect(): LiveData<ViewCommand.SetProgressCommand> = iconCommand
    override fun observeErrors(): LiveData<ViewCommand.ResIdCommand> = checkoutVisibilityCommand
    override fun observeNameplates(): LiveData<List<Nameplate>> = nameplatesListCommand
    override fun observeBadge(): LiveData<ViewCommand.ImageCommand> = drawableCommand
    override fun observeLoading(): LiveData<ViewCommand.ResIdCommand> = visibilityCommand
    override fun observeWebUrl(): LiveData<ViewCommand.ColorCommand> = colorCommand
    override fun observeCoinBalance(): LiveData<Int?> = indexCommand
    override fun observeNavigateBack(): LiveData<ViewCommand.TextCommand2> = secondaryTextCommand
    override fun observeProgress(): LiveData<Float> = fontSizeCommand
    override fun observeSecondFontSize(): LiveData<Float> = secondFontSizeCommand
    /**
     * Back events come from BaseViewModel's baseCloseEvents, not from a command declared here.
     */
    override fun observeBack(): LiveData<Boolean> = baseCloseEvents

    private val showLoadingEvents = LiveEvent<Unit>()
    private val hideLoadingEvents = LiveEvent<Unit>()
    override fun observeShowLoading(): LiveData<Unit> = showLoadingEvents
    override fun observeHideLoading(): LiveData<Unit> = hideLoadingEvents
    /**
     * Runs the base behaviour first, then posts an event, so observers of observeShowLoading and
     * observeHideLoading see each request start and end.
     */
    override fun showRequestProgress() = super.showRequestProgress().also { showLoadingEvents.post(Unit) }
    override fun hideRequestProgress() = super.hideRequestProgress().also { hideLoadingEvents.post(Unit) }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        // No op
    }

    /**
     * Acts only when a pattern is selected: a pattern with no lineItemId is added to the cart as a
     * new item, and one with an id updates that cart line.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        selectedNameplate.value?.let { lineItem ->
            when (lineItem.lineItemId) {
                null -> addItemToCart(lineItem)
                else -> updateCheckoutItem(lineItem)
            }
        }
    }

    /**
     * Finds the selection again in a freshly loaded list by shopifyId. Example: with the
     * selection's id at positions 1 and 4, findLast returns the object at 4 and lastIndexOf gives
     * 4, which is posted. With no match, the stored index is posted again unchanged, which may be
     * null.
     */
    private fun updateSelectedIndex(nameplates: List<Nameplate>) {
        val selectedIndex = selectedNameplate.value
        var indexFound = false

        selectedIndex?.let { nameplate ->
            val indexOf = nameplates.findLast { it.shopifyId == nameplate.shopifyId }
            if (indexOf != null) {
                val index = nameplates.lastIndexOf(indexOf)

                // postValue, so selectedIndex.value keeps its old value until the main thread runs
                // the post.
                this.selectedIndex.postValue(index)
                indexCommand.postValue(index)
                indexFound = true
            }
        }

        if (!indexFound) {
            indexCommand.postValue(this.selectedIndex.value)
        }
    }

    /**
     * Calls the base navigation first, then sets the toolbar icon, step state and title for the
     * three sheet steps. Any other destination gets only the base navigation.
     */
    override fun navigate(destination: FragmentCommand) {
        super.navigate(destination)

        when (destination) {
            is FragmentCommand.Engraving.Step.PickPattern -> {
                // The close icon appears on the first step and the back arrow on the later two,
                // matching onLeftClicked, which leaves from HiddenState and steps back otherwise.
                iconCommand.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_close_grey_small))
                shopState.value = NameplateState.HiddenState
                snackbarCommand.postValue(ViewCommand.TextCommand(R.string.ENGRAVING_CUSTOMIZE_PICK_PATTERN_TITLE))
            }

            is FragmentCommand.Engraving.Step.FillData -> {
                iconCommand.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_navigation_arrow_back))
                shopState.value = NameplateState.PendingState
                snackbarCommand.postValue(ViewCommand.TextCommand(R.string.NAMEPLATE_FILL_DATA))
            }

            is FragmentCommand.Engraving.Step.ConfirmData -> {
                iconCommand.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_navigation_arrow_back))
                shopState.value = NameplateState.VisibleState
                snackbarCommand.postValue(ViewCommand.TextCommand(R.string.NAMEPLATE_CONFIRM_DATA))
            }
            else -> {}
        }
    }

    /**
     * Posts the stored first line again, if there is one.
     */
    override fun showEmptyState() {
        nameText.value?.let {
            nameTextCommand.postValue(ViewCommand.TextCommand2(it))
        }
    }

    /**
     * Stores the name that onCreated copies into the first line the next time it runs.
     */
    override fun showError(petName: String) {
        this.petName.value = petName
    }

    /**
     * Stores the chosen pattern and its rendered layer, normalises the position and moves to the
     * fill-data step.
     */
    override fun showNameplate(nameplate: Nameplate?, drawable: Drawable?, pos: Int) {
        nameplate?.let {
            val previousNameplate = selectedNameplate.value
            // Copies the previous selection's cart line id onto the new pattern object, so
            // switching patterns after a cart add still takes the update path in
            // onInfoActionSelected.
            previousNameplate?.let { previous ->
                it.lineItemId = previous.lineItemId
            }

            selectedNameplate.value = it
        }

        drawable?.let {
            val resources = application.resources
            // The layer built by NameplateBitmaps is what gets kept, not the input drawable, so
            // refreshCheckoutUi can post it again.
            val layer = NameplateBitmaps.createNameplateLayer(resources, it)
            selectedDrawable.value = layer
            drawableCommand.postValue(ViewCommand.ImageCommand(layer))
        }

        // Wraps the position around the loaded list size: with 4 plates, pos 9 becomes 1. With no
        // list or an empty one, pos is kept as given.
        selectedIndex.value = nameplatesList.value?.size?.takeIf { it > 0 }?.let { pos % it } ?: pos
        navigate(FragmentCommand.Engraving.Step.FillData)
    }

    override fun showConfirmPopup() {
        popupCommand.postValue(
            ViewCommand.ShowPopupCommand(
                ActionPopupData(
                    R.string.ENGRAVING_CONFIRM_POP_UP_TITLE,
                    R.string.ENGRAVING_CONFIRM_POP_UP_DESCRIPTION,
                    R.string.ENGRAVING_CONFIRM_POP_UP_BUTTON,
                    R.string.ENGRAVING_CONFIRM_POP_UP_BACK_BUTTON,
                    PendingAction.CONFIRM_NAMEPLATE_DESIGN
                )
            )
        )
    }

    /**
     * Prepares the confirm step: posts the texts, image and text color again, shows the checkout
     * row and posts the selected pattern's price.
     */
    override fun onConfirmScreenShown() {
        trackEvent("SHOP_CONFIRM_NAMEPLATE", "SHOP")
        refreshCheckoutUi()
        checkoutVisibilityCommand.postValue(ViewCommand.ResIdCommand(View.VISIBLE))

        selectedNameplate.value?.let {
            priceTextCommand.postValue(ViewCommand.TextCommand2(it.price))
        }

        // The discount row is only shown once a discount code was entered
        visibilityCommand.postValue(
            ViewCommand.ResIdCommand(if (discountCode.value == null) View.GONE else View.VISIBLE)
        )
    }

    /**
     * Loads the variants in viewModelScope. The loading command carries false while loading and
     * after an error, and true only after a success, when the list is stored, posted and matched
     * against the current selection.
     */
    private fun fetchNameplates() {
        loadingCommand.postValue(ViewCommand.EnabledCommand(false))

        viewModelScope.launch {
            shopManager.loadVariants(
                scope = this,
                onSuccess = { variants ->
                    loadingCommand.postValue(ViewCommand.EnabledCommand(true))
                    nameplatesList.postValue(variants)
                    nameplatesListCommand.postValue(variants)
                    updateSelectedIndex(variants)
                },
                onError = { error ->
                    loadingCommand.postValue(ViewCommand.EnabledCommand(false))
                    showDomainError(error)
                }
            )
        }
    }

    /**
     * Moves back one step: confirm goes to fill data, and fill data goes to the pattern step.
     * navigateBack runs first in every case; from the pattern step, it is the only thing that
     * runs.
     */
    override fun finish() {
        navigateBack()

        when (shopState.value) {
            is NameplateState.VisibleState -> {
                // The icon is left alone because fill data keeps the back arrow already set for
                // the confirm step.
                shopState.value = NameplateState.PendingState
                snackbarCommand.postValue(ViewCommand.TextCommand(R.string.NAMEPLATE_FILL_DATA))
            }

            is NameplateState.PendingState -> {
                iconCommand.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_close_grey_small))
                shopState.value = NameplateState.HiddenState
                snackbarCommand.postValue(ViewCommand.TextCommand(R.string.ENGRAVING_CUSTOMIZE_PICK_PATTERN_TITLE))
            }
            else -> {}
        }
    }

    /** The pattern step, the sheet's first, is shown. */
    override fun onViewReady() = onCreated()

    /**
     * Resets to the pattern step each time it runs.
     */
    override fun onCreated() {
        super.onCreated()

        shopState.value = NameplateState.HiddenState
        snackbarCommand.postValue(ViewCommand.TextCommand(R.string.ENGRAVING_CUSTOMIZE_PICK_PATTERN_TITLE))

        // A name from showError becomes the first line and overwrites any text entered earlier.
        petName.value?.let {
            nameText.value = it
        }

        val nameplates = nameplatesList.value
        // True when the list is null or empty, so both cases lead to a tracking event and a fetch.
        if (nameplates?.isEmpty() != false) {
            trackEvent("SHOP_SELECT_NAMEPLATE", "SHOP")
            fetchNameplates()
        } else {
            this.nameplatesListCommand.postValue(nameplatesList.value)
            // A stored index of 0 is posted as null: 3 is posted as 3, while 0 is posted as null.
            selectedIndex.value?.let { last ->
                this.indexCommand.postValue(if (last != 0) last else null)
            }
        }

        refreshNameTexts()
    }

    /**
     * Posts the clear command, which observeMessage delivers.
     */
    override fun refreshBalance() {
        clearCommand.postValue(ViewCommand.ScrollCommand)
    }

    /**
     * Left toolbar button: leaves from the pattern step, steps back from the other two, and does
     * nothing before onCreated has set a step.
     */
    override fun onLeftClicked() {
        when (shopState.value) {
            // On the first step the left button runs leaveScreen rather than stepping back.
            NameplateState.HiddenState -> leaveScreen()

            NameplateState.PendingState,
            NameplateState.VisibleState -> finish()
            null -> {}
        }
    }

    /**
     * Posts the value minus 2 as the first-line font size: 14 becomes 12.
     */
    override fun setProgress(progress: Float) {
        fontSizeCommand.postValue(progress - 2)
    }

    /**
     * Stores the first line and its size, then enables the preview when either line has text. The
     * size reaches the view only later, through refreshFontSizes.
     */
    override fun updateNameplate(text: String, size: Float) {
        nameText.value = text
        nameFontSize.value = size
        previewCommand.postValue(
            ViewCommand.EnabledCommand(
                StringUtils.anyNotEmpty(nameText.value, secondaryText.value)
            )
        )
    }

    /**
     * Stores the code that onConfirmScreenShown checks against null.
     */
    override fun showMessage(discountCode: String) {
        this.discountCode.value = discountCode
    }

    /**
     * Posts the stored second line again, if there is one.
     */
    override fun hideKeyboard() {
        secondaryText.value?.let {
            previewTextCommand.postValue(ViewCommand.TextCommand2(it))
        }
    }

    /**
     * Works like updateNameplate, but for the second line; the price argument is stored as the
     * second line's font size.
     */
    override fun updatePrice(text: String, price: Float) {
        secondaryText.value = text
        secondaryFontSize.value = price
        previewCommand.postValue(
            ViewCommand.EnabledCommand(
                StringUtils.anyNotEmpty(nameText.value, secondaryText.value)
            )
        )
    }

    /**
     * Zero posts an enabled command; any other value posts a disabled one.
     */
    override fun showPrice(text: Int) {
        when (text) {
            0 -> loadingCommand.postValue(ViewCommand.EnabledCommand(true))
            else -> loadingCommand.postValue(ViewCommand.EnabledCommand(false))
        }
    }

    /**
     * Posts the texts, image, color and both font sizes again, then records the fill-data tracking
     * event.
     */
    override fun clearSelection() {
        refreshCheckoutUi()
        refreshFontSizes()
        trackEvent("SHOP_FILL_NAMEPLATE_DATA", "SHOP")
    }

    /**
     * Posts the first and second lines, the rendered layer and the text color for the selected
     * pattern's name again, skipping any that are unset.
     */
    private fun refreshCheckoutUi() {
        refreshNameTexts()

        selectedDrawable.value?.let {
            drawableCommand.postValue(ViewCommand.ImageCommand(it))
        }

        selectedNameplate.value?.name?.let { name ->
            applyTextColor(name)
        }
    }

    /**
     * Only a pattern named exactly Champagne gets black text; every other name, including other
     * letter cases, gets white.
     */
    private fun applyTextColor(name: String) {
        val textColor = when (name) {
            "Champagne" -> R.color.black
            else -> R.color.white
        }

        colorCommand.postValue(ViewCommand.ColorCommand(textColor))
    }

    private fun refreshFontSizes() {
        nameFontSize.value?.let {
            fontSizeCommand.postValue(it)
        }

        secondaryFontSize.value?.let {
            secondFontSizeCommand.postValue(it)
        }
    }

    /**
     * Posts each stored line only when it is non-null, so an empty string is still posted.
     */
    private fun refreshNameTexts() {
        nameText.value?.let {
            nameTextCommand.postValue(ViewCommand.TextCommand2(it))
        }

        secondaryText.value?.let {
            previewTextCommand.postValue(ViewCommand.TextCommand2(it))
        }
    }

    /**
     * Sends the pattern against its existing cart line with quantity 1 and the current lines, and
     * does nothing when lineItemId is null. On success it hides progress and leaves; on failure it
     * shows the domain error, hides progress and stays on the screen.
     */
    private fun updateCheckoutItem(lineItem: Nameplate) {
        val existingItem = lineItem.lineItemId
        if (existingItem != null) {
            viewModelScope.launch {
                showRequestProgress()

                val pattern = PatternSpec(
                    patternName = lineItem.name,
                    lines = buildPreviewText()
                )

                shopManager.addItemWithVariant(
                    scope = this,
                    lineItemId = existingItem,
                    variantId = lineItem.shopifyId,
                    quantity = 1,
                    attributes = pattern,
                    onSuccess = {
                        hideRequestProgress()
                        leaveScreen()
                    },
                    onError = { error ->
                        showDomainError(error)
                        hideRequestProgress()
                    }
                )
            }
        }
    }

    /**
     * Joins the two lines with the <nl> marker, which is always present. Rex and 555 give
     * Rex<nl>555, a blank first line gives <nl>555, and a blank second line gives Rex<nl>. Lines
     * made only of whitespace count as empty.
     */
    private fun buildPreviewText(): String {
        val first = nameText.value?.takeIf { it.isNotBlank() }?.plus("<nl>") ?: "<nl>"
        val second = secondaryText.value?.takeIf { it.isNotBlank() }.orEmpty()
        return first + second
    }

    /**
     * Adds a new cart item for the pattern's variant, with quantity 1 and the built lines as
     * attributes.
     */
    private fun addItemToCart(lineItem: Nameplate) {
        viewModelScope.launch {
            showRequestProgress()

            val variantId = lineItem.shopifyId

            val pattern = PatternSpec(
                patternName = lineItem.name,
                lines = buildPreviewText()
            )

            shopManager.addItemToCart(
                scope = this,
                quantity = 1,
                merchandiseId = variantId,
                attributes = pattern,
                onSuccess = {
                    hideRequestProgress()
                    // The shop opens the cart before the sheet closes (a closed sheet hears nothing).
                    navigateCommand.postValue(ViewCommand.ScrollCommand)
                    leaveScreen()
                },
                onError = { error ->
                    showDomainError(error)
                    hideRequestProgress()
                }
            )
        }
    }

    /**
     * Stores a saved pattern and its two lines without posting them; they reach the view on the
     * next refreshNameTexts.
     */
    override fun addNameplate(nameplate: Nameplate) {
        selectedNameplate.value = nameplate
        nameText.value = nameplate.line1
        secondaryText.value = nameplate.line2
    }

    /**
     * Moves to the confirm step.
     */
    override fun dismissDialog() {
        navigate(FragmentCommand.Engraving.Step.ConfirmData)
    }

    /**
     * Picks a pattern by wrapping the count around the list size and posts its text color: 7 with
     * 3 plates picks index 1. Does nothing until the list has been loaded.
     */
    override fun setCoins(coins: Int) {
        val nameplates = nameplatesList.value
        nameplates?.let { plates ->
            val index = coins % plates.size
            if (index != -1) {
                val nameplate = plates[index]
                nameplate.name?.let { plateName ->
                    applyTextColor(plateName)
                }
            }
        }
    }

    override fun onRightClicked() {
        // no-op
    }
}
