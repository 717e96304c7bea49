/*
 * Shows one data-visualisation article loaded from a url alias passed as a fragment argument.
 * onAttach reads the alias, pulls topic, identifier and place from its query string, reports a
 * screen view and Adobe labels, and starts the fetch. The result arrives in showNodeEntry, which
 * turns the entry into an ordered list of Content2 rows and hands it to the adapter once the
 * fragment is active. onViewCreated attaches the same adapter to the RecyclerView, so rows may be
 * set before or after the view exists. On a fetch error the failure is logged and renderList is
 * still called.
 */
package nl.elletec.rng.nodes

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import logging.Logger2

import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.data.entity.Paragraph
import nl.elletec.rng.data.entity.dni.Content
import nl.elletec.rng.data.entity.dni.NodeEntry
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.service.DniService
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

class DniFragment : DniFragmentBase() {

    lateinit var nodeService: DniService
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    lateinit var contentService: ContentService
    lateinit var consentService: ConsentService
    lateinit var trackerService: AnalyticsTracker

    /**
     * Set in onAttach only when the stored analytics carry Adobe view labels; while it stays null,
     * sendAdobeAnalytics sends nothing.
     */
    private var adobeLabels: MutableMap<String, String>? = null
    /**
     * These three default to empty strings when a query parameter is missing, so the title,
     * tracking path and Adobe labels still build, with blank segments.
     */
    private var topic: String = ""
    private var place: String = ""
    private var identifier: String = ""

    override fun onContentPrepared() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val arguments = arguments
        _urlAlias = arguments?.getString("urlAlias")

        // For an alias ending in ?topic=a&identifier=b&place=c, the screen path becomes
        // /zoek-het-op/datavisualisatie/a/b/c and the title becomes Zoek het op a c.
        val uri = Uri.parse(_urlAlias)
        topic = uri.getQueryParameter("topic") ?: ""
        identifier = uri.getQueryParameter("identifier") ?: ""
        place = uri.getQueryParameter("place") ?: ""

        val title = "Zoek het op $topic $place"
        val path = "/zoek-het-op/datavisualisatie/$topic/$identifier/$place"

        trackerService.trackScreenPath(title, path)

        // startTime marks the request start so showNodeEntry can report the call duration; the
        // subscription is kept in disposables rather than dropped.
        if (_urlAlias != null) {
            startTime = System.currentTimeMillis()
            disposables.add(
                nodeService.fetchEntryDetails(_urlAlias)
                    .subscribe(
                        { showNodeEntry(it) },
                        { showLoadError(it) }
                    )
            )
        }

