/*
 * Restyles menu rows with the current color mode after the base adapter has bound them. Parent
 * rows can also show a dark-mode switch, visible only for items marked as the dark-mode item.
 * Toggling the switch updates the shared DARK_MODE_ON flag, saves it in preferences and sets the
 * app's night mode. Child rows get the same colors but no switch.
 */
package nl.elletec.rng.nodes.adapters

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AppCompatDelegate

import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.MenuItem
import nl.elletec.rng.nodes.viewholders.MenuItemViewHolder
import nl.elletec.rng.nodes.viewholders.MenuSubitemViewHolder

class NieuwsMenuItemAdapter(activity: Activity, menuItem: MenuItem) : BaseMenuItemAdapter(activity, menuItem) {

    override fun onBindParentViewHolder(parentViewHolder: MenuItemViewHolder, parentPosition: Int, parent: MenuItem) {
        super.onBindParentViewHolder(parentViewHolder, parentPosition, parent)
        // The style is read on every bind, so rows rebound after a mode change pick up the new
        // colors.
        val style = ColorModeManager.colorModeStyle

        parentViewHolder.itemView.setBackgroundColor(parentViewHolder.itemView.resources.getColor(style.contentBackgroundColor))
        parentViewHolder.textView.setTextColor(parentViewHolder.itemView.resources.getColor(style.primaryTextColor))
        // underline and darkModeSwitch are optional views, so each is null-checked before use.
        if (parentViewHolder.underline != null) {
            parentViewHolder.underline!!.setBackgroundColor(parentViewHolder.itemView.resources.getColor(style.sectionBackgroundColor))
        }
        if (parentViewHolder.darkModeSwitch != null) {
            parentViewHolder.darkModeSwitch!!.visibility = if (parent.isDarkModeItem) View.VISIBLE else View.GONE
            // The old listener is removed before isChecked is set. Otherwise setting the check
            // state on a recycled holder would fire that listener and rewrite the preference and
            // night mode.
            parentViewHolder.darkModeSwitch!!.setOnCheckedChangeListener(null)
            parentViewHolder.darkModeSwitch!!.isChecked = RngApplication.DARK_MODE_ON
            parentViewHolder.darkModeSwitch!!.setOnCheckedChangeListener { _, s ->
                RngApplication.DARK_MODE_ON = s
                // apply() writes the preference in the background. The flag in memory has already
                // changed.
                _configService.prefs.edit().putBoolean("darkModeOn", RngApplication.DARK_MODE_ON).apply()
                // Sets the night mode for the whole app.
                AppCompatDelegate.setDefaultNightMode(if (s)  AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            }

        }

    }

    override fun onBindChildViewHolder(childViewHolder: MenuSubitemViewHolder, parentPosition: Int, childPosition: Int, child: MenuItem) {
        super.onBindChildViewHolder(childViewHolder, parentPosition, childPosition, child)
        val style = ColorModeManager.colorModeStyle

        // Children use the same background, text and underline colors as their parents.
        childViewHolder.itemView.setBackgroundColor(childViewHolder.itemView.resources.getColor(style.contentBackgroundColor))
        childViewHolder.textView.setTextColor(childViewHolder.itemView.resources.getColor(style.primaryTextColor))
        if (childViewHolder.underline != null) {
            childViewHolder.underline!!.setBackgroundColor(childViewHolder.itemView.resources.getColor(style.sectionBackgroundColor))
        }
    }
}
