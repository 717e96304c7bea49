/*
 * Renders a settings row whose switch turns dark mode on or off, as one delegate of a RecyclerView
 * adapter. Each bind paints the row from the current ColorModeManager style and sets the switch
 * from the shared RngApplication.darkModeOn flag. A toggle writes that flag and the "darkModeOn"
 * preference at once. It then posts the bus events after 250 ms and changes the AppCompat night
 * mode after 600 ms, both through runnables posted on the switch view.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import nl.elletec.rng.events.ColormodeChangedEvent
import nl.elletec.rng.events.DniResultsClickedEvent
import org.greenrobot.eventbus.EventBus
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.R
import kotterknife.bindOptionalView

class ColormodeSwitchAdapterDelegate(private val activity: Activity, @JvmField var bus: EventBus, @JvmField var configService: AppConfig) : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

   private fun bindColors(viewHolder: RecyclerView.ViewHolder) {
      val holder = viewHolder as SwitchViewHolder
      val colorModeStyle = ColorModeManager.getColorModeStyle()

      holder.itemView.setBackgroundColor(holder.itemView.resources.getColor(colorModeStyle.contentBackgroundColor))
      holder.divider.setBackgroundColor(holder.itemView.resources.getColor(colorModeStyle.sectionBackgroundColor))
      holder.titleView?.setTextColor(holder.itemView.resources.getColor(colorModeStyle.primaryTextColor))

      holder.modeSwitch?.let { modeSwitch ->
         modeSwitch.setOnCheckedChangeListener(null)
         // The listener is removed just above so that setting isChecked from the stored flag on a
         // recycled row does not call onModeSwitched, which would save the preference and post
         // events on every bind.
         modeSwitch.isChecked = RngApplication.darkModeOn
         modeSwitch.setOnCheckedChangeListener { _, isChecked -> onModeSwitched(modeSwitch, isChecked) }
      }
   }

   private fun onModeSwitched(modeSwitch: Switch, isChecked: Boolean) {
      // The flag is set before anything is posted, because both delayed runnables read
      // RngApplication.darkModeOn when they run rather than the isChecked value passed in.
      RngApplication.darkModeOn = isChecked
      configService.getPreferences().edit()
         .putBoolean("darkModeOn", RngApplication.darkModeOn)
         .apply()

      // Post all events a little with a delay.
      modeSwitch.postDelayed({ postModeEvents() }, 250L)

      // This reads the flag when it runs, 600 ms after the toggle, so after quick repeated toggles
      // each runnable applies the latest state.
      modeSwitch.postDelayed({ applyNightMode() }, 600L)
   }

   private fun postModeEvents() {
      bus.post(ColormodeChangedEvent(false))
      bus.post(DniResultsClickedEvent())
   }

   public override fun onCreateViewHolder(parent: ViewGroup)
   : RecyclerView.ViewHolder {
      val view = activity.getLayoutInflater()
         .inflate(R.layout.viewholder_color_mode_switcher, parent, false)
      return SwitchViewHolder(view)
   }

   /**
    * Claims only items whose type is SETTINGS_COLORMODE_SWITCH.
    */
   public override fun isForViewType(items: List<Content>, position: Int): Boolean {
      return items[position].type == ContentType.SETTINGS_COLORMODE_SWITCH
   }

   protected override fun onBindViewHolder(
      items: List<Content>,
      position: Int,
      viewHolder: RecyclerView.ViewHolder,
      payloads: List<Any>) {
      bindColors(viewHolder)
   }

   private fun applyNightMode() {
      AppCompatDelegate
         .setDefaultNightMode(
            if (RngApplication.darkModeOn)
               AppCompatDelegate.MODE_NIGHT_YES
            else
               AppCompatDelegate.MODE_NIGHT_NO)
   }


   /**
    * The divider is a required ButterKnife binding, while the switch and title are optional lazy
    * bindings that are null when the layout lacks those ids, hence the safe calls in bindColors.
    */
   inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      @BindView(R.id.divider) lateinit var divider: View

      val modeSwitch: Switch? by bindOptionalView(R.id.darkModeSwitch)

      val titleView: TextView? by bindOptionalView(R.id.darkModeSwitchTitle)


      init {
         // Must run in init, before bindColors reads the lateinit divider, which would throw if it
         // were still unset.
         ButterKnife.bind(this, itemView)
      }
   }
}
