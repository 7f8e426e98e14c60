/*
 * Builds an in-app debug panel where testers flip debug switches, grant items, open event and
 * promotion screens, show dialogs and fire fake push messages. onCreate first compares a remotely
 * configured version with the installed version code and closes the screen when the build is too
 * old. Otherwise it inflates the layout, binds every view and attaches all listeners in one pass,
 * with a password overlay covering the panel until a stored password is typed. Switches take their
 * start state from preferences or static flags and write changes straight back, so other screens
 * see them. Test pushes are built as JSON strings and handed to PushMsgManager in a bundle.
 */
package com.norsalix.art.activity

import android.content.Context
import com.ixvonix.lib.ToastHelper as ToastUtils
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.ixvonix.lib.ApplicationViewModelFactory
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.AppVersionUtils
import com.ixvonix.lib.DebugToolsViewModel
import com.ixvonix.lib.EventViewModel
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.setClickAction
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PushMsgItem
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.paint.by.number.pixel.art.coloring.pages.R
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.smartcross.app.pushmsg.PushMsgManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Random
import com.norsalix.art.activity.UnlockRewardLoadingDialog
import com.ixvonix.lib.SecondDayLoginRewardListener

/**
 * Every lateinit view field is assigned only inside the version-gate branch of onCreate, so code
 * reached after the early finish() must not touch them or it throws
 * UninitializedPropertyAccessException.
 */
class DeveloperActivity : BaseActivity() {

	private lateinit var clPassword: ConstraintLayout
	private lateinit var etPassword: AppCompatEditText
	private lateinit var switchTestEvent: SwitchCompat
	private lateinit var switchFastFinish: SwitchCompat
	private lateinit var switchIgnoreVip: SwitchCompat
	private lateinit var tvEnterPassword: AppCompatTextView
	private lateinit var tvTestTheme: AppCompatTextView
	private lateinit var etThemeId: AppCompatEditText
	private lateinit var tvTestCardEvent: AppCompatTextView
	private lateinit var switchCardEvent: SwitchCompat
	private lateinit var tvTestCardEventAdd: AppCompatTextView
	private lateinit var tvTestCardEventAd: AppCompatTextView
	private lateinit var tvTestCardEventGuide: AppCompatTextView
	private lateinit var tvTestCardEventDone: AppCompatTextView
	private lateinit var etCardEventKey: AppCompatEditText
	private lateinit var tvTestPuzzleEvent: AppCompatTextView
	private lateinit var switchPuzzleEvent: SwitchCompat
	private lateinit var etPuzzleEventKey: AppCompatEditText
	private lateinit var tvTestPuzzleGuideEventAd: AppCompatTextView
	private lateinit var tvTestPuzzleUnlockEventAd: AppCompatTextView
	private lateinit var tvTestPuzzleRewardEventAd: AppCompatTextView
	private lateinit var tvTestPuzzleEventDone: AppCompatTextView
	private lateinit var tvTestBadgeEvent: AppCompatTextView
	private lateinit var etBadgeEventKey: AppCompatEditText
	private lateinit var tvTestBadgeGuideEventAd: AppCompatTextView
	private lateinit var tvTestBadgePosterEventAd: AppCompatTextView
	private lateinit var tvTestBadgeShareEventAd: AppCompatTextView
	private lateinit var spinnerTestChannel: Spinner
	private lateinit var etListKey: AppCompatEditText
	private lateinit var tvShowAdId: AppCompatTextView
	private lateinit var tvShowApplovinMediationDebugger: AppCompatTextView
	private lateinit var tvShowAdmobAdInspector: AppCompatTextView
	private lateinit var tvShowFirebase: AppCompatTextView
	private lateinit var tvShowPushTaskList: AppCompatTextView
	private lateinit var tvTestPushOnline: AppCompatTextView
	private lateinit var tvTestPushStyle1: AppCompatTextView
	private lateinit var tvTestPushStyle2: AppCompatTextView
	private lateinit var tvTestPushStyle3: AppCompatTextView
	private lateinit var tvTestPushStyle4: AppCompatTextView
	private lateinit var tvTestPushStyle5: AppCompatTextView
	private lateinit var tvTestPushStyle7: AppCompatTextView
	private lateinit var tvTestLocalPush: AppCompatTextView
	private lateinit var tvTestGetHint: AppCompatTextView
	private lateinit var tvTestGetAdTicket: AppCompatTextView
	private lateinit var tvTestGetCardEventCoupon: AppCompatTextView
	private lateinit var tvTestGetCoin: AppCompatTextView
	private lateinit var switchLowDevice: SwitchCompat
	private lateinit var switchCheckServerData: SwitchCompat
	private lateinit var switchTestList: SwitchCompat
	private lateinit var switchPaintGroup: SwitchCompat
	private lateinit var tvCopyFcmId: AppCompatTextView
	private lateinit var switchReportEvent: SwitchCompat
	private lateinit var tvShowVuid: AppCompatTextView
	private lateinit var tvEnableAutoAccomplish: AppCompatTextView
	private lateinit var tvEnableAutoAccomplishWithDelay: AppCompatTextView
	private lateinit var tvShowUnlockRewardLoadingDialog: AppCompatTextView
	private lateinit var tvShowHintRewardLoadingDialog: AppCompatTextView
	private lateinit var tvShowNetworkErrorDialog: AppCompatTextView
	private lateinit var tvShowLogOutDialog: AppCompatTextView
	private lateinit var tvShowLogInOnDifferenceDeviceDialog: AppCompatTextView
	private lateinit var tvShowExitDetailDialog: AppCompatTextView
	private lateinit var addEasterEggCount: AppCompatTextView
	private lateinit var tvChristmasDiscount2024: AppCompatTextView

