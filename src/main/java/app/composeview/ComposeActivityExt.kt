/*
 * Sets Compose content on an activity, reusing the ComposeView at the first child of the content
 * frame or else creating one, setting owners on the decor view and installing it at wrap-content
 * size. In both paths the parent composition context is set before setContent, so the composition
 * is created under that parent.
 */
package app.composeview

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.CompositionContext
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

fun ComponentActivity.setComposeContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val holder = this.window.decorView.findViewById<ViewGroup>(android.R.id.content)
    val composeView = holder.getChildAt(0)

    // Reuse keeps repeated calls from stacking new views; only the first child is checked.
    if (composeView is ComposeView) {
        composeView.setParentCompositionContext(parent)
        composeView.setContent(content)
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // Owners are set before setContentView attaches the view, since ComposeView looks them
            // up in the view tree when it is attached.
            initViewTreeOwners(this@setComposeContent)
            setContentView(
                this,
                wrapParams
            )
        }
    }
}

/**
 * One shared params object serves every newly created ComposeView.
 */
private val wrapParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
)

private fun initViewTreeOwners(activity: ComponentActivity) {
    // Registers the activity as the decor view's owners where none is set yet
    val decorView = activity.window.decorView
    if (decorView.findViewTreeLifecycleOwner() == null) {
        decorView.setViewTreeLifecycleOwner(activity)
    }
    if (decorView.findViewTreeViewModelStoreOwner() == null) {
        decorView.setViewTreeViewModelStoreOwner(activity)
    }
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(activity)
    }
}
