/*
 * Runs one medical document upload as background work and reports its outcome on an event bus. The
 * companion's enqueue stores the request as JSON input under a unique work name per file id.
 * startWork decodes that JSON and hands it to the upload use case in a coroutine scope the worker
 * owns. The use case's callback posts the result and completes the future, while onStopped cancels
 * the scope's job.
 */
package com.bralator.melmeno.medical_documentation.data.upload_attachment

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UploadDocumentRequestData
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import serialization.JsonSerializer
import app.upload2.UploadResult
import medical.usecase.UploadDocumentUseCase
import app.di2.WorkerCreator

class MedicalDocumentsUploadWorker (
    appContext: Context,
    params: WorkerParameters,
    private val useCase: UploadDocumentUseCase,
    private val eventBus: EventBus,
): ListenableWorker(appContext, params) {

    /**
     * Non-null only while an upload runs; both the completion callback and onStopped reset it to
     * null.
     */
    private var job: Job? = null

    private fun startUpload(completer: CallbackToFutureAdapter.Completer<Result>)
    = inputData.getString("REQUEST_DATA")?.let { requestData ->

        val data = Gson().fromJson(requestData, UploadDocumentRequestData::class.java)

        // The job is stored before the upload starts so the completion callback can clear it
        val supervisor = SupervisorJob()
        job = supervisor
        // The work always completes as success whatever the upload's result, so listeners learn
        // the outcome only through the posted UploadResult.
        useCase.execute(data, CoroutineScope(supervisor + Dispatchers.Default)) { result ->
            job = null

            eventBus.post(UploadResult(result, data.melmenoFileId))
            completer.set(Result.success())
        }
    }

    override fun onStopped() {
        super.onStopped()
        job?.cancel()
        job = null
    }

    /**
     * The returned future finishes only once the use case's callback in startUpload sets the
     * completer.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        startUpload(completer)
    }

    class Factory(
        private val useCase: UploadDocumentUseCase,
        private val eventBus: EventBus,
    ): WorkerCreator {
        /**
         * Each new worker gets the factory's shared use case and event bus.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
            = MedicalDocumentsUploadWorker(appContext, params, useCase, eventBus)
    }

    companion object {
        /**
         * Input goes under REQUEST_DATA, the key startUpload reads; for example, file id "abc"
         * gives the unique name "FileUploadWork-abc" and the tag "abc".
         */
        fun enqueue(workManager: WorkManager, requestData: UploadDocumentRequestData) {
            val inputData = Data.Builder()
                .putString("REQUEST_DATA", JsonSerializer.serialize(requestData))
                .build()

            // With KEEP, a second enqueue for the same file id is ignored while the first is
            // pending or running; the tag lets callers look the work up by file id.
            workManager
                .enqueueUniqueWork(
                    "FileUploadWork-${requestData.melmenoFileId}",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(MedicalDocumentsUploadWorker::class.java)
                        .addTag(requestData.melmenoFileId)
                        .setInputData(inputData)
                        .build()
                )
        }
    }
}
