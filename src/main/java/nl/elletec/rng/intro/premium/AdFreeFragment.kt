/*
 * Shows the ad-free purchase offer, both in onboarding and in other screens, and runs the purchase
 * through AdFreeViewModel. A tap on the buy button queries products. A successful query stores the
 * product in selectedProduct and launches the billing flow. updateState then reports the result;
 * each purchase is tracked with the stored product's details and then acknowledged. purchaseState
 * reports the acknowledgement and schedules an app restart. Colors follow
 * RngApplication.darkModeOn and are reapplied on view creation and on DniResultsClickedEvent.
 */
package nl.elletec.rng.intro.premium

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.billing.BillingErrorMapper
import app.billing.BillingManager
import app.billing.PurchaseResult
import nl.elletec.rng.service.adfree.AdFreeManager
import butterknife.BindColor
import butterknife.BindView
import butterknife.OnClick
import com.android.billingclient.api.SkuDetails
import org.greenrobot.eventbus.Subscribe
import nl.elletec.rng.events.DniResultsClickedEvent
import nl.elletec.rng.events.HideIntroEvent
import logging.Logger2
import nl.elletec.rng.RngApplication
import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.splash.LoadActivity
import nl.elletec.rng.utils.observeResult
import nl.elletec.rtlnieuws.R
import widget.setTextSizeSp

class AdFreeFragment : AdFreeFragmentHiltBase() {

    lateinit var viewModelFactory: BillingManager

    /** Set when the old graph injects this fragment (AdFreeFragment_MembersInjector). */
    @JvmField
    var adFreeManager: AdFreeManager? = null
    private val viewModel: AdFreeViewModel by viewModels()

    /**
     * Screen label used by all tracking calls here; it comes from the "screenName" argument set by
     * createInstance, falling back to "/advertentievrij" when the fragment was built without
     * arguments.
     */
    private val screenName by lazy { arguments?.getString("screenName") ?: "/advertentievrij" }

    /**
     * Written when the product query succeeds and read when purchases are tracked; if purchase
     * results arrive without a prior successful query, the tracked title, price and currency are
     * null.
     */
    private var selectedProduct: SkuDetails? = null

    /**
     * Theme colors injected by ButterKnife; they stay 0 until binding has run, so updateColors
     * must only be called after binding.
     */
    @JvmField @BindColor(R.color.section_background_color_dark)
    var sectionBackgroundColorDark: Int = 0
    @JvmField @BindColor(R.color.section_background_color_light)
    var sectionBackgroundColorLight: Int = 0
    @JvmField @BindColor(R.color.intro_text_dark)
    var introTextDark: Int = 0
    @JvmField @BindColor(R.color.intro_text_light)
    var introTextLight: Int = 0
    @JvmField @BindColor(R.color.intro_title_light)
    var introTitleLight: Int = 0
    @JvmField @BindColor(R.color.intro_title_dark)
    var introTitleDark: Int = 0


