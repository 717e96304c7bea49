/*
 * Shows a "watch more" teaser for a paragraph that may carry a video. The title, thumbnail,
 * duration and colours are bound into a ReadMoreViewHolder, and a tap on the parent view opens the
 * video's urlAlias. onBindViewHolder stores the paragraph's video on the holder, and the click
 * handler reads it later. Accent colours come from the item's style sheet, while backgrounds and
 * title text follow ColorModeManager's current style.
 */
package nl.elletec.rng.nodes.delegates

import com.squareup.picasso.Picasso
import android.app.Activity
import nl.elletec.rng.RngApplication
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.data.entity.Video
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R
import kotterknife.bindView

class WatchMoreAdapterDelegate(private val activity: Activity, @JvmField var picasso: Picasso) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    constructor(activity: Activity) : this(activity, RngApplication[activity].component().picasso())

    inner class ReadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView by bindView(R.id.image)

        val titleView: TextView by bindView(R.id.title)

        val duration: TextView by bindView(R.id.duration)

        val contentView: View by bindView(R.id.content)

        val chapeau: TextView by bindView(R.id.chapeau)

        val playIcon: ImageView by bindView(R.id.playIcon)

        // This is replaced on every bind. A null value, or a video without urlAlias, makes taps do
        // nothing.
        var video: Video? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.parentView)
        fun onViewClicked(view: View) {
            video?.apply {
                urlAlias?.run {
                    UrlUtils.openLink(itemView.context, this)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_watch_more, parent, false)
        return ReadMoreViewHolder(view)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean = items[position].type == Content2.ContentType.ARTICLE_PARAGRAPH_WATCH_MORE

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val readMoreViewHolder = holder as ReadMoreViewHolder
        val item = items[position]
        val itemData = item.data

        // Only Paragraph data is accepted, and anything else fails fast.
        if (itemData !is Paragraph) {
            throw RuntimeException("ReadMoreViewHolder can handle only Content with Paragraph data")
        }

        val paragraph = itemData
        readMoreViewHolder.video = paragraph.video
        // Without a video, the paragraph title is shown and any pending Picasso load on this
        // recycled image view is cancelled, so an old thumbnail cannot arrive late. The image is
        // then cleared and the duration hidden.
        if (paragraph.video == null) {
            UrlUtils.setTextOrHide(readMoreViewHolder.titleView, paragraph.title)
            picasso.cancelRequest(readMoreViewHolder.imageView)
            readMoreViewHolder.imageView.setImageDrawable(null)
            readMoreViewHolder.duration.visibility = View.GONE
        }
        paragraph.video?.run {
            readMoreViewHolder.video = this
            // The paragraph's own title takes precedence, and the video's title is used only when
            // it is null.
            val title = if (paragraph.title == null) this.title else paragraph.title
            UrlUtils.setTextOrHide(readMoreViewHolder.titleView, title)
            // An empty thumbUrl skips loading. fit().centerCrop() scales the bitmap to the image
            // view's measured size.
            if (!TextUtils.isEmpty(this.thumbUrl)) {
                picasso.load(this.thumbUrl).fit().centerCrop().config(Bitmap.Config.RGB_565).into(readMoreViewHolder.imageView)
            }
            UrlUtils.setTextOrHide(readMoreViewHolder.duration, UrlUtils.trimZeroHours(this.duration))
        }
        // The chapeau text and the play icon background take the primary colour from the item's
        // style sheet.
        readMoreViewHolder.chapeau?.run { setTextColor(readMoreViewHolder.itemView.resources.getColor(item.styleSheet.primaryColor)) }
        readMoreViewHolder.playIcon?.run { setBackgroundColor(readMoreViewHolder.itemView.resources.getColor(item.styleSheet.primaryColor)) }

        // Background and title colours are reapplied from the current colour mode on every bind,
        // so recycled holders pick up a mode change.
        val colorModeStyle = ColorModeManager.getColorModeStyle()
        readMoreViewHolder.itemView.setBackgroundColor(readMoreViewHolder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))
        readMoreViewHolder.contentView?.run { setBackgroundColor(readMoreViewHolder.itemView.resources.getColor(colorModeStyle.contentBackgroundColor)) }
        readMoreViewHolder.titleView?.run { setTextColor(readMoreViewHolder.itemView.resources.getColor(colorModeStyle.primaryTextColor)) }
    }
}
