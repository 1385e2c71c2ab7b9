/*
 * Exposes the version string and download progress as LiveData, running repository work in
 * IO-dispatcher coroutines. Only downloadApp stores its coroutine in job, so cancelCurrentTask and
 * recycle stop a running download but not a version refresh. Progress pairs are relayed from the
 * channel the repository returns.
 */
package com.welrario.ob.upgrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrario.ob.upgrade.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VersionViewModel : ViewModel() {
    val TAG: String = "VersionViewModel"

    private val versionRepo = VersionRepo()

    var version = MutableLiveData<String>()
    var downloadProgress = MutableLiveData<Pair<Long, Long>>()

    var job: Job? = null

    fun recycle() {
        try {
            job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshVersion(server: String, request: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is used because this runs off the main thread, where setting the value
            // directly would throw.
            version.postValue(versionRepo.refreshVersion(server, request))
        }
    }

    /**
     * 取消当前任务
     */
    fun cancelCurrentTask() {
        try {
            if (job?.isActive == true) {
                job?.cancel()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "cancelCurrentTask: $e")
        }
    }

    fun downloadApp(url: String?, path: String) {
        url ?: return
        // Stopping the previous download first keeps two coroutines from posting mixed progress
        // into the same LiveData.
        cancelCurrentTask()
        try {
            job = CoroutineScope(Dispatchers.IO).launch {
                // A cancel also lands in this catch as a CancellationException, which is why the
                // failure pair below is guarded by isActive.
                try {
                    val channelDownloadProgress = versionRepo.downloadApp(url, path)
                    channelDownloadProgress.consumeEach {
                        downloadProgress.postValue(it)
                    }
                } catch (e: Exception) {
                    Logger.d(TAG, e.printStackTrace().toString())
                    e.message?.let { Logger.e(TAG, it) }
                    if (isActive) downloadProgress.postValue(Pair(-1L, -1L)) // failed, not cancelled
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
        }
    }
}
