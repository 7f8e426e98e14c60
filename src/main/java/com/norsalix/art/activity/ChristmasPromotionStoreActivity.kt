/*
 * Builds a promotion store screen that offers weekly, monthly and yearly subscription plans plus
 * one-off hint and remove-ads products, and fills in their prices once product details arrive.
 * setupViews inflates the layout and binds the plan cards, hint panels, legal links and loading
 * overlay. It also reshapes the yearly card for remote-config and feature-flag variants, then
 * picks an initial plan through updatePlanUi. updatePlanUi switches each card between its normal
 * and selected child views and stores currentPlan, which the subscribe button passes to purchase.
 * Prices come through priceCallback, which matches product ids and writes formatted or derived
 * weekly prices into views bound in setupViews, so setupViews must run before any prices are
 * delivered.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.AppFeatureFlags
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DispatchRunnable6
import com.ixvonix.lib.LoadingAnimationHelper
import com.ixvonix.lib.TaskListPagingViewModel as PictureViewModel
import com.ixvonix.lib.TaskListViewModelFactory as PictureViewModelFactory
import com.ixvonix.lib.PrefsHelper
import com.ixvonix.lib.ProductDetailsInfo
import com.ixvonix.lib.ProductIds
import com.ixvonix.lib.PromotionPictureAdapter
import com.ixvonix.lib.Resource
import com.ixvonix.lib.Status
import com.ixvonix.lib.SubscriptionPlan
import com.ixvonix.lib.TypefaceCache.Companion as TypefaceHelper
import com.ixvonix.lib.getResourceIdentifier
import com.paint.by.number.pixel.art.coloring.pages.R
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.AutoScrollRecyclerView
import com.norsalix.art.view.ChristmasPromotionStoreHintsPlanView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

@SuppressLint("DuplicateIncludedIds")
class ChristmasPromotionStoreActivity : BasePromotionStoreActivity() {

    /**
     * Title view. It gets the Exo2-Black typeface in setupViews and may have DispatchRunnable6
     * posted to it.
     */
    lateinit var tvTopTitle: AppCompatTextView
    /**
     * The weekly card and its children are nullable, and every access to them goes through ?. so a
     * layout without them still works.
     */
    private var weeklyPlan: View? = null
    private lateinit var yearlyPlan: View
    private lateinit var monthlyPlan: View
    private var weeklyPlanNormal: View? = null
    private var weeklyPlanSelected: View? = null
    private var weeklyPriceNormal: AppCompatTextView? = null
    private var weeklyPriceSelected: AppCompatTextView? = null

    /**
     * The yearly card's normal and selected children are both kept; updatePlanUi shows exactly one
     * of them at a time.
     */
    private lateinit var yearlyPlanNormal: View
    private lateinit var yearlyPlanSelected: View
    /**
     * The yearly price views are written by two product branches: the "89.99usd_year" branch
     * writes the formatted price, and the "59.99usd_year_discount" branch writes a weekly figure
     * in the discount variants.
     */
    private lateinit var tvYearlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanPriceSelected: AppCompatTextView
    /**
     * In the weekly-equivalent mode these views show a derived weekly price. Otherwise they show a
     * struck-through original price.
     */
    private lateinit var tvYearlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceSelected: AppCompatTextView
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View
    private lateinit var tvMonthlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanPriceSelected: AppCompatTextView
    /**
     * These stay null unless a variant binds them. In the weekly-equivalent mode they are the
     * monthly card's original-price views. In the discount variants they are the main monthly
     * price views, so a weekly figure written here replaces the monthly price text.
     */
    private var monthlyOriginalPriceNormal: AppCompatTextView? = null
    private var monthlyOriginalPriceSelected: AppCompatTextView? = null
    private var subscribeButtonText: AppCompatTextView? = null
    /**
     * The VIP and SVIP content blocks are looked up by name at runtime. The weekly and monthly
     * plans show VIP content; the yearly plans show SVIP content.
     */
    private var vipPlanContent: View? = null
    private var svipPlanContent: View? = null
    private var renewalDescription: AppCompatTextView? = null

    /**
     * Hint and remove-ads panels are optional in the layout. Their action texts receive prices
     * from priceCallback.
     */
    private var hintPlan12: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlan50: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanUnlimited: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlan12ActionText: AppCompatTextView? = null
    private var hintPlan50ActionText: AppCompatTextView? = null
    private var unlimitedActionText: AppCompatTextView? = null
    /**
     * Struck-through original price on the unlimited-hints panel. It is filled with either a fixed
     * USD string or three times the whole-unit price.
     */
    private var unlimitedOriginalPrice: AppCompatTextView? = null
    private var hintPlanAd: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanRemoveAd: ChristmasPromotionStoreHintsPlanView? = null
    private var removeAdActionText: AppCompatTextView? = null

    /**
     * Full-screen loading overlay. showLoading makes it visible and hideLoading hides it.
     */
    private lateinit var loadView: View
    private lateinit var hintImage: ImageView
    private lateinit var hintAnimation: RelativeLayout
    private lateinit var tvHintCount: AppCompatTextView

    /**
     * Null until the last updatePlanUi call in setupViews. The subscribe button only starts a
     * purchase while this is non-null.
     */
    private var currentPlan: SubscriptionPlan? = null

    /**
     * Stays true unless the test variant reads false from remote config. When false, the yearly
     * card is restyled without its free-trial labels.
     */
    private var freeTrialEnabled = true

    /**
     * Drives the loading animation. showLoading attaches and starts it; hideLoading stops it.
     */
    private var promotionLoader = LoadingAnimationHelper()

    override fun finish() {
        super.finish()
    }

    override fun getScreenName(): String {
        return "HintStore"
    }

    override fun getAnalyticsName(): String? {
        return null;
    }

    /**
     * The close button also routes here, so both the back key and the close icon call
     * onStoreClosed before finishing.
     */
    override fun onBackPressed() {
        onStoreClosed()
        finish()
    }

    /**
     * Called to build the screen. It binds views first, then applies variant-specific changes, and
     * ends by selecting the initial plan, because updatePlanUi touches the lateinit card views
     * bound above it.
     */
    override fun setupViews() {
        setContentView(R.layout.activity_christmas_promotion_store)
        findViewById<AppCompatImageView>(R.id.iv_close_btn).setOnClickListener {
            onBackPressed()
        }
        tvTopTitle = findViewById(R.id.tv_top_title)
        tvTopTitle.typeface = TypefaceHelper.getTypeface(this, "Exo2-Black.ttf")
        if (!AppFeatureFlags.showsWeeklyEquivalentPrice()) {
            // View.post runs the runnable on the UI thread after the title is attached, not during
            // setupViews itself.
            tvTopTitle.post(DispatchRunnable6(this, 5))
        }
        findViewById<AppCompatTextView>(R.id.tv_top_title_shadow)?.apply {
            typeface = TypefaceHelper.getTypeface(this@ChristmasPromotionStoreActivity, "Exo2-Black.ttf")
        }

        // These ids are resolved by name at runtime rather than through R.id constants, so both
        // results are kept nullable.
        vipPlanContent = findViewById(resources.getResourceIdentifier("cl_plan_content_vip", "id", packageName))
        svipPlanContent = findViewById(resources.getResourceIdentifier("cl_plan_content_svip", "id", packageName))

        weeklyPlan = findViewById(R.id.layout_plan_week)
        weeklyPlanNormal = weeklyPlan?.findViewById(R.id.cl_week_normal)
        weeklyPlanSelected = weeklyPlan?.findViewById(R.id.cl_week_selected)
        weeklyPriceNormal = weeklyPlan?.findViewById(R.id.tv_price_normal)
        weeklyPriceSelected = weeklyPlan?.findViewById(R.id.tv_price_selected)
        // Tapping the weekly card always selects the weekly plan.
        weeklyPlan?.setOnClickListener {
            updatePlanUi(SubscriptionPlan.WEEKLY)
        }

        yearlyPlan = findViewById(R.id.layout_plan_year)
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_year_normal)
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_year_selected)

        tvYearlyPlanPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal)
        tvYearlyPlanPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected)
        tvYearlyPlanOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal)
        tvYearlyPlanOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected)
        yearlyPlan.setOnClickListener {
            // Because && binds tighter than ||, the yearly card only reacts in three cases: the
            // current plan is SVIP, the discount variant is active, or the test variant runs with
            // yearlyDiscountTestEnabled. For example, in the plain variant after switching to
            // MONTHLY, tapping the yearly card changes nothing.
            if (currentPlan == SubscriptionPlan.SVIP || AppFeatureFlags.isDiscountVariant() ||
                AppFeatureFlags.isTestVariant() && BasePromotionStoreActivity.yearlyDiscountTestEnabled
            ) {
                updatePlanUi(SubscriptionPlan.YEARLY)
            }
        }
        if (!AppFeatureFlags.showsWeeklyEquivalentPrice()) {
            // The struck-through original price appears only when no weekly equivalent is shown.
            // In that mode the same views hold the weekly figure instead (see "89.99usd_year").
            // The strike-through bit is added to the paint flags set before.
            tvYearlyPlanOriginalPriceNormal.paint.flags = tvYearlyPlanOriginalPriceNormal.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvYearlyPlanOriginalPriceSelected.paint.flags = tvYearlyPlanOriginalPriceSelected.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        if (AppFeatureFlags.isTestVariant()) {
            // The remote value has a fallback: the default registered in the manager's defaults
            // map under the same key.
            val remoteConfigManager = FirebaseRemoteConfigManager.getInstance()
            freeTrialEnabled = remoteConfigManager.getBoolean(
                "yearly_subscription_freetrial_enable",
                remoteConfigManager.defaults["yearly_subscription_freetrial_enable"] as Boolean
            )
            // With the free trial off, the yearly card takes the monthly card's backgrounds. Its
            // prices move down 25dp and both free-trial labels are hidden.
            if (!freeTrialEnabled) {
                val freeTrialView = yearlyPlan.findViewById<View>(
                    resources.getResourceIdentifier(
                        "tv_free_trial",
                        "id",
                        packageName
                    )
                )
                val freeTrialTextNormalView = yearlyPlan.findViewById<View>(
                    resources.getResourceIdentifier(
                        "tv_free_trial_normal",
                        "id",
                        packageName
                    )
                )

                yearlyPlan.findViewById<View>(
                    resources.getResourceIdentifier(
                        "cl_year_normal",
                        "id",
                        packageName
                    )
                ).setBackgroundResource(R.drawable.bg_promotion_store_monthly_normal)
                yearlyPlan.findViewById<View>(
                    resources.getResourceIdentifier(
                        "cl_year_selected",
                        "id",
                        packageName
                    )
                ).setBackgroundResource(R.drawable.bg_promotion_store_monthly_selected)

                // 25dp is converted to pixels for the current screen density.
                val priceTop = DensityUtils.dpToPx(25F).toInt()
                val priceNormalView = yearlyPlan.findViewById<View>(
                    resources.getResourceIdentifier(
                        "tv_price_normal",
                        "id",
                        packageName
                    )
                )
                val priceNormalLayoutParams = priceNormalView.layoutParams
                if (priceNormalLayoutParams is ViewGroup.MarginLayoutParams) {
                    // setMargins replaces all four margins, so any left, right or bottom margin
                    // from the layout becomes zero. The margin only changes when the params
                    // support margins.
                    priceNormalLayoutParams.setMargins(0, priceTop, 0, 0)
                    priceNormalView.requestLayout()
                }
                val priceSelectedView = yearlyPlan.findViewById<View>(
                    resources.getResourceIdentifier(
                        "tv_price_selected",
                        "id",
                        packageName
                    )
                )
                val priceSelectedLayoutParams = priceSelectedView.layoutParams
                if (priceSelectedLayoutParams is ViewGroup.MarginLayoutParams) {
                    priceSelectedLayoutParams.setMargins(0, priceTop, 0, 0)
                    priceSelectedView.requestLayout()
                }

                freeTrialView.visibility = View.GONE
                freeTrialTextNormalView.visibility = View.GONE
                // Forces a redraw after the background swap and the visibility changes.
                yearlyPlan.invalidate()
            }
        }

        monthlyPlan = findViewById(R.id.layout_plan_month)
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal)
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected)
        tvMonthlyPlanPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
        tvMonthlyPlanPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        // The monthly original-price targets depend on the mode. The weekly-equivalent mode takes
        // precedence over the discount variants.
        if (AppFeatureFlags.showsWeeklyEquivalentPrice()) {
            monthlyOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
            monthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
        } else if (AppFeatureFlags.isDiscountVariant() ||
            AppFeatureFlags.isTestVariant() && BasePromotionStoreActivity.yearlyDiscountTestEnabled
        ) {
            monthlyOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
            monthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        }
        // Tapping the monthly card always selects the monthly plan.
        monthlyPlan.setOnClickListener {
            updatePlanUi(SubscriptionPlan.MONTHLY)
        }

        findViewById<ShimmerFrameLayout>(R.id.cl_subscribe_button).setOnClickListener {
            // The loading overlay is shown before the purchase starts. On error it is hidden again
            // on the UI thread, and secondPurchaseShown is set.
            showLoading()
            currentPlan?.let {
                // The arguments passed are the selected plan, an error message resource, the
                // number 2 and a callback whose onSuccess is empty.
                purchase(
                    it,
                    R.string.iap_error_message,
                    2,
                    object : PurchaseCallback {
                        override fun onSuccess() {
                            // do nothing
                        }

                        override fun onError() {
                            runOnUiThread {
                                secondPurchaseShown = true
                                hideLoading()
                            }
                        }
                    }
                )
            }
        }
        subscribeButtonText = findViewById(R.id.tv_subscribe_button_text)
        renewalDescription = findViewById(R.id.iv_subscribe_renewal_description)

        hintPlan12 = findViewById(R.id.hint_plan12)
        hintPlan50 = findViewById(R.id.hint_plan50)
        hintPlanUnlimited = findViewById(R.id.hint_plan_unlimited)
        hintPlanAd = findViewById(R.id.hint_plan_ad)
        // This panel's id is also resolved by name at runtime, so it may be null and every use is
        // guarded.
        hintPlanRemoveAd = findViewById(resources.getResourceIdentifier(
                "hint_plan_remove_ad",
                "id",
                packageName
            ))

        hintPlan12ActionText = hintPlan12?.findViewById(R.id.tv_action)
        hintPlan50ActionText = hintPlan50?.findViewById(R.id.tv_action)
        unlimitedActionText = hintPlanUnlimited?.findViewById(R.id.tv_action)

        // The sale badge on the unlimited-hints panel is forced visible regardless of variant.
        hintPlanUnlimited?.findViewById<AppCompatImageView>(R.id.iv_sale)?.apply {
            visibility = View.VISIBLE
        }
        // The apply block both reveals the original price and adds the strike-through bit to its
        // paint flags. The field stays null if the view is missing.
        unlimitedOriginalPrice = hintPlanUnlimited?.findViewById<AppCompatTextView>(R.id.tv_uh_original_price)?.apply {
            visibility = View.VISIBLE
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        removeAdActionText = hintPlanRemoveAd?.findViewById(R.id.tv_action)

        // Each hint panel is registered with its product id and product type "inapp". The ad panel
        // gets no product id or type.
        hintPlanUnlimited?.let {
            configHintPlan(it, ProductIds.unlimitedHintsProductId(), "inapp", null)
        }
        hintPlan50?.let {
            configHintPlan(it, "5.99usd_50hints", "inapp", null)
        }
        hintPlan12?.let {
            configHintPlan(it, "0.99_12hints", "inapp", null)
        }
        hintPlanAd?.let {
            configHintPlan(it, null, null, null)
        }
        hintPlanRemoveAd?.let {
            configHintPlan(it, ProductIds.removeAdsProductId(), "inapp", null)
        }

        loadView = findViewById(R.id.loading)
        // The loading overlay swallows all touches
        loadView.setOnTouchListener { _, _ -> true }

        val termsOfServiceView =
            findViewById<AppCompatTextView>(R.id.tv_terms_of_service)
        termsOfServiceView.setOnClickListener {
            WebViewActivity.start(this@ChristmasPromotionStoreActivity) {
                putExtra(WebViewActivity.KEY_WEB_TITLE, getString(R.string.settings_term_of_use))
                putExtra(WebViewActivity.KEY_WEB_URL, getString(R.string.settings_terms_url))
            }
        }
        val privacyPolicyView =
            findViewById<AppCompatTextView>(R.id.tv_privacy_policy)
        privacyPolicyView.setOnClickListener {
            WebViewActivity.start(this@ChristmasPromotionStoreActivity) {
                putExtra(WebViewActivity.KEY_WEB_TITLE, getString(R.string.settings_privacy_policy))
                putExtra(WebViewActivity.KEY_WEB_URL, getString(R.string.settings_privacy_url))
            }
        }

        hintImage = findViewById(R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)

        // Initial plan selection. The test variant with yearlyDiscountTestEnabled wins over the
        // discount variant, and everything else starts on YEARLY. This call also sets currentPlan
        // for the first time.
        updatePlanUi(
            if (AppFeatureFlags.isTestVariant() && BasePromotionStoreActivity.yearlyDiscountTestEnabled) {
                SubscriptionPlan.YEARLY_DISCOUNT_TEST
            } else if (AppFeatureFlags.isDiscountVariant()) {
                SubscriptionPlan.YEARLY_DISCOUNT
            } else {
                SubscriptionPlan.YEARLY
            }
        )

        // This block runs under the same discount or test condition used by the yearly click
        // handler and the monthly binding above.
        if (AppFeatureFlags.isDiscountVariant() ||
            AppFeatureFlags.isTestVariant() && BasePromotionStoreActivity.yearlyDiscountTestEnabled
        ) {
            findViewById<TextView>(
                resources.getResourceIdentifier(
                    "tv_unlock_and_unlimited_hints_description",
                    "id",
                    packageName
                )
            )?.apply {
                // The hard-coded color literal in the HTML string is swapped for a color from
                // resources before the HTML is parsed in legacy mode.
                val colorId = resources.getString(R.string.unlock_pics_and_unlimited_hints_description).replace(
                    "#F85D74", getString(R.string.promotion_unlock_desc_value_color)
                )
                text = HtmlCompat.fromHtml(colorId, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            val autoScrollRecyclerView = findViewById<AutoScrollRecyclerView>(
                resources.getResourceIdentifier(
                    "rv_auto_scroll",
                    "id",
                    packageName
                )
            )
            // The adapter calls back through AutoScrollCallback, so auto scrolling starts when the
            // adapter reports an update.
            val adapter = PromotionPictureAdapter(this)
            adapter.scrollCallback = AutoScrollCallback(autoScrollRecyclerView)
            autoScrollRecyclerView.adapter = adapter
            // Picks one of two fixed keys for the view-model factory, depending on which variant
            // is active.
            val extra = if (AppFeatureFlags.isTestVariant()) {
                "ULypFlA-Zr"
            } else if (AppFeatureFlags.isDiscountVariant()) {
                "0zBHo6DD7G"
            } else {
                ""
            }
            // The view model is scoped to this activity and built with the application, the key
            // above, "store" and false. The observer uses the activity as lifecycle owner, so it
            // stops receiving results once the activity is destroyed.
            ViewModelProvider(
                this@ChristmasPromotionStoreActivity,
                PictureViewModelFactory(
                    application,
                    extra,
                    "store", false
                )
            )[PictureViewModel::class.java]
                .getTaskList()
                .observe(this) { result ->
                    // Only a successful result updates the adapter
                    val res = result as Resource<*>
                    when (res.status) {
                        Status.SUCCESS -> {
                            // A successful result with null data is ignored, as are every
                            // non-success status.
                            val pagedList = res.data as PagedList<*>?
                            if (pagedList != null) {
                                adapter.updateList(pagedList)
                            }
                        }
                        else -> {}
                    }
                }
        }

        // Sets this preference key to true every time setupViews runs.
        PrefsHelper.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true)
    }

    /**
     * Shows the reward overlay. The count text is set from a format string, the frame animation on
     * the image is started, and the overlay is made visible. A scale animation then hides the
     * overlay again when it ends.
     */
    override fun showHintAnimation(count: Int) {
        tvHintCount.text =
            getString(R.string.achievement_task_list_get_hint_animation, count)
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        (hintImage.drawable as AnimationDrawable).start()
        hintAnimation.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                hintAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hintAnimation.startAnimation(animation)
    }

    /**
     * Receives loaded product details keyed by product id. Each entry is matched against known
     * ids, and keys that match no branch are ignored.
     */
    private val priceCallback = object : ProductsCallback() {

        override fun onProductsLoaded(map: HashMap<String, ProductDetailsInfo>) {
            for ((key, value) in map) {
                when (key) {
                    "" -> {
                        // Runs only in the test variant with the monthly-weekly price switch on.
                        // Price micros are divided by 1,000,000 as a whole number, then by 4. For
                        // example, 12,990,000 micros becomes 12 and then 3.00, shown as the
                        // currency code, 3.00 and the weekly suffix.
                        if (AppFeatureFlags.isTestVariant() &&
                            FirebaseRemoteConfigManager.from(this@ChristmasPromotionStoreActivity).isMonthlyWeeklyPriceEnabled()
                        ) {
                            val price = value.priceMicros()
                            val weeklyPrice = if (price != null) {
                                "%s%.2f%s".format(value.currencyCode(), (price / 1000000L / 4.0F), getString(R.string.weekly))
                            } else {
                                "%s%.2f%s".format(value.currencyCode(), null, getString(R.string.weekly))
                            }
                            monthlyOriginalPriceNormal?.text = weeklyPrice
                            monthlyOriginalPriceSelected?.text = weeklyPrice
                        }
                    }

                    "0.99_12hints" -> {
                        hintPlan12ActionText?.text = value.formattedPrice()
                    }

                    "5.99usd_50hints" -> {
                        hintPlan50ActionText?.text = value.formattedPrice()
                    }

                    "4.99usd_unlimitedhint",
                    "9.99usd_unlimitedhints",
                    "6.99usd_unlimitedhints_xmas",
                    "3.99usd_unlimitedhints" -> {
                        // Several unlimited-hint ids share this branch, but only the id that
                        // equals ProductIds.unlimitedHintsProductId() updates the panel. The other
                        // ids fall through silently.
                        if (key == ProductIds.unlimitedHintsProductId()) {
                            unlimitedActionText?.text = value.formattedPrice()
                            // For USD the original price is a fixed string. For other currencies
                            // it is three times the whole-unit price; for example, 6,990,000
                            // micros becomes 6, then 18.0, which is passed to formatPrice.
                            val unlimitedHintsOriginalPrice = if (value.currencyCode() == "USD") {
                                getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            } else {
                                val unlimitedPrice = value.priceMicros()
                                BasePromotionStoreActivity.formatPrice(
                                    value.currencyCode(),
                                    (3 * (if (unlimitedPrice != null) unlimitedPrice / 1000000L else 0L))
                                        .toFloat()
                                )
                            }

                            unlimitedOriginalPrice?.text = unlimitedHintsOriginalPrice
                            // If formatPrice returns an empty string, the fixed USD original price
                            // is shown instead.
                            if (TextUtils.isEmpty(unlimitedHintsOriginalPrice)) {
                                unlimitedOriginalPrice?.text =
                                    getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            }
                        }
                    }

                    "29.99usd_unlimitedhints" -> {
                        // This id has no original-price logic; only the action text is set, and
                        // only when it is the active unlimited-hints id.
                        if (key == ProductIds.unlimitedHintsProductId()) {
                            unlimitedActionText?.text = value.formattedPrice()
                        }
                    }

                    "89.99usd_year" -> {
                        tvYearlyPlanPriceNormal.text = value.formattedPrice()
                        tvYearlyPlanPriceSelected.text = value.formattedPrice()
                        // In weekly-equivalent mode the yearly price is spread over 52 weeks. For
                        // example, 89,990,000 micros becomes 89, and 89 / 52 = 1.7115, shown as
                        // 1.71. Otherwise the struck-through original price comes from
                        // getYearlyOriginalPrice for the currency.
                        val yearlyOriginalPrice = if (AppFeatureFlags.showsWeeklyEquivalentPrice()) {
                            val price = value.priceMicros()
                            val weeklyPrice = if (price != null) price / 1000000L / 52.0F else null
                            "%s%.2f%s".format(value.currencyCode(), weeklyPrice, getString(R.string.weekly))
                        } else {
                            BasePromotionStoreActivity.getYearlyOriginalPrice(
                                this@ChristmasPromotionStoreActivity,
                                value.currencyCode()
                            )
                        }

                        tvYearlyPlanOriginalPriceNormal.text = yearlyOriginalPrice
                        tvYearlyPlanOriginalPriceSelected.text = yearlyOriginalPrice
                    }
                    "59.99usd_year_discount" -> {
                        // In the discount variants the yearly price views show the discounted
                        // yearly price as a weekly figure (whole units divided by 52). The full
                        // formatted price is not shown here.
                        if (AppFeatureFlags.isDiscountVariant() ||
                            AppFeatureFlags.isTestVariant() && BasePromotionStoreActivity.yearlyDiscountTestEnabled
                        ) {
                            val yearPrice = value.priceMicros()
                            val weeklyPrice = if (yearPrice != null) yearPrice / 1000000L / 52.0F else null
                            val yearlyWeeklyPrice = "%s%.2f%s".format(value.currencyCode(), weeklyPrice, getString(R.string.weekly))
                            tvYearlyPlanPriceNormal.text = yearlyWeeklyPrice
                            tvYearlyPlanPriceSelected.text = yearlyWeeklyPrice
                        }
                    }

                    "12.99usd_month" -> {
                        tvMonthlyPlanPriceNormal.text = value.formattedPrice()
                        tvMonthlyPlanPriceSelected.text = value.formattedPrice()
                        // The formatted monthly price is always written. The derived weekly figure
                        // (whole units divided by 4) is added only in weekly-equivalent mode.
                        if (AppFeatureFlags.showsWeeklyEquivalentPrice()) {
                            val price = value.priceMicros()
                            val weeklyPrice = if (price != null) price / 1000000L / 4.0F else null
                            val monthlyOriginalPrice = "%s%.2f%s".format(value.currencyCode(), weeklyPrice, getString(R.string.weekly))
                            monthlyOriginalPriceNormal?.text = monthlyOriginalPrice
                            monthlyOriginalPriceSelected?.text = monthlyOriginalPrice
                        }
                    }

                    "9.99usd_month_discount" -> {
                        // Runs only in the discount variant, where the monthly original-price
                        // fields point at the main monthly price views. The weekly figure
                        // therefore replaces the monthly price text there.
                        if (AppFeatureFlags.isDiscountVariant()) {
                            val price = value.priceMicros()
                            val weeklyPrice = if (price != null) price / 1000000L / 4.0F else null
                            val monthlyOriginalPrice = "%s%.2f%s".format(value.currencyCode(), weeklyPrice, getString(R.string.weekly))
                            monthlyOriginalPriceNormal?.text = monthlyOriginalPrice
                            monthlyOriginalPriceSelected?.text = monthlyOriginalPrice
                        }
                    }

                    "6.99_remove_ads" -> {
                        removeAdActionText?.text = value.formattedPrice()
                    }

                    "4.99usd_week" -> {
                        weeklyPriceNormal?.text = value.formattedPrice()
                        weeklyPriceSelected?.text = value.formattedPrice()
                    }
                }
            }
        }
    }

    /**
     * Returns the same callback instance every time, so all product loads write into the same
     * views.
     */
    override fun getPriceCallback(): ProductsCallback {
        return priceCallback
    }

    /**
     * Marks one card as selected by showing its selected child and showing the normal child on the
     * other two. It also sets the content block, button text and renewal note, then re-lays out
     * all three cards. Ordinals outside the three groups change no views but are still stored in
     * currentPlan.
     */
    private fun updatePlanUi(plan: SubscriptionPlan) {
        // Ordinal 2 selects the weekly plan, 1, 6 and 12 the monthly plan, 0, 4 and 11 the yearly plan
        when (plan.ordinal) {
            2 -> {
                weeklyPlanNormal?.visibility = View.INVISIBLE
                weeklyPlanSelected?.visibility = View.VISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                vipPlanContent?.visibility = View.VISIBLE
                svipPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe)
                renewalDescription?.setText(R.string.promotion_store_subscribe_button_description_weekly)
            }

            // Yearly plans show the SVIP content and the yearly button text. Weekly and monthly
            // plans show the VIP content and the common subscribe text.
            0, 4, 11 -> {
                weeklyPlanNormal?.visibility = View.VISIBLE
                weeklyPlanSelected?.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.INVISIBLE
                yearlyPlanSelected.visibility = View.VISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                vipPlanContent?.visibility = View.INVISIBLE
                svipPlanContent?.visibility = View.VISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe_year)
                renewalDescription?.setText(R.string.promotion_store_subscribe_button_description_yearly)
            }

            1, 6, 12 -> {
                weeklyPlanNormal?.visibility = View.VISIBLE
                weeklyPlanSelected?.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                vipPlanContent?.visibility = View.VISIBLE
                svipPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe)
                renewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)
            }
        }
        // Re-lays out the cards after their children's visibility changes.
        weeklyPlan?.requestLayout()
        yearlyPlan.requestLayout()
        monthlyPlan.requestLayout()
        currentPlan = plan
    }

    /**
     * The helper is attached before it is started. hideLoading hides the overlay and stops the
     * helper but does not detach it.
     */
    override fun showLoading() {
        loadView.visibility = View.VISIBLE
        promotionLoader.attach(this)
        promotionLoader.start(this)
    }

    override fun hideLoading() {
        loadView.visibility = View.GONE
        promotionLoader.stop()
    }

    /**
     * Starts the auto scroll of [view] when the adapter calls back.
     */
    class AutoScrollCallback(private val view: AutoScrollRecyclerView) : PromotionPictureAdapter.Callback {
        /**
         * Each adapter update calls startAutoScroll again on the same view.
         */
        override fun onUpdate() {
            AutoScrollRecyclerView.startAutoScroll(view)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Passes every touch event to DetectTouchUtils under the tag "bolts" first. It then returns
     * the normal dispatch result unchanged.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }
}
