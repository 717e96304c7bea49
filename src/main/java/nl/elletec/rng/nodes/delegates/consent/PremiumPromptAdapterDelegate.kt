/*
 * Shows the ad-free prompt as a flat banner for items of type PREMIUM_HEADER_PROMPT. Both branches
 * of the base onCreateViewHolder yield a ConsentViewHolder here, because createDelegateViewHolder
 * returns the same no-consent banner, so every bind goes to bindConsentViewHolder. That override
 * runs the base bind first and then restyles the no-thanks button and the card, so its settings
 * take precedence over the base ones.
 */
package nl.elletec.rng.nodes.delegates.consent

import android.app.Activity
import android.graphics.Paint
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import nl.elletec.rng.events.NoThanksEvent
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.ConsentService
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
class PremiumPromptAdapterDelegate(
    private val activity: Activity,
    bus: EventBus,
    consentService: ConsentService,
    adFreeManager: BillingManager,
    trackerService: AnalyticsTracker
) : ConsentAdapterDelegate(bus, consentService, adFreeManager, trackerService) {

    override fun bindConsentViewHolder(holder: ConsentAdapterDelegate.ConsentViewHolder, content: Content2) {
        super.bindConsentViewHolder(holder, content)

        // setOnClickListener replaces the listener set by the base bind, so a tap posts
        // NoThanksEvent instead of opening the consent banner; the text and underline are applied
        // again on each bind.
        holder.adFreeNoThanksButton.setText(R.string.adfree_nothanks);
        holder.adFreeNoThanksButton.setPaintFlags(holder.adFreeNoThanksButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

        holder.adFreeNoThanksButton.setOnClickListener {
            trackerService.trackClick("link", holder.adFreeNoThanksButton.text.toString(), content.screenName)
            bus.post(NoThanksEvent(false))
        }

        // The cast requires the card's parent to give MarginLayoutParams. Relative start/end and
        // absolute left/right margins are both zeroed, along with top, bottom and the corner
        // radius.
        val layoutParams = holder.cardView.layoutParams as MarginLayoutParams
        layoutParams.marginStart = 0
        layoutParams.marginEnd = 0
        layoutParams.topMargin = 0
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.bottomMargin = 0
        holder.cardView.setRadius(0f)
        // Recorded in addition to the adPlaceHolder show from the base bind, so each bind logs two
        // shows.
        trackerService.trackShow("banner", "paidApp", content.screenName)
    }

    override fun bindOtherViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast holds because createDelegateViewHolder below always returns a
        // ConsentViewHolder.
        bindConsentViewHolder(holder as ConsentAdapterDelegate.ConsentViewHolder, items[position])
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.PREMIUM_HEADER_PROMPT
    }

    override fun createDelegateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ConsentAdapterDelegate.ConsentViewHolder.createNoConsentViewHolder(parent)
    }
}