        // Adobe Tag Management
        val analytics = contentService.readAnalytics()
        if (analytics != null) {
            val viewLabels = analytics.viewLabels
            if (viewLabels != null) {
                // Labels are sent only when the analytics, its view labels and the Adobe map are
                // all non-null; any null skips Adobe tracking without an error.
                val adobeLabels1 = viewLabels.getAdobeLabels(false)
                if (adobeLabels1 != null) {
                    adobeLabels = adobeLabels1
                    sendAdobeAnalytics()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_node, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val llm = LinearLayoutManager(activity)
        llm.orientation = RecyclerView.VERTICAL

        recyclerView.layoutManager = llm
        // Blocking descendant focus stops child views from taking focus, which could otherwise
        // make the list scroll to them.
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        recyclerView.adapter = adapter

        loadContent()
    }

    private fun showLoadError(throwable: Throwable) {
        Logger2.d(throwable, "Data could not be downloaded!")
        // The error can arrive after the fragment is detached, so the UI is touched only while the
        // fragment is added.
        if (!isAdded()) {
            return
        }
        renderList()
    }

    private fun showNodeEntry(entry: NodeEntry) {
        // Timing of the network call, shown in a toast outside production
        val callTiming = "Call: " + (System.currentTimeMillis() - startTime) + " ms"

        // Resetting here makes the later UI figure measure only list building. A call started at
        // 1000 ms and answered at 1450 reads Call: 450 ms; if building ends at 1480, the toast
        // adds UI: 30 ms.
        startTime = System.currentTimeMillis()

        if (!isAdded()) {
            return
        }

        if (isActive && activity != null) {
            val activity = activity
            if (activity is BaseActivity) {
                activity.onNodeSelected(null)
            }
        }

        val styleSheet = StyleSheetManager.getStyleSheetForTheme(null)
        // Rows are appended in display order: header, ad, body items, source, then a spacer. The
        // header and source are skipped when the entry has no content.
        val contentList = mutableListOf<Content2>()
        entry.content?.let {
            contentList.add(
                Content2(
                    ContentType.ARTICLE_HEADER,
                    it.toNode(),
                    null,
                    styleSheet
                )
            )
        }

        // The ad row is added only with ad consent; createAdData accepts null content and then
        // leaves the node title null.
        if (consentService.adConsent) {
            // AD
            contentList.add(
                Content2(
                    ContentType.AD, createAdData(entry.content),
                    null, styleSheet
                )
            )
        }
        // Body items whose type matches none of the cases are dropped without adding a row.
        entry.content?.bodyItems?.toList()?.forEach {
            when {
                it.type == "map" -> {
                    // MAP IFRAME
                    contentList.add(
                        Content2(
                            ContentType.MAP_IFRAME, it.value,
                            null, styleSheet
                        )
                    )
                }
                // A style block is prepended so the raw table HTML gets collapsed borders, 40px
                // rows and shaded even rows.
                it.type == "table" -> {
                    // HTML TABLE
                    val htmlWithCss = "<style type=\"text/css\">    table{border-collapse: collapse;}table, th{border:1px solid #edeff1}th{height: 40px; text-align: left; padding: 5px;}tr{height: 40px; text-align: left;}th,tr:nth-child(even) {background-color: #f1f1f1;}td {padding-left: 5px;padding-right: 5px; padding-top: 0px; padding-bottom: 0px;}</style> " + it.value
                    contentList.add(Content2(ContentType.HTML, htmlWithCss, null, styleSheet))
                }
                it.type == "text" -> {
                    val paragraph = Paragraph()
                    paragraph.text = it.value
                    // Only the style value greyBox gives a grey box; any other value, including
                    // null, gives plain text.
                    paragraph.style = if (it.style == "greyBox")
                        Paragraph.Style.GREY_BOX
                    else Paragraph.Style.NONE
                    contentList.add(
                        Content2(
                            ContentType.ARTICLE_PARAGRAPH_TEXT, paragraph,
                            null, styleSheet
                        )
                    )
                }
                // The title row is always added, but a chart row follows only for line,
                // horizontalBar or bar; any other graph type shows just the title.
                it.type == "graph" -> {
                    contentList.add(
                        Content2(
                            ContentType.DNI_CHART_TITLE, it.graphTitle,
                            null, styleSheet
                        )
                    )
                    when (it.graphType) {
                        "line" -> {
                            // LINE_CHART
                            contentList.add(
                                Content2(
                                    ContentType.DNI_LINE_CHART, it,
                                    null, styleSheet
                                )
                            )
                        }
                        "horizontalBar" -> {
                            // HORIZONTAL BAR CHART
                            contentList.add(
                                Content2(
                                    ContentType.DNI_HORIZONTAL_BAR_CHART, it,
                                    null, styleSheet
                                )
                            )
                        }
                        "bar" -> {
                            // BAR CHART
                            contentList.add(
                                Content2(
                                    ContentType.DNI_BAR_CHART, it,
                                    null, styleSheet
                                )
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }
        // After the source, a spacer row sized by _controlBarHeight is always added last, so the
        // final rows can scroll clear of the control bar.
        entry.content?.source?.let {
            // SOURCE
            contentList.add(Content2(ContentType.DNI_SOURCE, it, null, styleSheet))
        }

        // EMPTY SPACE FOR CONTROL BAR
        contentList.add(
            Content2(
                ContentType.EMPTY_SPACE, _controlBarHeight,
                null, styleSheet, -1
            )
        )

        // items is stored even when the fragment is not active; the adapter receives it here only
        // while the fragment is active.
        items = contentList

        if (isActive) {
            adapter.setItems(items)
            renderList()
        }

        val uiTiming = ", UI: " + (System.currentTimeMillis() - startTime).toString() + " ms"

        if (!UrlUtils.isProduction() && isActive) {
            Toast.makeText(activity, callTiming + uiTiming, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Writes six page labels for this topic, place and identifier into adobeLabels, adds the
     * common labels, then sends the view. onAttach calls it only after adobeLabels has been set.
     */
    private fun sendAdobeAnalytics() {
        if (adobeLabels != null) {
            adobeLabels!!.put("cd.pagename", "examplenews.zoek-het-op." + topic + ".article")
            adobeLabels!!.put("cd.navigation_breadcrumb", "zoek-het-op")
            adobeLabels!!.put("cd.page_type", "article")
            adobeLabels!!.put("cd.title", "Zoek het op $topic $place")
            adobeLabels!!.put("cd.nb26", "examplenews.zoek-het-op." + topic)
            adobeLabels!!.put("cd.contentid", identifier)
            trackerService.addCommonLabels(adobeLabels!!)
            trackerService.sendAdobeView(null, adobeLabels!!)
        }
    }

    protected fun createAdData(content: Content?): AdData {
        // isTablet picks between the two size lists.
        val sizes = if (isTablet) AdData.SIZES_300_SQUARE_PELLATIX else AdData.SIZES_300_ALL_PELLATIX
        val location = AdData.Location.ARTICLE
        // The node carries only the url alias and the content title; the slot is fixed to top1 in
        // the article location.
        val node = Node()
        node.url = _urlAlias
        node.title = content?.title
        return AdData(
            node,
            location,
            _configService?.adId,
            "top1",
            sizes
        )
    }

    companion object {
        /** The url becomes the urlAlias argument that onCreate reads. */
        fun newInstance(url: String): DniFragment {
            // The argument must be in place before the fragment is attached, because onAttach
            // reads it and parses it at once.
            val fragment = DniFragment()
            val arguments = Bundle()
            arguments.putString("urlAlias", url)
            fragment.arguments = arguments
            return fragment
        }
    }
}
