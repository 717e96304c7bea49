/*
 * Supplies the intro pager with three pages, or four when the user was logged in at construction,
 * with the ad-free page placed second. Each page is built fresh whenever the pager asks for it.
 */
package nl.elletec.rng.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.intro.premium.AdFreeFragment

class IntroPagerAdapter(activity: BaseActivity) : FragmentStatePagerAdapter(activity.supportFragmentManager) {

    /**
     * This is read only once, so a later login or logout does not change this adapter's page set.
     */
    private val shouldShowPremium = activity.isLoggedIn()
    private val count = if (shouldShowPremium) 4 else 3

    // With premium the ad-free page is inserted as the second page
    private fun createFragment(index: Int): Fragment {
        return if (shouldShowPremium) {
            when(index) {
                0 -> IntroFragment1.newInstance()
                1 -> AdFreeFragment.createInstance("/onboarding")
                2 -> IntroFragment2.create()
                3 -> IntroFragment3.create()
                else -> throw RuntimeException()
            }
        } else {
            // Without login, position 1 gives IntroFragment2 and position 2 gives IntroFragment3.
            // Position 3 and above throw, but the pager only asks for positions below getCount,
            // which is 3 here.
            when(index) {
                0 -> IntroFragment1.newInstance()
                1 -> IntroFragment2.create()
                2 -> IntroFragment3.create()
                else -> throw RuntimeException()
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getCount(): Int {
        return count
    }
}
