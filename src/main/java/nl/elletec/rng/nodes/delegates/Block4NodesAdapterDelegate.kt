/*
 * Renders a list row for one block of four articles: a title strip, one large opening article and
 * three smaller items, with an optional more button or bottom divider. The delegate claims entries
 * of type BLOCK_4_NODES, inflates the row layout and hands it to Block4NodesViewHolder. The
 * holder's init binds the views through the nested _ViewBinding class and builds one child view
 * holder per region. On each bind the delegate passes the Block and its style sheet to bindBlock,
 * which spreads the first four articles over those child holders. The event bus, Picasso, tracker
 * and read-state repository given to the delegate are shared by every holder it creates and passed
 * on to the child holders.
 */
package nl.elletec.rng.nodes.delegates

import com.squareup.picasso.Picasso
import android.app.Activity
import nl.elletec.rng.RngApplication
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import app.readstate.ReadStateRepository
import butterknife.internal.Utils
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.colormode.ColorModeStyle
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.nodes.viewholders.BlockItemAutoscaleOpeningViewHolder
import nl.elletec.rng.nodes.viewholders.MoreButtonWithDividerViewHolder
import nl.elletec.rng.nodes.viewholders.TitleWithDividerViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.utils.ItemPosition
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import org.greenrobot.eventbus.EventBus
/**
 * The services passed here are kept for the delegate's lifetime, and every view holder created by
 * onCreateViewHolder receives the same instances.
 */
