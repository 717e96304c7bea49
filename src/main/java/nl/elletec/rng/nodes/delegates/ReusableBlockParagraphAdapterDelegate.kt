/*
 * Lays out a reusable block paragraph as an HTML body next to, or above, an optional image.
 * onCreateViewHolder inflates a ReusableBLockViewHolder, which records the image width from the
 * layout. onBindViewHolder then fills the text and image and rewrites the RelativeLayout rules to
 * match the block's alignment. Holders are recycled, so each bind resets the image width and
 * removes rules that an earlier alignment may have left.
 */
package nl.elletec.rng.nodes.delegates

import com.squareup.picasso.Picasso
import android.app.Activity
import nl.elletec.rng.RngApplication
import android.graphics.Bitmap
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import html.HtmlFormatter
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import nl.elletec.rng.data.entity.Alignment
import nl.elletec.rng.data.entity.CropType
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.nodes.Content2
import nl.elletec.rtlnieuws.R

class ReusableBlockParagraphAdapterDelegate(
    private val activity: Activity,
    @JvmField var picasso: Picasso) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    constructor(activity: Activity) : this(activity, RngApplication[activity].component().picasso())

    /**
     * A single formatter built from the activity is shared by every bind to turn a block body's
     * HTML into displayable text.
     */
    private val htmlFormatter = HtmlFormatter(activity)

    inner class ReusableBLockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.image)
        lateinit var imageView: ImageView

        @BindView(R.id.body)
        lateinit var bodyView: TextView

        // ButterKnife fills this from the reusable_block_portrait_width dimension, and it becomes
        // the image width for portrait blocks.
        @JvmField
        @BindDimen(R.dimen.reusable_block_portrait_width)
        var reusableBlockPortraitWidth: Int = 0

        // This must stay above layoutImageWidth. Kotlin runs initializers in declaration order,
        // and reading the lateinit imageView before binding would throw
        // UninitializedPropertyAccessException.
        init {
            ButterKnife.bind(this, itemView)
        }

        // The image width from the layout, read once the views are bound.
        val layoutImageWidth: Int = imageView.layoutParams.width
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_paragraph_reusable_block, parent, false)
        return ReusableBLockViewHolder(view)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean = items[position].type == Content2.ContentType.ARTICLE_PARAGRAPH_REUSABLE_BLOCK

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val blockHolder = holder as ReusableBLockViewHolder

        val item = items[position]
        val itemData = item.data
        // Items of this view type must carry Paragraph data, and any other data fails fast.
        if (itemData !is Paragraph) {
            throw RuntimeException("ReusableBLockViewHolder can handle only Content with Paragraph data")
        }

        val block = itemData.reusableBlock
        // Nothing is bound when the paragraph has no reusable block.
        if (block != null) {
            val body = block.body
            // A null or empty body hides the text view. Otherwise the formatted HTML is shown, and
            // LinkMovementMethod makes its links clickable.
            if (!TextUtils.isEmpty(body)) {
                try {
                    blockHolder.bodyView.setText(htmlFormatter.format(body))
                    blockHolder.bodyView.visibility = View.VISIBLE
                    blockHolder.bodyView.movementMethod = LinkMovementMethod.getInstance()
                } catch (e: Exception) {
                    timber.log.Timber.d(e, "Error while parsing html")
                    blockHolder.bodyView.visibility = View.GONE
                }

            } else {
                blockHolder.bodyView.visibility = View.GONE
            }
            // The image URL depends on the block's orientation. With no afbeelding the view is
            // hidden and Picasso is not called. RGB_565 uses two bytes per pixel instead of four.
            val imageUrl = if (block.afbeelding != null) block.afbeelding!!.getImageUrl(block.orientation) else null
            if (imageUrl != null) {
                picasso.load(imageUrl).config(Bitmap.Config.RGB_565).into(blockHolder.imageView)
            }
            blockHolder.imageView.visibility = if (imageUrl != null) View.VISIBLE else View.GONE
            // Portrait blocks get the fixed portrait width. Every other orientation gets back the
            // width recorded from the layout, so a holder reused after a portrait block does not
            // keep the portrait width.
            if (block.orientation === CropType.PORTRAIT) {
                blockHolder.imageView.layoutParams.width = blockHolder.reusableBlockPortraitWidth
            } else {
                blockHolder.imageView.layoutParams.width = blockHolder.layoutImageWidth
            }
            val imageParams = blockHolder.imageView.layoutParams as RelativeLayout.LayoutParams
            val bodyParams = blockHolder.bodyView.layoutParams as RelativeLayout.LayoutParams
            // Passing MATCH_PARENT as the rule subject works because it equals -1, the value of
            // RelativeLayout.TRUE.
            when (block.alignment) {
                Alignment.RIGHT -> {
                    imageParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    imageParams.removeRule(RelativeLayout.BELOW)
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, ViewGroup.LayoutParams.MATCH_PARENT)
                    bodyParams.removeRule(RelativeLayout.RIGHT_OF)
                    bodyParams.addRule(RelativeLayout.LEFT_OF, R.id.image)
                }
                Alignment.LEFT -> {
                    imageParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    imageParams.removeRule(RelativeLayout.BELOW)
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, ViewGroup.LayoutParams.MATCH_PARENT)
                    bodyParams.removeRule(RelativeLayout.LEFT_OF)
                    bodyParams.addRule(RelativeLayout.RIGHT_OF, R.id.image)
                }
                // Below alignment drops the side-by-side body rules, stretches the image between
                // both parent edges and places it under the body.
                Alignment.BELOW -> {
                    bodyParams.removeRule(RelativeLayout.RIGHT_OF)
                    bodyParams.removeRule(RelativeLayout.LEFT_OF)
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, ViewGroup.LayoutParams.MATCH_PARENT)
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, ViewGroup.LayoutParams.MATCH_PARENT)
                    imageParams.addRule(RelativeLayout.BELOW, R.id.body)
                }
                // The when needs this branch to be exhaustive over a nullable enum, so a null
                // alignment throws.
                null -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
