package pet.qrtag

import android.net.Uri
import app.safety.model.SafetyNumberData
import com.bralator.melmeno.pet.dto.PetType

/**
 * What the tag registration's pet form holds so far. The pet can be created once it has a name
 * and a photo; a missing type counts as a dog and the safety numbers are optional.
 */
class PetFormState {
    var name: String? = null
    var photoUri: Uri? = null
    var petType: PetType? = null
    var category: SafetyNumberData? = null

    val isComplete: Boolean
        get() = !name.isNullOrBlank() && photoUri != null
}
