/*
 * Runs a store screen that sells prop and hint packs plus a weekly and a monthly subscription,
 * filling in prices from billing data and starting purchases through the inherited launchPurchase
 * and setupPurchaseView helpers. initUi binds the views, observes the view model's in-app prices
 * and subscription state, and wires each pack's click to a purchase whose success callback
 * refreshes the props count and lock state. The props count and the unlimited flag live in shared
 * preferences, and a listener registered in onCreate reloads the count when the count key changes.
 * The two subscription cards act as a radio pair, and the subscribe button buys whichever product
 * ID the chosen card stored.
 */
package com.norsalix.art.activity

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.ProductPrice
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.view.EventStorePropsView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventStoreActivity : BasePromotionStoreActivity() {

    var props2000View: EventStorePropsView? = null
    var props5000View: EventStorePropsView? = null
    var props50000View: EventStorePropsView? = null
    var propsUnlimitedView: EventStorePropsView? = null
    var hintUnlimitedView: EventStorePropsView? = null
    var hints50View: EventStorePropsView? = null
    var propsCountText: AppCompatTextView? = null
    var subscribeButton: AppCompatTextView? = null
    /**
     * Assigned in initUi; loadPropsCount and the purchase callbacks launch coroutines in its
     * scope, so they must not run before initUi.
     */
    lateinit var billingViewModel: BillingViewModel

    lateinit var weeklyView: View
    var weeklyNormalView: View? = null
    var weeklySelectedView: View? = null
    var weeklyPriceNormal: AppCompatTextView? = null
    var weeklyPriceSelected: AppCompatTextView? = null

    lateinit var monthlyView: View
    var monthlyNormalView: View? = null
    var monthlySelectedView: View? = null
    var monthlyPriceNormal: AppCompatTextView? = null
    var monthlyPriceSelected: AppCompatTextView? = null

    // 商品价格监听器
    private val priceListener = object : ProductsCallback() {
        // Subscription prices arrive through this callback rather than the inAppPrices observer.
        // Both the normal and the selected text views get the same price, so switching cards never
        // changes the shown price. A null price shows as empty text, and keys other than the two
        // subscription IDs are ignored.
        override fun onPricesLoaded(productPrices: HashMap<String, ProductPrice>) {
            productPrices.forEach { (key, value) ->
                if (key == "6.99_weekly_subscribe") {
                    weeklyPriceNormal?.text = value.price ?: ""
                    weeklyPriceSelected?.text = value.price ?: ""
                } else if (key == "9.99usd_month_discount") {
                    monthlyPriceNormal?.text = value.price ?: ""
                    monthlyPriceSelected?.text = value.price ?: ""
                }
            }
        }
    }

    override fun getPriceListener(): ProductsCallback = priceListener

    override fun isEventStore() = true

    // 选中的商品 ID
    var selectedProductId: String = ""

    // 监听偏好变化
    val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "prefEventsPropsCount") {
            // Only this key triggers a reload. The unlimited flag is not watched here, so the
            // purchase callbacks call loadPropsCount themselves after setting it.
            loadPropsCount()
        }
    }

    override fun initUi() {
        setContentView(R.layout.activity_event_store)
        // Obtaining the view model through ViewModelProvider keeps one instance per activity
        // across configuration changes. It must be assigned before the observers and
        // loadPropsCount below use it.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        PrefsHelper.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true)

        weeklyView = findViewById(R.id.view_subscribe_weekly)
        // The weekly and monthly cards reuse the same child IDs, such as tv_price_normal, so each
        // lookup goes through its own container view rather than the activity.
        weeklyNormalView = weeklyView.findViewById(R.id.cl_week_normal)
        weeklySelectedView = weeklyView.findViewById(R.id.cl_week_selected)
        weeklyPriceNormal = weeklyView.findViewById(R.id.tv_price_normal)
        weeklyPriceSelected = weeklyView.findViewById(R.id.tv_price_selected)

        monthlyView = findViewById(R.id.view_subscribe_monthly)
        monthlyNormalView = monthlyView.findViewById(R.id.cl_month_normal)
        monthlySelectedView = monthlyView.findViewById(R.id.cl_month_selected)
        monthlyPriceNormal = monthlyView.findViewById(R.id.tv_price_normal)
        monthlyPriceSelected = monthlyView.findViewById(R.id.tv_price_selected)

        props2000View = findViewById(R.id.tv_props_2000)
        props5000View = findViewById(R.id.tv_props_5000)
        props50000View = findViewById(R.id.tv_props_50000)
        propsUnlimitedView = findViewById(R.id.tv_props_unlimited)
        hints50View = findViewById(R.id.tv_hints_50)
        hintUnlimitedView = findViewById(R.id.tv_hint_unlimited)
        propsCountText = findViewById(R.id.tv_props_count)
        subscribeButton = findViewById(R.id.tv_subscribe)

        // Each pushed map is matched by product ID to its pack view. For example, an entry
        // "3.99_50hints" with a null price sets an empty price on hints50View, and unknown IDs
        // fall through without effect.
        billingViewModel.inAppPrices.observe(this) { productPrices: HashMap<String, ProductPrice> ->
            productPrices.forEach { (key, value) ->
                when (key) {
                    "3.99_50hints" -> hints50View?.setPrice(value.price ?: "")
                    "29.99usd_unlimitedhints" -> hintUnlimitedView?.setPrice(value.price ?: "")
                    "0.99_2000cardprops" -> props2000View?.setPrice(value.price ?: "")
                    "1.99_5000cardprops" -> props5000View?.setPrice(value.price ?: "")
                    "6.99_50000cardprops" -> props50000View?.setPrice(value.price ?: "")
                    "9.99_unlimitedcardprops" -> propsUnlimitedView?.setPrice(value.price ?: "")
                }
            }
        }

        // Shows the stored count, or the infinity sign, as soon as the screen is built.
        loadPropsCount()

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        weeklyView.setOnClickListener {
            // The stored ID is what the subscribe button will buy. updateWeeklySelection(true)
            // also deselects the monthly card.
            selectedProductId = "6.99_weekly_subscribe"
            it.isSelected = true
            updateWeeklySelection(true)
        }
        monthlyView.setOnClickListener {
            selectedProductId = "9.99usd_month_discount"
            it.isSelected = true
            updateMonthlySelection(true)
        }
        props2000View?.setOnClickListener {
            launchPurchase("0.99_2000cardprops", "inapp") { success ->
                if (success) {
                    loadPropsCount()
                }
            }
        }
        props5000View?.setOnClickListener {
            launchPurchase("1.99_5000cardprops", "inapp") { success ->
                if (success) {
                    loadPropsCount()
                }
            }
        }
        props50000View?.setOnClickListener {
            launchPurchase("6.99_50000cardprops", "inapp") { success ->
                if (success) {
                    loadPropsCount()
                }
            }
        }
        propsUnlimitedView?.setOnClickListener {
            launchPurchase("9.99_unlimitedcardprops", "inapp") { success ->
                if (success) {
                    // updateLockState and loadPropsCount both read prefIsUnlimitedPropsCount, so
                    // the flag is written before either of them runs.
                    PrefsHelper.putBoolean(this, "prefInAppUnlimitedPropsCount", true)
                    PrefsHelper.putBoolean(this, "prefIsUnlimitedPropsCount", true)
                    // updateLockState changes views, so it is launched on the main dispatcher.
                    billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                        updateLockState()
                    }
                    loadPropsCount()
                }
            }
        }
        hints50View?.setOnClickListener {
            launchPurchase("3.99_50hints", "inapp") { }
        }

        // On success, only the unlimited hint pack is locked; the prop packs' lock state is left
        // unchanged.
        setupPurchaseView(hintUnlimitedView, "29.99usd_unlimitedhints", "inapp") { isSuccess: Boolean ->
            billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                if (isSuccess) {
                    hintUnlimitedView?.setLock(true)
                }
            }
        }

        subscribeButton?.setOnClickListener {
            // selectedProductId is set by the card clicks. The monthly ID is preselected by the
            // performClick at the end of initUi.
            launchPurchase(selectedProductId, "subs") { success ->
                if (success) {
                    PrefsHelper.putBoolean(this, "prefIsUnlimitedPropsCount", true)
                    billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                        updateLockState()
                    }
                    loadPropsCount()
                }
            }
        }
        // Only a true value relocks the packs. A false or null value leaves the current locks as
        // they are, so this observer never unlocks anything.
        billingViewModel.subscriptionState.observe(this) { isSubscribed: Boolean? ->
            billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                if (isSubscribed == true) {
                    updateLockState()
                }
            }
        }

        // Applies the stored unlimited flag when the screen opens, before any billing update
        // arrives.
        updateLockState()

        findViewById<AppCompatTextView>(R.id.tv_terms_of_service).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pixelart.example/terms")))
        }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pixelart.example/privacy")))
        }

        // Running the monthly click listener makes monthly the default choice. Without it,
        // selectedProductId would stay empty when subscribe is pressed.
        monthlyView.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so the listener, which captures this
        // activity, is not kept after the activity is gone.
        PrefsHelper.registerListener(this, preferenceListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        PrefsHelper.unregisterListener(this, preferenceListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch event is reported to the touch utility first, and the result of normal
        // dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    fun updateLockState() {
        // An unset flag reads as false, which leaves all the packs unlocked.
        val isUnlimited =
            PrefsHelper.getBoolean(this, "prefIsUnlimitedPropsCount", false)
        // All four prop packs, including the unlimited pack itself, follow the flag. The hint pack
        // views are not touched here.
        props2000View?.setLock(isUnlimited)
        props5000View?.setLock(isUnlimited)
        props50000View?.setLock(isUnlimited)
        propsUnlimitedView?.setLock(isUnlimited)
    }

    // Reads the props count in the background and shows it on the main thread
    fun loadPropsCount() {
        // Preferences are read on the IO dispatcher and the text is set on the main dispatcher.
        // For example, if the flag is true the text is "∞"; if the flag is false and no count is
        // stored, the text is "0".
        billingViewModel.viewModelScope.launch(Dispatchers.IO) {
            if (PrefsHelper.getBoolean(this@EventStoreActivity, "prefIsUnlimitedPropsCount", false)) {
                withContext(Dispatchers.Main) { propsCountText?.text = "∞" }
            } else {
                // The default value is the first argument, so a missing key yields 0.
                val count = PrefsHelper.getInt(0, "prefEventsPropsCount", this@EventStoreActivity)
                withContext(Dispatchers.Main) { propsCountText!!.text = count.toString() }
            }
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getSource(): String {
        return ""
    }

    /**
     * The screen has no tabs to react to.
     */
    override fun onTabChanged(i: Int) {
    }

    /**
     * Selecting the monthly card shows its selected layout, clears the weekly card's selected
     * state and puts it back in its normal layout. Passing false only swaps this card's layouts,
     * so these two functions call each other at most one level deep.
     */
    fun updateMonthlySelection(isSelected: Boolean) {
        if (isSelected) {
            monthlySelectedView?.setVisibility(View.VISIBLE)
            monthlyNormalView?.setVisibility(View.GONE)
            weeklyView.setSelected(false)
            updateWeeklySelection(false)
        } else {
            monthlySelectedView?.setVisibility(View.GONE)
            monthlyNormalView?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Mirrors updateMonthlySelection for the weekly card, so exactly one card shows its selected
     * layout after either click.
     */
    fun updateWeeklySelection(isSelected: Boolean) {
        if (isSelected) {
            weeklySelectedView?.setVisibility(View.VISIBLE)
            weeklyNormalView?.setVisibility(View.GONE)
            monthlyView.setSelected(false)
            updateMonthlySelection(false)
        } else {
            weeklySelectedView?.setVisibility(View.GONE)
            weeklyNormalView?.setVisibility(View.VISIBLE)
        }
    }
}
