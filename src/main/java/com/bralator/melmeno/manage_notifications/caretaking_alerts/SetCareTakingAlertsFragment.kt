package com.bralator.melmeno.manage_notifications.caretaking_alerts

import alerts.CaretakingAlertsViewModel
import app.notifications.settings.SwitchableListFragment

/** The premium caretaking alerts (CaretakingAlertsActivity): the switchable list of CaretakingAlertsViewModel. */
class SetCareTakingAlertsFragment : SwitchableListFragment() {
    override fun viewModelClass() = CaretakingAlertsViewModel::class.java
}
