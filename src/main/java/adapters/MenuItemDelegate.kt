/*
 * Extends the menu adapter so that each parent and child menu row is recolored from the current
 * color mode after the base class binds it. Rows flagged as the dark mode item also show a switch.
 * Flipping that switch stores the choice in RngApplication, persists it in the menu preferences
 * and applies the matching night mode through AppCompatDelegate.
 */
package adapters

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.MenuItem
import nl.elletec.rng.nodes.viewholders.MenuItemViewHolder
import nl.elletec.rng.nodes.viewholders.MenuSubitemViewHolder
import nl.elletec.rng.service.AppConfig
import org.greenrobot.eventbus.EventBus

class MenuItemDelegate(activity: Activity, menuItem: MenuItem, bus: EventBus, configService: AppConfig) :
    MenuItemAdapter(activity, menuItem, bus, configService) {

    @Suppress("UNUSED_PARAMETER")
    private fun onDarkModeChanged(sender: MenuItemDelegate, button: CompoundButton?, isChecked: Boolean) {
        // The static flag is set first because the next two lines read it back.
        RngApplication.darkMode = isChecked
        // apply() commits the preference in the background without blocking the switch callback.
        menuService.preferences.edit().putBoolean("darkModeOn", RngApplication.darkMode).apply()
        // Maps the flag to forced night or forced day, never to following the system setting.
        AppCompatDelegate.setDefaultNightMode(if (RngApplication.darkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onBindChildViewHolder(childViewHolder: MenuSubitemViewHolder, groupPosition: Int, index: Int, child: MenuItem) {
        super.onBindChildViewHolder(childViewHolder, groupPosition, index, child)

        // Looked up on every bind, so rows that are rebound after a mode change pick up the new
        // colors.
        val colorModeStyle = ColorModeManager.getColorModeStyle()

        childViewHolder.itemView.setBackgroundColor(childViewHolder.itemView.resources.getColor(colorModeStyle.contentBackgroundColor))
        childViewHolder.textView.setTextColor(childViewHolder.itemView.resources.getColor(colorModeStyle.primaryTextColor))
        // The underline is nullable, so rows without one skip this step.
        childViewHolder.underline?.setBackgroundColor(childViewHolder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))

    }

    override fun onBindParentViewHolder(parentViewHolder: MenuItemViewHolder, groupPosition: Int, node: MenuItem) {

        super.onBindParentViewHolder(parentViewHolder, groupPosition, node)

        val colorModeStyle = ColorModeManager.getColorModeStyle()

        parentViewHolder.itemView.setBackgroundColor(parentViewHolder.itemView.resources.getColor(colorModeStyle.contentBackgroundColor))
        parentViewHolder.textView.setTextColor(parentViewHolder.itemView.resources.getColor(colorModeStyle.primaryTextColor))
        parentViewHolder.underline?.setBackgroundColor(parentViewHolder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))

        parentViewHolder.darkModeSwitch?.let {
            // Holders are recycled between rows, so the visibility is set on every bind, not only
            // for the dark mode row.
            it.visibility = if (node.isDarkModeItem) View.VISIBLE else View.GONE
            // The listener is cleared before isChecked is set, so restoring the stored state while
            // binding does not fire onDarkModeChanged and rewrite the preference.
            it.setOnCheckedChangeListener(null)
            it.isChecked = RngApplication.darkMode

            it.setOnCheckedChangeListener { button, isChecked -> onDarkModeChanged(this, button, isChecked) }
        }

    }

}
