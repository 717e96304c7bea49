package ui.adfree

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import nl.elletec.rng.events.AdClickEvent
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import kotterknife.bindView
import butterknife.ButterKnife
import org.greenrobot.eventbus.EventBus
import logging.Logger
import nl.elletec.rng.RngApplication
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.R
import widget.setTextSizeSp

/**
 * Adapter delegate for the 'get adfree large' item.
 */
class AdFreeBannerDelegate(
    private val activity: Activity,
    private val bus: EventBus,
    private val trackerService: AnalyticsTracker,
    private val configService: AppConfig
) : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the holder's view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AdFreeBannerViewHolder(
            activity.layoutInflater.inflate(
                R.layout.viewholder_adfree_video_banner_large,
                parent,
                false
            )
        )
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        // Content types are compared by reference, and this delegate claims only positions whose
        // type is AD_FREE_VIDEO_BANNER_LARGE.
        return items[position].contentType === Content2.ContentType.AD_FREE_VIDEO_BANNER_LARGE
    }

    override fun onBindViewHolder(
        items: List<Content>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on this delegate's onCreateViewHolder having created holders for the
        // items it claims.
        val viewHolder = holder as AdFreeBannerViewHolder
        val content = items[position]
        // The decline button is hidden on every bind, so this banner never shows it.
        viewHolder.nothanksButton.visibility = View.GONE
        // The listener captures this position's content, and rebinding the holder replaces it with
        // the new item's listener.
        viewHolder.adfreeLaunchButton.setOnClickListener { view -> onPremiumButtonClicked(viewHolder, content, view) }

        // The impression is tracked on every bind, so an item scrolled back into view is counted
        // again.
        trackerService.trackShow("video_banner", "paidApp", content.id)

        val titleText = configService.getRemoteConfig().getString("adfree_videobanner_text")
        // An empty remote value leaves the title that the layout supplies.
        if (titleText.isNotEmpty()) {
            viewHolder.adfreeTitle.text = titleText
        }
    }

    private fun onPremiumButtonClicked(
            viewHolder: AdFreeBannerViewHolder,
            content: Content,
            view: View
    ) {
        Logger.log("Ger Premium button clicked!")
        // The click is recorded under the button's current label, together with the content id.
        trackerService.trackClick("button", viewHolder.adfreeLaunchButton.text.toString(), content.id)
        // Posts an AdClickEvent with false to the bus, and subscribers decide what happens next.
        bus.post(AdClickEvent(false))
    }

    class AdFreeBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val adfreeLaunchButton by bindView<Button>(R.id.getadfree_launch_popup_button)
        val adfreeTitle by bindView<TextView>(R.id.adfree_title)
        val getadfreeContentContainer by bindView<View>(R.id.getadfree_content_container)
        val nothanksButton by bindView<Button>(R.id.getadfree_nothanks_button)

        init {
            ButterKnife.bind(this, view)
            // The button style follows the dark mode flag at construction time, so a later mode
            // change does not restyle holders already created.
            TextViewCompat.setTextAppearance(adfreeLaunchButton, if (RngApplication.darkMode) R.style.IntroButtonDark else R.style.IntroButtonLight)
            getadfreeContentContainer.setBackgroundColor(view.resources.getColor(R.color.content_background_color))
        }
    }
}
