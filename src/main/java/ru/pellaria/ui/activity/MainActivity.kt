/*
 * Hosts the app's bottom-navigation screens and keeps purchase and coupon flags in the default
 * SharedPreferences in step with what the billing client reports. On create, it connects to
 * billing and rebuilds the purchase flags from the stored purchases, checks any saved coupon, then
 * wires the bottom bar to explicit navigation actions. Sticky EventBus events, received only
 * between onStart and onStop, drive the workout timer bar and navigation requested from elsewhere.
 * New purchases reported through the listener are acknowledged, but the flags are only rewritten
 * on the next billing setup.
 */
package ru.pellaria.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.model.data.NavigationItem
import ru.pellaria.model.data.TrainingTime
import ru.pellaria.ui.fragment.WorkoutFragmentDirections
import ru.pellaria.ui.service.TimerForegroundService
import ru.pellaria.utils.CouponCodeChecker
import ru.pellaria.utils.extensions.isCurrentDestination

class MainActivity : BaseActivity(), PurchasesUpdatedListener {
    /**
     * Set in onCreate and used by the bottom-bar listener and both event handlers, so none of them
     * may run before onCreate.
     */
    lateinit var navHostController: NavController
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Built in initBillingClient with this activity as the purchases listener, and ended in
     * onStop.
     */
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window content is
        // created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        val containerAppBar = findViewById<AppBarLayout>(R.id.containerAppBar)
        setAppBarLayout(containerAppBar)

        val toolBar = findViewById<Toolbar>(R.id.containerToolbar)
        setToolbar(toolBar)

        // Assigned before billing and coupon setup because checkCoupon and the asynchronous
        // billing callback both read it, and reading a lateinit property before it is assigned
        // throws.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)

        MobileAds.initialize(this) { it.adapterStatusMap }

        // Google Play
        initBillingClient()

        // check coupon
        checkCoupon()

