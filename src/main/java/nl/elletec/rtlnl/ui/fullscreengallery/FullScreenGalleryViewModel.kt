/*
 * Rebuilds a full-screen image gallery from saved navigation arguments. It turns the image list
 * and the URL of the first image to show into a GalleryState, built once. It also passes on the
 * preferences settings flow and the network helper.
 */
package nl.elletec.rtlnl.ui.fullscreengallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import gallery.GalleryState

import javax.inject.Inject

import network.NetworkHelper

import nl.elletec.rtlnl.main.model.LifecycleObserverCompat
import nl.elletec.rtnl.core.model.listitem.ImageModel

import preferences.Preferences

@HiltViewModel
class FullScreenGalleryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val networkHelper: NetworkHelper,
    preferences: Preferences,
) : ViewModel(), LifecycleObserverCompat {

    private val imageList: List<ImageModel> =
        savedStateHandle.get<ArrayList<ImageModel>>("imageList")
            ?.toList()
            ?: emptyList()
    /**
     * imageList is declared above this, so it is set first. Without an activeUrl the index is 0. A
     * URL that matches no image makes indexOfFirst return -1, which goes into GalleryState
     * unchanged.
     */
    private val activeIndex: Int =
        savedStateHandle.get<String>("activeUrl")
            ?.let { url ->
                imageList.indexOfFirst { image -> image.imageUrl == url }
            } ?: 0
    private val state = GalleryState(activeIndex, imageList)

    private val settingsFlow = preferences.settingsFlow
    override fun getNetworkHelper(): NetworkHelper = networkHelper

    fun getSettingsFlow() = settingsFlow

    fun getState(): GalleryState = state
}
