/*
 * Shows a dialog where the user votes for one of six option views, browses a list of voting tasks
 * and sees activity, vote and theme time labels built from a JSON duration read once from remote
 * config. onCreate sets the dialog style, onCreateView inflates the layout, and onViewCreated
 * binds the views, sets listeners, builds the list with its LiveData observers and then calls
 * refreshVoteState. refreshVoteState turns the vote buttons on or off from the locally stored last
 * vote date, then asks the server for per-type counts, which VoteStatCallback writes into the
 * option views. A vote stores date, type and count in preferences before sending updateVote, and
 * later count requests use those stored values to show the local vote until the server has counted
 * it.
 */
package com.norsalix.art.activity.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvonix.lib.AdConfig2 as AppConfig
import com.norsalix.art.activity.fragment.BaseDialogFragment
import com.ixvonix.lib.BaseTaskAdapter
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.Analytics as EventLogger
import com.ixvonix.lib.PrefsHelper as PrefUtils
import com.ixvonix.lib.SpacingItemDecoration
import com.ixvonix.lib.FragmentTaskListObserver
import com.ixvonix.lib.TaskListPagingViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.TaskPreviewDialog
import com.ixvonix.lib.TaskSetViewModel
import com.ixvonix.lib.ToastHelper as ToastUtils
import com.ixvonix.lib.VotingTaskAdapter
import com.ixvonix.lib.VotingUpdateObserver
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.VoteStat
import com.norsalix.art.model.VoteStatList
import com.norsalix.art.model.VotingActivityDuration
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.VotingItemView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class VotingFragment : BaseDialogFragment() {

    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvActivityTime: AppCompatTextView
    private lateinit var tvVoteTime: AppCompatTextView
    private lateinit var votingItemViewA: VotingItemView
    private lateinit var votingItemViewB: VotingItemView
    private lateinit var votingItemViewC: VotingItemView
    private lateinit var votingItemViewD: VotingItemView
    private lateinit var votingItemViewE: VotingItemView
    private lateinit var votingItemViewF: VotingItemView
    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit
     * getVotingItemViews() function, which has the same JVM signature. The list is built on first
     * access, so it must not be read before onViewCreated has assigned all six lateinit views, or
     * an UninitializedPropertyAccessException is thrown.
     */
    @get:JvmName("votingItemViewsLazy")
    private val votingItemViews: List<VotingItemView> by lazy {
        listOf(
            votingItemViewA,
            votingItemViewB,
            votingItemViewC,
            votingItemViewD,
            votingItemViewE,
            votingItemViewF
        )
    }

    private lateinit var tvThemeTime: AppCompatTextView
    private lateinit var loadingView: LoadingView
    private lateinit var rvTaskList: RecyclerView
    private lateinit var longClickContainer: ViewGroup
    private lateinit var notHighlightArea: View

    private lateinit var taskAdapter: VotingTaskAdapter

    /**
     * Task ids in this set are ignored by onTaskClick, both for opening the detail dialog and for
     * starting the painting screen.
     */
    private val votedTaskIds = linkedSetOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment is not attached to an activity, setup stops here and every lateinit view
        // stays unassigned, so later calls that touch them would fail.
        val context = activity ?: return

        // get references
        ivClose = view.findViewById(R.id.iv_close)
        tvActivityTime = view.findViewById(R.id.tv_header_time)
        tvVoteTime = view.findViewById(R.id.tv_middle_time)
        votingItemViewA = view.findViewById(R.id.voting_item_a)
        votingItemViewB = view.findViewById(R.id.voting_item_b)
        votingItemViewC = view.findViewById(R.id.voting_item_c)
        votingItemViewD = view.findViewById(R.id.voting_item_d)
        votingItemViewE = view.findViewById(R.id.voting_item_e)
        votingItemViewF = view.findViewById(R.id.voting_item_f)
        tvThemeTime = view.findViewById(R.id.tv_bottom_time)
        loadingView = view.findViewById(R.id.loading_view)
        rvTaskList = view.findViewById(R.id.rv_task_list)
        longClickContainer = view.findViewById(R.id.long_click_container)
        notHighlightArea = view.findViewById(R.id.not_highlight_area)

        // set close click
        ivClose.setOnClickListener { dismiss() }

        // init title text
        getVotingActivityDuration().activityTime?.let {
            tvActivityTime.text = it.getTimeString(context)
        }
        getVotingActivityDuration().voteTime?.let {
            tvVoteTime.text = getString(R.string.parentheses, it.getTimeString(context))
        }
        getVotingActivityDuration().themeTime?.let {
            tvThemeTime.text = getString(R.string.parentheses, it.getTimeString(context))
        }

        // init voting items
        getVotingItemViews().forEach {
            it.setListener(votingItemListener)
        }

        // init list
        taskAdapter = VotingTaskAdapter(context.applicationContext, this).apply {
            taskListener = this@VotingFragment.taskListener
        }
        val layoutManager = taskAdapter.createLayoutManager(taskAdapter, false, false)

        rvTaskList.layoutManager = layoutManager
        DisplayUtils.init(rvTaskList.context)
        rvTaskList.addItemDecoration(
            SpacingItemDecoration(
                0,
                rvTaskList.resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin),
                1
            )
        )
        rvTaskList.adapter = taskAdapter

        // init Livedata
        activity?.let { a ->
            val uvm = ViewModelProvider(
                this,
                TaskListViewModelFactory(a.application, "p65G0sZLGv", "voting", 8)
            ).get(TaskListPagingViewModel::class.java)

            uvm.getTaskList().observe(this, FragmentTaskListObserver(this, 0))

            ViewModelProvider(a).get(TaskSetViewModel::class.java).votingUpdateLiveData.observe(
                this, VotingUpdateObserver(
                    this
                )
            )
        }

        // Runs after the views and listeners exist, because it writes to the vote buttons and
        // count texts.
        refreshVoteState()

        EventLogger.logEvent("VoteEvent_show")
    }

    /**
     * Can be called again at any time after onViewCreated to redo the button states and counts.
     */
    fun refreshVoteState() {
        val context = activity ?: return
        val sp = PrefUtils.getPrefs(context)
        val prefVotingLastVoteDate = sp.getString("prefVotingLastVoteDate", "")

        // Example: a vote stored on June 14 saves "6_14"; opened again that day the strings match,
        // so every button is disabled and shows the voted text. An empty or null stored date never
        // matches, so voting stays open while voteInDuration is true.
        val finishedVote = prefVotingLastVoteDate == getTodayString()
        getVotingItemViews().forEach {
            val enable = voteInDuration && !finishedVote

            it.voteButton.isEnabled = enable
            it.voteButton.text = it.context.getString(if (enable) R.string.voting_vote else R.string.voting_voted)
        }

        // init states
        val voteStatCall = RequestManager.getApiService().getVoteStat()
        voteStatCall.enqueue(VoteStatCallback(context, this, prefVotingLastVoteDate))
    }

    class VoteStatCallback(
        private val context: FragmentActivity,
        private val fragment: VotingFragment,
        private val prefVotingLastVoteDate: String?
    ) :
        Callback<ResultData<VoteStatList>> {
        override fun onResponse(
            call: Call<ResultData<VoteStatList>>,
            response: Response<ResultData<VoteStatList>>
        ) {
            // A response with no body or no data leaves the previous counts on screen.
            val statList = response.body()?.data ?: return
            val prefVotingLastVoteType = PrefUtils.getString(context, "prefVotingLastVoteType")
            val prefVotingLastVoteCount = PrefUtils.getInt(context, "prefVotingLastVoteCount")

            fragment.getVotingItemViews().forEach { itemView ->
                var count = statList.voteStatList.find {
                    it.type == itemView.type
                }?.count ?: 0
                // count the local vote if the server has not counted it yet
                if (prefVotingLastVoteDate == getTodayString()
                    && itemView.type == prefVotingLastVoteType
                    && count == prefVotingLastVoteCount
                ) {
                    count += 1
                }

                itemView.count = count
                itemView.countText.text = itemView.context.getString(R.string.voting_count, count)
            }

            // Once the vote period is over, the type with the highest count gets its top mark
            // shown.
            if (!voteInDuration) {
                // The strict less-than keeps the first stat in server order on ties. With an empty
                // list maxStat stays null, and the find below looks for a view whose type equals
                // null.
                var maxStat: VoteStat? = null
                statList.voteStatList.forEach {
                    if (maxStat == null || maxStat!!.count < it.count) {
                        maxStat = it
                    }
                }
                fragment.getVotingItemViews().find {
                    it.type == maxStat?.type
                }?.topMark?.visibility = View.VISIBLE
            }
        }

        /**
         * On failure the count texts keep whatever they showed before.
         */
        override fun onFailure(call: Call<ResultData<VoteStatList>>, t: Throwable) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)

        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_voting, container, false)
    }

    /**
     * Saves the vote date, type and count locally before the request is sent, so the next
     * refreshVoteState disables voting for the day whatever the request's outcome.
     */
    private val votingItemListener = object : VotingItemView.OnVoteListener {
        override fun onVote(count: Int, type: String) {
            val context = activity ?: return
            // update local
            PrefUtils.putString(
                context,
                "prefVotingLastVoteDate",
                getTodayString()
            )
            PrefUtils.putString(
                context,
                "prefVotingLastVoteType",
                type
            )
            PrefUtils.putInt(
                context,
                count,
                "prefVotingLastVoteCount"
            )

            val voteUpdateCall =
                RequestManager.getApiService().updateVote(type)
            voteUpdateCall.enqueue(VoteUpdateCallback(this@VotingFragment))

            EventLogger.logEvent("VoteEvent_Vote_onClick")
        }

    }

    /**
     * Used by VoteStatCallback to reach the option views; valid only after onViewCreated.
     */
    fun getVotingItemViews(): List<VotingItemView> {
        return votingItemViews
    }

    private val taskListener: BaseTaskAdapter.TaskListener = object : BaseTaskAdapter.TaskListener {
        override fun onListRefreshed() {
        }

        override fun onLongPressEnd() {
        }

        override fun onTaskLongClick(
            sizes: IntArray,
            bean: PaintingTaskBrief,
            modifyTime: Int,
            hasDraft: Boolean,
            draft: Bitmap?,
            showTaskCoin: Boolean
        ) {
            // Any exception from showing the preview is printed and swallowed, so a failed
            // long-press preview leaves the list usable.
            try {
                TaskPreviewDialog.showPreview(
                    sizes,
                    bean,
                    modifyTime,
                    hasDraft,
                    draft,
                    showTaskCoin,
                    taskListener,
                    object : LifecycleObserver {
                        // When the preview dialog's lifecycle is destroyed, the highlight is
                        // cleared through the same path the adapter uses.
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun onDestroy() {
                            onLongPressStateChanged(false, null, null)
                        }
                    },
                    parentFragmentManager,
                    false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A locked task shows a toast with the theme start time, a task in the Done state opens
        // the detail dialog, and any other enabled task starts the painting screen with the
        // "voting" source.
        override fun onTaskClick(position: Int, bean: PaintingTaskBrief) {
            val context = activity ?: return

            if (!bean.isEnable) {
                // lock
                getVotingActivityDuration().themeTime?.startTime?.let { startTime ->
                    val tip = context.getString(R.string.voting_locked_toast, startTime)
                    ToastUtils.makeText(context, tip, Toast.LENGTH_LONG).show()
                }

                return
            }

            if (bean.executeStatus == ExecuteStatus.Done) {
                // can vote

                val taskId = bean.id
                // isAdded is checked before childFragmentManager is used, since that manager is
                // only usable while the fragment is attached.
                if (!isAdded || votedTaskIds.contains(taskId)) {
                    return
                }

                val dialog = TaskDetailFragment.newInstance(taskId, bean)
                // Not cancelable, so back presses or outside touches do not close the detail
                // dialog.
                dialog.isCancelable = false
                dialog.show(childFragmentManager, "task_detail_dialog")
                return
            }

            val parentActivity = activity ?: return
            val taskId = bean.id
            if (votedTaskIds.contains(taskId)) {
                return
            }

            parentActivity.startActivity(
                PaintingTaskActivity.createIntent(
                    parentActivity,
                    taskId,
                    "voting"
                )
            )
        }

        override fun onTouchMove(startX: Float, startY: Float) {
        }

        override fun onLongPressStateChanged(
            showLongClickItemView: Boolean,
            compareItemView: View?,
            longClickItemView: View?
        ) {
            // Passes the list, the dimmed area and the long-click container so the preview helper
            // can draw the highlight over them.
            TaskPreviewDialog.updatePreviewHighlight(
                showLongClickItemView,
                compareItemView,
                longClickItemView,
                rvTaskList,
                notHighlightArea,
                longClickContainer
            )
        }

        override fun onLongPressCancel() {
        }

        override fun onTaskUpdated(
            task: PaintingTaskBrief,
            hasDraft: Boolean
        ) {
        }

        override fun onTaskBind(position: Int, bean: PaintingTaskBrief) {}

    }

    companion object {
        /**
         * Lazy, so the flag is worked out once per process; later changes to the remote config or
         * to the clock do not change it.
         */
        val enableVoting by lazy { AppConfig.enableVoting && activityInDuration }
        private val votingActivityTime by lazy {
            val manager = FirebaseRemoteConfigManager.getInstance()
            // The stored default for the same key is used when remote config has no fetched value,
            // and the JSON is parsed with Gson into the duration model on first access.
            val durationConfig = manager.getString(
                "vote_activity_duration",
                manager.defaultValues["vote_activity_duration"] as String
            )
            Gson().fromJson(durationConfig, VotingActivityDuration::class.java)
        }
        /**
         * A missing section counts as out of duration, so each of these flags is false when its
         * part of the config is absent.
         */
        val activityInDuration by lazy { getVotingActivityDuration().activityTime?.isInDuration ?: false }
        val voteInDuration by lazy { getVotingActivityDuration().voteTime?.isInDuration ?: false }
        val themeInDuration by lazy { getVotingActivityDuration().themeTime?.isInDuration ?: false }

        fun getVotingActivityDuration(): VotingActivityDuration = votingActivityTime

        /**
         * Example: on June 5, Calendar.MONTH is 5, so the result is "6_5".
         */
        fun getTodayString(): String {
            val calendar = Calendar.getInstance()
            // month from 0 to 11 in calendar
            return "${calendar.get(Calendar.MONTH) + 1}_${calendar.get(Calendar.DAY_OF_MONTH)}"
        }
    }
}
