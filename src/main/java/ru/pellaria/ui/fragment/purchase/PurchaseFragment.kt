/*
 * Shows the month, year and one-time offers, lets the user pick one and starts the Google Play
 * billing flow for it. onViewCreated links the offer buttons so only one stays checked, shows the
 * stored purchase state, then connects the BillingClient. Once setup succeeds, two async queries
 * fill mapPurchases and put prices on screen. The buy button reads mapPurchases, so it depends on
 * those queries having delivered the chosen id. Results arrive in onPurchasesUpdated, which
 * acknowledges purchases and saves them as boolean flags in the presenter's shared preferences,
 * the same flags enablePurchaseTitle reads when the view is next created.
 */
package ru.pellaria.ui.fragment.purchase

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.material.button.MaterialButton

import android.util.Log

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.presenter.PurchasePresenter
import ru.pellaria.utils.CheckableIndicatorButton
import ru.pellaria.utils.RadioIndicatorButton
import ru.pellaria.view.PurchaseView

import moxy.presenter.InjectPresenter

class PurchaseFragment : BaseFragment(), PurchasesUpdatedListener, PurchaseView {
    @InjectPresenter
    lateinit var presenter: PurchasePresenter

    override fun getBasePresenter(): BasePresenter? = null

    override fun getProgressBar(): ProgressBar? = null

    /**
     * Built in onViewCreated and ended in onDestroyView. Every billing call here uses it, so none
     * may run before the view is created.
     */
    private lateinit var billingClient: BillingClient

    override fun getLayout(): Int = R.layout.fragment_purchase

    /**
     * Maps a product id (sub_month, sub_year, forever) to its store details. Only the query
     * callbacks fill it, after a successful connection, and the buy button reads it.
     */
    private val mapPurchases = HashMap<String, SkuDetails>()

    override fun isVisibleWorkoutView(): Boolean? = null

    override fun getBaseContent(): ViewGroup = requireView().findViewById(R.id.content)