class Block4NodesAdapterDelegate(private val activity: Activity,
                                 @JvmField var bus: EventBus,
                                 @JvmField var picasso: Picasso,
                                 @JvmField var trackerService: AnalyticsTracker,
                                 private val readStateRepository: ReadStateRepository,
):
        AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

	/**
	 * For ContentAdapter, the older adapter, which passes only the activity: the services come
	 * from the older graph (RngApplication.component()).
	 */
	constructor(activity: Activity) : this(activity,
			RngApplication[activity].component().eventBus(),
			RngApplication[activity].component().picasso(),
			RngApplication[activity].component().analyticsTracker(),
			RngApplication[activity].component().readStateRepository())

	/**
	 * The view is inflated against the parent so the row gets the parent's layout params, but with
	 * attachToRoot false because RecyclerView attaches it itself. Each call yields a fresh holder
	 * whose init does all view lookup, so later binds only set content.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val view = activity.getLayoutInflater().inflate(R.layout.viewholder_block_4_nodes, parent, false)
		return Block4NodesViewHolder(view, bus, picasso, trackerService, readStateRepository)
	}

	/**
	 * Selects this delegate by the entry's type tag alone; the entry's data is checked only later,
	 * in bindItems. position must lie within items, or the list access throws
	 * IndexOutOfBoundsException.
	 */
	fun isBlock4NodesAt(
		items: List<Content2>, position: Int
	): Boolean {
		return items[position].type === Content2.ContentType.BLOCK_4_NODES
	}

	/**
	 * The cast holds because the delegate manager only hands this method holders made by this
	 * delegate's onCreateViewHolder, at positions where isForViewType returned true. The block is
	 * bound with the style sheet carried by the same Content2 entry, so styling travels with each
	 * list entry.
	 */
	protected fun bindItems(
		items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>
	) {
		val vh = holder as Block4NodesViewHolder
		val content = items[position]
		// When the data is not a Block, nothing is bound and the recycled holder keeps showing
		// whatever it was last bound to.
		if (content.data is Block) {
			val block: Block = content.data as Block
			vh.bindBlock(block, content.styleSheet)
		}
	}

	/**
	 * Holds one child view holder per region of the row, created once in init and reused on every
	 * bind, so a bind only pushes new data into them. bus and picasso may be null here and are
	 * passed on unchanged to the opening and item holders.
	 */
	class Block4NodesViewHolder constructor(
		itemView: View,
		private val bus: EventBus?,
		private val picasso: Picasso?,
		private val trackerService: AnalyticsTracker,
		readStateRepository: ReadStateRepository,
	) :
			RecyclerView.ViewHolder(itemView) {

        /**
         * Optional in the layout: when absent it stays null and no title holder is built, so the
         * block title is not bound.
         */
        @BindView(R.id.titleView)
        @JvmField
        var titleView: ViewGroup? = null
        // *************************************************************************************************
        // FIELDS
        // *************************************************************************************************
        @BindView(R.id.openingView)
        @JvmField
        var openingView: ViewGroup? = null

        /**
         * The three item views are required bindings: the _ViewBinding init throws if any is
         * missing from the layout, so they are non-null right after ButterKnife.bind.
         */
        @BindView(R.id.item1)
        @JvmField
        var item1View: ViewGroup? = null
        @BindView(R.id.item2)
        @JvmField
        var item2View: ViewGroup? = null
        @BindView(R.id.item3)
        @JvmField
        var item3View: ViewGroup? = null
        /**
         * Optional; when absent, bindBlock touches neither the more button nor the bottom divider.
         */
        @BindView(R.id.moreButtonView)
        @JvmField
        var moreButtonView: ViewGroup? = null
        private val item1ViewHolder: BaseSectionItemViewHolder
        private val item2ViewHolder: BaseSectionItemViewHolder
        private val item3ViewHolder: BaseSectionItemViewHolder
        /**
         * Nullable and var because it exists only when moreButtonView was bound; bindBlock can
         * also create it late.
         */
        private var moreButtonViewHolder: MoreButtonWithDividerViewHolder?
        private val openingViewHolder: BlockItemAutoscaleOpeningViewHolder
        /**
         * Null when the layout has no titleView, and bindBlock then skips the title.
         */
        private var titleViewHolder: TitleWithDividerViewHolder?

        @BindView(R.id.dividerBottom)
        @JvmField
        var dividerBottom: View? = null
        /**
         * Acts only when the block has at least four articles; with fewer, or a null list, nothing
         * is rebound and the row keeps its previous content. Articles map by index: 0 goes to the
         * opening holder and 1 to 3 go to the item holders. With six articles, indices 4 and 5 are
         * not shown.
         */
        fun bindBlock(block: Block, styleSheet: StyleSheet) {
            if (block.articles != null && block.articles.size >= 4) {
                titleViewHolder?.bind(block, styleSheet)
                // The opening is themed with the fixed Block.Theme.WHITE, not a value taken from
                // the block.
                openingViewHolder.applyTheme(block.articles[0], Block.Theme.WHITE)
                openingViewHolder.setBlock(block)
                getOpeningView().setVisibility(View.VISIBLE)
                // The items get a null second argument where the title gets the style sheet, and
                // the positions FIRST, MIDDLE and LAST mark each item's place in the run of three.
                item1ViewHolder.bind(block.articles[1], null)
                item1ViewHolder.setBlock(block)
                item1ViewHolder.applyItemPosition(ItemPosition.FIRST)
                item2ViewHolder.bind(block.articles[2], null)
                item2ViewHolder.setBlock(block)
                item2ViewHolder.applyItemPosition(ItemPosition.MIDDLE)
                item3ViewHolder.bind(block.articles[3], null)
                item3ViewHolder.setBlock(block)
                item3ViewHolder.applyItemPosition(ItemPosition.LAST)
                // Copied to a local so the smart cast to non-null holds, since the field is a
                // mutable var.
                val moreButtonView = this.moreButtonView
                if (moreButtonView != null) {
                    // Normally init has already created it; this builds it if it is still missing
                    // while the view exists.
                    if (moreButtonViewHolder == null) {
                        moreButtonViewHolder =
                                MoreButtonWithDividerViewHolder(moreButtonView)
                    }
                    moreButtonViewHolder?.bind(block)
                    // hasLink decides the footer. With a link the more button shows and the
                    // divider is gone; without one the divider shows and the button is gone, so
                    // the two never show together when both are in the layout.
                    val hasLink: Boolean = block.hasLink()
                    moreButtonView.setVisibility(if (hasLink) View.VISIBLE else View.GONE)
                    val dividerBottom = this.dividerBottom
                    if (dividerBottom != null) {
                        dividerBottom.setVisibility(if (hasLink) View.GONE else View.VISIBLE)
                        // The colour mode style is read on every bind, so a change of colour mode
                        // reaches rows as they are rebound. The resource id it gives is resolved
                        // against the divider's own resources.
                        val colorModeStyle: ColorModeStyle =
                                ColorModeManager.Companion.getColorModeStyle()
                        dividerBottom.setBackgroundColor(
                                dividerBottom.getResources()
                                        .getColor(colorModeStyle.sectionBackgroundColor)
                        )
                    }
                }
            }
        }

        // *************************************************************************************************
        // INITIALISATION
        // *************************************************************************************************
        init {
            // Must run first: it fills the @BindView fields that every following line reads.
            ButterKnife.bind(this, itemView)
            val titleView = this.titleView
            if (titleView != null) {
                titleViewHolder =
                        TitleWithDividerViewHolder(titleView)
            } else {
                titleViewHolder = null
            }
            // The layout must contain openingView: getOpeningView() throws
            // UninitializedPropertyAccessException when it was not bound, even though its lookup
            // is optional. Only the opening holder receives the read-state repository; the item
            // holders get just bus, Picasso and tracker.
            openingViewHolder = BlockItemAutoscaleOpeningViewHolder(getOpeningView(), bus, picasso, trackerService, readStateRepository)
            item1ViewHolder =
                    BaseSectionItemViewHolder(getItem1View(), bus, picasso, trackerService)
            item2ViewHolder =
                    BaseSectionItemViewHolder(getItem2View(), bus, picasso, trackerService)
            item3ViewHolder =
                    BaseSectionItemViewHolder(getItem3View(), bus, picasso, trackerService)
            val moreButtonView = this.moreButtonView
            if (moreButtonView != null) {
                moreButtonViewHolder =
                        MoreButtonWithDividerViewHolder(moreButtonView)
            } else {
                moreButtonViewHolder = null
            }
        }

        // The required views throw like lateinit properties when they were not bound
        fun getItem1View(): ViewGroup =
                item1View ?: throw UninitializedPropertyAccessException("lateinit property item1View has not been initialized")

        fun getItem2View(): ViewGroup =
                item2View ?: throw UninitializedPropertyAccessException("lateinit property item2View has not been initialized")

        fun getItem3View(): ViewGroup =
                item3View ?: throw UninitializedPropertyAccessException("lateinit property item3View has not been initialized")

        fun getOpeningView(): ViewGroup =
                openingView ?: throw UninitializedPropertyAccessException("lateinit property openingView has not been initialized")
    }

    // ButterKnife finds this binding by the name of the view holder class
    class Block4NodesViewHolder_ViewBinding(target: Block4NodesViewHolder, view: View) :
            Unbinder {
        /**
         * Cleared by unbind, so a second call can detect that the bindings are gone.
         */
        private var target: Block4NodesViewHolder?
        override fun unbind() {
            // A second unbind throws IllegalStateException because target is already null.
            val target: Block4NodesViewHolder = this.target
                    ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null
            // After these assignments, every get...View getter on the holder throws until the
            // views are bound again.
            target.titleView = null
            target.openingView = null
            target.item1View = null
            target.item2View = null
            target.item3View = null
            target.moreButtonView = null
            target.dividerBottom = null
        }

        init {
            this.target = target
            // titleView, openingView and moreButtonView use optional lookups that leave the field
            // null when the id is missing. The item views use required lookups that throw with the
            // quoted field name in the message.
            target.titleView = Utils.findOptionalViewAsType(
                    view,
                    R.id.titleView,
                    "field 'titleView'",
                    ViewGroup::class.java
            )
            target.openingView = Utils.findOptionalViewAsType(
                    view,
                    R.id.openingView,
                    "field 'openingView'",
                    ViewGroup::class.java
            )
            target.item1View = Utils.findRequiredViewAsType(
                    view,
                    R.id.item1,
                    "field 'item1View'",
                    ViewGroup::class.java
            )
            target.item2View = Utils.findRequiredViewAsType(
                    view,
                    R.id.item2,
                    "field 'item2View'",
                    ViewGroup::class.java
            )
            target.item3View = Utils.findRequiredViewAsType(
                    view,
                    R.id.item3,
                    "field 'item3View'",
                    ViewGroup::class.java
            )
            target.moreButtonView = Utils.findOptionalViewAsType(
                    view,
                    R.id.moreButtonView,
                    "field 'moreButtonView'",
                    ViewGroup::class.java
            )
            // Plain findViewById, so the field is null when the layout has no such id.
            target.dividerBottom =
                    view.findViewById(R.id.dividerBottom)
        }
    }

    /**
     * Called by the delegate manager for each position to pick a delegate; true only for
     * BLOCK_4_NODES entries.
     */
    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return isBlock4NodesAt(items as List<Content2>, position)
    }

    /**
     * Forwards to bindItems, which performs the holder cast and the Block check.
     */
    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindItems(items as List<Content2>, position, holder, payloads)
    }
}