	private var testPushMessage: PushMsgItem = PushMsgItem()

	/**
	 * Created on first access, which happens only from the hint and card-coupon buttons, and bound
	 * to this activity instance.
	 */
	private val viewModel by lazy { DeveloperViewModel(this) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val manager = FirebaseRemoteConfigManager.getInstance(this)
		// Only builds at or above the remotely configured version may open the debug panel
		if (manager.getLong("admin_version_code", manager.defaultValues["admin_version_code"] as Long) <= AppVersionUtils.getVersionCode(this)) {
			setContentView(R.layout.activity_developer)

			clPassword = findViewById(R.id.cl_password)
			// The overlay starts visible on each creation and only a matching password hides it,
			// so every visit must enter it again.
			clPassword.visibility = View.VISIBLE

			etPassword = findViewById(R.id.et_password)
			switchTestEvent = findViewById(R.id.switch_test_event)
			switchFastFinish = findViewById(R.id.switch_fast_finish)
			switchIgnoreVip = findViewById(R.id.switch_ignore_vip)
			tvEnterPassword = findViewById(R.id.tv_enter_password)
			tvTestTheme = findViewById(R.id.tv_test_theme)
			etThemeId = findViewById(R.id.et_theme_id)
			tvTestCardEvent = findViewById(R.id.tv_test_card_event)
			switchCardEvent = findViewById(R.id.switch_card_event)
			tvTestCardEventAdd = findViewById(R.id.tv_test_card_event_add)
			tvTestCardEventAd = findViewById(R.id.tv_test_card_event_ad)
			tvTestCardEventGuide = findViewById(R.id.tv_test_card_event_guide)
			tvTestCardEventDone = findViewById(R.id.tv_test_card_event_done)
			etCardEventKey = findViewById(R.id.et_card_event_key)
			tvTestPuzzleEvent = findViewById(R.id.tv_test_puzzle_event)
			switchPuzzleEvent = findViewById(R.id.switch_puzzle_event)
			etPuzzleEventKey = findViewById(R.id.et_puzzle_event_key)
			tvTestPuzzleGuideEventAd = findViewById(R.id.tv_test_puzzle_event_guide)
			tvTestPuzzleUnlockEventAd = findViewById(R.id.tv_test_puzzle_event_unlock)
			tvTestPuzzleRewardEventAd = findViewById(R.id.tv_test_puzzle_event_reward)
			tvTestPuzzleEventDone = findViewById(R.id.tv_test_puzzle_event_done)
			tvTestBadgeEvent = findViewById(R.id.tv_test_badge_event)
			etBadgeEventKey = findViewById(R.id.et_badge_event_key)
			tvTestBadgeGuideEventAd = findViewById(R.id.tv_test_badge_event_guide)
			tvTestBadgePosterEventAd = findViewById(R.id.tv_test_badge_event_poster)
			tvTestBadgeShareEventAd = findViewById(R.id.tv_test_badge_event_share)
			spinnerTestChannel = findViewById(R.id.spinner_test_channel)
			etListKey = findViewById(R.id.et_list_key)
			tvShowAdId = findViewById(R.id.tv_show_ad_id)
			tvShowApplovinMediationDebugger = findViewById(R.id.tv_show_applovin_mediation_debugger)
			tvShowAdmobAdInspector = findViewById(R.id.tv_admob_ad_inspector)
			tvShowFirebase = findViewById(R.id.tv_show_firebase)
			tvShowPushTaskList = findViewById(R.id.tv_show_push_task_list)
			tvTestPushOnline = findViewById(R.id.tv_test_push_online)
			tvTestPushStyle1 = findViewById(R.id.tv_test_push_style_1)
			tvTestPushStyle2 = findViewById(R.id.tv_test_push_style_2)
			tvTestPushStyle3 = findViewById(R.id.tv_test_push_style_3)
			tvTestPushStyle4 = findViewById(R.id.tv_test_push_style_4)
			tvTestPushStyle5 = findViewById(R.id.tv_test_push_style_5)
			tvTestPushStyle7 = findViewById(R.id.tv_test_push_style_7)
			tvTestLocalPush = findViewById(R.id.tv_test_local_push)
			tvTestGetHint = findViewById(R.id.tv_test_get_hint)
			tvTestGetAdTicket = findViewById(R.id.tv_test_get_ad_ticket)
			tvTestGetCardEventCoupon = findViewById(R.id.tv_test_get_card_event_coupon)
			tvTestGetCoin = findViewById(R.id.tv_test_get_coin)
			switchLowDevice = findViewById(R.id.switch_low_device)
			switchCheckServerData = findViewById(R.id.switch_check_server_data)
			switchTestList = findViewById(R.id.switch_test_list)
			switchPaintGroup = findViewById(R.id.switch_paint_group)
			tvCopyFcmId = findViewById(R.id.tv_copy_fcm_id)
			switchReportEvent = findViewById(R.id.switch_report_event)
			tvShowVuid = findViewById(R.id.tv_show_vuid)
			tvEnableAutoAccomplish = findViewById(R.id.tv_enable_auto_accomplish)
			tvEnableAutoAccomplishWithDelay = findViewById(R.id.tv_enable_auto_accomplish_with_delay)
			tvShowUnlockRewardLoadingDialog = findViewById(R.id.tv_show_unlock_reward_loading_dialog)
			tvShowHintRewardLoadingDialog = findViewById(R.id.tv_show_hint_reward_loading_dialog)
			tvShowNetworkErrorDialog = findViewById(R.id.tv_show_network_error_dialog)
			tvShowLogOutDialog = findViewById(R.id.tv_show_log_out_dialog)
			tvShowLogInOnDifferenceDeviceDialog = findViewById(R.id.tv_show_log_in_on_different_device_dialog)
			tvShowExitDetailDialog = findViewById(R.id.tv_exit_detail_dialog)
			addEasterEggCount = findViewById(R.id.tv_test_get_easter_egg)
			tvChristmasDiscount2024 = findViewById(R.id.tv_christmas2024_discount)

			findViewById<AppCompatTextView>(R.id.tv_reward_props).setOnClickListener {
				// Runs three reward calls in sequence with fixed test arguments: set the
				// paint-complete props reward, update guide info as if the reward was received,
				// then run the reward check.
				PaintGroupForSmartCrossUtils.setPaintCompleteReward(PaintGroupForSmartCrossUtils.PROPS, 5, false, 31, 0, "123")
				PaintGroupForSmartCrossUtils.updateGuideInfoIfReceivedPaintCompleteReward(31, "123", PaintGroupForSmartCrossUtils.PROPS, 5, "618")
				PaintGroupForSmartCrossUtils.checkCompleteReward()
			}
			findViewById<AppCompatTextView>(R.id.tv_news_guide).setOnClickListener {
				var path: String? = "assets://13ab6990-4b3e-4e4b-bbd4-2db4c189ca99.jpg"
				// When the "256push_click_test" preference is on, the bundled asset path is
				// replaced by a stored path, which may be null if nothing was saved.
				if (PrefsHelper.getBoolean("256push_click_test", false)) {
					path = PrefsHelper.getString("256push_photo_path")
				}
				InterHelper.onNewsGuideAdClick(this@DeveloperActivity, secondActivity = false, openPic = false, false, path)
			}
			findViewById<AppCompatTextView>(R.id.tv_add_new_event_props).setOnClickListener {
				PaintGroupForSmartCrossUtils.addNewEventProps("618", 3)
			}
			findViewById<AppCompatTextView>(R.id.tv_daily_guide).setOnClickListener {
				// Overwrites "newGuide256" with an empty string rather than removing the key.
				PrefsHelper.putString("newGuide256", "")
			}

			findViewById<View>(R.id.tv_enable_auto_fill_bucket).setOnClickListener {
				ToastUtils.show("Auto fill bucket enabled", 1000)
				PuzzleApiManager.enableAutoFillBucket()
			}
			// Waits 500 ms on the main thread, then makes three updates to the Easter egg prop
			// with amounts 3, 2 and 1, in that order.
			addEasterEggCount.setOnClickListener {
				it.postDelayed({
					for (i in 3 downTo 1) {
						PropsManager.updateProps(PaintGroupForSmartCrossUtils.EASTER_EGG_PROP,
								i, "")
					}
				}, 500)
			}
			// Swallows clicks so nothing behind the password overlay can be used
			clPassword.setOnClickListener { }
			tvEnterPassword.setOnClickListener {
				var password: String
				if (PuzzleCategoryConfig.isHalloween()) {
					// During Halloween the "halloween2023" password is tried first and the debug
					// password is the fallback; at other times only the debug password counts.
					password = PrefsHelper.getString("halloween2023") ?: ""
					if (password.isEmpty()) {
						password = PrefsHelper.getString("pref_xmas_debug_password") ?: ""
					}
				} else {
					password = PrefsHelper.getString("pref_xmas_debug_password") ?: ""
				}
				// Input is trimmed and compared ignoring case, so " Abc " matches a stored "abc";
				// a stored password that is empty or missing never unlocks the panel.
				if (password.isNotEmpty() && etPassword.text.toString().trim().equals(password, ignoreCase = true)) {
					clPassword.visibility = View.GONE
					KeyboardUtils.hideKeyboard(this)
					ToastUtils.show("Debug enabled", 1000)
				} else {
					ToastUtils.show("Incorrect password")
				}
			}

			val isXmasDebug = PrefsHelper.getBoolean("prefXmasDebug", false)
			// The state is set before the listener is attached, so restoring it neither clears
			// preferences nor shows the toast.
			switchTestEvent.isChecked = isXmasDebug
			switchTestEvent.setOnCheckedChangeListener { _, isChecked ->
				if (isChecked != PrefsHelper.getBoolean("prefXmasDebug", false)) {
					PrefsHelper.putBoolean("prefXmasDebug", isChecked)
					// commit() writes synchronously, so the file is already empty if the app is
					// killed right after, for the restart the toast asks for.
					getSharedPreferences("pref_xmas_debug2", Context.MODE_PRIVATE).edit().clear()
									.commit()
					ToastUtils.show("Restart to take effect", 3000)
				}
			}

			// The listener is attached before the state is restored: when fastFinishEnabled is
			// true, restoring fires it and writes true back; when false, the switch does not
			// change and nothing fires.
			switchFastFinish.setOnCheckedChangeListener { _, isChecked ->
				fastFinishEnabled = isChecked
			}
			switchFastFinish.isChecked = fastFinishEnabled

			switchIgnoreVip.setOnCheckedChangeListener { _, isChecked ->
				ignoreVipEnabled = isChecked
				// The Christmas discount button is visible only while VIP is being ignored.
				tvChristmasDiscount2024.visibility = if (isChecked) View.VISIBLE else View.GONE
				PixelVipManager.notifyVipStateChanged()
			}
			// As with fast finish, restoring true re-runs the listener, which shows the discount
			// button and notifies VIP listeners again; restoring false fires nothing, so the
			// button keeps its layout visibility.
			switchIgnoreVip.isChecked = ignoreVipEnabled

			tvTestTheme.setOnClickListener {
				KeyboardUtils.hideKeyboard(this)
				val themeId = etThemeId.text.toString().trim()
				// themeId was read before this rewrite, so the current launch uses the text as
				// typed; the "id: " prefix only affects the next read of the field.
				if (PrefsHelper.getBoolean("96eventCheckSwitch", false)) {
					etThemeId.setText("id: " + themeId)
				}
				if (themeId.isNotEmpty()) {
					CommonUtil.launchPaintActivityByThemeId(this@DeveloperActivity, themeId, false, false)
				} else {
					// With no id entered, a single random theme is opened on the theme screen
					// at position 0.
					val themeList = ArrayList<ThemeInfo>()
					themeList.add(ThemeManager.getRandomTheme())
					val pos = 0
					val intent =
									Intent(this@DeveloperActivity, ThemeDetailActivity::class.java)
					intent.putExtra("extra_theme_id", themeList[pos]?.id)
					startActivity(intent)
				}
			}
			tvTestCardEventAdd.setOnClickListener {
				// Each stored card count is scaled by 1.68, truncated, then capped at
				// MAX_CARDS_IN_BACK: a count of 10 becomes 16 (from 16.8), a count of 3 becomes 5
				// (from 5.04).
				val cardNums = CardEventViewModel().getCardNum(etCardEventKey.text.toString())
				val map = HashMap<Int, Int>()
				for ((k, v) in cardNums) {
					map[k] =
									(v.toFloat() * 1.68f).toInt().coerceAtMost(Constants.MAX_CARDS_IN_BACK)
				}
				CardEventViewModel().newCardsName = map
				// Opens a painting task for a random theme with event reporting requested.
				val intent = Intent(this@DeveloperActivity, PaintingTaskActivity::class.java)
				intent.putExtra(Constants.KEY_NEED_TO_REPORT_EVENT, true)
				intent.putExtra(Constants.KEY_THEME_INFO, ThemeManager.getRandomTheme())
				startActivity(intent)
			}
			tvTestCardEventAd.setOnClickListener {
				startActivity(Intent(this@DeveloperActivity, CardEventActivity::class.java))
			}
			tvTestCardEventGuide.setOnClickListener {
				val bundle = Bundle()
				// The guide and done buttons build the event from the trimmed key text, so an
				// empty field still yields an EventItem with an empty key.
				val event = EventItem(etCardEventKey.text.toString().trim())
				val guideInfo = CardEventViewModel.getGuideInfo(event)
				bundle.putParcelable(PuzzleConstants.KEY_GUIDE_EVENT_INFO, guideInfo)
				PuzzleNavigation.startGuideAc(this@DeveloperActivity, bundle)
			}
			tvTestCardEventDone.setOnClickListener {
				val bundle = Bundle()
				val event = EventItem(etCardEventKey.text.toString().trim())
				val guideInfo = CardEventViewModel.getGuideInfo(event)
				bundle.putParcelable(PuzzleConstants.KEY_GUIDE_EVENT_INFO, guideInfo)
				PuzzleNavigation.startEventDoneAc(this@DeveloperActivity, bundle)
			}
			tvTestCardEvent.setOnClickListener {
				// Sets the active card event key without touching the switch, so the switch can
				// show off while a key is set.
				EventItem.debuggingCardEventKey = etCardEventKey.text.toString().trim()
			}
			switchCardEvent.setOnCheckedChangeListener { _, isChecked ->
				if (isChecked) {
					EventItem.debuggingCardEventKey = etCardEventKey.text.toString().trim()
				} else {
					EventItem.debuggingCardEventKey = ""
				}
			}
			// The text is filled before the switch is restored, because restoring to on fires the
			// listener, which re-reads the field; in the reverse order it would read an empty
			// field and wipe the key.
			etCardEventKey.setText(EventItem.debuggingCardEventKey)
			switchCardEvent.isChecked = EventItem.debuggingCardEventKey.isNotBlank()
			tvTestPuzzleEvent.setOnClickListener {
				// The button turns puzzle-event debugging on only when the key field has non-blank
				// text and off otherwise; the key text itself is not stored.
				EventItem.debuggingAllPuzzleEvent = etPuzzleEventKey.text.toString().trim().isNotEmpty()
			}
			switchPuzzleEvent.setOnCheckedChangeListener { _, isChecked ->
				EventItem.debuggingAllPuzzleEvent = isChecked
			}
			switchPuzzleEvent.isChecked = EventItem.debuggingAllPuzzleEvent
			tvTestPuzzleGuideEventAd.setOnClickListener {
				val bundle = Bundle()
				val event = EventItem(etPuzzleEventKey.text.toString().trim())
				val guideInfo = EventViewModel.getGuideInfo(event)
				bundle.putParcelable(PuzzleConstants.KEY_GUIDE_EVENT_INFO, guideInfo)
				PuzzleNavigation.startGuideAc(this@DeveloperActivity, bundle)
			}
			tvTestPuzzleUnlockEventAd.setOnClickListener {
				val event = EventItem(etPuzzleEventKey.text.toString().trim())
				// Picks a random locked puzzle of the event; when there is none, the fixed puzzle
				// "30001" is opened instead.
				val uncompletedPuzzleInfo = PuzzleInfoExt.getRandomLockedCommonEventPuzzle(event)
				if (uncompletedPuzzleInfo != null) {
					CommonUtil.launchPaintActivityByPuzzleInfo(this@DeveloperActivity, uncompletedPuzzleInfo,
									false, false)
				} else {
					CommonUtil.launchPaintActivityByPuzzleInfo(this@DeveloperActivity,
									PuzzleRsdbUtils.getPuzzleInfo("30001"), false, false)
				}
			}
			tvTestPuzzleRewardEventAd.setOnClickListener {
				val bundle = Bundle()
				val event = EventItem(etPuzzleEventKey.text.toString().trim())
				val guideInfo = EventViewModel.getGuideInfo(event)
				bundle.putParcelable(PuzzleConstants.KEY_GUIDE_EVENT_INFO, guideInfo)
				PuzzleNavigation.startUnlockEventAc(this@DeveloperActivity, bundle)
			}
			tvTestPuzzleEventDone.setOnClickListener {
				val bundle = Bundle()
				val event = EventItem(etPuzzleEventKey.text.toString().trim())
				val guideInfo = EventViewModel.getGuideInfo(event)
				bundle.putParcelable(PuzzleConstants.KEY_GUIDE_EVENT_INFO, guideInfo)
				PuzzleNavigation.startEventDoneAc(this@DeveloperActivity, bundle)
			}

			tvTestBadgeEvent.setOnClickListener {
				startActivity(Intent(this, AchievementActivity::class.java))
			}

			findViewById<View>(R.id.tv_halloween_pumpkin_props).setOnClickListener {
				startActivity(Intent(this, HalloweenPromotionActivity::class.java))
			}
			tvTestBadgeGuideEventAd.setOnClickListener {
				val bundle = Bundle()
				val event = EventItem("halloween")
				val guideInfo = EventViewModel.getGuideInfo(event)
				bundle.putParcelable(PuzzleConstants.KEY_GUIDE_EVENT_INFO, guideInfo)
				PuzzleNavigation.startGuideAc(this@DeveloperActivity, bundle)
			}
			tvTestBadgePosterEventAd.setOnClickListener {
				// Releases the achievement for the current poster count of the "halloween" event.
				val posterNum = BadgeEventViewModel().getPosterNum("halloween")
				BadgeEventViewModel.releaseAchievement("halloween", posterNum)
			}
			tvTestBadgeShareEventAd.setOnClickListener {
				val newUrl = "https://www.google.com"
				// The address is posted as a sticky value on the "event_addr" channel before the
				// achievement screen is opened with openFromPush set.
				LiveDataEventBus.get("event_addr")
								.postStickyWithoutRepeat(newUrl)
				val intent = Intent(this@DeveloperActivity, AchievementActivity::class.java)
				intent.putExtra("openFromPush", true)
				startActivity(intent)
			}
			tvShowExitDetailDialog.setOnClickListener {
				ExitDialog.show(this@DeveloperActivity)
			}

			val adapter = ArrayAdapter.createFromResource(this, R.array.channel_array,
							android.R.layout.simple_spinner_item)
			spinnerTestChannel.adapter = adapter
			spinnerTestChannel.onItemSelectedListener =
							object : AdapterView.OnItemSelectedListener {
								override fun onNothingSelected(parent: AdapterView<*>?) {
								}

								override fun onItemSelected(
										parent: AdapterView<*>?,
										view: View?,
										position: Int,
										id: Long,
								) {
									// The channel is the zero-based position as text, and
									// EX_FORCE_ORGANIC_CHANNEL is true only when that text is
									// "9999".
									val channel = position.toString()
									CommonBuildConfig.EX_FORCE_ORGANIC_CHANNEL = "9999" == channel
									CloudConfig.setFixChannel(channel)
									// ArrayAdapter reports row ids equal to positions, so this
									// branch runs for the first entry and clears both the stored
									// and the active list key.
									if (0L == id) {
										PrefsHelper.putString("pref_list_key", null)
										ListBusiness.setListKey("")
									}
								}
							}
			etListKey.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(
						s: CharSequence?,
						start: Int,
						count: Int,
						after: Int,
				) {
				}

				override fun onTextChanged(
						s: CharSequence?,
						start: Int,
						before: Int,
						count: Int,
				) {
				}

				// Every edit, including the programmatic setText below, stores the trimmed key and
				// applies it to ListBusiness.
				override fun afterTextChanged(s: Editable?) {
					val listKey = etListKey.text.toString().trim()
					PrefsHelper.putString("pref_list_key", listKey)
					ListBusiness.setListKey(listKey)
				}
			})
			// The starting text is the install campaign, else the "fb_list_key" preference, else
			// empty; setting it fires the watcher, so a null campaign with an "abc" list key
			// stores "abc" as pref_list_key.
			val listKey = PrefsHelper.getString("pref_install_campaign").let {
				it ?: PrefsHelper.getString(this, "fb_list_key") ?: ""
			}
			etListKey.setText(listKey)
			switchLowDevice.setOnCheckedChangeListener { _, isChecked ->
				PaintingApplication.isLowDevice = isChecked
			}
			// Restoring true re-fires the listener with the same value; this flag lives in memory
			// only.
			switchLowDevice.isChecked = PaintingApplication.isLowDevice
			switchCheckServerData.setOnCheckedChangeListener { _, isChecked ->
				PrefsHelper.putBoolean(this, "prefCheckServerData", isChecked)
			}
			// Server data checking counts as on when the preference was never set.
			switchCheckServerData.isChecked = PrefsHelper.getBoolean(this, "prefCheckServerData", true)
			switchTestList.setOnCheckedChangeListener { _, isChecked ->
				PrefsHelper.putBoolean(this, "prefShowTestList", isChecked)
			}
			switchTestList.isChecked = PrefsHelper.getBoolean(this, "prefShowTestList", false)
			switchPaintGroup.setOnCheckedChangeListener { _, isChecked ->
				PrefsHelper.putBoolean(this, "prefPaintGroup", isChecked)
			}
			switchPaintGroup.isChecked = PrefsHelper.getBoolean(this, "prefPaintGroup", false)
			tvCopyFcmId.setOnClickListener {
				PuzzleDataUtils.setClipboard(PrefsHelper.getString("pref_fcm_id"))
			}
			// Restored before the listener is attached, so opening the screen never writes this
			// preference.
			switchReportEvent.isChecked = PrefsHelper.getBoolean(this, "prefEventReportToServer", false)
			switchReportEvent.setOnCheckedChangeListener { _, isChecked ->
				PrefsHelper.putBoolean(this, "prefEventReportToServer", isChecked)
			}
			val factory = ApplicationViewModelFactory(application)
			val toolsViewModel = ViewModelProvider(viewModelStore, factory).get(DebugToolsViewModel::class.java)
			tvShowAdId.setOnClickListener {
				// Copies the string form of the advertising id object to the clipboard.
				PuzzleDataUtils.setClipboard(AdvertisingId(this).toString())
			}
			tvShowVuid.setOnClickListener {
				// The prefix is concatenated even when getAdid() returns null, which gives "vuid:
				// null".
				val vuid = com.adjust.sdk.Adjust.getAdid()
				val instanceId = "vuid: " + vuid
				PuzzleDataUtils.setClipboard(instanceId)
			}
			// The online button uses style 6; each style button passes its own number.
			tvTestPushOnline.setOnClickListener {
				sendTestPush(6)
			}
			tvTestPushStyle1.setOnClickListener {
				sendTestPush(1)
			}
			tvTestPushStyle2.setOnClickListener {
				sendTestPush(2)
			}
			tvTestPushStyle3.setOnClickListener {
				sendTestPush(3)
			}
			tvTestPushStyle4.setOnClickListener {
				sendTestPush(4)
			}
			tvTestPushStyle5.setOnClickListener {
				sendTestPush(5)
			}
			tvTestPushStyle7.setOnClickListener {
				sendTestPush(7)
			}
			tvTestLocalPush.setOnClickListener {
				// Fires a local notification at once for the discover task found in the push task
				// preferences.
				PushTaskExecutor.startLocalNotification(0, PushTaskSpExt.pref().findDiscoverTask(), "")
			}
			tvTestGetHint.setOnClickListener {
				// The toast text is fixed and is shown whatever getHint does.
				viewModel.getHint()
				ToastUtils.show("Gotcha 9 Hint coins")
			}
			tvTestGetAdTicket.setOnClickListener {
				ToastUtils.show("Gotcha 3 Ad tickets")
				// Adds 2 daily-event votes and 1 puzzle-event vote, the 3 tickets the toast
				// announces.
				DailyEventUtil.addDailyEventVoteCount(2)
				DailyEventUtil.addPuzzleEventVoteCount(1)
			}
			tvTestGetCardEventCoupon.setOnClickListener {
				// Needs a key set by the card event button or switch; otherwise only a toast is
				// shown.
				if (EventItem.debuggingCardEventKey.isNotEmpty()) {
					viewModel.getCardsOrCoupon(this, EventItem(EventItem.debuggingCardEventKey), CardEventIdInfo.CARD_ID_PIC1)
				} else {
					ToastUtils.show("Debugging card event key is empty")
				}
			}
			tvTestGetCoin.setOnClickListener {
				PuzzleDataUtils.addCoinCount(100)
				ToastUtils.show("Gotcha 100 coins")
			}
			tvEnableAutoAccomplish.setOnClickListener {
				// Both buttons set the same two preferences; only the delay flag differs.
				enableAutoAccomplish(this, false)
			}
			tvEnableAutoAccomplishWithDelay.setOnClickListener {
				enableAutoAccomplish(this, true)
			}
			tvShowApplovinMediationDebugger.setOnClickListener {
				MaxDebugHelper.showMediationDebugger()
			}
			tvShowAdmobAdInspector.setOnClickListener {
				MaxDebugHelper.openAdInspector()
			}
			tvShowFirebase.setOnClickListener {
				startActivity(Intent(this, FirebaseVerificationActivity::class.java))
			}
			tvShowPushTaskList.setOnClickListener {
				startActivity(Intent(this, EventReportActivity::class.java))
			}
			tvShowUnlockRewardLoadingDialog.setOnClickListener {
				// The unlock and hint buttons show the same loading dialog and differ only in the
				// reward type constant.
				UnlockRewardLoadingDialog.show(this, Constants.REWARD_FOR_UNLOCK, 1681, true, null)
			}
			tvShowHintRewardLoadingDialog.setOnClickListener {
				UnlockRewardLoadingDialog.show(this, Constants.REWARD_FOR_HINT, 1681, true, null)
			}
			tvShowNetworkErrorDialog.setOnClickListener {
				NetworkErrorDialog.show(this, NetworkErrorDialog.NetworkError.FILL_BUCKET_INIT_NETWORK_ERROR) { }
			}
			tvShowLogOutDialog.setOnClickListener {
				// Both dialogs get logout as their callback and differ only in the reason constant
				// passed.
				LoginViewModel.showLogoutDialog(this, LoginViewModel.LOGOUT_BY_IS_MAIN_APP_VISIBLE_FROM_BACKGROUD) { LoginViewModel.logout() }
			}
			tvShowLogInOnDifferenceDeviceDialog.setOnClickListener {
				LoginViewModel.showLogoutDialog(this, LoginViewModel.LOGIN_ON_DIFFERENCE_DEVICE) { LoginViewModel.logout() }
			}
			// setClickAction is a library extension used here in place of setOnClickListener.
			findViewById<View>(R.id.tv_new_user_first_painting).setClickAction {
				PerformanceDataUtils.statisticsNewUserFirstPainting("Test")
			}
			findViewById<View>(R.id.tv_new_user_second_day_login).setClickAction {
				showActivateGiftDialog()
			}
			findViewById<View>(R.id.tv_discover_exhibition_reward).setClickAction {
				// Posts the activity notification for the discover exhibition gift; the bonus
				// button below does the same with the bonus gift constant.
				NotificationUtil.activityNotify2256(Constants.PUSH_DISCOVER_EXHIBITION_GIFT, this)
			}
			findViewById<View>(R.id.tv_bonus_reward).setClickAction {
				NotificationUtil.activityNotify2256(Constants.PUSH_BONUS_GIFT, this)
			}
			tvChristmasDiscount2024.setOnClickListener {
				// The launch preference is set before the Christmas promotion opens with intent
				// type 7.
				PrefsHelper.putBoolean("pref_launch2024ChristmasDay", true)
				startActivity(Intent(this, ChristmasPromotionActivity::class.java).putExtra("intentType", 7))
			}

			CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
			}
		} else {
			// Reached when the remote admin_version_code, or its default when unset, is above the
			// installed version code, e.g. 120 against an installed 118.
			finish()
		}
		// These static flags are set on both branches, even right after finish().
		isCreated = true
		isActivityReady = true
	}

	/** Opens the second-day login gift dialog, as a player sees it on the second day. */
	private fun showActivateGiftDialog() {
		// The listener is built on this activity and invoked with the second-day button as its
		// view argument.
		SecondDayLoginRewardListener(this).invoke(findViewById<View>(R.id.tv_new_user_second_day_login))
	}

	/**
	 * Turns on the debug auto-accomplish (a painting completes itself), at once or after a delay,
	 * in the app preferences ("prefAutoAccomplish", "prefAutoAccomplishWithDelay").
	 */
	private fun enableAutoAccomplish(context: Context, withDelay: Boolean) {
		// The delay flag is written every time, so enabling without delay after enabling with
		// delay turns the delay off again.
		PrefsHelper.putBoolean(context, "prefAutoAccomplish", true)
		PrefsHelper.putBoolean(context, "prefAutoAccomplishWithDelay", withDelay)
		ToastUtils.show(if (withDelay) "Auto accomplish with delay enabled" else "Auto accomplish enabled", 1000)
	}

	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		// Each touch is passed to DetectTouchUtils under the tag "bolts" before normal dispatch;
		// the result of super decides whether the event was consumed.
		DetectTouchUtils.activityOnTouch("bolts", ev)
		return super.dispatchTouchEvent(ev)
	}

	companion object {
		@JvmField
		var isCreated = false
		@JvmField
		var isActivityReady = false
		@JvmField
		var cardEventDebugEnabled = false
		@JvmField
		var puzzleEventDebugEnabled = false
		@JvmField
		var badgeEventDebugEnabled = false
		/**
		 * Written by the fast-finish and ignore-VIP switches, and they outlive this screen within
		 * the same process.
		 */
		@JvmField
		var fastFinishEnabled = false
		@JvmField
		var ignoreVipEnabled = false
		// Four more debug flags that ResourceValidationActivity sets for its run (W, X and Z on, Y off).
		@JvmField
		var W = false
		@JvmField
		var X = false
		@JvmField
		var Y = false
		@JvmField
		var Z = false

		@JvmStatic
		fun sendTestPush(style: Int) {
			// The title starts with the style number, e.g. "style3 ..." for style 3.
			val title = "style$style February Blessings Thread✨\uD83E\uDD8B\uD83D\uDC95✨"
			val startTime = "2020-01-01 00:00:00"
			val endTime = "2030-01-01 00:00:00"
			val imgUrl =
				"https://cdn.studio.example/push/online/20230131/C8XRoMGVnw-1675154952.png"
			val iconUrl =
				"https://cdn.studio.example/terminal/online/20230131/omHwvx7eUq-pre-finish"
			val normalPhase = "Click to meet " + "Your Guardian Angel \uD83D\uDC98" + "\nClick to meet " + "Your Guardian Angel \uD83D\uDC98"
			// The JSON is hand-built; only the style (also in the title) and a new
			// Random().nextInt() pubId change per call, so the pubId can be negative and repeats
			// are unlikely but possible.
			val msg = """{"data":{"content":{"notification":{"force":0,"icon":"$iconUrl","img1":"$imgUrl","img2":"$imgUrl","img3":"$imgUrl","img4":"$imgUrl","img5":"$imgUrl","img6":"${"https://cdn.studio.example/push/online/20230113/PddpPXWsAC-1673607586.png"}","img7":"$imgUrl","remindRing":0,"remindShock":0,"style":$style,"subTitle":"$normalPhase","targetInfo":{"targetThemeInfo":{"themeKey":""},"targetType":103,"targetValue":"Lf_htWWCt6"},"title":"$title"}},"endTime":"$endTime","groupId":"11111111111111111111111111111111","msgType":1,"preCondition":{"kbActive":3,"network":4},"pubId":${Random().nextInt()},"startTime":"$startTime","trigCondition":101,"trigConditionExtra":{},"trigDelay":0},"errorCode":0,"errorMsg":"ok"}"""
			val halloweenStr =
				"{\"errorCode\":0,\"errorMsg\":\"ok\",\"data\":{\"pubId\":1713446,\"groupId\":\"154aa004a3aea3dfb57745d98278a724\",\"msgType\":1,\"trigCondition\":101,\"trigConditionExtra\":{},\"preCondition\":{\"kbActive\":3,\"network\":4},\"startTime\":\"2021-02-20 06:00:00\",\"endTime\":\"2050-02-21 08:00:00\",\"trigDelay\":0,\"content\":{\"notification\":{\"title\":\"Canyon Scenery!\\u26f0\\ufe0f\",\"subTitle\":\"Hard mode! Start the new puzzle now!\\ud83e\\udde9\",\"icon\":\"https://cdn.studio.example/terminal/online/20230131/omHwvx7eUq-pre-finish\",\"img1\":\"https://cdn.studio.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\"img2\":null,\"img3\":null,\"img4\":null,\"img5\":null,\"remindShock\":0,\"remindRing\":0,\"force\":0,\"targetInfo\":{\"targetType\":70,\"targetValue\":\"XqrOX8In13\",\"targetThemeInfo\":{\"themeKey\":\"sXXBrXFtlf\"}}}}}}"
			// Puzzle app builds always send the fixed payload, so the style argument has no effect
			// there.
			val pushMsg = if (AppFeatureFlags.isPuzzleApp()) halloweenStr else msg
			val bundle = Bundle()
			bundle.putString("msg", pushMsg)
			// The payload is passed under the "msg" key with the action "action_reg_msg".
			PushMsgManager.onAction("action_reg_msg", bundle)
		}
	}
}