        // init navigation
        navHostController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        findViewById<BottomNavigationView>(R.id.bnvMain).setupWithNavController(navHostController)
        // Replaces the item listener installed by setupWithNavController, so taps go through the
        // explicit actions below.
        findViewById<BottomNavigationView>(R.id.bnvMain).setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        // Selecting home here runs the listener above, which navigates with the toHome action
        // unless isCurrentDestination reports the item.
        findViewById<BottomNavigationView>(R.id.bnvMain).selectedItemId = R.id.homeFragment
    }

    private fun checkCoupon() {
        val couponCode = sharedPreferences.getString("coupon_code", "")
        couponCode?.let {
            // If the checker rejects the stored code, the active flag is cleared and the code
            // reset, so a rejected coupon is not tried again on the next start.
            if (!CouponCodeChecker.checkCode(couponCode)) {
                sharedPreferences.edit().run {
                    putBoolean("coupon_active", false)
                    putString("coupon_code", "")
                    apply()
                }
            }
        }
    }

    /**
     * BILLING
     */
    private fun initBillingClient() {
        billingClient =
                BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(this).build()
        startBillingConnection()
    }

    private fun startBillingConnection() {
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any result other than OK leaves every stored flag as it was.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // All four flags are reset first so that a purchase no longer returned by
                        // the queries stops counting. For example, with only sub_year purchased,
                        // every flag becomes false, then sub_year and purchase_active become true
                        // and one toast is shown.
                        clearPurchasePreferences()
                        val inAppResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                        // The SUBS query runs only when subscriptions are supported; otherwise no
                        // subscription flag can become true.
                        val subsResult = if (areSubscriptionsSupported()) {
                            billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                        } else null
                        sharedPreferences.edit().run {
                            putBoolean("purchase_active", false)
                            apply()
                        }

                        // Only PURCHASED entries count, so pending purchases leave the flags
                        // false. Of the in-app products, only the one with sku forever is
                        // recognised.
                        inAppResult.purchasesList?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { purchase ->
                            when (purchase.sku) {
                                "forever" -> {
                                    sharedPreferences.edit().run {
                                        putBoolean(purchase.sku, true)
                                        putBoolean("purchase_active", true)
                                        apply()
                                    }
                                    Toast.makeText(this@MainActivity, getString(R.string.subs_active, purchase.sku), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                        subsResult?.purchasesList?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { purchase ->
                            when (purchase.sku) {
                                "sub_month", "sub_year" -> {
                                    sharedPreferences.edit().run {
                                        // The sku itself is used as the preference key, matching
                                        // the keys reset in clearPurchasePreferences.
                                        putBoolean(purchase.sku, true)
                                        putBoolean("purchase_active", true)
                                        apply()
                                    }
                                    Toast.makeText(this@MainActivity, getString(R.string.subs_active, purchase.sku), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }


    private fun clearPurchasePreferences() {
        sharedPreferences.edit().run {
            putBoolean("purchase_active", false)
            putBoolean("sub_month", false)
            putBoolean("sub_year", false)
            putBoolean("forever", false)
            apply()
        }
    }

    /**
     * True only when the feature check returns OK.
     */
    fun areSubscriptionsSupported(): Boolean {
        val billingResult = billingClient.isFeatureSupported(
                BillingClient.FeatureType.SUBSCRIPTIONS)
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when {
            // Returning false means the tapped item is not shown as selected and no navigation
            // happens.
            navHostController.isCurrentDestination(item.itemId) -> {
                false // destination не изменился
            }
            else -> when (item.itemId) {
                R.id.dictionaryFragment -> {
                    navHostController.navigate(ActionOnlyNavDirections(R.id.toDictionary))
                    true
                }
                R.id.homeFragment -> {
                    navHostController.navigate(ActionOnlyNavDirections(R.id.toHome))
                    true
                }
                R.id.historyFragment -> {
                    navHostController.navigate(ActionOnlyNavDirections(R.id.toHistory))
                    true
                }
                R.id.statisticFragment -> {
                    navHostController.navigate(ActionOnlyNavDirections(R.id.toStatistic))
                    true
                }
                R.id.settingsFragment -> {
                    navHostController.navigate(ActionOnlyNavDirections(R.id.toSettings))
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Работа с время тренировки
     */
    override fun onResume() {
        super.onResume()
        // With no running timer service instance the training bar is hidden, since no TrainingTime
        // event will update it.
        if (TimerForegroundService.instance == null) {
            findViewById<ConstraintLayout>(R.id.training_info).visibility = View.GONE
        }
    }

    fun setVisibilityWorkoutView(isVisible: Boolean) {
        findViewById<CardView>(R.id.training_info_view).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sticky, so a TrainingTime posted while this activity was stopped is delivered when it
     * registers again in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrainingTime): Boolean? {
        findViewById<ConstraintLayout>(R.id.training_info).visibility = View.VISIBLE
        // The old listener is cleared and a new one set so that a tap opens the workout of the
        // latest event's id.
        findViewById<ConstraintLayout>(R.id.training_info).setOnClickListener(null)
        findViewById<ConstraintLayout>(R.id.training_info).setOnClickListener {
            navHostController.navigate(
                    WorkoutFragmentDirections.showWorkout(event.id)
            )
        }
        // Both parts are padded to two digits; minute 5 and second 7 show as 05:07.
        findViewById<TextView>(R.id.time).text =
                "${String.format("%02d", event.minute)}:${String.format("%02d", event.second)}"
        // Removing the sticky event stops it from being delivered again on the next register. The
        // result is whether the removal succeeded, or null if no such event was stored.
        return EventBus.getDefault().getStickyEvent(TrainingTime::class.java)?.let { event ->
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: NavigationItem): Boolean? {
        // The training bar is hidden before any navigation, even for an id that matches no branch.
        findViewById<ConstraintLayout>(R.id.training_info).visibility = View.GONE
        when (event.id) {
            R.id.homeFragment -> {
                navHostController.navigate(ActionOnlyNavDirections(R.id.toHome))
            }
            R.id.statisticFragment -> {
                navHostController.navigate(ActionOnlyNavDirections(R.id.toStatistic))
            }
            R.id.settingsFragment -> {
                // The settings id leads to the purchase screen, not the settings screen.
                navHostController.navigate(ActionOnlyNavDirections(R.id.toPurchase))
            }
        }

        // Removed for the same reason as TrainingTime, so the navigation is not repeated after the
        // next onStart.
        return EventBus.getDefault().getStickyEvent(NavigationItem::class.java)?.let { event ->
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Обработка for Greenrobot
     */
    override fun onStart() {
        super.onStart()
        // Registering here, when a sticky event is stored, delivers it at once to the matching
        // onEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Ends the billing connection started in onCreate.
        billingClient.endConnection()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Purchases reported with any code other than OK are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.forEach { purchase ->
                handlePurchase(purchase)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Every purchase is treated as non-consumable and acknowledged, never consumed.
        handleNonConsumableProduct(purchase)
    }

    private fun handleConsumableProduct(purchase: Purchase) {
        // Consumes the purchase by its token; the callback reads the response code and does
        // nothing with it.
        billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
        ) { billingResult, _ ->
            // response code, outToken
            billingResult.responseCode
        }
    }

    private fun handleNonConsumableProduct(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Acknowledges only PURCHASED purchases that are not yet acknowledged; pending ones
            // are left until a later update.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    // The acknowledgement result is only logged; it does not change the stored
                    // flags.
                    Log.d("billing", "acknowledgePurchase: $responseCode $debugMessage")
                }
            }
        }
    }

    override fun getLayout() = R.layout.activity_main

    companion object {
        /**
         * NEW_TASK with CLEAR_TASK clears the existing task and starts this activity as its root,
         * which also works from a context that is not an activity.
         */
        fun start(context: Context) {
            context.startActivity(
                    Intent(context, MainActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            )
        }

        /**
         * Adds CLEAR_TOP to the flags used by start, so the same clear-and-restart happens.
         */
        fun reStart(context: Context) {
            context.startActivity(
                    Intent(context, MainActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
            )
        }
    }
}
