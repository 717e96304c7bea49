/*
 * Shows a data-visualisation entry as a vertical list of content rows built from a fetched
 * NodeEntry. onAttach reads topic, identifier and place from the urlAlias argument, tracks the
 * view and the label map, and starts the fetch through DniService. onViewCreated wires the
 * RecyclerView to the inherited adapter and shows a spinner. onDataReady turns the response into
 * Content rows, and onDataError only logs and hides the spinner.
 */
package nl.elletec.rng.dni

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import nl.elletec.rng.ContentFragment
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.data.entity.dni.BodyItem
import nl.elletec.rng.data.entity.dni.Content as DniContent
import nl.elletec.rng.data.entity.dni.NodeEntry
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.service.DniService
import nl.elletec.rng.service.TrackerService
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.utils.Utils

import timber.log.Timber

class DniFragment : ContentFragment() {

    @Inject
    internal lateinit var contentService: ContentService

    @Inject
    internal lateinit var dniService: DniService

    @Inject
    internal lateinit var consentService: ConsentService

    @Inject
    internal lateinit var trackerService: TrackerService

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Stays null when any link of the analytics lookup in onAttach is null, and in that case no
     * label event is sent.
     */
    private var adobeLabels: MutableMap<String, String>? = null
    /**
     * These three fields are set from query parameters in onAttach, and a missing parameter
     * becomes an empty string.
     */
    private var topic: String = ""
    private var place: String = ""
    private var id: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_node, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because trackerService and dniService are used just below.
        RngApplication.get(context).component().inject(this)

        // Without arguments urlAlias is null. The urlAlias value itself may also be null.
        _urlAlias = arguments?.run {
            getString("urlAlias")
        }

        // A null alias is parsed as an empty string so the fields still get values. For example,
        // "?topic=a&identifier=7&place=b" gives the path "/zoek-het-op/datavisualisatie/a/7/b".
        with(Uri.parse(_urlAlias ?: "")) {
            topic = getQueryParameter("topic") ?: ""
            id = getQueryParameter("identifier") ?: ""
            place = getQueryParameter("place") ?: ""

            val title = "Zoek het op $topic $place"
            val path = "/zoek-het-op/datavisualisatie/$topic/$id/$place"
            trackerService.trackViewInFirebaseAndGA(title, path)
        }

        // Only a non-null alias starts a fetch. The timestamp marks the start of the call for the
        // timing in onDataReady.
        if (_urlAlias != null) {
            _startTimestamp = System.currentTimeMillis()
            _disposables.add(dniService.fetchEntryDetails(_urlAlias)
                .subscribe(
                    { onDataReady(it) }
                ) { e ->
                    onDataError(e)
                }
            )
        }

