/*
 * Hosts the ad-free offer as its own screen. It sets the layout and an action bar with an up arrow
 * and no title, then places AdFreeFragment in the container. Up navigation simply closes the
 * screen.
 */
package nl.elletec.rng.intro.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import nl.elletec.rtlnieuws.R

/** The ad-free offer as a screen of its own: AdFreeFragment under a translucent toolbar. */
class AdFreePromptActivity : AdFreePromptActivityHiltBase() {

    @JvmField
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adfree_prompt)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.adfreeContainer, AdFreeFragment.createInstance("/adfree"))
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, AdFreePromptActivity::class.java)
    }
}
