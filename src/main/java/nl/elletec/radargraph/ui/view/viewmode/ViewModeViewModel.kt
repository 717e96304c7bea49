/*
 * Reads the stored graph-mode preference once at construction and publishes the view mode through
 * viewMode: GRAPH when isGraphViewMode is true, otherwise RADAR.
 */
package nl.elletec.radargraph.ui.view.viewmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mode.ViewMode
import prefs.Preferences
import usecase.HasGraph

internal class ViewModeViewModel @ds.a_2 constructor(
    private val hasGraph: HasGraph,
    private val radarGraphPreferences: Preferences
) : ViewModel() {

    private val _viewMode = MutableLiveData<ViewMode>()
    private var currentViewMode: ViewMode
    val viewMode: LiveData<ViewMode> = _viewMode

    init {
        val isGraphMode = radarGraphPreferences.isGraphViewMode
        currentViewMode = if (isGraphMode) ViewMode.GRAPH else ViewMode.RADAR
        _viewMode.m(currentViewMode)
    }
}
