/*
 * Registers a tag on a pet through PetRepository and reports the outcome to a SenderListener. The
 * tag is identified by its id and number and carries its hardware and software revisions. Each
 * call to start launches one request and returns its Job, so the caller can cancel it or wait for
 * it.
 */
package app.firmware

import android.util.Log
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.logging.Logger
import app.pet.data.PetRepository
import com.bralator.melmeno.pet.dto.TagCreateDto
import com.bralator.melmeno.pet.dto.TagIdDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NetworkSender(
    private val petId: String,
    private val tagId: Int,
    private val tagNumber: Int,
    private val hardwareRevision: String,
    private val softwareRevision: String,
    private val petRepository: PetRepository,
    private val dispatchers: CoroutineDispatchers,
    private val listener: SenderListener
) {

    fun start(): Job {

        val scope = CoroutineScope(Dispatchers.Main)

        // The scope is created on Dispatchers.Main, but the work runs on dispatchers.computation,
        // so the listener is called from that coroutine's context.
        return scope.launch(dispatchers.computation) {
            val tagData = TagIdDto(tagId, tagNumber)
            val body = TagCreateDto(
                tagId = tagData,
                hardwareRevision = hardwareRevision,
                softwareRevision = softwareRevision
            )

            val result = petRepository.addTagToPet(petId, body)
            if (result is ApiResult.Success) {
                listener.onSuccess()
            } else {
                // Any result that is not Success is cast to Failure, and its error is logged at
                // warn level before onFailure is called.
                val failure = result as ApiResult.Failure
                Logger.log(
                    Log.WARN,
                    "NetworkSender",
                    "Error changing software revision to $softwareRevision for $tagId.$tagNumber: ${failure.error}"
                )
                listener.onFailure()
            }
        }
    }

    interface SenderListener {

        fun onSuccess()

        fun onFailure()
    }
}
