/*
 * Binds the magazine cover row of a RecyclerView list of Content. isForViewType claims
 * MAGAZINE_COVER items, onCreateViewHolder inflates the cover layout into a
 * BundleHeaderViewHolder, and onBindViewHolder fills that holder from the item's Node. The bind
 * loads the background image and the partner logo through Picasso, colors the two side lines, and
 * sends the highlighted bundle items both to a ViewPager adapter and to up to two fixed highlight
 * views. Each view that a bind can hide or change is set again on every bind, because holders are
 * recycled between nodes. Highlight clicks are posted as ItemClickEvent on the EventBus, and the
 * holder's arrow moves the pager between its first two pages.
 */
package nl.elletec.rng.nodes.delegates

import adapters.MagazineHighlightAdapter
import com.squareup.picasso.Picasso
import android.app.Activity
import nl.elletec.rng.RngApplication
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindColor
import butterknife.BindFloat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import events.ItemClickEvent
import html.HtmlFormatter
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.CropType
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rng.widget.AspectRatioImageView
import nl.elletec.rtlnieuws.R

class MagazineCoverAdapterDelegate(
        private val activity: Activity,
        @JvmField var picasso: Picasso,
        @JvmField var bus: org.greenrobot.eventbus.EventBus) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    constructor(activity: Activity) : this(activity,
            RngApplication[activity].component().picasso(),
            RngApplication[activity].component().eventBus())

    /**
     * Built once per delegate and reused for every bound lead.
     */
    private val htmlParser = HtmlFormatter(activity)

    /**
     * Does nothing when the layout has no such container. Otherwise it shows the container, fills
     * the optional title and subtitle, and replaces any earlier click listener, so a recycled view
     * posts the current item.
     */
    private fun bindHighlight(highlight: ViewGroup?, item: BaseSectionItem) {
        if (highlight == null)
            return
        highlight.visibility = View.VISIBLE
        highlight.findViewById<TextView>(R.id.title)?.text = item.title
        highlight.findViewById<TextView>(R.id.subTitle)?.text = item.lead
        highlight.setOnClickListener { bus.post(ItemClickEvent(item)) }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself; the parent is passed
     * only to resolve layout params.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.viewholder_magazine_cover, parent, false)
        return BundleHeaderViewHolder(view)
    }

    public override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.MAGAZINE_COVER
    }

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as BundleHeaderViewHolder
        val item = items[position]
        val data = item.data

        // Any non-Node payload on a MAGAZINE_COVER item is a hard failure, not a skipped row.
        if (data !is Node) {
            throw RuntimeException("BundleHeaderViewHolder can handle only Content with Node data")
        }
        viewHolder.node = data

        UrlUtils.setTextOrHide(viewHolder.title, data.title)
        // The isTablet resource picks the crop, so tablets request landscape images and phones
        // request portrait ones.
        val cropType = if (activity.resources.getBoolean(R.bool.isTablet)) CropType.LANDSCAPE else CropType.PORTRAIT

        val imageUrl = data.getImage()?.getImageUrl(cropType)
        if (TextUtils.isEmpty(imageUrl)) {
            viewHolder.backgroundImage.visibility = View.GONE
        } else {
            // RGB_565 uses half the memory of ARGB_8888 and drops alpha, which the full-bleed
            // background does not need.
            picasso
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.backgroundImage)
            viewHolder.backgroundImage.visibility = View.VISIBLE

        }

        // Branded nodes get the bound blue color on both lines, and all other nodes get white.
        val lineColor = if (data.isBranded) viewHolder.magazineCoverBlueLine else Color.WHITE
        listOf(viewHolder.leftLine, viewHolder.rightLine).forEach {
            it.setBackgroundColor(lineColor)
        }

        // Clears the logo state first, because a recycled holder may still show a logo and a link
        // from an earlier branded node.
        viewHolder.logoImage.visibility = View.GONE
        viewHolder.logoImage.setOnClickListener(null)
        if (data.isBranded) {
            viewHolder.chapeau.visibility = View.GONE
            val logoUrl = data.getBrandedData()?.partnerLogo?.getImageUrl()
            if (!logoUrl.isNullOrEmpty()) {
                // The partner URL is read again when the logo is clicked, not captured at bind
                // time.
                viewHolder.logoImage.setOnClickListener { UrlUtils.openLink(activity, data.getBrandedData()?.partnerUrl) }
                picasso.load(logoUrl).config(Bitmap.Config.RGB_565).into(viewHolder.logoImage)
                viewHolder.logoImage.visibility = View.VISIBLE
            }
        } else {
            UrlUtils.setTextOrHide(viewHolder.chapeau, data.chapeau)
        }

        // Stops any half-run flip and puts the arrow back at 0°, because onArrowCLicked may have
        // left it rotated on a recycled holder.
        viewHolder.swipeArrow?.animate()?.cancel()
        viewHolder.swipeArrow?.rotation = 0f
        val bundles = data.bundleItems
        if (bundles != null) {
            // Keeps bundle order, so highlight1 and highlight2 get the first two highlighted
            // items.
            val highlighted = bundles.filter { it.isHighlighted }
            viewHolder.highlightedPager?.apply {
                if (highlighted.isNotEmpty()) {
                    adapter = MagazineHighlightAdapter(activity, highlighted, picasso, bus)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // With three highlighted items, the pager gets all three, both fixed slots are filled
            // and the arrow shows. With one item, only highlight1 shows and the arrow is hidden.
            viewHolder.swipeArrow?.visibility = if (highlighted.size > 1) View.VISIBLE else View.GONE
            when {
                highlighted.size > 0 -> bindHighlight(viewHolder.highlight1, highlighted[0])
                else -> viewHolder.highlight1?.visibility = View.GONE
            }
            when {
                highlighted.size > 1 -> bindHighlight(viewHolder.highlight2, highlighted[1])
                else -> viewHolder.highlight2?.visibility = View.GONE
            }
        } else {
            // With no bundle list, every highlight view is hidden so that no stale content stays
            // from an earlier bind.
            viewHolder.highlightedPager?.visibility = View.GONE
            viewHolder.swipeArrow?.visibility = View.GONE
            viewHolder.highlight1?.visibility = View.GONE
            viewHolder.highlight2?.visibility = View.GONE
        }

        val leadHtml = data.lead
        if (!TextUtils.isEmpty(leadHtml)) {
            try {
                // A lead that fails to parse is logged at debug level and hidden, so bad HTML
                // never breaks the row.
                val span = htmlParser.format(leadHtml)
                viewHolder.lead.text = span
                viewHolder.lead.visibility = View.VISIBLE
            } catch (e: Exception) {
                timber.log.Timber.d(e, "Error while parsing html")
                viewHolder.lead.visibility = View.GONE
            }

        } else {
            viewHolder.lead.visibility = View.GONE
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its delegate.
     */
    inner class BundleHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.backgroundImage)
        lateinit var backgroundImage: AspectRatioImageView

        @BindView(R.id.logoImage)
        lateinit var logoImage: ImageView

        @BindView(R.id.articleLead)
        lateinit var lead: TextView

        @BindView(R.id.chapeau)
        lateinit var chapeau: TextView

        @BindView(R.id.leftLine)
        lateinit var leftLine: View

        @BindView(R.id.rightLine)
        lateinit var rightLine: View

        @BindView(R.id.highlightedPager)
        @JvmField
        var highlightedPager: ViewPager? = null

        @BindView(R.id.highlight1)
        @JvmField
        var highlight1: ViewGroup? = null

        @BindView(R.id.highlight2)
        @JvmField
        var highlight2: ViewGroup? = null

        @BindView(R.id.swipeArrow)
        @JvmField
        var swipeArrow: View? = null

        @BindColor(R.color.magazine_cover_blue_line)
        @JvmField
        var magazineCoverBlueLine = 0

        @BindFloat(R.dimen.magazine_image_ratio)
        @JvmField
        var magazineImageRatio: Float = 0.toFloat()

        /**
         * Set on every bind so that the holder knows which Node it currently shows.
         */
        var node: Node? = null

        /**
         * Tracks the target page when the pager view is missing; otherwise the pager's current
         * item decides.
         */
        private var pagerIndex = 0

        // Switches the pager between its first two pages and turns the arrow around
        @OnClick(R.id.swipeArrow)
        @Optional
        fun onArrowCLicked() {
            // Any page other than 0 goes back to 0. For example, from page 2 one click gives 0 and
            // the next gives 1.
            pagerIndex = if ((highlightedPager?.currentItem ?: pagerIndex) == 0) 1 else 0
            highlightedPager?.setCurrentItem(pagerIndex)
            swipeArrow?.animate()?.rotationBy(180f)?.start()
        }

        init {
            // Must run before the next line, because magazineImageRatio stays 0 until ButterKnife
            // fills it from the dimen resource.
            ButterKnife.bind(this, itemView)
            backgroundImage.setAspectRatio(magazineImageRatio)
        }
    }
}