    @BindView(R.id.parent_view)
    lateinit var parentView: View
    @BindView(R.id.header_image)
    lateinit var headerImage: ImageView
    @BindView(R.id.premium_benefit_one)
    lateinit var benefitOne: TextView
    @BindView(R.id.premium_benefit_two)
    lateinit var benefitTwo: TextView
    @BindView(R.id.premium_benefit_three)
    lateinit var benefitThree: TextView
    @BindView(R.id.adfree_title)
    lateinit var titleText: TextView
    @BindView(R.id.premium_subtitle)
    lateinit var subtitleText: TextView
    @BindView(R.id.get_adfree_button)
    lateinit var getPremiumButton: Button
    @BindView(R.id.adfree_nothanks)
    lateinit var skipButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro_premium, container, false)
    }

    /**
     * Tracks the onboarding interaction only when the host makes this fragment menu-visible, not
     * when it is hidden again.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            trackerService.trackUserInteraction("Onboarding", "PaidApp", screenName)
        }
    }


    /**
     * Colors follow RngApplication.darkModeOn, so they are reapplied when this event arrives.
     */
    @Subscribe fun onInvalidateContentEvent(event: DniResultsClickedEvent) {
        updateColors()
    }

    @OnClick(R.id.get_adfree_button)
    fun onPremiumButton() {
        trackerService.trackClick("button", getPremiumButton.text.toString(), screenName)
        // Does not buy directly: the query result arrives in the productsState observer, which
        // launches the billing flow.
        viewModel.queryProducts()
    }

    @OnClick(R.id.adfree_nothanks)
    fun onSkipButtonClicked() {
        trackerService.trackClick("link", skipButton.text.toString(), screenName)
        // Skipping only posts HideIntroEvent on the bus and leaves closing the screen to whoever
        // handles that event.
        bus.post(HideIntroEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateColors()

        // The header image is hidden in landscape, presumably so the offer and buttons fit on the
        // shorter screen.
        headerImage.visibility = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE

        // Inside IntroActivity the skip button gets the intro skip text; elsewhere it keeps its
        // layout text but is underlined with the default typeface, so it looks like a link. The or
        // keeps the existing paint flags.
        if (activity is IntroActivity) {
            skipButton.text = resources.getString(R.string.intro_skip)
        } else {
            skipButton.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                typeface = Typeface.DEFAULT
            }
        }

        viewModel.updateState.observeResult(viewLifecycleOwner,
                onError = { Logger2.d(it, "Billing Error : ${it.message}") },
                onSuccess = {
                    when (it) {
                        is PurchaseResult.SuccessResult -> {
                            Logger2.debug("Billing - Success: ${it.responseCode}")
                            // Each purchase is tracked separately, with its SKUs joined by ";"
                            // (skus "a" and "b" give "a;b") and a fixed quantity of 1.
                            it.purchases.forEach { purchase ->
                                trackerService.trackPurchase(purchase.skus.joinToString(";"), selectedProduct?.title, selectedProduct?.priceAmountMicros, selectedProduct?.priceCurrencyCode, 1, purchase.packageName)
                            }
                            // The outcome of the acknowledgement comes back through purchaseState.
                            viewModel.acknowledgePurchases(it.purchases)
                        }
                        is PurchaseResult.CancelledResult -> {
                            Logger2.debug("Billing - Cancelled: ${it.responseCode}")
                        }
                        is PurchaseResult.ErrorResult -> {
                            Toast.makeText(requireContext(), requireContext().getText(R.string.adfree_purchase_error), Toast.LENGTH_SHORT).show()
                            Logger2.debug("Billing - Failed: ${it.responseCode}")

                        }
                    }
                })


        // false means the purchases were acknowledged but ad-free mode is still off: an error
        // toast is shown, yet the info log and the restart still follow in both cases.
        viewModel.purchaseState.observeResult(viewLifecycleOwner,
                onError = { Logger2.d(it, "Billing - Error retrieving products: ${it.message}") },
                onSuccess = {
                    if (!it) {
                        Toast.makeText(requireContext(), requireContext().getText(R.string.adfree_purchase_error), Toast.LENGTH_SHORT).show()
                        Logger2.warn("Billing - AdFree mode still not activated!")
                    }
                    Logger2.info("Billing - Purchases have been acknowledged")
                    scheduleRestart(1000L)
                })

        // A NoAccountError gets a localized message; any other error shows its raw message
        // prefixed with "Error".
        viewModel.productsState.observeResult(viewLifecycleOwner,
                onError = {
                    Logger2.debug("Billing - Error retrieving products: ${it.message}")
                    if (it is BillingErrorMapper.NoAccountError) {
                        Toast.makeText(requireContext(), getString(R.string.adfree_noaccount_error), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(requireContext(), "Error ${it.message}", Toast.LENGTH_SHORT).show()
                    }
                },
                onSuccess = {
                    selectedProduct = it
                    viewModel.launchBillingFlow(requireActivity(), it)
                })
    }


    /**
     * Reads RngApplication.darkModeOn on each call, so the view updates to a mode change only when
     * this method runs again.
     */
    private fun updateColors() {
        // Background color
        parentView.setBackgroundColor(when(RngApplication.darkModeOn) {
            true -> sectionBackgroundColorDark
            false -> sectionBackgroundColorLight
        })

        // Text color
        benefitOne.setTextColor(when(RngApplication.darkModeOn) {
            true -> introTextDark
            false -> introTextLight
        })
        benefitTwo.setTextColor(when(RngApplication.darkModeOn) {
            true -> introTextDark
            false -> introTextLight
        })
        benefitThree.setTextColor(when(RngApplication.darkModeOn) {
            true -> introTextDark
            false -> introTextLight
        })

        // Title color
        titleText.setTextColor(when(RngApplication.darkModeOn) {
            true -> introTitleDark
            false -> introTitleLight
        })

        // Buttons
        getPremiumButton.setTextSizeSp(when(RngApplication.darkModeOn) {
            true -> R.style.IntroButtonDark
            false -> R.style.IntroButtonLight
        })
    }

    /**
     * Shows the restart notice first, then restarts after delay ms (1000 gives one second);
     * posting on subtitleText runs the restart on the main thread through the view's handler.
     */
    private fun scheduleRestart(delay: Long) {
        Toast.makeText(requireContext(), requireContext().getText(R.string.adfree_restart), Toast.LENGTH_LONG).show()
        subtitleText.postDelayed({ restartApp() }, delay)
    }

    private fun restartApp() {
        // If the fragment has been detached by then, context is null and no restart happens.
        context?.also {
            val intent = Intent(it, LoadActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.startActivity(intent)
            // Ends the process right after starting LoadActivity, so the app comes back up with a
            // fresh process from the loading screen.
            Runtime.getRuntime().exit(0)
        }
    }

    companion object {
        /**
         * Passes screenName through the arguments bundle, which keeps it when the fragment is
         * recreated.
         */
        fun createInstance(screenName: String): AdFreeFragment {
            val fragment = AdFreeFragment()
            val bundle = Bundle().apply {
                putString("screenName", screenName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
