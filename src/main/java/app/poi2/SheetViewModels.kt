package app.poi2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core2.BaseBottomSheetFragment

/** The view model [T] of [owner] (this sheet unless given), made by the sheet's injected factory. */
inline fun <reified T : ViewModel> BaseBottomSheetFragment.getViewModel(owner: ViewModelStoreOwner = this): T =
    ViewModelProvider(owner, viewModelFactory)[T::class.java]
