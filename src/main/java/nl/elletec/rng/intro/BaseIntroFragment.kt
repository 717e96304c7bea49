/*
 * Binds each intro page's views through ButterKnife once the view exists and unbinds them when it
 * is destroyed. It keeps the page registered on the event bus only from onResume to onPause.
 */
package nl.elletec.rng.intro

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import org.greenrobot.eventbus.EventBus

abstract class BaseIntroFragment: HiltIntroFragment() {

    private var unbinder: Unbinder? = null
    /**
     * Must be set before onResume registers on it, because reading an unset lateinit throws.
     */
    lateinit var bus: EventBus
    lateinit var trackerService: AnalyticsTracker
    lateinit var configService: AppConfig

    override fun onDestroyView() {
        // The local copy lets the null check smart-cast the mutable property.
        val unbinder = unbinder

        if (unbinder != null) {
            unbinder.unbind()
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        bus.register(this)
    }

    override fun onPause() {
        super.onPause()

        bus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        unbinder = ButterKnife.bind(this, view)
    }
}
