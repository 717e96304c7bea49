/*
 * Renders a row for a special block: a title, a sub text, an image and a coloured text area, and
 * turns a tap on the row into a navigation event for the block's link. The delegate claims entries
 * of type BLOCK_SPECIAL, inflates the row and builds a BlockSpecialViewHolder. The holder's init
 * binds the views through the nested _ViewBinding class and installs the click listener. On each
 * bind the holder stores the Block so the listener reads the current one, then fills the texts,
 * loads the image with Picasso and parses the block's colour string. The bus and Picasso given to
 * the delegate are shared by all holders it creates.
 */
package nl.elletec.rng.nodes.delegates

import com.squareup.picasso.Picasso
import android.app.Activity
import nl.elletec.rng.RngApplication
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import butterknife.internal.Utils
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rng.widget.AspectRatioImageView
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import timber.log.Timber
import events.ArticleNavigationAction
import org.greenrobot.eventbus.EventBus
/**
 * Adapter delegate for a Special block
 */
class BlockSpecialAdapterDelegate(
    private var activity: Activity,
    @JvmField var bus: EventBus,
    @JvmField var picasso: Picasso
) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    constructor(activity: Activity) : this(activity,
            RngApplication[activity].component().eventBus(),
            RngApplication[activity].component().picasso())

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            activity.layoutInflater.inflate(R.layout.viewholder_block_special, parent, false)
        return BlockSpecialViewHolder(view, bus, picasso)
    }

    /**
     * Selects by type tag only; the data is checked later, in bindItems.
     */
    fun isBlockSpecialAt(
        items: List<Content2>,
        position: Int
    ): Boolean {
        return items[position].type == Content2.ContentType.BLOCK_SPECIAL
    }

    /**
     * The cast holds for holders from this delegate's onCreateViewHolder, which the delegate
     * manager pairs with this delegate. Entries whose data is not a Block are skipped, and the
     * recycled row keeps its old content.
     */
    protected fun bindItems(
        items: List<Content2>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        holder as BlockSpecialViewHolder
        val content: Content2 = items[position]
        if (content.data is Block) {
            val block = content.data as Block
            holder.bindBlock(block)
        }
    }

    /**
     * Asked by the delegate manager for each position; this override and onBindViewHolder only
     * forward to the helpers above.
     */
    override  fun isForViewType(item: List<Content2>, position: Int): Boolean {
        return isBlockSpecialAt(item as List<Content2>, position)
    }

    override fun onBindViewHolder(item: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindItems(item as List<Content2>, position, holder, payloads)
    }

    class BlockSpecialViewHolder(
        itemView: View,
        private val bus: EventBus,
        private val picasso: Picasso
    ) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * All four views are required by the _ViewBinding, so they are non-null right after
         * ButterKnife.bind in init.
         */
        @BindView(R.id.title)
        @JvmField
        var title: TextView? = null
        @BindView(R.id.subText)
        @JvmField
        var subText: TextView? = null
        @BindView(R.id.textBlock)
        @JvmField
        var textBlock: View? = null
        @BindView(R.id.image)
        @JvmField
        var image: AspectRatioImageView? = null
        /**
         * The last bound block, read by the click listener. It is null until the first bind, so a
         * tap before that does nothing.
         */
        private var block: Block? = null
        // *************************************************************************************************
        // INITIALISATION
        // *************************************************************************************************
        init {
            ButterKnife.bind(this, itemView)
            // The listener is set once here and reads block at tap time, so it follows rebinding
            // without being reset.
            itemView.setOnClickListener { v -> onItemClick(this, v) }
            // Set once, so every bind uses the same ratio. getImage() throws here if the image
            // view was not bound.
            getImage().setAspectRatio(1.875f)
        }

        // *************************************************************************************************
        // PRIVATE METHODS
        // *************************************************************************************************
        private fun onItemClick(vh: BlockSpecialViewHolder, view: View?) {
            // Nothing is posted when no block is bound, the block has no link or the link has no
            // url; otherwise ArticleNavigationAction carries the url to the bus's subscribers.
            val url = vh.block?.link?.url
            if (url != null) {
                vh.bus.post(ArticleNavigationAction(url))
            }
        }

        fun bindBlock(block: Block) {
            this.block = block
            getTitle().setText(block.getTitle())
            getSubText().setText(block.subText)
            // With no image object or a null url, the image view is left untouched, so a recycled
            // row keeps its previous image. An empty url shows the placeholder instead.
            if (block.image != null && block.image.getImageUrl() != null) {
                val imageUrl: String = block.image.getImageUrl()
                if (!TextUtils.isEmpty(imageUrl)) {
                    // The failure image depends on UrlUtils.isProduction(): when it returns true,
                    // the same placeholder shown while loading is kept; otherwise
                    // picasso_error_image is shown.
                    val placeholderResourceId: Int =
                        if (UrlUtils.isProduction()) R.drawable.placeholder else R.drawable.picasso_error_image
                    // fit() waits until the view is measured and resizes the image to its bounds,
                    // and centerCrop() fills those bounds by cropping. RGB_565 stores two bytes
                    // per pixel instead of four, and LOW priority lets other requests go first.
                    picasso.load(imageUrl).error(placeholderResourceId)
                        .priority(Picasso.Priority.LOW)
                        .placeholder(R.drawable.placeholder).fit().centerCrop()
                        .config(Bitmap.Config.RGB_565).into(getImage())
                } else {
                    getImage().setImageResource(R.drawable.placeholder)
                }
            }
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#FF0000" gives opaque
            // red. An unparsable string throws IllegalArgumentException, which is logged, and the
            // text block keeps its previous background; a null colour also leaves the background
            // as it was.
            if (block.getColor() != null) {
                try {
                    val color: Int = Color.parseColor(block.getColor())
                    getTextBlock().setBackgroundColor(color)
                } catch (e: Exception) {
                    Timber.e(e, "Can't parse the color: %s", block.getColor())
                }
            }
        }

        // The bound views throw like lateinit properties when they were not bound
        fun getImage(): AspectRatioImageView =
            image ?: throw UninitializedPropertyAccessException("lateinit property image has not been initialized")

        fun getSubText(): TextView =
            subText ?: throw UninitializedPropertyAccessException("lateinit property subText has not been initialized")

        fun getTextBlock(): View =
            textBlock ?: throw UninitializedPropertyAccessException("lateinit property textBlock has not been initialized")

        fun getTitle(): TextView =
            title ?: throw UninitializedPropertyAccessException("lateinit property title has not been initialized")

        companion object {
        }
    }

    // ButterKnife finds this binding by the name of the view holder class
    class BlockSpecialViewHolder_ViewBinding(target: BlockSpecialViewHolder, view: View) :
        Unbinder {
        /**
         * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
         */
        private var target: BlockSpecialViewHolder?
        override fun unbind() {
            val target: BlockSpecialViewHolder = this.target
                ?: throw IllegalStateException("Bindings already cleared.")
            // target is released first, then every view field is cleared, so after unbind each
            // getter on the holder throws.
            this.target = null
            target.title = null
            target.subText = null
            target.textBlock = null
            target.image = null
        }

        init {
            this.target = target
            // All four lookups are required: a missing id throws with the quoted field name in the
            // message, so the holder's getters find non-null views right after binding.
            target.title = Utils.findRequiredViewAsType(
                view,
                R.id.title,
                "field 'title'",
                TextView::class.java
            )
            target.subText = Utils.findRequiredViewAsType(
                view,
                R.id.subText,
                "field 'subText'",
                TextView::class.java
            )
            // Looked up without a type check because the field is a plain View.
            target.textBlock = Utils.findRequiredView(
                view,
                R.id.textBlock,
                "field 'textBlock'"
            )
            target.image = Utils.findRequiredViewAsType(
                view,
                R.id.image,
                "field 'image'",
                AspectRatioImageView::class.java
            )
        }
    }
}
