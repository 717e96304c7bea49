/*
 * Lists follow endpoints, one row each with a name, an enable switch and, for the email endpoint
 * only, a digest frequency label. setEndpoints copies an array into the adapter's list, and
 * getView binds rows from that list by index. A switch flip is forwarded to the OnToggleListener,
 * while a frequency picked in the dialog updates the label and calls
 * SubscriptionManager.updateTargetType directly. The switch listener is attached in a step posted
 * after binding, and that step runs only if the row's index still holds the same endpoint.
 */
package nl.elletec.rng.follow.ui

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.follow.data.entity.FollowEndpoint
import nl.elletec.rtlnieuws.R
import app.subscriptions.SubscriptionManager

class EndpointAdapterNew(
    private val context: Context?,
    @JvmField var followService: SubscriptionManager
) : BaseAdapter() {
    private var listener: EndpointAdapterNew.OnToggleListener? = null
    private val endpoints: ArrayList<FollowEndpoint>

    init {
        this.endpoints = ArrayList()
    }

    /**
     * Loads the frequency labels each time the dialog opens and shows them as a list. The context
     * must be non-null here, or the !! throws.
     */
    private fun showFrequencyDialog(
        holder: EndpointAdapterNew.ViewHolder,
        position: Int,
        anchor: View
    ) {
        val context1: Context = this.context!!
        val builder = AlertDialog.Builder(context1)
        val frequencyNames: Array<CharSequence> =
            context1.resources.getTextArray(R.array.follow_settings_digest_frequencies)
        builder.setItems(frequencyNames) { paramDialogInterface, paramInt ->
            onFrequencySelected(
                holder,
                frequencyNames,
                position,
                paramDialogInterface,
                paramInt
            )
        }
        builder.show()
    }

    /**
     * which indexes both frequencyNames and DigestFrequency.values(), so the resource array has to
     * list frequencies in enum order. An index past either one throws and is not caught. The label
     * shows the chosen text before updateTargetType is called with the endpoint's id.
     */
    private fun onFrequencySelected(
        holder: EndpointAdapterNew.ViewHolder,
        frequencyNames: Array<CharSequence>,
        position: Int,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        val nameView: TextView? = holder.getDigestView()
        nameView?.setText(frequencyNames[which])
        followService.updateTargetType(
            getItem(position).id,
            FollowEndpoint.DigestFrequency.values()[which],
            null
        )
    }

    /**
     * Removes the old listener before setChecked, so setting the stored enabled state does not
     * report a toggle. The new listener captures index and reports whichever endpoint sits at that
     * position when the switch is flipped.
     */
    private fun bindSwitch(holder: EndpointAdapterNew.ViewHolder, index: Int) {
        val switchView: Switch? = holder.getSwitchView()
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(null)
        }
        holder.getSwitchView()?.setChecked(this.getItem(index).enabled)
        holder.getSwitchView()?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {
                onSwitchToggled(index, buttonView, isChecked)
            }

        })
    }


    private fun onSwitchToggled(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        listener?.onToggled(getItem(position), isChecked);
    }

    override fun getView(index: Int, view: View?, parent: ViewGroup): View? {
        val holder: EndpointAdapterNew.ViewHolder
        val rootView: View
        val rootView2: View?
        val context1: Context?
        if (view == null) {
            rootView2 = LayoutInflater.from(parent.context)
                .inflate(R.layout.new_endpoint_item, parent, false)
            rootView = rootView2
            holder = EndpointAdapterNew.ViewHolder()
            holder.setNameView(rootView2.findViewById<View>(R.id.name) as TextView?)
            holder.setSwitchView(rootView2.findViewById<View>(R.id.switchView) as Switch?)
            holder.setDigestView(rootView2.findViewById<View>(R.id.digest) as TextView?)
            rootView2.tag = holder
        } else {
            rootView = view
            rootView2 = view
            holder = rootView.tag as EndpointAdapterNew.ViewHolder
        }

        // Only the e-mail endpoint shows a digest frequency picker.
        if ("email" == this.getItem(index).key) {
            holder.getDigestView()?.setVisibility(View.VISIBLE)
            // Shows the enum constant's name for the endpoint's frequency, while a pick in the
            // dialog writes the label from frequencyNames instead.
            holder.getDigestView()?.setText(
                FollowEndpoint.DigestFrequency.values()[this.getItem(index).frequency.ordinal].name
            )
            holder.getDigestView()?.setOnClickListener { v: View ->
                this.showFrequencyDialog(holder, index, v)
            }
        } else {
            holder.getDigestView()?.setVisibility(View.GONE)
        }

        // isEnabled returns true for every position, so the name view is set enabled on every
        // bind.
        holder.getNameView()?.setEnabled(isEnabled(index))
        holder.getNameView()?.setText(getItem(index).name)

        context1 = this.context
        // Colours come from the current ColorModeManager style on each bind and are skipped when
        // the adapter was built with a null context.
        if (context1 != null) {
            holder.getNameView()?.setTextColor(
                context1.getResources()
                    .getColor(ColorModeManager.getColorModeStyle().primaryTextColor)
            )
            holder.getSwitchView()?.setTextColor(
                context1.getResources()
                    .getColor(ColorModeManager.getColorModeStyle().primaryTextColor)
            )
            holder.getDigestView()?.setTextColor(
                context1.getResources()
                    .getColor(ColorModeManager.getColorModeStyle().primaryTextColor)
            )
        }

        // The switch is bound once the view is laid out, using this call's index, as long as that
        // index still holds the same endpoint.
        val boundEndpoint: FollowEndpoint = getItem(index)
        rootView2!!.post {
            if (index < count && getItem(index) === boundEndpoint) {
                bindSwitch(holder, index)
            }
        }

        return rootView2
    }

    /**
     * Copies the array's elements into the adapter's own list, so later changes to the array are
     * not seen. An empty array leaves no rows.
     */
    fun setEndpoints(endpoints: Array<FollowEndpoint>) {
        this.endpoints.clear()
        this.endpoints.addAll(listOf(*endpoints))
        notifyDataSetChanged()
    }

    fun setListener(listener: EndpointAdapterNew.OnToggleListener) {
        this.listener = listener
    }

    /**
     * Throws for a position outside endpoints, and the posted bind in getView checks index < count
     * before calling it.
     */
    override fun getItem(position: Int): FollowEndpoint {
        return this.endpoints[position]
    }

    override fun getCount(): Int {
        return this.endpoints.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    /**
     * Receives the endpoint of the flipped row and the switch's new state.
     */
    interface OnToggleListener {
        fun onToggled(endpoint: FollowEndpoint, enabled: Boolean)
    }

    private class ViewHolder {
        private var nameView: TextView? = null
        private var digestView: TextView? = null
        private var switchView: Switch? = null

        fun getDigestView(): TextView? {
            return this.digestView
        }

        fun getNameView(): TextView? {
            return this.nameView
        }

        fun getSwitchView(): Switch? {
            return this.switchView
        }

        fun setDigestView(digestView: TextView?) {
            this.digestView = digestView
        }

        fun setNameView(nameView: TextView?) {
            this.nameView = nameView
        }

        fun setSwitchView(switchView: Switch?) {
            this.switchView = switchView
        }
    }

}
