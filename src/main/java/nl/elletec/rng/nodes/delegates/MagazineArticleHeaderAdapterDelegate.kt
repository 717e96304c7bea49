/*
 * Renders the header of a magazine article (title, chapeau, HTML lead and image) for list items
 * typed MAGAZINE_ARTICLE_HEADER. The primary constructor takes Picasso directly; the secondary one
 * fetches it from the application component. The image aspect ratio is read once from resources at
 * construction and reused on every bind. onBindViewHolder casts the item's data to Node, fills
 * each view or hides it when its value is empty, and loads the image through Picasso. It then
 * applies the current colour mode's background and text colours.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import nl.elletec.rng.RngApplication
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import html.HtmlFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rng.widget.AspectRatioImageView
import nl.elletec.rtlnieuws.R
import timber.log.Timber
class MagazineArticleHeaderAdapterDelegate(private val activity: Activity, @JvmField var picasso: Picasso) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    constructor(activity: Activity) : this(activity, RngApplication[activity].component().picasso())

    /**
     * Read from a dimension resource in the init block. As a val it stays fixed for this delegate,
     * so every bound header image gets the same ratio.
     */
    private val headerAspectRatio: Float

    // Set only by MagazineArticleHeaderAdapterDelegate_MembersInjector (the older graph); the header posts nothing.
    @JvmField
    var bus: org.greenrobot.eventbus.EventBus? = null

    init {
        val aspectRatio = TypedValue()
        // Passing true resolves resource references, so a ratio that points at another resource
        // still yields its final value, which .float then reads.
        activity.getResources().getValue(R.dimen.article_header_image_aspect_ratio, aspectRatio, true)
        headerAspectRatio = aspectRatio.float
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.getLayoutInflater().inflate(R.layout.viewholder_magazine_article, parent, false)
        return ArticleHeaderViewHolder(view)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.MAGAZINE_ARTICLE_HEADER
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val articleHeaderViewHolder = holder as ArticleHeaderViewHolder
        val content = items[position]

        // Data of any other type stops binding with an exception. Once this check passes, the
        // explicit cast on the next line cannot fail.
        if (content.data !is Node) {
            throw RuntimeException("ArticleHeaderViewHolder can handle only Content with Node data")
        }
        val node = content.data as Node

        articleHeaderViewHolder.setNode(node)

        UrlUtils.setTextOrHide(articleHeaderViewHolder.title, node.title)
        UrlUtils.setTextOrHide(articleHeaderViewHolder.chapeau, node.chapeau)

        val lead = node.lead
        if (!TextUtils.isEmpty(lead)) {
            articleHeaderViewHolder.lead.visibility = View.VISIBLE
            try {
                // A new HtmlFormatter is built on each bind, and any exception it throws is caught
                // below instead of breaking the whole row.
                val body = HtmlFormatter(activity).format(lead)
                articleHeaderViewHolder.lead.text = body
            } catch (e: Exception) {
                // A parse failure is logged at debug level, and the lead view is hidden.
                Timber.d(e, "Error while parsing html")
                articleHeaderViewHolder.lead.visibility = View.GONE
            }

        } else {
            articleHeaderViewHolder.lead.visibility = View.GONE
        }

        // This is null when the node has no image. TextUtils.isEmpty treats null like an empty
        // URL, so the image view is hidden.
        val imageUrl = node.image?.imageUrl
        // The ratio is set before the visibility decision, so a holder hidden on one bind already
        // has it when it is rebound with a URL.
        articleHeaderViewHolder.image.setAspectRatio(headerAspectRatio)

        if (!TextUtils.isEmpty(imageUrl)) {
            articleHeaderViewHolder.image.visibility = View.VISIBLE

            // fit() sizes the decoded bitmap to the view's measured bounds and centerCrop fills
            // them. RGB_565 stores two bytes per pixel and drops alpha, half the memory of
            // ARGB_8888.
            picasso
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(articleHeaderViewHolder.image)
        } else {
            articleHeaderViewHolder.image.visibility = View.GONE
        }

        // Colours are read from the current mode on every bind, so a recycled holder picks up a
        // mode switch once it is rebound.
        val modeStyle = ColorModeManager.getColorModeStyle()
        articleHeaderViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(modeStyle.getContentBackgroundColor()))
        articleHeaderViewHolder.lead.setTextColor(activity.getResources().getColor(modeStyle.getPrimaryTextColor()))
        articleHeaderViewHolder.title.setTextColor(activity.getResources().getColor(modeStyle.getPrimaryTextColor()))
        articleHeaderViewHolder.chapeau.setTextColor(activity.getResources().getColor(modeStyle.getPrimaryTextColor()))
    }

    inner class ArticleHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var node: Node? = null

        fun setNode(node: Node?) {
            this.node = node
        }

        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.articleTitle)
        internal lateinit var title: TextView

        @BindView(R.id.image)
        internal lateinit var image: AspectRatioImageView

        @BindView(R.id.articleLead)
        internal lateinit var lead: TextView

        @BindView(R.id.chapeau)
        internal lateinit var chapeau: TextView

    }
}
