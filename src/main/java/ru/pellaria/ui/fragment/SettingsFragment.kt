/*
 * Shows and edits the app's settings and its paid-access status, reading and writing everything
 * through presenter.sharedPreferences. onViewCreated fills the labels and switches from stored
 * values, wires each row to a value dialog or switch, and opens a Google Play Billing connection.
 * When billing setup succeeds, the purchase flags are rebuilt from the purchases Play reports, and
 * then enablePurchaseInfo redraws the status. New purchases reach onPurchasesUpdated and are only
 * acknowledged there. A valid coupon sets a separate flag. The connection opened in onViewCreated
 * is closed in onDestroyView.
 */
package ru.pellaria.ui.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.button.MaterialButton

import moxy.presenter.InjectPresenter

import ru.pellaria.R
import ru.pellaria.base.BaseActivity
import ru.pellaria.base.BaseFragment
import ru.pellaria.base.BasePresenter
import ru.pellaria.presenter.SettingsPresenter
import ru.pellaria.utils.CouponCodeChecker
import ru.pellaria.utils.DialogManager
import ru.pellaria.utils.extensions.findNavController
import ru.pellaria.utils.extensions.toggleElevation
import ru.pellaria.view.SettingsView

class SettingsFragment : BaseFragment(), SettingsView, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, PurchasesUpdatedListener {

    /**
     * Injected by Moxy through the generated binder. Every preference read and write in this
     * fragment goes through its sharedPreferences.
     */
    @InjectPresenter
    lateinit var presenter: SettingsPresenter
    private var basePresenter: BasePresenter? = null
    /**
     * Assigned in initBillingClient, which onViewCreated calls, so onDestroyView and every billing
     * method rely on onViewCreated having run first.
     */
    private lateinit var billingClient: BillingClient

    fun setBasePresenter(basePresenter: BasePresenter?) {
        this.basePresenter = basePresenter

    }

    /**
     * Returns the Moxy-injected presenter, not the basePresenter field.
     */
    override fun getBasePresenter(): BasePresenter = presenter

