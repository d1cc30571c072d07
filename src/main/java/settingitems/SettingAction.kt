package settingitems

/** What a settings row does when tapped; SettingsView.onActionClick receives it. */
sealed class SettingAction {
    object ManageNotifications : SettingAction()
    object ManagePermissions : SettingAction()
    object BlockedUsers : SettingAction()
    object Shop : SettingAction()
    object CaretakingAlerts : SettingAction()
    object TagSelfCheck : SettingAction()
    object CurrentPlan : SettingAction()
    object SubscribePlan : SettingAction()
    object ManageSubscription : SettingAction()
    object RestorePurchases : SettingAction()
    object SubscriptionAbout : SettingAction()
    object SupportHelp : SettingAction()
    object ContactSupport : SettingAction()
    object CommunityGuidelines : SettingAction()
    object RemoveAccount : SettingAction()
    object ShareMelmeno : SettingAction()
    object RateApp : SettingAction()
    object TermsAndConditions : SettingAction()
    object PrivacyPolicy : SettingAction()
    object Logout : SettingAction()

    companion object {
        /** The list's footer row (version line with the log-out link), which UserRepository builds under this name. */
        @JvmField val AppVersion: SettingAction = Logout
    }
}
