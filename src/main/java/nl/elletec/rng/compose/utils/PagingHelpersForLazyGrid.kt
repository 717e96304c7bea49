package nl.elletec.rng.compose.utils

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

/**
 * A version of [LazyGridScope.items] for [LazyPagingItems], similar to [androidx.paging.compose.items],
 * but providing the [index] as well as the item.
 *
 * @param lazyPagingItems the [LazyPagingItems] from which items will be taken.
 * @param key a factory of stable and unique keys representing the item. Using the same key
 *   for multiple items in the list is not allowed. Type of the key should be saveable
 *   via Bundle on Android. If null is passed the position in the list will represent the key.
 * @param span a factory with a [LazyGridItemSpanScope] that used for customizing how items span
 *   each row or column in the grid.
 * @param itemContent the content displayed by a single item. In case the item is `null`, the
 *   [itemContent] method should handle the logic of displaying a placeholder instead of the main
 *   content displayed by an item which is not `null`.
 */
fun <T : Any> LazyGridScope.itemsIndexed(
    lazyPagingItems: LazyPagingItems<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)? = null,
    itemContent: @Composable LazyGridItemScope.(index: Int, value: T?) -> Unit
) {
    // With no key factory, the item's position serves as its key.
    items(
        count = lazyPagingItems.itemCount,
        key = key?.let { keyFactory: (index: Int, item: T) -> Any ->
            { index: Int ->
                val item = lazyPagingItems.peek(index)
                // peek reads without triggering a page load. Unloaded slots get a placeholder key
                // built from the index, so they never collide with real keys.
                if (item == null) {
                    PagingPlaceholderKey(index)
                } else {
                    keyFactory(index, item)
                }
            }
        },
        span = span,
        itemContent = { index -> itemContent(index, lazyPagingItems[index]) }
    )
}

/**
 * Key used for items that are not loaded yet, so that they don't collide with the keys of loaded items.
 */
@SuppressLint("BanParcelableUsage")
private class PagingPlaceholderKey(private val index: Int) : Parcelable {
    /**
     * Lazy keys must be saveable in a Bundle. Only the index is written, and CREATOR restores it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    override fun describeContents(): Int = 0

    /**
     * Two placeholders are equal exactly when their indexes match, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingPlaceholderKey) {
            return false
        }

        return index == other.index
    }

    override fun hashCode(): Int = index

    override fun toString(): String {
        return "PagingPlaceholderKey(index=$index)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagingPlaceholderKey> =
            object : Parcelable.Creator<PagingPlaceholderKey> {
                override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey {
                    return PagingPlaceholderKey(parcel.readInt())
                }

                override fun newArray(size: Int): Array<PagingPlaceholderKey?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
