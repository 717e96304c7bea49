package ui

import nl.elletec.rtnl.core.model.listitem.ItemModel

/** What the programme page shows: loading, its rows, or an error. */
sealed class UiState {
    object Loading : UiState()
    object Error : UiState()
    data class Success(val items: List<ItemModel>) : UiState()
}
