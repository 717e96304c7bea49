/*
 * Base delegate for list items that depend on ad consent: when it creates a view holder it checks
 * ConsentService.adConsent and inflates either the subclass's own layout or a non-recyclable
 * no-consent banner. Binding dispatches on the holder's runtime type, sending banners to
 * bindConsentViewHolder and every other holder to the subclass's bindOtherViewHolder. The four
 * services are set either by the secondary constructor or by field injection after the no-argument
 * constructor, and must be set before any create or bind call. The banner bind chooses between the
 * consent text and an ad-free prompt, and routes clicks to cookie settings, the consent banner or
 * an AdClickEvent on the bus.
 */
package nl.elletec.rng.nodes.delegates.consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ConsentAdDelegate
import app.billing.BillingManager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textview.MaterialTextView
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.ConsentService
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import timber.log.Timber
import nl.elletec.rng.events.AdClickEvent
import nl.elletec.rng.events.CookieSettingsEvent
import links.TextLinkUtils
import androidx.core.widget.TextViewCompat
import org.greenrobot.eventbus.EventBus
/**
 * Displays a view consent banner when no consent was been given yet
 */
@JvmSuppressWildcards
abstract class ConsentAdapterDelegate() : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    /**
     * For the delegates built with their services. The older ones that inject themselves
     * (RngApplication.component().inject) use the constructor without arguments, and
     * ConsentAdapterDelegate_MembersInjector sets the four fields below.
     */
    constructor(
        _bus: EventBus,
        _consentService: ConsentService,
        _adFreeManager: BillingManager,
        _trackerService: AnalyticsTracker
    ) : this() {
        this._bus = _bus
        this._consentService = _consentService
        this.adFreeManager = _adFreeManager
        this._trackerService = _trackerService
    }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException, and
     * the getters below fail the same way.
     */
    lateinit var _bus: EventBus
    lateinit var _consentService: ConsentService
    lateinit var adFreeManager: BillingManager
    lateinit var _trackerService: AnalyticsTracker

    /**
     * Only bus is open, so a subclass may supply its bus from elsewhere, while consentService and
     * trackerService always read their backing fields.
     */
    open val bus: EventBus get() = _bus
    val consentService: ConsentService get() = _consentService
    val trackerService: AnalyticsTracker get() = _trackerService

    /**
     * The choice is made once, when the holder is created, so a banner holder stays a banner for
     * as long as it is kept, even if consent is given later.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        Timber.i("CONSENTADAPTER - Will replace for consent banner? " + !consentService.adConsent)
        return if (consentService.adConsent)
            createDelegateViewHolder(parent)
        else
            ConsentAdapterDelegate.ConsentViewHolder.createNoConsentViewHolder(parent)
    }

    protected open fun bindConsentViewHolder(holder: ConsentAdapterDelegate.ConsentViewHolder, content: Content2) {
        Timber.v("Ger Premium binding consent!")
        // True only for ConsentAdDelegate and PremiumPromptAdapterDelegate instances; for any
        // other subclass the ad-free prompt stays hidden and the consent container shows.
        val originAdBlock = (this is ConsentAdDelegate) ||
                        (this is PremiumPromptAdapterDelegate)

        val showGetAdFreeContainer = originAdBlock && adFreeManager.isNotAdFree
        // Exactly one container is visible. A PremiumPromptAdapterDelegate with a user who is not
        // ad-free gets consent GONE and prompt VISIBLE, while an ad-free user gets consent VISIBLE
        // and prompt GONE.
        val hideConsentContainer = showGetAdFreeContainer
        holder.consentContainer.visibility = if (hideConsentContainer) View.GONE else View.VISIBLE
        holder.adFreePromptContainer.visibility = if (showGetAdFreeContainer) View.VISIBLE else View.GONE

        // The pair's first element names the text in consentTextView that receives the listener,
        // which posts a CookieSettingsEvent on the bus.
        TextLinkUtils.setLinks(holder.consentTextView,
            Pair(
                "cookie-instellingen",
                View.OnClickListener {
                    bus.post(CookieSettingsEvent())
                }
            ))

        // The style is chosen from RngApplication.isDarkTheme at bind time, so a theme change
        // shows only after the holder is bound again.
        TextViewCompat.setTextAppearance(
            holder.getAdFreeLaunchPopupButton,
            if (RngApplication.isDarkTheme)
                R.style.IntroButtonDark
            else
                R.style.IntroButtonLight
        )

        holder.adFreeNoThanksButton.setOnClickListener {
            trackerService.trackClick("link", holder.adFreeNoThanksButton.text.toString(), content.screenName)
            // Only a FragmentActivity context can show the consent banner; with any other context
            // the tap records the click and does nothing more.
            val activity = it?.context as? FragmentActivity
            if (activity != null) {
                consentService.showBanner(activity)
            }
        }

        holder.getAdFreeLaunchPopupButton.setOnClickListener {
            Timber.d("Ger Premium button clicked!")
            trackerService.trackClick("button", holder.getAdFreeLaunchPopupButton.text.toString(), content.screenName)
            bus.post(AdClickEvent(false))
        }

        // The colour is read from the current color mode on each bind, not once when the holder is
        // created.
        holder.cardView.setBackgroundColor(
            holder.cardView.resources.getColor(ColorModeManager.colorModeStyle.contentBackgroundColor)
        )

        // Fires on every bind, so rebinding the same item records another show.
        trackerService.trackShow("adPlaceHolder","paidApp", content.screenName)

    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Holders from createNoConsentViewHolder, or a ConsentViewHolder returned by a subclass,
        // go to the banner bind; all others came from createDelegateViewHolder.
        if(holder is ConsentAdapterDelegate.ConsentViewHolder) {
            val content = items[position]
            bindConsentViewHolder(holder, content)
        }
        else {
            bindOtherViewHolder(items, position, holder, payloads)
        }
    }

    /**
     * Called only for holders that are not ConsentViewHolder; a subclass whose
     * createDelegateViewHolder returns a ConsentViewHolder never reaches it through
     * onBindViewHolder.
     */
    abstract fun bindOtherViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>)

    /**
     * Builds the layout that onCreateViewHolder uses once adConsent is true.
     */
    abstract fun createDelegateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    class ConsentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        companion object {
            fun createNoConsentViewHolder(parent: ViewGroup): ConsentAdapterDelegate.ConsentViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_noconsent_banner,
                    parent,
                    false
                )
                return ConsentAdapterDelegate.ConsentViewHolder(itemView).apply {
                    // Marked non-recyclable, so RecyclerView does not put this holder back in the
                    // pool for reuse.
                    setIsRecyclable(false)
                }
            }
        }

        /**
         * ButterKnife.bind in init fills these fields, and each id must exist in
         * viewholder_noconsent_banner or binding fails.
         */
        @BindView(R.id.consent_request_container)
        lateinit var consentContainer: ViewGroup

        @BindView(R.id.getadfree_content_container)
        lateinit var adFreePromptContainer: ViewGroup

        @BindView(R.id.noconsent_tv)
        lateinit var consentTextView: MaterialTextView

        @BindView(R.id.getadfree_nothanks_button)
        lateinit var adFreeNoThanksButton: Button

        @BindView(R.id.getadfree_launch_popup_button)
        lateinit var getAdFreeLaunchPopupButton: Button

        @BindView(R.id.premium_container)
        lateinit var cardView: CardView

        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
