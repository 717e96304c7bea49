package nl.elletec.radargraph.ui.view.graph.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import display.GraphDisplay
import display.GraphItem
import display.TimelineEvent
import graphics.DefaultGraphPaints
import graphics.GraphAnimation
import graphics.GraphPaints
import graphics.ValueLabel
import graphtype.GraphType
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import model.AxisLabel
import model.GraphLabel
import model.GraphPoint
import nl.elletec.radargraph.ui.view.graph.view.GraphBounds.Area
import res.RadarDimens
import res.RadarStrings
import settings.Settings
import util.DateFormatter
import util.SdkVersion
import z30.k_2
import z30.q_2

class GraphView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Holds the current bounds, dimensions and coordinates of the graph, labels and such.
     */
    private var bounds: GraphBounds? = null

    /**
     * Holds the currently displayed graph information, like series, labels, etc..
     */
    private var graphDisplay: GraphDisplay? = null

    /**
     * Holds the various paints used in the graph view
     */
    private var graphPaints: GraphPaints = DefaultGraphPaints(context)

    /**
     * A list of points in the graph series.
     */
    private var points = emptyList<GraphPoint>()

    /**
     * A list of labels to display on the x-axis (time-based).
     */
    private var axisLabels = emptyList<AxisLabel>()

    /**
     * A list of time-based entries used for the user to select and for the current time.
     */
    private var labels: List<GraphLabel> = emptyList()

    /**
     * Object to hold the label for the centre point.
     */
    private var valueLabel: ValueLabel? = null

    /**
     * List of dates for _all_ possible days corresponding to days displayed in the graph.
     */
    private var timeLine: List<k_2> = emptyList()

    /**
     * Used to store the current touch position.
     */
    private var touchX: Float? = null

    /**
     * The path used in updating the graph series
     */
    private var linePath: Path = Path()

    /**
     * A list of [Path] objects for representing bars in a bar graph.
     */
    private var barPaths: Map<Path, Paint> = mutableMapOf()

    /**
     * The path used for making the focus line and label at the top.
     */
    private var selectionPath: Path = Path()

    /**
     * The path used for drawing the selection line.
     */
    private var selectionLinePath: Path = Path()

    /**
     * A path to display a label for the current (now) date.
     */
    private var nowPath: Path = Path()

    /**
     * A path representing a label for the selected date.
     */
    private var selectedEntryPath: Path = Path()

    /**
     * The label text of the selected date.
     */
    private var selectedDateLabel: String? = null

    /**
     * The date that the user has currently selected.
     */
    private var selectedDate: k_2? = null

    /**
     * The index of the currently selected date in the graph.
     */
    private var selectedIndex = 0

    /**
     * The entry of the currently selected date.
     */
    private var selectedEntry: GraphLabel? = null

    /**
     * A path highlighting the selection.
     */
    private var hoverPath: Path? = null

    /**
     * Non-null when the label for the current date and time should be shown. Defaults to null,
     * so that we may hide this label.
     */
    private var nowLabel: String? = null

    /**
     * The entry of the label for the current date and time.
     */
    private var nowEntry: GraphLabel? = null

    /**
     * A [PathBuilder] used for creating and updating graphic objects.
     */
    private var pathBuilder: PathBuilder? = null

    /**
     * A callback for timeline events.
     */
    var timelineListener: (TimelineEvent.() -> Unit)? = null

    /**
     * A rect to highlight
     */
    private var highlightRect: Rect? = null

    /**
     * The width of the label used for the selected date and time.
     */
    private val labelWidth: Float =
        graphPaints.subtitlePaint.measureText("10.0 mm/h") + resources.getDimension(RadarDimens.label_padding)

    /**
     * The custom size of the bottom margin.
     */
    private val bottomMargin = resources.getDimension(RadarDimens.bottom_margin)

    private val vibrator = context.getSystemService(Vibrator::class.java)

    private var vibrationEffect: VibrationEffect? = null

    private var lastVibratedIndex = 0

    /**
     * Whether haptic feedback is given while moving over the entries.
     */
    private var hapticEnabled = true

    init {
        setOnTouchListener { view, motionEvent ->
            val bbx = getBounds().area
            // Index of the entry under the finger, from equal-width slots across the area. With
            // width 300 and 10 labels each slot is 30 px, so x = left + 95 gives index 3. With no
            // labels the slot width is infinite, the index is 0, and the size check below rejects
            // it.
            val index =
                ((motionEvent.x - bbx.left) / (getBounds().width / labels.size.toFloat())).toInt()

            // only react when [motionEvent.x] is inside the graph area.
            if (motionEvent.x > bbx.left &&
                motionEvent.x < bbx.right &&
                index < this@GraphView.labels.size
            ) {
                // moves only count near the selected entry; getOrNull covers a selectedIndex left
                // past the end of a shorter label list, where no entry is selected.
                if (!(motionEvent.action != MotionEvent.ACTION_UP &&
                            this@GraphView.labels.getOrNull(selectedIndex)?.let {
                                motionEvent.x > it.x - 100 + bbx.left && motionEvent.x < it.x + 100 + bbx.left
                            } != true)
                ) {

                    if (hapticEnabled) {
                        vibrateOnIndexChange(index)
                    }

                    // keep the parent from intercepting the touch events.
                    view.parent.requestDisallowInterceptTouchEvent(true)

                    timelineListener?.invoke(TimelineEvent.Select(this@GraphView.labels[index].date))
                    // touchX is only kept while dragging, so the selection follows the finger. On
                    // down or up it is null and snaps to the entry. It must be set before
                    // updateSelection, which reads it.
                    touchX = when (motionEvent.action) {
                        MotionEvent.ACTION_MOVE -> motionEvent.x
                        else -> null
                    }

                    updateSelection(index)
                    invalidate()
                }
            }

            // Runs even when the event fell outside the area, so a gesture that ends anywhere
            // still clears the selection and resets touchX.
            if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                performClick()
                touchX = null
                timelineListener?.invoke(TimelineEvent.Clear)
            }

            // Consuming every event keeps the rest of the gesture coming to this view.
            true
        }
    }

    /**
     * Signals haptic feedback when scrolling in the timeline views. Only vibrates when the new
     * selection differs from the previous selection.
     *
     * @param index - An [Int] value representing the index of the new selection.
     */
    fun vibrateOnIndexChange(index: Int) {
        // VibrationEffect.createPredefined needs API 29, so older devices get no haptic feedback
        // at all.
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.Q)) {
            val vibration = when (vibrationEffect) {
                null -> {
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK).also {
                        vibrationEffect = it
                    }
                }

                else -> {
                    vibrationEffect!!
                }
            }

            // lastVibratedIndex starts at 0, so the first move onto entry 0 does not vibrate.
            if (lastVibratedIndex != index) {
                vibrator.vibrate(vibration)
                lastVibratedIndex = index
            }
        }
    }

    /**
     * Use this function to update the selected timeline entry
     *
     * @param index - An [Int] representing the index of the selected timeline entry
     */
    fun updateSelection(index: Int) {
        pathBuilder?.run {
            selectionPath = createSelectionPath(
                labels[index],
                touchX,
                labelWidth
            )

            selectionLinePath = createSelectionLinePath(
                labels[index],
                touchX
            )

            // The rect spans labelWidth on either side of the entry over the full view height.
            // onDraw and onLayout hand it to the system as a gesture exclusion area.
            highlightRect = Rect(
                labels[index].x.toInt() - labelWidth.toInt(),
                0,
                labels[index].x.toInt() + labelWidth.toInt(),
                this@GraphView.height
            )
        }
    }

    /**
     * Selects the entry with the passed date. Invalidates the view after selection, in order
     * for this entry to be drawn.
     *
     * @param indexTime - The date to select in the timeline. If this value
     * does not exist in the field value [labels], the selected date retains its value.
     */
    fun selectDate(indexTime: k_2) {
        val index = labels.indexOfFirst {
            it.date == indexTime
        }

        if (index == -1) {
            return
        }

        // selectedIndex must be set before updateSelection and the label updates, because
        // updatePaths and drawSelection read it later. Dates not in labels leave everything
        // unchanged.
        selectedIndex = index
        updateSelection(index)
        updateNowLabel()
        updateSelectedLabel()
        postInvalidateOnAnimation()
    }

    /**
     * Animates the series path to a new value. Also changes the color of the
     * graph to the one indicated by the new dataset.
     */
    fun animateTo(
        graphAnimation: GraphAnimation,
        targetColor: Int
    ) {
        val startColor = graphPaints.seriesPaint.color
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animator ->
            val argbEvaluator = ArgbEvaluator()
            // The colour runs at twice the speed of the path. With an animated value of 0.25 it is
            // already halfway, and it reaches the target colour after 375 of the 750 ms.
            val progress = (animator.animatedValue as Float * 2f).coerceAtMost(1f)
            val color = argbEvaluator.evaluate(progress, startColor, targetColor) as Int
            graphPaints.seriesPaint.color = color

            linePath = pathBuilder?.createLinePath(graphAnimation.pointsAt(animator.animatedValue as Float))
                ?: Path()

            barPaths = pathBuilder?.createBarPaths(graphAnimation.pointsAt(animator.animatedValue as Float), graphDisplay)
                ?: mutableMapOf()

            postInvalidateOnAnimation()
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Rebuilt from points rather than the last animation frame. setGraph assigns the
                // new points right after starting, so the final frame matches the target.
                linePath = pathBuilder?.createLinePath(points) ?: Path()
                barPaths = pathBuilder?.createBarPaths(points, graphDisplay) ?: mutableMapOf()
                postInvalidateOnAnimation()
            }
        })
        animator.duration = 750L
        animator.start()
    }

    /**
     * Draws the marker and the label of the selected date.
     * @param canvas A [Canvas] object for drawing the selected date in the timeline.
     */
    protected fun drawSelectedDate(canvas: Canvas) {
        if (labels.isEmpty() || selectedEntry == null || selectedDateLabel == null) {
            return
        }

        canvas.drawPath(selectedEntryPath, graphPaints.selectedDatePaint)
        selectedEntry?.run {
            val margin = resources.getDimensionPixelOffset(RadarDimens.label_margin)
            // Entry x is relative to the graph area, so area.left is added. The text is centred by
            // half its subtitle width, and the baseline sits one label height plus the margin
            // below the area top.
            val left = x + bounds!!.area.left - subtitleWidth / 2
            val vertical = bounds!!.area.top + height + margin
            canvas.drawText(selectedDateLabel!!, left, vertical, graphPaints.selectedDateTextPaint)
        }
    }

    /**
     * Draws the series on the graph, either as a line graph or as a bar graph.
     */
    protected fun drawSeries(canvas: Canvas) {
        // With no display or no graph type nothing is drawn.
        when (graphDisplay?.graphType) {
            GraphType.BAR -> barPaths.forEach { (path, paint) ->
                canvas.drawPath(
                    path,
                    paint
                )
            }
            GraphType.LINE -> canvas.drawPath(linePath, graphPaints.seriesPaint)
            else -> return
        }
    }

    /**
     * A method for drawing a label for the current date and time used as a marker.
     *
     * @param canvas A [Canvas] object for drawing the label.
     */
    protected fun drawNowLabel(canvas: Canvas) {
        if (labels.isEmpty() || nowEntry == null || nowLabel == null) {
            return
        }

        canvas.drawPath(nowPath, graphPaints.nowPaint)
        nowEntry?.run {
            val margin = resources.getDimensionPixelOffset(RadarDimens.label_margin)
            val left = x + bounds!!.area.left - subtitleWidth / 2
            val vertical = bounds!!.area.top + height + margin

            canvas.drawText(resources.getString(RadarStrings.graph_now), left, vertical, graphPaints.nowTextPaint)
        }
    }

    /**
     * Draws the grid on the graph.
     * @param canvas A [Canvas] object to draw the grid on.
     * @param area An [Area] representing the current graph area.
     */
    protected fun drawGrid(canvas: Canvas, area: Area) {
        graphDisplay?.gridLines?.let { gridLines ->
            gridLines.forEach {
                // fraction is a share of the area height measured up from the bottom. With
                // fraction 0.5 and height 400, the line is drawn 200 px above area.bottom.
                val y = it.fraction * bounds!!.height

                canvas.drawLine(
                    area.left,
                    area.bottom - y,
                    area.right,
                    area.bottom - y,
                    graphPaints.gridPaint
                )

                if (graphDisplay != null && !graphDisplay!!.hideGridLabels) {
                    val verticalOffset =
                        (area.bottom - y) + resources.getDimensionPixelOffset(RadarDimens.grid_label_vertical_offset)

                    canvas.drawText(
                        it.label,
                        area.left - context.resources.getDimension(RadarDimens.grid_label_offset),
                        verticalOffset,
                        graphPaints.gridTextPaint
                    )
                }
            }

            // Only line graphs get a base line along the bottom.
            if (graphDisplay?.graphType == GraphType.LINE) {
                canvas.drawLine(
                    area.left,
                    area.bottom,
                    area.right,
                    area.bottom,
                    graphPaints.gridPaint
                )
            }
        }
    }

    /**
     * Draws the value label in the center of the graph.
     * @param canvas A [Canvas] object to draw the label on.
     */
    protected fun drawValueLabel(canvas: Canvas) {
        valueLabel?.let {
            canvas.drawText(it.text, it.x, it.y, graphPaints.axisTextPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bounds == null) return
        val area = bounds!!.area

        // Draw order sets the layering: the grid lies under the series, and the now, selected-date
        // and selection markers are drawn on top.
        drawGrid(canvas, area)
        drawSeries(canvas)
        drawValueLabel(canvas)

        axisLabels.forEach {
            canvas.drawText(
                it.text,
                area.left + it.x,
                area.bottom + bottomMargin,
                graphPaints.axisTextPaint
            )
        }

        drawNowLabel(canvas)
        drawSelectedDate(canvas)
        drawSelection(canvas)

        hoverPath?.let {
            canvas.drawPath(it, graphPaints.hoverPaint)
        }

        // exclude the highlighted selection from system gestures
        ViewCompat.setSystemGestureExclusionRects(this, listOfNotNull(highlightRect))
    }

    /**
     * Keeps the system gesture exclusion area up to date after layout.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        ViewCompat.setSystemGestureExclusionRects(this, listOfNotNull(highlightRect))
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // Worked area: a left inset of graph_spacing plus graph_left_spacing, and top and right
        // insets of graph_spacing. The bottom also leaves room for the axis labels via
        // bottomMargin.
        val leftSpacing = resources.getDimension(RadarDimens.graph_spacing) +
                context.resources.getDimension(RadarDimens.graph_left_spacing)
        val topSpacing = resources.getDimension(RadarDimens.graph_spacing)
        val bottomSpacing = (height - topSpacing) - bottomMargin
        val rightSpacing = width - topSpacing

        bounds = GraphBounds(
            width = rightSpacing - leftSpacing,
            height = bottomSpacing - topSpacing,
            area = Area(
                left = leftSpacing,
                top = topSpacing,
                right = rightSpacing,
                bottom = bottomSpacing,
            )
        )

        graphDisplay?.run {
            graphPaints.seriesPaint.color = color
        }

        // pathBuilder must be rebuilt before the labels, because createBarLabels asks it for bar
        // widths. updatePaths runs last because it needs points and labels.
        pathBuilder = PathBuilder(context, bounds!!)

        // the points and labels need the graph area, so they are created once it is known.
        val items = graphDisplay?.items ?: emptyList()
        points = createPoints(items, graphDisplay?.graphType)
        axisLabels = createAxisLabels(items)
        labels = createLabels(items, timeLine, graphDisplay?.graphType)
        updatePaths()
        invalidate()
    }

    /**
     * Draws the currently draw-able selection.
     * @param canvas A [Canvas] object to draw the selection UI elements on.
     */
    private fun drawSelection(canvas: Canvas) {
        if (labels.isEmpty()) {
            return
        }

        // getOrNull covers a selectedIndex left past the end of a shorter label list.
        val graphLabel = labels.getOrNull(selectedIndex) ?: return
        canvas.drawPath(selectionPath, graphPaints.selectionPaint)
        canvas.drawPath(selectionLinePath, graphPaints.selectionLinePaint)

        val padding = resources.getDimensionPixelOffset(RadarDimens.label_margin)

        val center = touchX ?: (graphLabel.x + (bounds?.area?.left ?: 0f))
        // The label box is kept inside the area. coerceIn throws if the area is narrower than
        // labelWidth.
        val left = (center - labelWidth / 2).coerceIn(
            bounds!!.area.left,
            bounds!!.area.right - labelWidth
        )

        val offset = labelWidth - graphLabel.subtitleWidth
        // Centres a text of subtitleWidth inside the box. With labelWidth 120 and subtitleWidth
        // 80, the title starts 20 px after left.
        val titleX = left + offset / 2
        val titleY = bounds!!.area.top + graphLabel.height + padding

        val iconX = left + (labelWidth - graphLabel.width) / 2
        val iconY = titleY + padding + graphLabel.height

        canvas.drawText(graphLabel.title, titleX, titleY, graphPaints.titlePaint)
        graphLabel.subtitle?.let {
            canvas.drawText(it, iconX, iconY, graphPaints.subtitlePaint)
        }
    }

    /**
     * This method returns a list of points for the time range identified by the passed [items]
     * and [graphType].
     * @param items A list of items for the selected type and timeframe.
     * @param graphType The currently selected [GraphType].
     *
     * @return The newly created list of [GraphPoint]. Returns an empty list if the dimensions are
     * not known.
     */
    private fun createPoints(items: List<GraphItem>, graphType: GraphType?): List<GraphPoint> {
        if (bounds == null || graphType == null) {
            return emptyList()
        }

        // A line spreads n items over n - 1 gaps so the last point lands on the right edge; bars
        // need n slots. For width 300 and 4 items, a line uses x = 0, 100, 200, 300 and bars use
        // 0, 75, 150, 225.
        val size = when (graphType) {
            GraphType.LINE -> items.size - 1
            GraphType.BAR -> items.size
        }

        val width = bounds!!.width / size

        // item.value is scaled by the area height, so a value of 0.5 gives half the height.
        return items.mapIndexed { index, item ->
            GraphPoint(index * width, item.value * bounds!!.height, item.color)
        }
    }

    /**
     * Creates a list of time-based entries corresponding to the bars in the bar graph.
     * @param items A list of items for the selected type and timeframe.
     * @param timeLine A list of dates spanning the currently selected timeframe.
     * @return The newly created list of [GraphLabel].
     */
    private fun createBarLabels(
        items: List<GraphItem>,
        timeLine: List<k_2>
    ): List<GraphLabel> {
        val labels = mutableListOf<GraphLabel>()

        // Labels are placed by timeline index, so days without an item leave a gap instead of
        // shifting later labels. Only dates that have an item get a label.
        timeLine.forEachIndexed { index, date ->
            val value = items.firstOrNull { it.date == date }
            val pathWidth = pathBuilder?.barWidth(timeLine.size, index) ?: 0F
            // Centre of the bar, nudged 1.5 px left.
            val x: Float = index * pathWidth + pathWidth / 2 - 1.5F

            value?.let {
                val bounds = Rect()
                graphPaints.titlePaint.getTextBounds(
                    it.title,
                    0,
                    it.title.length,
                    bounds
                )
                val width = bounds.width()
                val height = bounds.height()

                labels += GraphLabel(
                    x = max(0f, min(x, this.bounds!!.width)),
                    title = it.title,
                    subtitle = it.subtitle,
                    date = it.date,
                    subtitleWidth = it.subtitle?.run(graphPaints.subtitlePaint::measureText) ?: 0f,
                    width = width,
                    height = height
                )
            }
        }

        return labels
    }

    /**
     * Creates a list of time-based entries for the line graph.
     * @param items A list of items for the selected type and timeframe.
     * @param timeLine A list of dates spanning the currently selected timeframe.
     * @return The newly created list of [GraphLabel].
     */
    private fun createLineLabels(
        items: List<GraphItem>,
        timeLine: List<k_2>
    ): List<GraphLabel> {
        // Timeline dates are spaced over the full width. For width 300 and 7 dates that is 50 px,
        // so the last date sits on the right edge.
        val interval = this.bounds!!.width / (timeLine.size - 1)

        return timeLine.mapIndexedNotNull { index, date ->
            val value = items.firstOrNull { it.date == date }
            val x = index * interval

            value?.let {
                val bounds = Rect()
                graphPaints.titlePaint.getTextBounds(
                    value.title,
                    0,
                    value.title.length,
                    bounds
                )
                val width = bounds.width()
                val height = bounds.height()

                GraphLabel(
                    x = max(0f, min(x, this.bounds!!.width)),
                    title = value.title,
                    subtitle = value.subtitle,
                    date = value.date,
                    subtitleWidth = value.subtitle?.run(graphPaints.subtitlePaint::measureText) ?: 0f,
                    width = width,
                    height = height
                )
            }
        }
    }

    /**
     * Returns a list of labels that represent all values in the selected time frame.
     *
     * @param items The list of [GraphItem] objects.
     * @param timeLine A [List] of dates spanning the currently selected timeframe.
     * @param graphType The type of the graph.
     * @return The newly created list of labels identifying labels for individual days or entries.
     */
    private fun createLabels(
        items: List<GraphItem>,
        timeLine: List<k_2>,
        graphType: GraphType?
    ): List<GraphLabel> {
        // An empty list results whenever size, items, timeline or type is missing. Touch and
        // selection code then does nothing.
        if (bounds == null || items.isEmpty() || timeLine.isEmpty() || graphType == null) {
            return emptyList()
        }

        return when (graphType) {
            GraphType.LINE -> {
                createLineLabels(items, timeLine)
            }
            GraphType.BAR -> {
                createBarLabels(items, timeLine)
            }
        }
    }

    /**
     * Searches for a [GraphLabel] that has a [GraphLabel.date] value that is equal to or lower than
     * [currentDate].
     *
     * @param list The list of [GraphLabel] objects to search in.
     * @param currentDate The current date.
     *
     * @return The last matching label, or null if there is none.
     */
    private fun findLabelForDate(list: List<GraphLabel>, currentDate: k_2): GraphLabel? {
        // Last label for which date.v(currentDate) is false, so the order of the list decides
        // which match wins.
        return list.findLast { it.date.v(currentDate).not() }
    }

    /**
     * Returns a list of time-based entries that are supposed to be displayed on the x-axis of the
     * graph.
     *
     * @param items The list of [GraphItem] objects.
     * @return The newly created list of time-based x-axis labels.
     */
    private fun createAxisLabels(items: List<GraphItem>): List<AxisLabel> {
        if (bounds == null || items.isEmpty()) {
            return emptyList()
        }

        // A sample time string is used as the width of every axis label.
        val entryWidth = graphPaints.axisTextPaint.measureText("11:00")
        val interval = bounds!!.width / (items.size - 1)

        // smallest multiple of the interval that fits two labels
        var width = 0F
        // Smallest multiple of the item spacing that fits two labels. With width 300 and 13 items
        // the spacing is 25; a 40 px label gives width 100.
        while (width < 2 * entryWidth) {
            width += interval
        }

        val requiredEntries = bounds!!.width / width
        // Continuing the example: 300 / 100 = 3 labels fit, and round(13 / 3) = 4 keeps items 0,
        // 4, 8 and 12.
        val skipEntries = round(items.size / requiredEntries).toInt()

        val newItems = items.filterIndexed { index, _ ->
            index % skipEntries == 0
        }

        return newItems.mapIndexed { index, item ->
            // offset to fit x in range [0, bounds!!.width]
            val itemWidth = index * width - entryWidth / 2F
            // Labels are centred on their position, then pulled inside the area. In the example,
            // -20 becomes 0 and 280 becomes 260.
            val coercedWidth = itemWidth.coerceIn(0F, bounds!!.width - entryWidth)

            AxisLabel(coercedWidth, item.title)
        }
    }

    private fun updatePaths() {
        if (labels.isNotEmpty()) {
            // Selection paths are only rebuilt while selectedIndex is valid; otherwise the
            // previous paths remain.
            if (labels.size > selectedIndex) {
                selectionPath = pathBuilder?.createSelectionPath(
                    labels[selectedIndex],
                    touchX,
                    labelWidth
                ) ?: Path()

                selectionLinePath = pathBuilder?.createSelectionLinePath(
                    labels[selectedIndex],
                    touchX
                ) ?: Path()
            }

            // These become empty paths when there is no entry, so cleared markers disappear.
            nowPath = nowEntry?.let { pathBuilder?.createNowPath(it) } ?: Path()
            selectedEntryPath = selectedEntry?.let { pathBuilder?.createSelectedDatePath(it) } ?: Path()
        }

        linePath = pathBuilder?.createLinePath(points) ?: Path()
        barPaths = pathBuilder?.createBarPaths(points, graphDisplay) ?: mutableMapOf()
    }

    /**
     * Retrieves the bounds object. Do not call before the view has been sized!
     *
     */
    private fun getBounds(): GraphBounds {
        // Throws until onSizeChanged has run, including for touches.
        return bounds!!
    }

    /**
     * Updates the selected graph label and path
     */
    private fun updateSelectedLabel() {
        if (labels.isEmpty() || selectedDate == null) {
            return
        }

        val pathBuilder = pathBuilder ?: return
        val matchingEntry = findLabelForDate(labels, selectedDate!!)
        selectedDateLabel?.let { label ->
            val bounds = Rect()
            graphPaints.selectedDateTextPaint.getTextBounds(
                label,
                0,
                label.length,
                bounds
            )
            // With no matching label the previous selectedEntry and path stay in place.
            matchingEntry?.let {
                selectedEntry = it.copy(
                    width = bounds.width()
                )

                selectedEntryPath = pathBuilder.createSelectedDatePath(it)
            }
        }
    }

    /**
     * Updates the current (now) graph label and path
     */
    private fun updateNowLabel() {
        if (labels.isEmpty() || nowLabel == null) {
            return
        }
        val pathBuilder = pathBuilder ?: return
        // The zone id in the companion object is handed to q_2.q here instead of the device
        // default.
        val now = k_2.A(q_2.q(AMSTERDAM_ZONE_ID))
        val matchingEntry = findLabelForDate(labels, now)

        matchingEntry?.let { label ->
            val text: String = resources.getString(RadarStrings.graph_now)
            val bounds = Rect()
            graphPaints.nowTextPaint.getTextBounds(
                text,
                0,
                text.length,
                bounds
            )

            nowEntry = label.copy(width = bounds.width())
            nowPath = pathBuilder.createNowPath(label)
        }
    }

    /**
     * This method changes what is displayed in the graph view. It calculates various points and scales
     * required to draw the graph.
     *
     * @param graphDisplay - A [GraphDisplay] object containing the current contents.
     */
    fun setGraph(graphDisplay: GraphDisplay) {
        this@GraphView.graphDisplay = graphDisplay

        // Label state is stored before the bounds check, so a graph set before sizing still shows
        // its markers once onSizeChanged builds the rest.
        if (graphDisplay.showNowLabel) {
            nowLabel = DateFormatter.format(Settings.currentTime())
        } else {
            nowLabel = null
            nowEntry = null
        }

        graphDisplay.selectedDate?.run {
            selectedDateLabel = first
            selectedDate = second
        } ?: run {
            selectedDateLabel = null
            selectedDate = null
        }

        if (bounds == null) return
        val newPoints = createPoints(
            graphDisplay.items,
            graphDisplay.graphType
        )

        if (graphDisplay.shouldAnimate) {
            // Cleared so setting the same display again does not replay the animation.
            graphDisplay.shouldAnimate = false
            animateTo(
                GraphAnimation(points, newPoints, bounds!!),
                graphDisplay.color
            )
        } else {
            graphPaints.seriesPaint.color = graphDisplay.color
            points = newPoints
            linePath = pathBuilder?.createLinePath(newPoints) ?: Path()
            barPaths = pathBuilder?.createBarPaths(points, graphDisplay) ?: mutableMapOf()
        }

        // Must follow animateTo so onAnimationEnd rebuilds the paths from the new points.
        points = newPoints
        axisLabels = createAxisLabels(graphDisplay.items)
        valueLabel = when (graphDisplay.valueLabelRes) {
            null -> null
            else -> {
                // Centred horizontally in the area. With left 40, width 300 and 60 px of text, x
                // is 160.
                val x =
                    bounds!!.area.left + bounds!!.width / 2F - graphPaints.axisTextPaint.measureText(
                        resources.getString(graphDisplay.valueLabelRes!!)
                    ) / 2F
                val y =
                    bounds!!.area.bottom - bounds!!.height / 2F + resources.getDimension(
                        RadarDimens.value_label_offset
                    )
                ValueLabel(
                    x,
                    y,
                    resources.getString(graphDisplay.valueLabelRes!!)
                )
            }
        }
        // Labels are rebuilt from the stored timeline, so a timeline set earlier applies here.
        labels = createLabels(
            graphDisplay.items,
            timeLine,
            graphDisplay.graphType
        )
    }

    /**
     * Controls whether haptic feedback is enabled or disabled. Defaults to on.
     *
     * @param enabled - A [Boolean] value indicating whether the haptic feedback is on or off.
     */
    fun setGraphHapticEffectEnabled(enabled: Boolean) {
        hapticEnabled = enabled
    }

    fun setGraphPaints(mGraphPaints: GraphPaints) {
        // labelWidth keeps the value measured with the paints present at construction.
        graphPaints = mGraphPaints
    }

    /**
     * Sets the dates of _all_ possible days displayed in the graph and recreates the labels.
     */
    fun setTimeLine(timeLine: List<k_2>) {
        this.timeLine = timeLine
        val display = graphDisplay ?: return
        labels = createLabels(display.items, timeLine, display.graphType)
        // Falls back to the first entry so that indexing labels with selectedIndex stays in range.
        if (selectedIndex >= labels.size) {
            selectedIndex = 0
        }
    }

    companion object {
        /**
         * Zone used for the current time of the now marker.
         */
        private const val AMSTERDAM_ZONE_ID = "Europe/Amsterdam"
    }
}
