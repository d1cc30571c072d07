package settingitems

/**
 * A row of the settings list (UserRepository.getSettingsItems): a section header, a row that opens
 * something, or the closing action row. SettingsAdapter picks the holder by subtype.
 */
sealed class SettingItem

class SettingHeaderItem(val titleRes: Int) : SettingItem()

/** A row with a title, an optional subtitle and a chevron when it leads to another screen. */
class ToggleSettingItem(
    titleResId: Int,
    subtitleResId: Int? = null,
    actionEnabled: Boolean? = null,
    val action: SettingAction? = null
) : SettingItem() {
    val titleRes: Int = titleResId
    val subtitleRes: Int? = subtitleResId
    val showChevron: Boolean? = actionEnabled
}

class ActionSettingItem(val title: String, val action: SettingAction) : SettingItem()
