/*
 * Uploads one video in the background through WorkManager. enqueueUpload stores the URI string
 * under "video_uri" in a one-time request. doWork reads that string back, parses it, and runs the
 * repository upload on an IO coroutine, blocking its worker thread until the coroutine ends. The
 * upload outcome reaches listeners only as a VideoUploadResultEvent on the event bus. The worker's
 * own Result reflects just whether that job was cancelled. WorkerFactory holds the dependencies
 * needed to construct each worker.
 */
package com.bralator.melmeno.video.worker

import android.content.Context
import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bralator.melmeno.video.events.VideoUploadResultEvent
import app.core2.CoroutineDispatchers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.service.VideoRepository
import app.core.ApiResult
import app.di2.WorkerCreator

class VideoUploadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val videoRepository: VideoRepository,
    private val eventBus: EventBus
) : Worker(appContext, params) {
    override fun doWork(): Result {
        // A request built without enqueueUpload's key throws here before any upload starts.
        val uriString = inputData.getString("video_uri") ?: throw IllegalArgumentException("No video URI in input data!")
        val videoUri = Uri.parse(uriString)
        val job = uploadVideo(videoUri)
        // Blocking until the job completes keeps doWork from returning before the upload coroutine
        // has finished.
        runBlocking { job.join() }
        // Only a cancelled job yields retry; a Failure from the repository still returns success,
        // because that outcome has already been posted as an event.
        return if (job.isCancelled) Result.retry() else Result.success()
    }

    // Runs the upload in its own scope; the outcome is reported over the event bus.
    private fun uploadVideo(videoUri: Uri) = CoroutineScope(Dispatchers.IO).launch {
        when(val result = videoRepository.upload(videoUri)) {
            is ApiResult.Success -> eventBus.post(VideoUploadResultEvent(result))
            is ApiResult.Failure -> eventBus.post(VideoUploadResultEvent(result))
            // A null upload result posts no event, and doWork still reports success.
            null -> Unit
        }
    }

    companion object {
        fun enqueueUpload(workManager: WorkManager, videoUri: String) {
            val input: Data = Data.Builder().putString("video_uri", videoUri).build()
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(VideoUploadWorker::class.java)
                .setInputData(input)
                .build()
            workManager.enqueue(request)
        }
    }

    class WorkerFactory(
        private val coroutineDispatchers: CoroutineDispatchers,
        private val videoRepository: VideoRepository,
        private val eventBus: EventBus
    ) : WorkerCreator {

        /**
         * Every worker built here receives the same repository, bus and dispatchers instances the
         * factory was constructed with.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): Worker =
            VideoUploadWorker(appContext, params, coroutineDispatchers, videoRepository, eventBus)
    }
}
