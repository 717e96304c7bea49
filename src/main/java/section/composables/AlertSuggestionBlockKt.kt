package section.composables

import app.theme.AppColors
import nl.elletec.rtlnieuws.R
import k1.g1_2
import k1.v0_2
import k1.w0_2
import p1.d3_2
import p1.e2_2
import p1.k1_2
import p1.n2_2
import p1.q3_2

fun AlertSuggestionBlock(onCheckChange: (Boolean) -> Unit, composer: p1.m_2, changed: Int) {
    var dirty = changed
    val restartComposer = composer.h(-1229924524)
    // Only when bits 1–3 of changed are all zero does this fill them from A(onCheckChange). A
    // nonzero field from the caller is kept as given.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.A(onCheckChange)) 4 else 2) or changed
    }
    // With changed = 0, dirty is 2 or 4. 2 and 0xb = 2 allows the skip branch, while 4 and 0xb = 0
    // always takes the full body. Any bit 0 or bit 3 in dirty also forces the full body.
    if ((dirty and 0xb) == 2 && restartComposer.i()) {
        restartComposer.I()
    } else {
        if (p1.o_2.K()) {
            p1.o_2.V(-1229924524, dirty, -1, "nl.elletec.rng.section.composables.AlertSuggestionBlock (AlertSuggestionsBlock.kt:34)")
        }
        // Remembered switch state, starts unchecked
        restartComposer.x(-492369756)
        var rememberedState: Any? = restartComposer.y()
        val composerCompanion = p1.m_2.a
        if (rememberedState == composerCompanion.a()) {
            rememberedState = d3_2.i(false, null, 2, null)
            restartComposer.r(rememberedState)
        }
        restartComposer.P()
        @Suppress("UNCHECKED_CAST")
        val checkedState = rememberedState as k1_2<Boolean>
        val modifierCompanion = androidx.compose.ui.e_2.a_5
        val fillWidth = androidx.compose.foundation.layout.l_2.h(modifierCompanion, 0.0f, 1, null)
        // The same 8 is used for the outer vertical padding, the column's inner padding and the
        // divider's vertical padding.
        val spacing = 8f
        val verticalPadding = m3.h_2.q(spacing)
        val paddedModifier = androidx.compose.foundation.layout.i_2.i(fillWidth,
                x2.g_2.a(R.dimen.page_margins, restartComposer, 0), verticalPadding)
        // Also reused as the divider thickness, so the border and the divider stay the same width.
        val borderWidth = 1f
        val borderWidthDp = m3.h_2.q(borderWidth)
        val theme = k1.d0_2.a
        val themeChanged = k1.d0_2.b
        val columnModifier = androidx.compose.foundation.layout.i_2.h(x0.g_2.f(paddedModifier, borderWidthDp,
                theme.a(restartComposer, themeChanged).c(), theme.b(restartComposer, themeChanged).a()), m3.h_2.q(spacing))

        // Column
        restartComposer.x(-483455358)
        val arrangement = a1.b_2.a
        val verticalArrangement = arrangement.g()
        val alignment = a2.b_2.a
        val columnMeasurePolicy = a1.f_2.a(verticalArrangement, alignment.i(), restartComposer, 0)
        restartComposer.x(-1323940314)
        val columnLocals = restartComposer.p()
        val nodeCompanion = u2.h_2.w0
        val columnFactory = nodeCompanion.a()
        val columnContent = s2.x_2.c(columnModifier)
        if (restartComposer.j() !is p1.f_2) {
            p1.j_2.c()
        }
        restartComposer.D()
        if (restartComposer.f()) {
            restartComposer.E(columnFactory)
        } else {
            restartComposer.q()
        }
        val columnUpdater = q3_2.a(restartComposer)
        q3_2.c(columnUpdater, columnMeasurePolicy, nodeCompanion.d())
        q3_2.c(columnUpdater, columnLocals, nodeCompanion.f())
        columnContent.invoke(n2_2.a(n2_2.b(restartComposer)), restartComposer, 0)
        restartComposer.x(2058660585)
        val columnScope = a1.i_2.a
        val rowModifier = androidx.compose.foundation.layout.l_2.h(modifierCompanion, 0.0f, 1, null)
        val verticalCenter = alignment.h()
        // Icon, title and switch are 16 apart, twice the block spacing.
        val rowArrangement = arrangement.n(m3.h_2.q(16f))

        // Row with bell icon, title and switch
        restartComposer.x(693286680)
        val rowMeasurePolicy = a1.a0_2.a(rowArrangement, verticalCenter, restartComposer, 54)
        restartComposer.x(-1323940314)
        val rowLocals = restartComposer.p()
        val rowFactory = nodeCompanion.a()
        val rowContent = s2.x_2.c(rowModifier)
        if (restartComposer.j() !is p1.f_2) {
            p1.j_2.c()
        }
        restartComposer.D()
        if (restartComposer.f()) {
            restartComposer.E(rowFactory)
        } else {
            restartComposer.q()
        }
        val rowUpdater = q3_2.a(restartComposer)
        q3_2.c(rowUpdater, rowMeasurePolicy, nodeCompanion.d())
        q3_2.c(rowUpdater, rowLocals, nodeCompanion.f())
        rowContent.invoke(n2_2.a(n2_2.b(restartComposer)), restartComposer, 0)
        restartComposer.x(2058660585)
        val rowScope = a1.d0_2.a
        k1.y_2.a(x2.f_2.d(R.drawable.ic_bell, restartComposer, 0), null, null, AppColors.bellIconColor(), restartComposer, 3128, 4)
        val titleModifier = a1.b0_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null)
        val title = x2.i_2.a(R.string.push_block_title, restartComposer, 0)
        val titleColor = theme.a(restartComposer, themeChanged).g()
        val titleStyle = theme.c(restartComposer, themeChanged).b()
        g1_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 65528)
        // Read before the onChange lambda is built, so the switch gets the value from this pass.
        // The lambda writes back through setChecked.
        val checked = isChecked(checkedState)
        restartComposer.x(511388516)
        val invalid = restartComposer.Q(onCheckChange) or restartComposer.Q(checkedState)
        var onChange: Any? = restartComposer.y()
        if (invalid || onChange == composerCompanion.a()) {
            // The lambda captures both onCheckChange and checkedState, so both must stay in the
            // invalid check above. Otherwise a stored lambda could keep calling an old callback or
            // writing to an old state. The caller is told first, then the local switch state is
            // updated.
            onChange = { value: Boolean ->
                onCheckChange(value)
                setChecked(checkedState, value)
            }
            restartComposer.r(onChange)
        }
        restartComposer.P()
        @Suppress("UNCHECKED_CAST")
        w0_2.a(checked, onChange as (Boolean) -> Unit, null, false, null,
                v0_2.a.a(0L, 0L, 0.0f, if (x0.o_2.a(restartComposer, 0)) AppColors.descriptionColor() else AppColors.lightThumbColor(), 0L, 0.0f, 0L, 0L, 0L, 0L, restartComposer, 0,
                        v0_2.b, 1015), restartComposer, 0, 28)
        restartComposer.P()
        restartComposer.s()
        restartComposer.P()
        restartComposer.P()

        // Divider and description below the row
        val dividerThickness = m3.h_2.q(borderWidth)
        val dividerColor = theme.a(restartComposer, themeChanged).c()
        k1.q_2.a(androidx.compose.foundation.layout.i_2.j(modifierCompanion, 0.0f, m3.h_2.q(spacing), 1, null), dividerColor, dividerThickness, 0.0f, restartComposer, 390,
                8)
        g1_2.b(x2.i_2.a(R.string.push_block_description, restartComposer, 0), null, AppColors.descriptionColor(), 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(restartComposer, themeChanged).b(), restartComposer, 384, 0, 65530)
        restartComposer.P()
        restartComposer.s()
        restartComposer.P()
        restartComposer.P()
        if (p1.o_2.K()) {
            p1.o_2.U()
        }
    }
    val scope = restartComposer.k()
    if (scope != null) {
        scope.a { nextComposer: p1.m_2, _: Int ->
            AlertSuggestionBlock(onCheckChange, nextComposer, e2_2.a(changed or 1))
        }
    }
}

private fun isChecked(state: k1_2<Boolean>): Boolean {
    return state.getValue_2()
}

private fun setChecked(state: k1_2<Boolean>, value: Boolean) {
    state.setValue(value)
}
