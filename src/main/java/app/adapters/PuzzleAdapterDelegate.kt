/*
 * Shows PUZZLE_BLOCK entries as a horizontally scrolling Compose row inside a RecyclerView item.
 * onCreateViewHolder inflates viewholder_puzzle_block into a PuzzleViewHolder, whose puzzleView
 * receives Compose content on each bind. The row lists puzzleItems under RtlNewsTheme, and tapping
 * any item posts an AlertsDialogEvent on the EventBus. onViewRecycled and onViewDetachedFromWindow
 * only forward to the base class.
 */
package app.adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.delegates.PuzzleViewHolder
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import events.AlertsDialogEvent
import org.greenrobot.eventbus.EventBus
import section.composables.PuzzleItem
import section.composables.puzzleItems
import app.theme.RtlNewsTheme

/**
 * bus is public; in this file it is only used to post the tap event.
 */
class PuzzleAdapterDelegate(private val activity: Activity, val bus : EventBus) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_puzzle_block, parent, false)
        return PuzzleViewHolder(view)
    }
    /**
     * Adds nothing beyond the base implementation.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.PUZZLE_BLOCK
    }

    /**
     * The items list and position are ignored. The row always comes from puzzleItems, so every
     * puzzle block renders the same content. Each bind calls setContent again, replacing the
     * earlier composition.
     */
    override fun onBindViewHolder(p0: List<Content2>, p1: Int, holder: RecyclerView.ViewHolder, p3: MutableList<Any>) {
        // Holders of any other type are left unbound.
        if (holder is PuzzleViewHolder) {
            holder.puzzleView.setContent {
                // The theme wraps the row so MaterialTheme.colors.background resolves to this
                // theme's colours.
                RtlNewsTheme {
                    // Horizontally scrolling row of puzzle items
                    LazyRow(
                            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background),
                            contentPadding = PaddingValues(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No key is passed, so items are identified by their position in
                        // puzzleItems.
                        items(puzzleItems) { item ->
                            PuzzleItem(item,
                                    {
                                        // The tapped item is not sent with the event, so a
                                        // subscriber cannot tell which puzzle was chosen.
                                        bus.post(AlertsDialogEvent()) }
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * Only forwards to the base class.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

}
