/*
 * Shows the daily check-in rewards and the task list in a dialog pinned to the bottom of the
 * screen. In onCreate, the view model's live data is wired to two adapters. The check-in days are
 * built from a remote-config JSON, given a status from the saved check-in state, and published
 * before loading starts. onCreateView binds the views by hand. onViewCreated sizes the window by
 * how many tasks will be listed and attaches the adapters and listeners. The companion opens a
 * double or single reward dialog, depending on which counts are positive.
 */
package com.norsalix.art.activity.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.CallbackDispatcher2 as ChildClickActions
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.DateUtils as DateTimeUtil
import com.ixvonix.lib.MultiplexCallback as ItemClickActions
import com.ixvonix.lib.OnClickDispatcher
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.DensityUtils as ScreenUtils
import com.ixvonix.lib.SignAdapter
import com.ixvonix.lib.SignInViewModel
import com.ixvonix.lib.TaskAdapter
import com.ixvonix.lib.TaskDialogBinding
import com.ixvonix.lib.TaskRemindSwitchListener
import com.ixvonix.lib.ViewAnimUtils
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.SignStatusEnum
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskListConfigInfo
import com.norsalix.art.model.TaskSignConfigInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class TaskListDialogFragment : BaseDialogFragment() {

    private lateinit var binding: TaskDialogBinding
    /**
     * The lookup can return null, and then none of onCreate's view-model setup runs, so nothing is
     * observed or loaded.
     */
    val signViewModel by lazy { ViewAnimUtils.getViewModel(SignInViewModel::class.java, this) }
    private val signAdapter by lazy {
        SignAdapter().apply {
            // Check-in item clicks go to the shared dispatcher with this adapter and fragment.
            itemClickListener = ItemClickActions(27, this, this@TaskListDialogFragment)
        }
    }

    private val taskAdapter by lazy {
        TaskAdapter().apply {
            // Child clicks are reported only for the tv_operator view of each task row.
            for (viewId in intArrayOf(R.id.tv_operator)) {
                addChildClickViewIds(viewId)
            }
            childClickListener = ChildClickActions(19, this, this@TaskListDialogFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
        signViewModel?.apply {
            signs.observe(this@TaskListDialogFragment, { list ->
                signAdapter.setItems(list)
            })
            val remoteConfig = FirebaseRemoteConfigManager.getInstance()
            val signConfigJson = remoteConfig.getString(
                "checkin_reward",
                remoteConfig.defaultValues["checkin_reward"] as String
            )
            var signList: List<ItemSignInfo>? = null
            // When the JSON fails to parse, the error is reported and the list stays null. The
            // per-item pass below is then skipped, and null is published.
            try {
                signList = Gson().fromJson(signConfigJson, TaskSignConfigInfo::class.java)?.signInfoList
            } catch (e: Exception) {
                CrashReporter.logException(RuntimeException("getTaskSignConfig " + e.message))
            }
            signList = signList?.onEach { item ->
                item.ivBgResId = signIconRes[item.dayIndex] ?: 0
                item.iconResId =
                    if (item.hintCount > 0) R.drawable.ic_sign_light else R.drawable.ic_sign_ad
                // Suppose signedCount is 3 and the last check-in was yesterday. Then days 1–3 are
                // signed, day 4 is enabled, and all later days are disabled. Checked in today, day
                // 4 would be disabled too.
                item.status = if (item.dayIndex <= signInfo().signedCount) {
                    SignStatusEnum.SIGN_STATUS_SIGNED.value
                } else if (item.dayIndex == signInfo().signedCount + 1
                    && signInfo().lastSignDate < DateTimeUtil.getTodayDate()
                ) {

                    SignStatusEnum.SIGN_STATUS_ENABLED.value
                } else {
                    SignStatusEnum.SIGN_STATUS_DISABLE.value
                }
            }
            (signListLiveData as MutableLiveData<List<ItemSignInfo>?>).value = signList
            // The dialog closes when the view model emits false. A true value does nothing.
            dismissLiveData.observe(this@TaskListDialogFragment) {
                if (!it) dismissAllowingStateLoss()
            }
            taskListLiveData.observe(this@TaskListDialogFragment) { list ->
                taskAdapter.setItems(list)
            }
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the layout's child views one by one and fails on the first one that is missing.
        val view = inflater.inflate(R.layout.dialog_task_layout, container, false)
        // missingId always holds the id being looked up, so the exception names the first view
        // that was not found.
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.rv_sign
            val rvSign = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_sign)
            if (rvSign != null) {
                missingId = R.id.rv_task
                val rvTask = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_task)
                if (rvTask != null) {
                    missingId = R.id.switch_remind_me
                    val switchRemindMe = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_remind_me)
                    if (switchRemindMe != null) {
                        missingId = R.id.v_sign_bg
                        val vSignBg = ViewBindings.findChildViewById<View>(view, R.id.v_sign_bg)
                        if (vSignBg != null) {
                            // The layout's root has to be a LinearLayout, since the binding stores
                            // it as one.
                            val root = view as LinearLayout
                            binding = TaskDialogBinding(root, ivClose, rvSign, rvTask, switchRemindMe, vSignBg)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val remoteConfig = FirebaseRemoteConfigManager.getInstance()
            // Tasks that target the recommend page are not counted while that page is disabled. A
            // missing config counts as zero tasks.
            val taskCount = TaskListConfigInfo.fromConfig(remoteConfig)?.tasks?.filter {
                !(it.targetPage == TargetPageEnum.TARGET_PAGE_RECOMMEND.value && !PaintingApplication.isRecommendPageEnabled())
            }?.size ?: 0
            window.attributes?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is a 404 dp base plus 80 dp per task, so 3 tasks give 644 dp.
                height = ScreenUtils.dp2px(404.0f) + taskCount * ScreenUtils.dp2px(80.0f)
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.Animation_Design_BottomSheetDialog
            }
        }
        Analytics.logEvent(Analytics.appContext, "TaskList_Page_onCreate")
        binding.rvSign.run {
            layoutManager = FlexboxLayoutManager(context)
            adapter = signAdapter
        }
        binding.rvTask.run {
            adapter = taskAdapter
            addItemDecoration(
                DividerItemDecoration(this@TaskListDialogFragment.context, RecyclerView.VERTICAL).apply {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.divider_task_list_10)
                        ?.also { setDrawable(it) }
                }
            )
        }
        // The saved state is set before the listener is attached, so restoring it does not fire
        // the listener.
        binding.switchRemindMe.isChecked = PrefsHelper.getBoolean("prefTaskRemindMeOn", false)
        binding.switchRemindMe.setOnCheckedChangeListener(TaskRemindSwitchListener())
        // Close taps go through the shared click dispatcher with this fragment.
        binding.ivClose.setOnClickListener(OnClickDispatcher(this, 19))
    }

    companion object {

        @JvmStatic
        fun showRewardDialog(fragment: TaskListDialogFragment, hintCount: Int, adCount: Int, onRewardMain: () -> Unit) {
            if (hintCount > 0 && adCount > 0) {
                val rewardDialog = DoubleRewardDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt("hintRewardCount", hintCount)
                        putInt("adRewardCount", adCount)
                    }
                    // Both dialogs turn off back-press and outside-touch dismissal, and each wraps
                    // onRewardMain in its own callback type.
                    isCancelable = false
                    mRewardCallback = DoubleRewardCallback(onRewardMain)
                }
                rewardDialog.show(fragment.childFragmentManager, "rewardDialog")
            } else if (hintCount > 0 || adCount > 0) {
                val isHintReward: Boolean
                val rewardCount: Int
                if (hintCount > 0) {
                    rewardCount = hintCount
                    isHintReward = true
                } else {
                    rewardCount = adCount
                    isHintReward = false
                }
                val rewardDialog = SingleRewardDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt("rewardCount", rewardCount)
                        putBoolean("isHintReward", isHintReward)
                    }
                    isCancelable = false
                    mRewardCallback = SingleRewardCallback(onRewardMain)
                }
                rewardDialog.show(fragment.childFragmentManager, "rewardDialog")
            }
        }
    }
}
