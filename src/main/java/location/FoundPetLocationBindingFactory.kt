/*
 * Supplies the binding class's bind function as a function from a View to its binding.
 */
package location

import android.view.View
import app.binding.RalbeViaLocationBinding as FoundPetLocationFragmentBinding

internal val FoundPetLocationBindingFactory: (View) -> FoundPetLocationFragmentBinding = FoundPetLocationFragmentBinding::bind
