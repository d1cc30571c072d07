package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import javax.inject.Inject

class AppViewModelFactory @Inject constructor(
    /**
     * A [Map] that maps each ViewModel subclass to the [Provider]
     * that creates its instances.
     */
    private val viewModelInstances: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * This method gets executed whenever a ViewModel instance is created.
     *
     * [T] is the type of the ViewModel.
     * [modelClass] is the runtime reflection instance to the ViewModel.
     * Falls back to the first registered class that [modelClass] is assignable from.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val creator = viewModelInstances[modelClass]
            ?: viewModelInstances.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }?.value

        if (creator != null) {
            try {
                return creator.get() as T
            } catch (e: Exception) {
                // Any provider failure is rethrown unchecked, with the original as its cause.
                throw RuntimeException(e)
            }

        } else {
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
    }

}
