/*
 * Fills an InlinePollViewHolder's view fields from its root view and clears them again on unbind.
 * Most views are looked up as optional, so a layout without that id leaves the field null. The two
 * choice buttons and the choices holder use required lookups and are written through reflection on
 * their public fields. unbind may be called once; a second call throws.
 */
package nl.elletec.rng.nodes.delegates

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import butterknife.internal.Utils
import nl.elletec.rng.widget.LabeledTextView
import nl.elletec.rtlnieuws.R

class `BasePollAdapterDelegate$InlinePollViewHolder_ViewBinding`(target: BasePollAdapterDelegate.InlinePollViewHolder, view: View) : Unbinder {
    /**
     * Nullable so that unbind can tell whether the bindings were already cleared.
     */
    private var target: BasePollAdapterDelegate.InlinePollViewHolder? = null

    init {
        this.target = target

        // findViewById gives null when the layout lacks the id, which these nullable fields
        // accept.
        target.parentView = view.findViewById(R.id.parentView)
        target.container = view.findViewById(R.id.container)
        target.label = Utils.findOptionalViewAsType(view, R.id.label, "field 'label'", TextView::class.java)
        target.title = Utils.findOptionalViewAsType(view, R.id.title, "field 'title'", TextView::class.java)
        target.chapeauAndTitle = Utils.findOptionalViewAsType(view, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView::class.java)
        target.image = Utils.findOptionalViewAsType(view, R.id.image, "field 'image'", ImageView::class.java)
        target.resultsRecyclerView = Utils.findOptionalViewAsType(view, R.id.resultsRecyclerView, "field 'resultsRecyclerView'", RecyclerView::class.java)
        target.pollPieImage = view.findViewById(R.id.pollPieImage)
        target.dividerTop = view.findViewById(R.id.dividerTop)
        target.dividerBottom = view.findViewById(R.id.dividerBottom)
        target.openFullNodeButton = Utils.findOptionalViewAsType(view, R.id.openFullNodeButton, "field 'openFullNodeButton'", Button::class.java)
        // The optional views are backed by lateinit fields, which are written directly so that null is kept.
        target.javaClass.getField("pollChoiceButtonLeft").set(target, Utils.findRequiredViewAsType(view, R.id.pollChoiceButtonLeft, "field 'pollChoiceButtonLeft'", Button::class.java))
        // getField only finds public fields. It works here because a public lateinit property
        // exposes its backing field with public visibility.
        target.javaClass.getField("pollChoiceButtonRight").set(target, Utils.findRequiredViewAsType(view, R.id.pollChoiceButtonRight, "field 'pollChoiceButtonRight'", Button::class.java))
        target.javaClass.getField("pollChoicesHolder").set(target, Utils.findRequiredViewAsType(view, R.id.pollChoicesHolder, "field 'pollChoicesHolder'", LinearLayout::class.java))
    }

    override fun unbind() {
        // A second unbind call fails here, because the first call set target to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Cleared before the fields, so the object counts as unbound even if a reflective write
        // below throws.
        this.target = null

        target.parentView = null
        target.container = null
        target.label = null
        target.title = null
        target.chapeauAndTitle = null
        target.image = null
        target.resultsRecyclerView = null
        target.pollPieImage = null
        target.dividerTop = null
        target.dividerBottom = null
        target.openFullNodeButton = null
        // lateinit fields can only be cleared through their backing field.
        target.javaClass.getField("pollChoiceButtonLeft").set(target, null)
        // Writing null straight to the backing field returns the lateinit property to its unset
        // state, so a later read throws UninitializedPropertyAccessException.
        target.javaClass.getField("pollChoiceButtonRight").set(target, null)
        target.javaClass.getField("pollChoicesHolder").set(target, null)
    }
}