        // This runs after the fields are parsed, so the labels written in trackAdobe carry the
        // current topic, place and id.
        contentService.readAnalytics()?.viewLabels?.getAdobeLabels(false)?.let {
            adobeLabels = it
            trackAdobe()
        }
    }

    private fun trackAdobe() {
        // Overwrites these keys in the label map, then lets trackerService fill placeholders
        // before the event is sent.
        adobeLabels?.run {
            set("cd.pagename", "rtlnieuws.zoek-het-op.$topic.article")
            set("cd.navigation_breadcrumb", "zoek-het-op")
            set("cd.page_type", "article")
            set("cd.title", "Zoek het op $topic $place")
            set("cd.nb26", "rtlnieuws.zoek-het-op.$topic")
            set("cd.contentid", id)

            trackerService.fillPlaceholders(this)
            trackerService.trackAdobeEvent(null, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        recyclerView.adapter = _adapter

        // The spinner stays until onDataError removes it, or until onDataReady removes it while
        // the fragment is visible.
        addLoadingSpinner()
    }

    private fun onDataReady(firstNodeEntry: NodeEntry) {
        // The first figure measures the network call. The timestamp is then reset so that logUI
        // measures building the rows.
        val logCall = "Call: ${System.currentTimeMillis() - _startTimestamp} ms"
        _startTimestamp = System.currentTimeMillis()
        // Results that arrive after detaching are dropped before any view or activity is touched.
        if (!isAdded) return
        if (_visible && activity != null) {
            (activity as BaseActivity).onNodeShown(null)
        }

        val styleSheet = StyleSheetManager.getStyleSheetForTheme(null)
        val contents = mutableListOf<Content>()

        // The rows come in this order: header, ad (only with ad consent), body items in their
        // given order, source, and then a trailing blank row.
        if (firstNodeEntry.content != null) contents.add(Content(Content2.ContentType.ARTICLE_HEADER, firstNodeEntry.content?.toNode(), null, styleSheet))

        if (consentService.adConsent) {
            contents.add(Content(Content2.ContentType.AD, getAdData(firstNodeEntry.content), null, styleSheet))
        }

        // Null body items are skipped. Items whose type is not map, table, text or graph add no
        // row.
        firstNodeEntry.content?.bodyItems?.filterNotNull()?.forEach { bodyItem: BodyItem ->
            val type = bodyItem.type
            val style = bodyItem.style
            when {
                type == "map"  -> contents.add(Content(Content2.ContentType.MAP_IFRAME, bodyItem.value, null, styleSheet))
                type == "table" -> {
                    // This stylesheet is prepended to the table HTML so that the borders, row
                    // heights and striped rows come with it.
                    val tableCss = "<style type=\"text/css\">" +
                            "    table{border-collapse: collapse;}" +
                            "table, th{border:1px solid #edeff1}" +
                            "th{height: 40px; text-align: left; padding: 5px;}" +
                            "tr{height: 40px; text-align: left;}" +
                            "th,tr:nth-child(even) {background-color: #f1f1f1;}" +
                            "td {padding-left: 5px;padding-right: 5px; padding-top: 0px; padding-bottom: 0px;}" +
                            "</style> "
                    contents.add(Content(Content2.ContentType.HTML, tableCss + bodyItem.value, null, styleSheet))
                }
                type == "text"  ->contents.add(Content(
                    Content2.ContentType.ARTICLE_PARAGRAPH_TEXT,
                    Paragraph().apply {
                        text = bodyItem.value
                        // Only the style "greyBox" gives a grey box; any other value, null
                        // included, gives no style.
                        this.style = if(style == "greyBox") Paragraph.Style.GREY_BOX else Paragraph.Style.NONE
                    },
                    null,
                    styleSheet))
                type == "graph" -> {
                    // The title row is added before the graphType check. A null graphType skips to
                    // the next item, and an unknown graphType also leaves only the title.
                    contents.add(Content(Content2.ContentType.DNI_CHART_TITLE, bodyItem.graphTitle, null, styleSheet))
                    when (bodyItem.graphType ?: return@forEach) {
                        "horizontalBar" -> contents.add(Content(Content2.ContentType.DNI_HORIZONTAL_BAR_CHART, bodyItem, null, styleSheet))
                        "bar" -> contents.add(Content(Content2.ContentType.DNI_BAR_CHART, bodyItem, null, styleSheet))
                        "line" -> contents.add(Content(Content2.ContentType.DNI_LINE_CHART, bodyItem, null, styleSheet))
                    }
                }
            }
        }

        if (firstNodeEntry.content?.source != null) contents.add(Content( Content2.ContentType.DNI_SOURCE, firstNodeEntry.content?.source, null, styleSheet))

        // A white blank row as tall as _controlBarHeight closes the list.
        contents.add(Content(
            Content2.ContentType.EMPTY_SPACE,
            _controlBarHeight,
            null,
            styleSheet,
            Color.WHITE))

        // The rows are stored even when the fragment is not visible; only when visible are they
        // pushed to the adapter here.
        _contents = contents

        if (_visible) {
            _adapter.setItemsAndNotify(_contents)
            removeLoadingSpinner()
        }

        val logUI = "$logCall, UI: ${System.currentTimeMillis() - _startTimestamp} ms"
        // The timing toast appears only in non-production builds while the fragment is visible.
        if (!Utils.isProd() && _visible) Toast.makeText(activity, logUI, Toast.LENGTH_LONG).show()
    }

    /**
     * This does nothing, so a full refresh request leaves the current rows unchanged.
     */
    override fun triggerFullRefresh() {}

    protected fun getAdData(content: DniContent?): AdData {
        // Tablets get the square size set, and other devices get the full size set.
        val sizes = if (_isTablet) AdData.SIZES_300_SQUARE_PELLATIX else AdData.SIZES_300_ALL_PELLATIX

        return AdData(
        Node().apply {
            url = _urlAlias
            title = content?.title
        },
        AdData.Location.ARTICLE,
        _configService.adId,
        "top1",
        sizes)
    }

    private fun onDataError(throwable: Throwable) {
        // Logging happens before the isAdded check, so failures are recorded even after the
        // fragment detaches.
        Timber.e(throwable, "Data could not be downloaded!")
        if (!isAdded) return

        removeLoadingSpinner()
    }

    companion object {
        /**
         * Without arguments the alias stays null, so no entry is fetched and only the view with
         * empty fields is tracked.
         */
        fun newInstance(): DniFragment = DniFragment()

        fun newInstance(url: String): DniFragment {
            val fragment = DniFragment()
            val arguments = Bundle()
            // onAttach reads the alias back under the same "urlAlias" key.
            arguments.putString("urlAlias", url)
            fragment.arguments = arguments
            return fragment
        }
    }
}
