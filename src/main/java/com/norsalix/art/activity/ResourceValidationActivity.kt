/*
 * Runs an on-device validation pass over one painting task. onCreate checks a token against a
 * remote-config password, turns off ads, sets developer flags, registers a lifecycle observer and
 * launches one coroutine that validates the task and writes a JSON report. validateTask drives the
 * stages: prepare the cached task on IO, start PaintingTaskActivity, wait for the observer to see
 * it created, load the task, wait for section info, then auto-draw sections until the task reports
 * Done. Each outcome goes through recordResult, which bumps a counter, logs a pipe-separated line,
 * appends a JSON row and rewrites the report file. The taskActivity field links the lifecycle
 * callbacks to the coroutine.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.app.Application
import kotlinx.coroutines.SupervisorJob
import com.ixvonix.lib.Resource
import com.ixvonix.lib.PaintingTaskCache
import com.ixvonix.lib.AdSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.ixvonix.lib.Status
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.TestResultItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class ResourceValidationActivity : AppCompatActivity() {

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Matches case-insensitive substrings, checking network words before parsing words, so the
         * first group that matches wins: "Read timed out" gives 1002, "JSONException: bad token"
         * gives 1003, and null or "" gives 1004.
         */
        fun classifyErrorCode(error: String?): Int {
            val lower = (error ?: "").lowercase()
            return when {
                lower.contains("timeout") || lower.contains("timed out") ||
                    lower.contains("network") || lower.contains("unknown host") ||
                    lower.contains("unable to resolve") || lower.contains("connect") ||
                    lower.contains("socket") || lower.contains("ioexception") -> 1002
                lower.contains("parse") || lower.contains("json") ||
                    lower.contains("format") || lower.contains("deserial") -> 1003
                else -> 1004
            }
        }

        /**
         * Any exception is logged and swallowed, so cleanup inside a finally block cannot replace
         * the result already recorded.
         */
        private fun cleanupTask(taskId: String) {
            try {
                PaintingTaskCache.tasks.remove(taskId)
            } catch (e: Exception) {
                Log.w("ResourceValidation", "Failed to cleanup task $taskId", e)
            }
        }
    }

    /**
     * Tallies for the report summary; each recordResult call increments at most one of them,
     * chosen by the status string.
     */
    private var passCount = 0
    private var failCount = 0
    private var timeoutCount = 0
    private var skipCount = 0
    /**
     * Stays null until onCreate passes the token check; writeReport writes nothing while it is
     * null.
     */
    private var reportFile: File? = null

    /**
     * Written by lifecycle callbacks on the main thread and read by the coroutine on Default,
     * hence volatile; null means no painting screen is known to be alive.
     */
    @Volatile
    private var taskActivity: Activity? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the scope; onDestroy cancels it, which
     * stops a validation in progress.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One JSON row per recordResult call, in call order; every report serialises the whole list.
     */
    private val jsonResults = ArrayList<JSONObject>()

    /**
     * Gets an entry for each result except SKIP statuses and the taskId "ALL"; PASS is stored as
     * "1", anything else as "-1".
     */
    private val resultItems = ArrayList<TestResultItem>()
    private var lastTaskId: String = ""

    private val pendingTasks = ArrayList<Any>()

    private val lifecycleObserver = object : Application.ActivityLifecycleCallbacks {
        // Tracks the painting screen this harness started: set when created, cleared when destroyed.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A later PaintingTaskActivity replaces an earlier one in the field.
            if (activity is PaintingTaskActivity) taskActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Identity check, so destroying an older instance does not clear a newer one.
            if (activity === taskActivity) taskActivity = null
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get token from intent
        val token = intent.getStringExtra("token") ?: ""
        val config = FirebaseRemoteConfigManager.getInstance()
        val adminPassword = config.getString("admin_password", config.defaults["admin_password"] as String)
        // Proceeds only when the configured password is non-empty and equals the token exactly; a
        // missing extra becomes "" and cannot match a non-empty password.
        if (adminPassword.isEmpty() || token != adminPassword) {
            Log.w("ResourceValidation", "Invalid or missing token")
            finish()
            return
        }
        // Done before any painting screen is launched below.
        AdSwitch.enabled = false
        PixelVipManager.notifyVipStateChanged()
        DeveloperActivity.W = true
        DeveloperActivity.X = true
        DeveloperActivity.Y = false
        DeveloperActivity.Z = true

        // Register lifecycle tracking
        application.registerActivityLifecycleCallbacks(lifecycleObserver)

        // Create report file
        val reportDir = File(getExternalFilesDir(null), "resource_validation")
        // The mkdirs result is ignored; if the directory is missing, the write fails inside
        // writeReport and is only logged.
        reportDir.mkdirs()
        // Local time to the second, so two runs started in the same second share one file name.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(System.currentTimeMillis())
        reportFile = File(reportDir, "report_$timestamp.json")
        Log.i("ResourceValidation", "Report file: ${reportFile!!.absolutePath}")

        // Zero or negative means no limit; since one task is run, this only changes the logged
        // remaining count.
        var maxCount = intent.getIntExtra("max", 0)

        lastTaskId = "1fcvxMuKsr"

        scope.launch {
            val taskCount = 1
            // With max=5 or max=0, remaining is 1.
            val remaining = if (maxCount > 0) minOf(maxCount, taskCount) else taskCount

            Log.i("ResourceValidation", "START task=$lastTaskId total=1 remaining=$remaining")

            // Empty category and a default brief; the brief decides isJigsaw in prepareTask.
            validateTask(lastTaskId, "", PaintingTaskBrief())

            // A final write after validateTask returns; recordResult has already written the
            // report after each result.
            writeReport()
        }
    }

    /**
     * Records one result for the task: each failed stage records its own status and code and
     * returns early, the catch covers exceptions, and the finally block finishes the screen,
     * removes the cache entry and pauses 500 ms.
     */
    private suspend fun validateTask(taskId: String, category: String, brief: PaintingTaskBrief) {
        val startTime = System.currentTimeMillis()
        var sectionCount = 0
        var groupCount = 0

        try {
            // Ensure no stale cache entry for this taskId
            PaintingTaskCache.tasks.remove(taskId)

            // Prepare task on IO
            withContext(Dispatchers.IO) {
                // The disk read runs off the main thread and completes before the screen is
                // started.
                prepareTask(taskId, brief)
            }

            // Launch the painting screen and wait until it is created
            taskActivity = null
            // taskActivity was reset just above, so only a screen created after this launch
            // satisfies waitForActivity.
            val intent = Intent(this, PaintingTaskActivity::class.java)
            intent.putExtra("extra_id", taskId)
            intent.putExtra("from", "resource_validation")
            startActivity(intent)

            // Code 9001 is shared with the catch block, so only the message tells a launch timeout
            // from an exception.
            if (!waitForActivity()) {
                recordResult(
                    taskId, category, "FAIL_LOAD", System.currentTimeMillis() - startTime, 0, 0,
                    "PaintingTaskActivity did not start within timeout", 9001
                )
                settleAfterLaunch()
                cleanupTask(taskId)
                return
            }

            val result = loadTaskInBackground(taskId)

            val elapsed = System.currentTimeMillis() - startTime

            // No result means the load timed out
            if (result == null) {
                // TIMEOUT increments timeoutCount, not failCount, in recordResult.
                recordResult(taskId, category, "TIMEOUT", elapsed, 0, 0, "Task load timeout after ${60_000L}ms", 1001)
                settleAfterLaunch()
                cleanupTask(taskId)
                return
            }

            // The message is classified, e.g. "Unable to resolve host" gives 1002.
            if (result.status == Status.ERROR) {
                val loadError = result.message
                recordResult(
                    taskId, category, "FAIL_LOAD", elapsed, 0, 0,
                    loadError ?: "Unknown load error", classifyErrorCode(loadError)
                )
                settleAfterLaunch()
                cleanupTask(taskId)
                return
            }

            // If data is null the !! throws, and the catch records FAIL_LOAD with code 9001.
            val task = result.data!! as PaintingTask

            // Fails when the task reports ERROR or stays unready for 30 s; the current
            // sectionCount still goes into the report.
            if (!waitForSectionInfo(task)) {
                val reason = "sectionInfoStatus=${task.sectionInfoStatus}, sectionCount=${task.sectionCount}"
                recordResult(taskId, category, "FAIL_DISPLAY", elapsed, task.sectionCount, 0, reason, 2001)
                settleAfterLaunch()
                cleanupTask(taskId)
                return
            }

            sectionCount = task.sectionCount
            groupCount = task.sectionGroupSet.size

            // A ready task with no sections counts as a display failure, not a pass.
            if (sectionCount <= 0) {
                recordResult(taskId, category, "FAIL_DISPLAY", elapsed, 0, groupCount, "sectionCount is 0", 2002)
                settleAfterLaunch()
                cleanupTask(taskId)
                return
            }

            // The screen may be destroyed during this pause, which the null check below catches.
            delay(2000)

            // Read once for drawing; the draw loop re-reads taskActivity to notice destruction.
            val ctx = taskActivity
            if (ctx == null) {
                recordResult(
                    taskId, category, "FAIL_DISPLAY", elapsed, sectionCount, groupCount,
                    "PaintingTaskActivity died during rendering", 2003
                )
                cleanupTask(taskId)
                return
            }

            // Auto-draw
            val drawResult = autoDrawSections(ctx, task)

            // False means the screen died or drawing stopped short of Done; the reason records
            // progress such as executed=7/12.
            if (!drawResult) {
                val reason = "Auto-draw incomplete: executed=${task.executedSectionCount}/$sectionCount, activityAlive=${taskActivity != null}"
                recordResult(taskId, category, "FAIL_COMPLETE", elapsed, sectionCount, groupCount, reason, 3001)
                settleAfterLaunch()
                cleanupTask(taskId)
                return
            }

            // elapsed was taken before the section wait and drawing, so loadMs covers launch and
            // load only.
            recordResult(taskId, category, "PASS", elapsed, sectionCount, groupCount, "", 0)
        } catch (ex: Exception) {
            // CancellationException from onDestroy is an Exception too, so cancellation lands here
            // as FAIL_LOAD.
            val error = "${ex.javaClass.simpleName}: ${ex.message}"
            val elapsed = System.currentTimeMillis() - startTime
            recordResult(taskId, category, "FAIL_LOAD", elapsed, sectionCount, groupCount, error, 9001)
        } finally {
            // Runs on every path, including the early returns, so the screen is finished and the
            // cache entry removed even when a stage threw.
            settleAfterLaunch()
            cleanupTask(taskId)
            delay(500)
        }
    }

    /**
     * Reads the task's stored state (painted sections, status) into the task cache, so the
     * painting screen and this harness share one task; a jigsaw brief marks it as one.
     */
    private fun prepareTask(taskId: String, brief: PaintingTaskBrief) {
        // The loaded object replaces any cache entry for this id.
        val task = PaintingTask.load(taskId)
        task.isJigsaw = brief.isJigsaw()
        PaintingTaskCache.tasks[taskId] = task
    }

    /**
     * Runs the cache load on the main dispatcher and suspends the caller until it returns the
     * Resource or null.
     */
    private suspend fun loadTaskInBackground(taskId: String): Resource<PaintingTask>? = withContext(Dispatchers.Main) {
        PaintingTaskCache.load(taskId, null)
    }

    /**
     * Polls every 200 ms for up to 15 s, then checks once more after the deadline.
     */
    private suspend fun waitForActivity(): Boolean {
        val deadline = System.currentTimeMillis() + 15_000L
        while (System.currentTimeMillis() < deadline) {
            if (taskActivity != null) return true
            delay(200)
        }
        return taskActivity != null
    }

    /**
     * Polls every 200 ms for up to 30 s; ERROR returns false at once, and any other non-READY
     * status keeps waiting.
     */
    private suspend fun waitForSectionInfo(task: PaintingTask): Boolean {
        val deadline = System.currentTimeMillis() + 30_000L
        while (System.currentTimeMillis() < deadline) {
            when (task.sectionInfoStatus) {
                PaintingTask.Status.READY -> return true
                PaintingTask.Status.ERROR -> return false
                else -> delay(200)
            }
        }
        return task.sectionInfoStatus == PaintingTask.Status.READY
    }

    /**
     * Each iteration paints one randomly chosen unexecuted section on the main thread, 50 ms
     * apart, until the task is Done, the screen is gone (false) or no section is left; the status
     * is then rechecked once.
     */
    private suspend fun autoDrawSections(activity: Activity, task: PaintingTask): Boolean {
        Log.i("ResourceValidation", "Auto-drawing started, sectionCount=${task.sectionCount}")

        // Get taskView via reflection to call invalidate()
        val taskView: View? = try {
            // If the field is absent or not a View, drawing still proceeds, just without
            // invalidation.
            val field = PaintingTaskActivity::class.java.getDeclaredField("z")
            field.isAccessible = true
            field.get(activity) as? View
        } catch (e: Exception) {
            Log.w("ResourceValidation", "Could not get taskView for invalidation", e)
            null
        }

        while (true) {
            // Check completion
            if (task.getExecuteStatus() == ExecuteStatus.Done) break
            // Returns false at once when the screen is destroyed, skipping the final status check.
            if (taskActivity == null) return false

            // A null section ends the loop, and checkExecuteStatus below decides the result.
            val section = task.randomlySelectUnexecutedSection() ?: break

            // Draw section on main thread
            withContext(Dispatchers.Main) {
                // Paint all pixels
                for (x in 0 until task.pixelLength) {
                    for (y in 0 until task.pixelLength) {
                        // Called for every (x, y) of the pixelLength square with this section's
                        // palette number; with pixelLength 100 that is 10000 calls per section.
                        task.setPixelExecuted(x, y, section.paletteNumber)
                    }
                }

                // Save artwork + callback
                task.savExecutedSectionTmpArtwork(section)
                // Fired after the tmp artwork is saved, and only if a callback is set.
                task.getExecuteStatusChangedCallback()?.onExecutedStatusChanged(task)

                // Redraw the task view
                taskView?.invalidate()
            }

            // With 40 sections the pauses alone add at least 2 s.
            delay(50)
        }

        // Recomputes the status before the final check, since the loop can end on a null section
        // without ever seeing Done.
        task.checkExecuteStatus()
        return task.getExecuteStatus() == ExecuteStatus.Done
    }

    /**
     * Finishes the tracked screen on the main thread, waits 1.5 s, then clears the reference so
     * the next launch waits for a fresh creation.
     */
    private suspend fun settleAfterLaunch() {
        withContext(Dispatchers.Main) {
            taskActivity?.finish()
        }
        delay(1500)
        withContext(Dispatchers.Main) {
            taskActivity = null
        }
    }

    private fun recordResult(
        taskId: String, category: String, result: String,
        loadMs: Long, sectionCount: Int, groupCount: Int,
        error: String, errorCode: Int
    ) {
        // Prefixes pick the counter: FAIL_LOAD, FAIL_DISPLAY and FAIL_COMPLETE all count as fail.
        when {
            result == "PASS" -> passCount++
            result.startsWith("FAIL") -> failCount++
            result == "TIMEOUT" -> timeoutCount++
            result.startsWith("SKIP") -> skipCount++
        }

        // Print standardized log line
        val logLine = "RESOURCE_VALIDATION|$taskId|$category|$result|${loadMs}ms|${sectionCount}sections|${groupCount}groups|$error"
        // For example "RESOURCE_VALIDATION|id||PASS|1234ms|12sections|3groups|", with an empty
        // error field at the end.
        Log.i("ResourceValidation", logLine)

        // Record for JSON report
        jsonResults.add(JSONObject().apply {
            put("taskId", taskId)
            put("category", category)
            put("status", result)
            put("loadMs", loadMs)
            put("sectionCount", sectionCount)
            put("groupCount", groupCount)
            put("error", error)
            put("errorCode", errorCode)

        })

        // Create TestResultItem for callback
        val resultItem = if (taskId != "ALL" && !result.startsWith("SKIP")) {
            TestResultItem(taskId, if (result == "PASS") "1" else "-1", errorCode, error, loadMs, sectionCount)
        } else null

        if (resultItem != null) {
            resultItems.add(resultItem)
        }
        // Update report file incrementally
        writeReport()
    }

    /**
     * Rebuilds the whole report from the counters and jsonResults and overwrites the file on each
     * call; total is the row count, not the sum of the counters, and write errors are only logged.
     */
    private fun writeReport() {
        try {
            val report = JSONObject().apply {
                put("timestamp", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    .format(System.currentTimeMillis()))
                put("flavor", packageName)
                put("summary", JSONObject().apply {
                    put("pass", passCount)
                    put("fail", failCount)
                    put("timeout", timeoutCount)
                    put("skip", skipCount)
                    put("total", jsonResults.size)
                })
                put("results", JSONArray(jsonResults))
            }
            // toString(2) indents nested values by two spaces.
            reportFile?.let { it.writeText(report.toString(2)) }
        } catch (e: Exception) {
            Log.e("ResourceValidation", "Failed to write report", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope reaches validateTask at a suspension point, where the catch records
        // FAIL_LOAD.
        application.unregisterActivityLifecycleCallbacks(lifecycleObserver)
        scope.cancel(null)
    }
}
