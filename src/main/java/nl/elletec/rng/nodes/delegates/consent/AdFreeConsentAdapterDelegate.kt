/*
 * Binds the PREMIUM_HEADER_PROMPT row using the shared no-consent view holder. Binding first runs
 * the base class's consent binding, then relabels the no-thanks button as an underlined link. That
 * link records a click and posts a WeatherReplacementNoThanksEvent. Binding also strips the card's
 * margins and corner radius and records a banner show with the tracker, which comes from the base
 * class along with the bus.
 */
package nl.elletec.rng.nodes.delegates.consent

import android.app.Activity
import android.graphics.Paint
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.events.WeatherReplacementNoThanksEvent
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2

class AdFreeConsentAdapterDelegate(val activity: Activity) : ConsentAdapterDelegate() {

    init {
        RngApplication.get(activity).component().inject(this)
    }

    override fun createDelegateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ConsentViewHolder.createNoConsentViewHolder(parent)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
         return items[position].type == Content2.ContentType.PREMIUM_HEADER_PROMPT
    }

    override fun bindOtherViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val consentVH = holder as ConsentViewHolder
        val item = items[position]
        bindConsentViewHolder(consentVH, item)
    }

    override fun bindConsentViewHolder(holder: ConsentViewHolder, content: Content) {
        super.bindConsentViewHolder(holder, content)

        holder.adFreeNoThanksButton.setText(R.string.adfree_nothanks)
        // OR-ing in the underline flag keeps any paint flags already set on the button.
        holder.adFreeNoThanksButton.paintFlags = holder.adFreeNoThanksButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The listener is replaced on each bind, so it reports the screen name of the content
        // bound last.
        holder.adFreeNoThanksButton.setOnClickListener {
            _trackerService.trackClick("link", holder.adFreeNoThanksButton.text.toString(), content.screenName);
            _bus.post(WeatherReplacementNoThanksEvent(false)) }

        // Zeroing every margin and the radius lets the card fill the row with square corners.
        val titleParam = holder.cardView.layoutParams as MarginLayoutParams
        titleParam.marginStart = 0
        titleParam.marginEnd = 0
        titleParam.topMargin = 0
        titleParam.leftMargin= 0
        titleParam.rightMargin =0
        titleParam.bottomMargin=0
        holder.cardView.radius = 0f
        // A show event is sent on every bind, so a row scrolled back into view is counted again.
        _trackerService.trackShow("banner", "paidApp" , content.screenName)
    }
}
