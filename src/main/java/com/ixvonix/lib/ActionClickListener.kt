/*
 * Dispatches every click that goes through one shared View.OnClickListener. The constructor fixes
 * an integer action id and two captured values, and onClick casts those values to the types that
 * id expects before running the matching branch. Branches forward the click to adapters,
 * fragments, activities or listeners, page and highlight calendar days, write preferences, launch
 * activities and log analytics events. Ids 0 to 27 each have their own branch, and any other id
 * falls through to the transfer-cancel branch. Activity launches go through the two companion
 * helpers, which skip null intents and pass the intent to BrandSafetyUtils before starting it.
 */
package com.ixvonix.lib

import com.ixvonix.lib.PrefsHelper as LocalPrefs
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.my.target.y3
import com.paint.by.number.pixel.art.coloring.pages.R
import com.paintColor.calendarview.weiget.CalendarView
import com.norsalix.art.activity.AchievementActivity
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.fragment.LogoutDialog
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.NewsInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.CheckInDayView
import com.norsalix.art.view.SettingsAnimEffectItem
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.io.Serializable
import java.util.Calendar

/**
 * Shared click listener; [actionId] selects the handler, [target] and [payload] are the values it captured.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * target and payload are cast without checks in every branch. A listener built with a pair
     * that doesn't match its actionId therefore throws ClassCastException on the click, not when
     * it is constructed.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val holder = target as BaseViewHolder
                val adapter = payload as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
                // The position is read at click time, not captured at bind time, so it reflects
                // any inserts or removes since binding. RecyclerView reports NO_POSITION while the
                // holder is being removed or is unbound, and such clicks are dropped.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) adapter.getOnItemClickListener()?.onItemClick(adapter, v, position)
            }
            // Branches 1 to 3 only cast the captured pair and pass it along with the clicked view,
            // without logging anything.
            1 -> (target as com.my.target.j4).b(payload as y3, v)
            2 -> (target as com.my.target.pa).a(payload as com.my.target.s7, v)
            3 -> (target as com.my.target.v7).a(payload as com.my.target.s7, v)
            4 -> {
                val view = target as MonthView
                val dayInfo = payload as CalendarDay
                // The month view's parent is assumed to be the CalendarView that owns the pager
                // and the single-choose listener.
                val calendarView = view.parent as CalendarView
                val singleChooseListener = calendarView.singleChooseListener
                // A disabled day only notifies the listener. lastClickedView is left unchanged,
                // and no page or selection changes.
                if (CalendarHelper.isDisabled(dayInfo)) {
                    singleChooseListener?.onDisabledDayClick()
                } else {
                    // The third element of date is the value stored as the last-clicked day in all
                    // three month-type cases.
                    val index = dayInfo.date[2]
                    // 0: day of the previous month, 1: current month, 2: next month
                    when (dayInfo.monthType) {
                        0 -> {
                            // An adjacent-month day becomes the last-clicked day only when
                            // selectAdjacentMonthDay is set. The page turn and the onDayChosen
                            // callback below happen either way.
                            if (view.attrs.selectAdjacentMonthDay) {
                                calendarView.setLastClickDay(index)
                            }
                            // The guard keeps currentPosition at 0 or above. On the first page a
                            // previous-month day is still reported to the listener, but the pager
                            // stays put.
                            if (calendarView.currentPosition > 0) {
                                calendarView.currentPosition -= 1
                                calendarView.setCurrentItem(calendarView.currentPosition, false)
                            }
                            singleChooseListener?.onDayChosen(dayInfo)
                        }
                        1 -> {
                            if (view.attrs.chooseMode != 1) {
                                calendarView.setLastClickDay(index)
                                // The previously clicked view is repainted with state 0 before the
                                // new one gets state 1, so only one current-month day stays
                                // highlighted.
                                view.lastClickedView?.let { view.updateDayView(dayInfo, it, 0, true) }
                                view.updateDayView(dayInfo, v, 1, true)
                                singleChooseListener?.onDayChosen(dayInfo)
                            }
                        }
                        2 -> {
                            if (view.attrs.selectAdjacentMonthDay) {
                                calendarView.setLastClickDay(index)
                            }
                            // The upper bound keeps currentPosition at pageCount - 1 or below. For
                            // example, with 12 pages and currentPosition 11, a next-month day is
                            // reported but no page turn happens.
                            if (calendarView.currentPosition < calendarView.pageCount - 1) {
                                calendarView.currentPosition += 1
                                calendarView.setCurrentItem(calendarView.currentPosition, false)
                            }
                            singleChooseListener?.onDayChosen(dayInfo)
                        }
                    }
                    // This runs for all three month types, so after an adjacent-month click the
                    // next current-month click un-highlights that adjacent view.
                    view.lastClickedView = v
                }
            }
            5 -> {
                val activity = target as BadgeEventActivity
                val event = payload as BadgeEventInfo
                // The download runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed. The analytics event below is logged right away, without
                // waiting for the download to finish.
                activity.lifecycleScope.launch { activity.downloadBadgeEvent(event) }

                Analytics.AnalyticsEvent.logEvent(
                    HashUtils.bundleOf("button", "download").apply {
                        putString("eventKey", event.getId())
                    },
                    "BadgeEvent_Button_onClick"
                )
            }
            6 -> {
                val activity = target as CardEventActivity
                val event = payload as CardEventInfo
                // While a reward is loading, the whole branch is skipped, including analytics.
                // This stops repeated taps from opening a second reward flow.
                if (!activity.isRewardLoading) {
                    // The reward callback uses the activity's current cardEventInfo, while
                    // eventKey in the log comes from the captured payload. If cardEventInfo is
                    // null, only the event is logged.
                    val info = activity.cardEventInfo
                    if (info != null) {
                        activity.loadingView.visibility = View.VISIBLE
                        activity.rewardHelper.show(activity, GetHeartsCallback(activity, info))
                    }

                    Analytics.AnalyticsEvent.logEvent(
                        Bundle().apply {
                            putString("eventKey", event.getId())
                        },
                        "CardEvent_GetHearts_onClick"
                    )
                }
            }
            7 -> {
                val adapter = target as com.norsalix.art.activity.CheckInAdapter
                val view = payload as View
                val checkInDayView = v as CheckInDayView
                // Each day status takes its own path: 0 makes up a missed day, 1 shows an
                // already-checked-in toast, 2 checks in, and 3 shows a future-day toast with the
                // day count. Only statuses 0 to 2 are logged.
                when (checkInDayView.getStatus()) {
                    0 -> {
                        adapter.listener?.onMakeUp(checkInDayView.getDayCount())
                        Analytics.AnalyticsEvent.logEvent(
                            HashUtils.bundleOf("button", "make up"),
                            "CheckinEvent_onClick")
                    }
                    1 -> {
                        ToastHelper.makeText(
                            view.context,
                            view.context.getString(R.string.check_in_checked_in_toast),
                            1,
                            0
                        ).show()
                        Analytics.AnalyticsEvent.logEvent(
                            HashUtils.bundleOf("button", "check"),
                            "CheckinEvent_onClick")
                    }
                    2 -> {
                        adapter.checkIn(checkInDayView.getDayCount())
                        Analytics.AnalyticsEvent.logEvent(
                            HashUtils.bundleOf("button", "check"),
                            "CheckinEvent_onClick")
                    }
                    3 -> {
                        ToastHelper.makeText(
                            view.context,
                            view.context.getString(R.string.check_in_future_toast, (checkInDayView.getDayCount())),
                            1,
                            0
                        ).show()
                    }
                }
            }
            8 -> {
                val activity = target as PaintingTaskListActivity
                val info = payload as TaskTab
                // Tabs are compared by identity. Tapping the current tab only notifies the
                // reselect listener and logs nothing.
                if (activity.currentTab === info) {
                    activity.tabReselectListener?.onTabReselected()
                } else {
                    activity.switchTab(info)
                    // currentTab is read after switchTab, so switching to COLORIZE_DAILY with the
                    // feature enabled logs two events: this one and the per-tab event below.
                    if (activity.currentTab === TaskTab.COLORIZE_DAILY && AppFeatureFlags.isColorizeDailyEnabled()) {
                        Analytics.AnalyticsEvent.logSimpleEvent("Tab_ColorizeDaily_onClick")
                    }
                    // The event name is built from the tab's trackName, for example "Tab" +
                    // trackName + "_onClick".
                    Analytics.AnalyticsEvent.logSimpleEvent("Tab${info.trackName}_onClick")
                }
            }
            9 -> {
                val fragment = target as com.norsalix.art.activity.fragment.BadgeEventGuideDialog
                val eventId = payload as String
                // The listener runs before the dialog is dismissed, while the fragment is still
                // attached. dismissAllowingStateLoss avoids an exception if the host has already
                // saved its state.
                fragment.listener?.onGoClick()
                fragment.dismissAllowingStateLoss()

                Analytics.AnalyticsEvent.logEvent(
                    Bundle().apply {
                        putString("button", "go")
                        putString("eventKey", eventId)
                    },
                    "BadgeEvent_GuideDialog_onClick"
                )
            }
            10 -> {
                val dialog = target as DailyCalendarDialog
                val vpCalendar = payload as CalendarView
                // The page click is logged even when the month check below blocks the page turn.
                Analytics.AnalyticsEvent.logEvent(
                    HashUtils.bundleOf("button", "Page"),
                    "Daily_Calendar_GuideDialog_onClick"
                )
                // Pages forward only when the shown month + 1 is at most today's Calendar.MONTH, or
                // the shown year is before today's year. For example, with today's MONTH at 4 in
                // the current year, shown month 3 pages on (4 > 4 is false) but shown month
                // 4 does not.
                if (dialog.month + 1 > dialog.calendar.get(Calendar.MONTH) && dialog.year >= dialog.calendar.get(
                        Calendar.YEAR)) {
                } else {
                    vpCalendar.setCurrentItem(vpCalendar.getCurrentItem() + 1, true)
                }
            }
            11 -> {
                val fragment = target as com.norsalix.art.activity.fragment.CardEventGuideDialog
                val info = payload as CardEventInfo
                // As in branch 9, the go callback runs first and the dismissal uses the
                // state-loss-tolerant form.
                fragment.listener?.onGoClick()
                fragment.dismissAllowingStateLoss()

                Analytics.AnalyticsEvent.logEvent(
                    HashUtils.bundleOf("button", "go").apply {
                        putString("eventKey", info.getId())
                    },
                    "CardEvent_GuideDialog_onClick")
            }
            12 -> {
                val fragment = target as com.norsalix.art.activity.fragment.EasterEventFragment
                val activity = payload as FragmentActivity
                // The task list opens on the tab named by the remote config snapshot at click
                // time, so a config change shows up on the next click.
                startActivitySafely(
                    fragment,
                    PaintingTaskListActivity.createIntent(
                        activity,
                        FirebaseRemoteConfigManager.RemoteConfigSnapshot.getInstance(activity).getEasterEventTab()
                    )
                )
                Analytics.AnalyticsEvent.logSimpleEvent("EasterEvent_GO_onClick")
            }
            13 -> {
                val fragment = target as com.norsalix.art.activity.fragment.EventListFragment
                val eventItem = payload as EventItem
                // The event is opened with the source tag "event". The log always reports type
                // "card" and source "latest", whatever kind of item was clicked.
                fragment.openEvent(eventItem, "event")
                Analytics.AnalyticsEvent.logEvent(
                    Bundle().apply {
                        putString("eventKey", eventItem.getId())
                        putString("type", "card")
                        putString("from", "latest")
                    },
                    "EventPage_Event_onClick")
            }
            14 -> {
                val fragment = target as com.norsalix.art.activity.fragment.LocalTaskContainerFragment
                val activity = payload as FragmentActivity
                val intent = Intent(activity, AchievementActivity::class.java)
                // The achievement-type extra is present but null.
                intent.putExtra("key_achievement_type", null as Serializable?)
                startActivitySafely(fragment, intent)
                Analytics.AnalyticsEvent.logSimpleEvent("MyWorks_Honor_onClick")
            }
            15 -> {
                val activity = target as FragmentActivity
                val fragment = payload as LogoutDialog
                // The login state is marked LOGGING_OUT before logout starts, so code that reads
                // it during the logout sees the in-progress state.
                CloudSaveManager.setLoginState(activity, "LOGGING_OUT")
                // The callback is built around the dialog, which is dismissed straight after
                // logout begins and does not wait for it to finish.
                CloudSaveManager.logout(activity, LogoutDialog.LogoutCallback(fragment))
                fragment.dismissAllowingStateLoss()
                Analytics.AnalyticsEvent.logEvent(
                    HashUtils.bundleOf("btn", "confirm").apply {
                        putString("from", fragment.getExtraFrom())
                    },
                    "Logout_Window_onClick")
            }
            16 -> {
                // A null brief is allowed here and is logged as an ordinary card.
                val paintingTaskBrief = target as PaintingTaskBrief?
                val fragment = payload as LuckyFlopDialogFragment
                if (paintingTaskBrief != null && paintingTaskBrief.isRare) {
                    Analytics.AnalyticsEvent.logEvent(
                        HashUtils.bundleOf("button", "go"),
                        "Discover_Flop_Result_RareCard_onCreate")
                } else {
                    Analytics.AnalyticsEvent.logEvent(
                        HashUtils.bundleOf("button", "go"),
                        "Discover_Flop_OrdinaryCard_onCreate")
                    // Ordinary cards log two events; rare cards log one.
                    Analytics.AnalyticsEvent.logEvent(
                        Bundle().apply {
                            putString("button", "go")
                        },
                        "Discover_Flop_RewardCard_onClick")
                }
                // job is non-null only when a brief exists and the parent is a DiscoverFragment,
                // in which case openTaskDetail runs and the dialog closes once the task opens.
                // Every other path dismisses the dialog here.
                val job = if (paintingTaskBrief != null) {
                    (fragment.parentFragment as? com.norsalix.art.activity.fragment.DiscoverFragment)?.let {
                        it.openTaskDetail(
                            paintingTaskBrief, "luckyFlop", fragment.binding.loadingView
                        ) { fragment.dismissAllowingStateLoss() }
                        // Unit makes the let block non-null whatever openTaskDetail returns, so
                        // job is null only when there is no brief or the parent isn't a
                        // DiscoverFragment.
                        Unit
                    }
                } else null
                if (job == null) {
                    fragment.dismissAllowingStateLoss()
                }
            }
            17 -> {
                val activity = target as FragmentActivity
                val fragment = payload as com.norsalix.art.activity.fragment.LibraryFragment
                // Request code 101 sends the result back to the LibraryFragment, not to the
                // activity.
                startActivityForResultSafely(
                    fragment,
                    ChristmasPromotionActivity.Launcher.createIntent(activity, false, null, null, "main", 0),
                    101
                )
                Analytics.AnalyticsEvent.logSimpleEvent("library_store_onClick")
            }
            18 -> {
                val fragment = target as com.norsalix.art.activity.fragment.PuzzleEventUnlockDialog
                val eventId = payload as String
                Analytics.AnalyticsEvent.logEvent(
                    HashUtils.bundleOf("eventKey", eventId),
                    "PuzzleEvent_UnlockDialog_onClick")
                // The event is logged before the dialog is dismissed, and no other action is
                // taken.
                fragment.dismissAllowingStateLoss()
            }
            19 -> {
                val fragment = target as com.norsalix.art.activity.fragment.PaintingSettingsDialog
                val activity = payload as FragmentActivity
                // A click on any other view returns early: nothing is selected, saved or logged.
                val itemView = v as? SettingsAnimEffectItem ?: return
                fragment.animEffectGroup.select(itemView)
                // The chosen effect is saved immediately, and isSettingChanged tells the dialog
                // that a setting changed.
                LocalPrefs.putValue(activity, "prefAnimEffectThumbnail", itemView.getAnimEffect())
                fragment.isSettingChanged = true
                Analytics.AnalyticsEvent.logEvent(
                    HashUtils.bundleOf("btn_text", "animation"),
                    "PaintingTaskActivity_SetWindow_onClick")
            }
            20 -> {
                val fragment = target as com.norsalix.art.activity.fragment.EventCollectionFragment
                val eventItem = payload as EventItem
                // Only forwards the item. This branch logs nothing.
                fragment.onEventClickListener?.onEventClick(eventItem)
            }
            21 -> {
                val fragment = target as BadgeDetailFragment
                val badgeInfo = payload as BadgeDetailInfo
                // The badge's hint task is passed to the listener. badgeKey in the log comes from
                // the fragment, not from the payload.
                fragment.listener?.onHintRewardClick(badgeInfo.hintTask)
                Analytics.AnalyticsEvent.logEvent(
                    HashUtils.bundleOf("button", "hint_reward").apply {
                        putString("badgeKey", fragment.badgeKey)
                    },
                    "BadgeDetailPage_Button_onClick")
            }
            22 -> {
                val holder = target as TaskBannerAdapter.BannerViewHolder
                val paintingTaskBrief = payload as PaintingTaskBrief
                // Branches 22 to 24 share the same shape: forward the captured brief to the
                // holder's listener, if one is set.
                holder.taskClickListener?.onTaskClick(paintingTaskBrief)
            }
            23 -> {
                val holder = target as TaskBannerAdapter.TitleViewHolder
                val paintingTaskBrief = payload as PaintingTaskBrief
                holder.taskClickListener?.onTaskClick(paintingTaskBrief)
            }
            24 -> {
                val holder = target as com.norsalix.art.view.TaskCollectionAdapter.TitleViewHolder
                val paintingTaskBrief = payload as PaintingTaskBrief
                holder.taskClickListener?.onTaskClick(paintingTaskBrief)
            }
            25 -> {
                val holder = target as TransferListAdapter.ItemViewHolder
                // A null painting id is passed on as is.
                val paintingId = payload as String?
                holder.listener?.onItemClick(paintingId)
            }
            26 -> {
                val holder = target as com.norsalix.art.view.ModuleListAdapter.ModuleViewHolder
                val moduleListener = payload as com.norsalix.art.view.ModuleListAdapter.OnModuleClickListener?
                val module = holder.module
                if (module != null && moduleListener != null) {
                    moduleListener.onModuleClick(module)
                }
            }
            27 -> {
                val newsInfo = target as NewsInfo
                val adapter = payload as NewsAdapter
                // Posts whose id is "invalid_id" are ignored completely, with no callback and no
                // log.
                if (newsInfo.getId() != "invalid_id") {
                    adapter.postClickListener.onPostClick()
                    Analytics.AnalyticsEvent.logEvent(
                        Bundle().apply {
                            putString("PostKey", newsInfo.getId())
                        },
                        "Newspage_post_onClick")
                }
            }
            else -> {
                // Every id outside 0 to 27, including negative ones, arrives here. It expects a
                // painting id string and a transfer view holder.
                val paintingId = target as String
                val holder = payload as ExhibitionAdapter.TransferViewHolder
                // The stored set is read, extended with this painting id and written back under
                // the same key, so earlier cancelled ids are kept.
                val cancelList = LocalPrefs.getStringSet(AppContextProvider.getContext(), "prefTransferCancelList")
                cancelList.add(paintingId)
                LocalPrefs.putStringSet(AppContextProvider.getContext(), "prefTransferCancelList", cancelList)
                // The listener is notified after the preference write.
                holder.transferListener?.onTransferCanceled()
            }
        }
    }

    companion object {
        /**
         * Behaves like startActivitySafely but delivers the result to the given fragment under
         * requestCode.
         */
        @JvmStatic
        fun startActivityForResultSafely(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            // A null intent is dropped silently. No activity starts, and the caller is not told.
            if (intent == null) {
                return
            }
            // The intent is passed to BrandSafetyUtils with a fixed tag before the launch, after
            // the debug log line.
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            // As in the helper above, a null intent returns without a launch or an error.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }
}