    override fun setupToolbar() {
        val toolbar = (requireActivity() as BaseActivity).toolbar
        toolbar.title = getString(R.string.settings)
        toolbar.navigationIcon = null
        toolbar.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        toolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_back))
        // Elevation is an API 21 feature, so the app bar toggle is applied only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            (requireActivity() as BaseActivity).appBarLayout.toggleElevation(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.purchaseBtn).setOnClickListener {
            findNavController()?.navigate(R.id.toPurchase)
        }

        requireView().findViewById<MaterialButton>(R.id.couponCodeBtn).setOnClickListener {
            showDialog()
        }

        requireView().findViewById<LinearLayout>(R.id.layoutLanguage).setOnClickListener {
            findNavController()?.navigate(R.id.toLanguage)
        }

        // The status is drawn once from the cached flags, so it shows before billing replies.
        // startBillingConnection redraws it after rebuilding the flags.
        enablePurchaseInfo()


        initBillingClient()

        // The switches are set before their change listeners are attached below, so loading stored
        // values does not fire onCheckedChanged and write them back.
        requireView().findViewById<SwitchCompat>(R.id.switchSound).isChecked =
            presenter.sharedPreferences.getBoolean("sound", true)

        requireView().findViewById<SwitchCompat>(R.id.switchBackup).isChecked =
            presenter.sharedPreferences.getBoolean("backup", false)

        // These defaults (weight 5, repay 1, cardio 30, rests 90, 150 and 30) match the ones
        // onClick passes to the dialogs, so each dialog opens with the value shown here.
        requireView().findViewById<TextView>(R.id.valueWeight).text =
            String.format(
                getString(R.string.weight_value),
                presenter.sharedPreferences.getFloat("weight", 5f)
            )

        requireView().findViewById<TextView>(R.id.valueRepay).text =
            presenter.sharedPreferences.getInt("repay", 1).toString()

        // cardio is kept as a Long everywhere. Reading a key with a different type than it was
        // stored with makes SharedPreferences throw ClassCastException.
        requireView().findViewById<TextView>(R.id.valueCardio).text =
            String.format(
                getString(R.string.cardio_value),
                presenter.sharedPreferences.getLong("cardio", 30)
            )

        // All three rest values reuse the cardio_value format string.
        requireView().findViewById<TextView>(R.id.valueBetweenApproach).text =
            String.format(
                getString(R.string.cardio_value),
                presenter.sharedPreferences.getInt("relax_approach", 90)
            )
        requireView().findViewById<TextView>(R.id.valueBetweenExercise).text =
            String.format(
                getString(R.string.cardio_value),
                presenter.sharedPreferences.getInt("relax_exercise", 150)
            )
        requireView().findViewById<TextView>(R.id.valueRelaxStep).text =
            String.format(
                getString(R.string.cardio_value),
                presenter.sharedPreferences.getInt("relax_step", 30)
            )


        // Every row shares onClick, which tells them apart by view id.
        requireView().findViewById<LinearLayout>(R.id.layoutSound).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutBackUp).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutWeight).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutRepay).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutCardio).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutBetweenApproach)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutBetweenExercise)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutRelaxStep).setOnClickListener(this)

        requireView().findViewById<SwitchCompat>(R.id.switchSound)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<SwitchCompat>(R.id.switchBackup)
            .setOnCheckedChangeListener(this)

    }

    /**
     * Paid flags take precedence over the coupon, and month beats year beats forever. For example,
     * purchase_active=true, sub_month=false, sub_year=true shows the year text and hides the
     * coupon button. If purchase_active is true but none of the three is set, the inactive text
     * appears and the coupon button's visibility is left unchanged.
     */
    private fun enablePurchaseInfo() {
        if (presenter.sharedPreferences.getBoolean("purchase_active", false)) {
            if (presenter.sharedPreferences.getBoolean("sub_month", false)) {
                requireView().findViewById<TextView>(R.id.titleProStatus).text =
                    getString(R.string.subs_active, getString(R.string.subs_month))
                requireView().findViewById<MaterialButton>(R.id.couponCodeBtn).visibility =
                    View.GONE
            } else if (presenter.sharedPreferences.getBoolean("sub_year", false)) {
                requireView().findViewById<TextView>(R.id.titleProStatus).text =
                    getString(R.string.subs_active, getString(R.string.subs_year))
                requireView().findViewById<MaterialButton>(R.id.couponCodeBtn).visibility =
                    View.GONE
            } else if (presenter.sharedPreferences.getBoolean("forever", false)) {
                requireView().findViewById<TextView>(R.id.titleProStatus).text =
                    getString(R.string.subs_active, getString(R.string.in_app_forever))
                requireView().findViewById<MaterialButton>(R.id.couponCodeBtn).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.titleProStatus).text =
                    getString(R.string.purchase_inactive)
            }
        } else {
            // Without a paid purchase, an active coupon counts as access. Only when neither holds
            // is the coupon button shown.
            if (presenter.sharedPreferences.getBoolean("coupon_active", false)) {
                requireView().findViewById<TextView>(R.id.titleProStatus).text =
                    getString(R.string.subs_active_coupon)
                requireView().findViewById<MaterialButton>(R.id.couponCodeBtn).visibility =
                    View.GONE
            } else {
                requireView().findViewById<MaterialButton>(R.id.couponCodeBtn).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.titleProStatus).text =
                    getString(R.string.purchase_inactive)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        billingClient.endConnection()
    }

    /**
     * Only codes accepted by CouponCodeChecker are stored, together with the code itself. The
     * dialog is dismissed whether or not the code was valid.
     */
    private fun showDialog() {
        DialogManager.showCodeAlert(requireActivity()) { dialog, code ->
            if (CouponCodeChecker.checkCode(code)) {
                presenter.sharedPreferences.edit {
                    putBoolean("coupon_active", true)
                    putString("coupon_code", code)
                }
                enablePurchaseInfo()
            }



            dialog.dismiss()
        }
    }

    /**
     * The fragment itself is the PurchasesUpdatedListener, so purchase results arrive in
     * onPurchasesUpdated.
     */
    private fun initBillingClient() {
        billingClient =
            BillingClient.newBuilder(requireActivity()).enablePendingPurchases().setListener(this)
                .build()
        startBillingConnection()
    }

    private fun startBillingConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            // On any result other than OK, nothing is changed, and the flags from the previous run
            // stay as they are.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Clearing first makes the flags reflect only what this query returns, so a
                    // purchase that is no longer owned loses its flag.
                    clearPurchasePreferences()
                    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                    val purchasesResultSub: Purchase.PurchasesResult? =
                        if (areSubscriptionsSupported()) {
                            billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                        } else {
                            null
                        }
                    presenter.sharedPreferences.edit {
                        putBoolean("purchase_active", false)
                    }
                    purchasesResult.purchasesList?.let {
                        for (active in it) {
                            // Pending or otherwise unfinished purchases do not grant access.
                            if (active.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                            // The SKU string is used directly as the preference key that
                            // enablePurchaseInfo reads. Only "forever" is recognised among in-app
                            // products, and other SKUs are ignored.
                            when (active.sku) {
                                "forever" -> {
                                    presenter.sharedPreferences.edit {
                                        putBoolean(active.sku, true)
                                        putBoolean("purchase_active", true)
                                    }
                                    Toast.makeText(
                                        requireActivity(),
                                        getString(R.string.subs_active, active.sku),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                    purchasesResultSub?.let {
                        it.purchasesList?.let {
                            for (active in it) {
                                if (active.purchaseState != Purchase.PurchaseState.PURCHASED) continue

                                when (active.sku) {
                                    "sub_month", "sub_year" -> {
                                        presenter.sharedPreferences.edit {
                                            putBoolean(active.sku, true)
                                            putBoolean("purchase_active", true)
                                        }
                                        Toast.makeText(
                                            requireActivity(),
                                            getString(R.string.subs_active, active.sku),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }

                    // Runs after both lists are processed, so the status reflects the rebuilt
                    // flags.
                    enablePurchaseInfo()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun clearPurchasePreferences() {
        presenter.sharedPreferences.edit {
            putBoolean("purchase_active", false)
            putBoolean("sub_month", false)
            putBoolean("sub_year", false)
            putBoolean("forever", false)
        }
    }


    /**
     * True only when Play reports the subscriptions feature with response code OK. Otherwise the
     * SUBS query is skipped.
     */
    fun areSubscriptionsSupported(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Cancellations, errors and a null list are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Every purchase goes down the non-consumable path.
     */
    private fun handlePurchase(purchase: Purchase) {
        handleNonConsumableProduct(purchase)
    }

    private fun handleConsumableProduct(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            when (billingResult.responseCode) {
            }

        }
    }

    /**
     * Only purchased, not-yet-acknowledged items are acknowledged, and the result is only logged.
     * No preference flags are set here. They are rebuilt on the next billing setup in
     * startBillingConnection.
     */
    private fun handleNonConsumableProduct(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                Log.d(
                    "billing",
                    "acknowledgePurchase: ${it.responseCode} ${it.debugMessage}"
                )
            }
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            // Setting isChecked also fires onCheckedChanged, which stores the same value again.
            R.id.layoutSound -> {
                requireView().findViewById<SwitchCompat>(R.id.switchSound).isChecked =
                    !requireView().findViewById<SwitchCompat>(R.id.switchSound).isChecked
                presenter.sharedPreferences.edit {
                    putBoolean("sound", requireView().findViewById<SwitchCompat>(R.id.switchSound).isChecked)
                }
            }
            R.id.layoutBackUp -> {
                requireView().findViewById<SwitchCompat>(R.id.switchBackup).isChecked =
                    !requireView().findViewById<SwitchCompat>(R.id.switchBackup).isChecked
               presenter.sharedPreferences.edit {
                    putBoolean("backup", requireView().findViewById<SwitchCompat>(R.id.switchBackup).isChecked)
                }

            }
            R.id.layoutWeight -> {
                showDialog("weight",presenter.sharedPreferences.getFloat("weight", 5f).toString())
            }
            R.id.layoutRepay -> {
                showDialog("repay",presenter.sharedPreferences.getInt("repay", 1).toString())
            }
            R.id.layoutCardio -> {
                showDialog("cardio",presenter.sharedPreferences.getLong("cardio", 30).toString())
            }
            // The dialog type string differs from the preference key ("relax_time_approach"
            // against "relax_approach"), and the callback in showDialog maps it back.
            R.id.layoutBetweenApproach -> {
                showDialog("relax_time_approach",presenter.sharedPreferences.getInt("relax_approach", 90).toString())
            }
            R.id.layoutBetweenExercise -> {
                showDialog("relax_time_exercise",presenter.sharedPreferences.getInt("relax_exercise", 150).toString())
            }
            R.id.layoutRelaxStep -> {
                showDialog("relax_step",presenter.sharedPreferences.getInt("relax_step", 30).toString())

            }
        }
    }

    /**
     * The callback's update string picks the label and key to change. newValue is parsed with
     * toFloat, toInt or toLong, which throw NumberFormatException on text that is not a number of
     * that kind.
     */
    private fun showDialog(type: String, value: String){
        DialogManager.showCountAlert(requireActivity(), type, value) { dialog, newValue, update            -> when(update){
            "weight" -> {
                requireView().findViewById<TextView>(R.id.valueWeight).text =
                    String.format(
                        getString(R.string.weight_value),
                        newValue.toFloat()
                    )

                presenter.sharedPreferences.edit {
                    putFloat("weight", newValue.toFloat())
                }
            }
            "repay" -> {
                requireView().findViewById<TextView>(R.id.valueRepay).text =
                    newValue
                presenter.sharedPreferences.edit {
                    putInt("repay", newValue.toInt())
                }
            }
            "cardio" -> {
                requireView().findViewById<TextView>(R.id.valueCardio).text =
                    String.format(
                        getString(R.string.cardio_value),
                        newValue.toInt()
                    )


                presenter.sharedPreferences.edit {
                    putLong("cardio", newValue.toLong())
                }
            }
            "relax_time_approach" -> {
                // Example: update "relax_time_approach" with newValue "120" formats 120 into the
                // label and stores relax_approach=120.
                requireView().findViewById<TextView>(R.id.valueBetweenApproach).text =
                    String.format(
                        getString(R.string.cardio_value),
                        newValue.toInt()
                    )
                presenter.sharedPreferences.edit {
                    putInt("relax_approach", newValue.toInt())
                }
            }
            "relax_step" -> {
                requireView().findViewById<TextView>(R.id.valueRelaxStep).text =
                    String.format(
                        getString(R.string.cardio_value),
                        newValue.toInt()
                    )
                presenter.sharedPreferences.edit {
                    putInt("relax_step", newValue.toInt())
                }
            }
            "relax_time_exercise" -> {
                requireView().findViewById<TextView>(R.id.valueBetweenExercise).text =
                    String.format(
                        getString(R.string.cardio_value),
                        newValue.toInt()
                    )
                presenter.sharedPreferences.edit {
                    putInt("relax_exercise", newValue.toInt())
                }
            }
        }
            // The dialog is dismissed after any update string, including ones that match no
            // branch.
            dialog.dismiss()}
    }

    /**
     * Runs for direct switch taps and for the isChecked changes made in onClick. It stores the
     * state read back from the switch view.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        buttonView?.let {
            when(buttonView.id){
                R.id.switchSound ->  {
                    presenter.sharedPreferences.edit {
                        putBoolean("sound", requireView().findViewById<SwitchCompat>(R.id.switchSound).isChecked)
                    }
                }
                R.id.switchBackup -> {
                    presenter.sharedPreferences.edit {
                        putBoolean("backup", requireView().findViewById<SwitchCompat>(R.id.switchBackup).isChecked)
                    }
                }
            }
        }

    }

    override fun getLayout(): Int = R.layout.fragment_settings
    /**
     * No workout view, content container or progress bar is supplied to the base fragment.
     */
    override fun isVisibleWorkoutView(): Boolean? = null
    override fun getBaseContent(): ViewGroup? = null

    override fun getProgressBar(): ProgressBar? = null

    companion object {
        /**
         * Takes no arguments. All state comes from the presenter's preferences.
         */
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
