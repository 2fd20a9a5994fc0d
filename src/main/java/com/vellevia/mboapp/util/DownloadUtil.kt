/*
 * Queues authenticated downloads through the system DownloadManager into the public Downloads
 * directory and maps payment download paths to an environment-specific form.
 * downloadAndForgetFromUrl stores the DownloadManager and the enqueued id in companion state, and
 * in debug builds registers onComplete afterwards. That receiver compares the broadcast id with
 * the stored id, queries the status and logs it. Because the id is one shared field, only the most
 * recently queued download is ever checked.
 */
package com.vellevia.mboapp.util

import timber.log.Timber
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.vellevia.mboapp.constant.Constant
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.util.BuildConfigHelperKt.isDebugBuild

class DownloadUtil {
    companion object {
        /**
         * Assigned by each download call before the receiver is registered, which
         * checkDownloadStatus relies on.
         */
        private lateinit var downloadManager: DownloadManager
        /**
         * Starts at -1 and is replaced by every enqueue, so an earlier download's completion no
         * longer matches.
         */
        var downloadId: Long = -1

        // Register for DOWNLOAD_COMPLETE action
        private fun registerDownloadListener(context: Context) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system or this app.
            context.registerReceiver(onComplete,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED)
        }

        private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Falls back to -1 when the extra is absent, which matches only if nothing was
                // enqueued yet.
                val completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId == completedId) {
                    // Check download status on complete
                    checkDownloadStatus(downloadManager, downloadId)
                }
                // Unregisters after the first completion broadcast even if its id did not match,
                // so a later debug download must register again.
                context.unregisterReceiver(this)
            }
        }

        // Function to check download success
        private fun checkDownloadStatus(downloadManager: DownloadManager, downloadId: Long) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)

            // When no row matches the id nothing is logged; the cursor is closed in both cases.
            if (cursor.moveToFirst()) {
                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)

                val status = cursor.getInt(statusIndex)
                val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                val reason = cursor.getInt(reasonIndex)

                // Pending and running statuses are not logged; reason is read for every row but
                // logged only for failed and paused.
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        val localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val localUri = cursor.getString(localUriIndex)
                        Timber.d("Download successful: $localUri")
                    }

                    DownloadManager.STATUS_FAILED -> {
                        Timber.d("Download failed: $reason")
                    }

                    DownloadManager.STATUS_PAUSED -> {
                        Timber.d("Download paused: $reason")
                    }
                }
            }
            cursor.close()
        }


        /**
         * Returns right after queueing; the notification stays after completion, the file lands at
         * Downloads/fileSubPath, and metered or roaming networks are allowed.
         */
        fun downloadAndForgetFromUrl(
                context: Context,
                url: String,
                fileSubPath: String,
                title: String,
                contentType: String,
                toastMsg: String
        ) {
            val request = DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileSubPath)
                    .setDescription("Downloading")
                    .setRequiresCharging(false)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)

            downloadManager = context.getSystemService(DownloadManager::class.java)

            //Adding header so download request recognizes user
            request.addRequestHeader("Authorization",
                    "Bearer ${LoginUtil.accessToken}")
            // The impersonation header is added only while AppModel reports an impersonation flow.
            if (AppModel.isImpersonateFlow()) {
                request.addRequestHeader("x-impersonate-id", AppModel.getImpersonateId())
            }
            request.addRequestHeader("Accept",
                    Constant.ACCEPT_PORTAL)
            request.addRequestHeader("Content-Disposition", "attachment")
            request.addRequestHeader("Content-Type", contentType)

            downloadId = downloadManager.enqueue(request)

            //Simple message to let user know something is happening in the background with an attempt at the download
            Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()

            // Check download status when debugging
            if (isDebugBuild()) {
                registerDownloadListener(context)
            }
        }

        /**
         * Takes the relative download url and returns it with the proper environment prefix /portal/ or /portal-qa/
         */
        fun getPaymentsDownloadUrl(downloadUrl: String): String {
            // Stays empty, and is returned empty, when downloadUrl matches none of the compared
            // constants.
            var currentDownloadUrl = ""
            val c1099Url = Constant.API_PAYMENT_DOWNLOAD
            val c1099ServicesUrl = Constant.API_PAYMENT_SERVICES_DOWNLOAD
            val servicesUrl = Constant.API_PAYMENT_SERVICES_DOWNLOAD
            val expensesUrl = Constant.API_PAYMENT_EXPENSES_DOWNLOAD
            val payStatementUrl = Constant.API_PAYMENT_STATEMENT_DOWNLOAD

            // Each branch returns the matching _QA constant when currentEnvironment is 3 and the
            // plain constant otherwise, e.g. API_PAYMENT_EXPENSES_DOWNLOAD becomes
            // API_PAYMENT_EXPENSES_DOWNLOAD_QA only in that environment.
            if (downloadUrl == c1099Url) {
                currentDownloadUrl = if (EnvironmentConfig.currentEnvironment == 3) {
                    Constant.API_PAYMENT_DOWNLOAD_QA
                } else {
                    c1099Url
                }

            } else if (downloadUrl == servicesUrl) {
                currentDownloadUrl = if (EnvironmentConfig.currentEnvironment == 3) {
                    Constant.API_PAYMENT_SERVICES_DOWNLOAD_QA
                } else {
                    c1099ServicesUrl
                }

            } else if (downloadUrl == expensesUrl) {
                currentDownloadUrl = if (EnvironmentConfig.currentEnvironment == 3) {
                    Constant.API_PAYMENT_EXPENSES_DOWNLOAD_QA
                } else {
                    expensesUrl
                }

            } else if (downloadUrl == payStatementUrl) {
                currentDownloadUrl = if (EnvironmentConfig.currentEnvironment == 3) {
                    Constant.API_PAYMENT_STATEMENT_DOWNLOAD_QA
                } else {
                    payStatementUrl
                }
            }

            return currentDownloadUrl
        }
    }


}
