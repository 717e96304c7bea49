package nl.elletec.rng

import android.os.Bundle

import nl.elletec.rng.activity.BaseMainActivity

/**
 * Main activity of this flavor: injects its dependencies and applies the window insets to the
 * main containers.
 */
class MainActivityFlavored : BaseMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens only after super.onCreate returns, so the base class's onCreate cannot
        // use fields injected here.
        RngApplication.get(this).component().inject(this)

        applyWindowInsetsTo(
            findViewById(R.id.coordinator_container),
            findViewById(R.id.underline_section_container),
            findViewById(R.id.searchLayer))
    }
}
