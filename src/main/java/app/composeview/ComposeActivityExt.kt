package app.composeview

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.b1_2
import androidx.lifecycle.c1_2
import k5.e_2
import p1.q_2

/**
 * Reuses a ComposeView that is the content's first child; otherwise creates one.
 */
fun ComponentActivity.setComposeContent(parent: q_2? = null, content: @Composable () -> Unit) {
    val holder = this.window.decorView.findViewById<ViewGroup>(android.R.id.content)
    val composeView = holder.getChildAt(0)

    if (composeView is ComposeView) {
        composeView.setParentCompositionContext(parent)
        composeView.setContent(content)
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // Runs before setContentView, so the owners are on the decor view when the ComposeView
            // is attached.
            initViewTreeOwners(this@setComposeContent)
            setContentView(
                this,
                wrapParams
            )
        }
    }
}

private val wrapParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
)

private fun initViewTreeOwners(activity: ComponentActivity) {
    // Registers the activity as the decor view's owners where none is set yet
    val decorView = activity.window.decorView
    // An owner that is already set is kept, never replaced.
    if (b1_2.a(decorView) == null) {
        b1_2.b(decorView, activity)
    }
    if (c1_2.a(decorView) == null) {
        c1_2.b(decorView, activity)
    }
    if (e_2.a(decorView) == null) {
        e_2.b(decorView, activity)
    }
}
