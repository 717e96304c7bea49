/*
 * Renders the AD_FREE_VIDEO_BANNER_LARGE row that promotes the paid version. Unlike the consent
 * delegates, it extends AdapterDelegate directly and gets the bus, remote config service and
 * analytics tracker by injection when constructed. The holder styles its launch button for the
 * current dark-mode flag when it is created. Each bind hides the no-thanks button and wires the
 * launch button to record a click and post GetPremiumClickedEvent. Each bind also records a show
 * and takes the title from remote config when a value is present.
 */
package nl.elletec.rng.nodes.delegates.consent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.airbnb.paris.extensions.style
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import javax.inject.Inject
import kotterknife.bindView
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.events.GetPremiumClickedEvent
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.ConfigService
import nl.elletec.rng.service.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class AdFreeVideoBannerLargeAdapterDelegate(val activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    @Inject lateinit var bus: EventBus
    @Inject lateinit var configService: ConfigService
    @Inject lateinit var trackerService: AnalyticsTracker

    init {
        RngApplication.get(activity).component().inject(this)
    }

    public override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.AD_FREE_VIDEO_BANNER_LARGE
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_adfree_video_banner_large, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        val vh = holder as BannerViewHolder
        val content = items[position]

        // The no-thanks button exists in the layout but is always hidden for this row.
        vh.nothanksButton.visibility = View.GONE
        vh.adfreeLaunchButton.setOnClickListener {
            Timber.i("Ger Premium button clicked!")
            trackerService.trackClick("button", vh.adfreeLaunchButton.text.toString(), content.screenName)
            bus.post(GetPremiumClickedEvent(false))
        }

        trackerService.trackShow("video_banner", "paidApp", content.screenName)

        // An empty remote string leaves the title at whatever text the holder already shows, such
        // as the layout default.
        val text = configService.firebaseRemoteConfig.getString("adfree_videobanner_text")
        if (text.isNotEmpty()) {
            vh.adfreeTitle.text = text
        }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nothanksButton: Button by bindView(R.id.getadfree_nothanks_button)
        val adfreeLaunchButton: Button by bindView(R.id.getadfree_launch_popup_button)
        val getadfreeContentContainer: View by bindView(R.id.getadfree_content_container)
        val adfreeTitle: TextView by bindView(R.id.adfree_title)

        /**
         * Views are resolved lazily by bindView. Styling happens once per holder, so a holder
         * created before the dark-mode flag changes keeps its earlier button style.
         */
        init {
            ButterKnife.bind(this, itemView)
            adfreeLaunchButton.style(if (RngApplication.DARK_MODE_ON) R.style.IntroButtonDark else R.style.IntroButtonLight)
            getadfreeContentContainer.setBackgroundColor(itemView.resources.getColor(R.color.content_background_color))
        }
    }
}