    override fun setupToolbar() {
        with((requireActivity() as BaseActivity).toolbar) {
            title = getString(R.string.app_name)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))
            setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.terms).movementMethod = LinkMovementMethod
            .getInstance()
        requireView().findViewById<TextView>(R.id.privacy).movementMethod = LinkMovementMethod
            .getInstance()
        // The offers work as one radio group: checking one unchecks the others.
        val indicators = listOf(R.id.indicatorMonth, R.id.indicatorYear, R.id.indicatorForever)
            .map { requireView().findViewById<RadioIndicatorButton>(it) }
        indicators.forEach { it.addOnCheckChangeListener(object : CheckableIndicatorButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: View, isChecked: Boolean) {
                // Only checking a button clears the others. Unchecking the one checked button
                // leaves none checked, and the buy button then falls back to sub_month.
                if (isChecked) indicators.filter { other -> other != view }.forEach { other -> other.isChecked = false }
            }
        }) }
        requireView().findViewById<MaterialButton>(R.id.subscrBtn).setOnClickListener {
            // Used when no indicator is checked. Otherwise the when takes the first checked button
            // in month, year, forever order.
            var subsId = "sub_month"
            when {
                requireView().findViewById<RadioIndicatorButton>(R.id.indicatorMonth).isChecked -> {
                    subsId = "sub_month"
                }
                requireView().findViewById<RadioIndicatorButton>(R.id.indicatorYear).isChecked -> {
                    subsId = "sub_year"
                }
                requireView().findViewById<RadioIndicatorButton>(R.id.indicatorForever).isChecked -> {
                    subsId = "forever"
                }
            }
            // The details for subsId must already be in mapPurchases. The !! assertion throws when
            // the matching query has not delivered them, for example after a failed connection.
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(mapPurchases[subsId]!!)
                .build()
            // This checks only whether the store sheet could be launched. The purchase outcome
            // comes later through onPurchasesUpdated, the listener set on the client.
            val responseCode = billingClient.launchBillingFlow(requireActivity(), flowParams)
                .responseCode
            when (responseCode) {
                // The sheet is showing, so there is nothing to do until the listener fires.
                BillingClient.BillingResponseCode.OK -> {
                }
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.billing_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Runs before the billing client exists, so the status line comes only from stored
        // preference flags.
        enablePurchaseTitle()

        // enablePendingPurchases lets a purchase arrive in the PENDING state. onPurchasesUpdated
        // skips such purchases, storing only PURCHASED ones.
        billingClient = BillingClient.newBuilder(requireActivity())
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // The connection is async, and product details are requested only inside the OK branch of
        // this callback.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Subscriptions and the one-time product need separate requests, because
                        // each request carries a single sku type, SUBS here and INAPP below.
                        var skuList = mutableListOf("sub_year", "sub_month")
                        var params = SkuDetailsParams.newBuilder().setSkusList(skuList)
                            .setType(BillingClient.SkuType.SUBS).build()
                        billingClient.querySkuDetailsAsync(
                            params
                        ) { billingResult, skuDetailsList ->
                            if (skuDetailsList != null) {
                                // Each known id updates both the map and its indicator's price and
                                // period. Any other returned sku is ignored.
                                for (skuDetail in skuDetailsList) {
                                    when (skuDetail.sku) {
                                        "sub_month" -> {
                                            mapPurchases["sub_month"] = skuDetail
                                            requireView().findViewById<RadioIndicatorButton>(R.id.indicatorMonth).setPrice(
                                                skuDetail.price
                                            )
                                            requireView().findViewById<RadioIndicatorButton>(R.id.indicatorMonth)
                                                .setPeriod(getString(R.string.subs_month))
                                        }
                                        "sub_year" -> {
                                            mapPurchases["sub_year"] = skuDetail
                                            requireView().findViewById<RadioIndicatorButton>(R.id.indicatorYear).setPrice(
                                                skuDetail.price
                                            )
                                            requireView().findViewById<RadioIndicatorButton>(R.id.indicatorYear)
                                                .setPeriod(getString(R.string.subs_year))
                                        }
                                    }
                                }
                            }
                        }
                        // The second request reuses the same variables, asking for the forever
                        // product as an INAPP item.
                        skuList.clear()
                        skuList = mutableListOf("forever")
                        params = SkuDetailsParams.newBuilder().setSkusList(skuList)
                            .setType(BillingClient.SkuType.INAPP).build()
                        billingClient.querySkuDetailsAsync(
                            params
                        ) { billingResult, skuDetailsList ->
                            if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                                for (skuDetail in skuDetailsList) {
                                    when (skuDetail.sku) {
                                        "forever" -> {
                                            // The callback can run after the fragment has left its
                                            // activity. The map, view and strings are touched only
                                            // while it is added.
                                            if (isAdded) {
                                                mapPurchases["forever"] = skuDetail
                                                requireView()
                                                    .findViewById<RadioIndicatorButton>(R.id.indicatorForever)
                                                    .setPrice(skuDetail.price)
                                                requireView()
                                                    .findViewById<RadioIndicatorButton>(R
                                                        .id.indicatorForever)
                                                    .setPeriod(getString(R.string.in_app_forever))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.billing_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // No reconnect is attempted here. startConnection is called only from onViewCreated.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the client built in onViewCreated, so each created view opens and closes its
        // own connection.
        billingClient.endConnection()
    }

    /**
     * Chooses the status label from preference flags. When purchase_active is set, it checks
     * sub_month, sub_year and forever in that order and shows the matching period. If none of the
     * three is set, the text is left unchanged but the label is still shown. Without
     * purchase_active, coupon_active gives the coupon text, and with neither flag the label is
     * hidden.
     */
    private fun enablePurchaseTitle(){
        if (presenter.sharedPreferences.getBoolean("purchase_active", false)) {
            when {
                presenter.sharedPreferences.getBoolean("sub_month", false) -> {
                    requireView().findViewById<TextView>(R.id.purchaseState).text =
                        getString(R.string.subs_active, getString(R.string.subs_month))
                }
                presenter.sharedPreferences.getBoolean("sub_year", false) -> {
                    requireView().findViewById<TextView>(R.id.purchaseState).text =
                            getString(R.string.subs_active, getString(R.string.subs_year))
                }
                presenter.sharedPreferences.getBoolean("forever", false) -> {
                    requireView().findViewById<TextView>(R.id.purchaseState).text =
                            getString(R.string.subs_active, getString(R.string.in_app_forever))
                }
            }
            requireView().findViewById<TextView>(R.id.purchaseState).visibility =
                View.VISIBLE
        } else {
            if (presenter.sharedPreferences.getBoolean("coupon_active", false)) {
                requireView().findViewById<TextView>(R.id.purchaseState).text =
                    getString(R.string.subs_active_coupon)
                requireView().findViewById<TextView>(R.id.purchaseState).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.purchaseState).visibility =
                    View.GONE
            }
        }
    }

    /**
     * With OK, each purchase is first passed to handlePurchase. Only PURCHASED ones are then
     * stored and shown, and pending ones are skipped. Any other response code, including a user
     * cancel, shows the generic billing error toast.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            continue
                        }
                        val editor = presenter.sharedPreferences.edit()
                        // The key is the product id itself, such as sub_year, which matches the
                        // keys enablePurchaseTitle checks.
                        editor.putBoolean(purchase.sku, true)
                        editor.putBoolean("purchase_active", true)
                        // The raw sku id fills the format here, while enablePurchaseTitle passes
                        // the localized period string instead.
                        requireView().findViewById<TextView>(R.id.purchaseState).text =
                            getString(R.string.subs_active, purchase.sku)
                        requireView().findViewById<TextView>(R.id.purchaseState).visibility = View.VISIBLE
                        // apply commits both flags together and writes them to disk in the
                        // background.
                        editor.apply()
                    }
                }
            }
            else -> {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.billing_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Every product, the one-time forever item included, is acknowledged rather than consumed.
     */
    private fun handlePurchase(purchase: Purchase) {
        handleNonConsumableProduct(purchase)
    }

    private fun handleConsumableProduct(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            billingResult.responseCode
        }
    }

    /**
     * Only PURCHASED purchases that are not yet acknowledged are sent. The acknowledgement result
     * is only logged.
     */
    private fun handleNonConsumableProduct(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                    val responseCode = it.responseCode
                    val debugMessage = it.debugMessage
                    Log.d("billing", "acknowledgePurchase: $responseCode $debugMessage")
                }
            }
        }
    }
}
