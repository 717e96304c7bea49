/*
 * Supplies the onboarding pager's pages: three intro fragments, with an ad-free prompt inserted as
 * the second page when the activity asks for such prompts. The choice is read once at
 * construction, so the page count and order stay fixed for this adapter's life.
 */
package nl.elletec.rng.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import nl.elletec.rng.activity.BaseActivity
import nl.elletec.rng.intro.premium.AdFreeFragment

class IntroAdapter(activity: BaseActivity) :
        FragmentStatePagerAdapter(activity.supportFragmentManager) {

    private val shouldShowPremium = activity.shouldShowAdFreePrompts()
    /**
     * Must match the branches of getFragmentForPosition: four pages with the prompt, three
     * without.
     */
    private val pageCount = if (shouldShowPremium) 4 else 3

    override fun getCount(): Int = pageCount

    override fun getItem(position: Int): Fragment {
        return getFragmentForPosition(position)
    }

    private fun getFragmentForPosition(position: Int): Fragment {
        if (shouldShowPremium) {
            return when (position) {
                0 -> IntroFragment1.newInstance()
                // With the prompt present, the later intro pages shift by one, so IntroFragment2
                // moves from position 1 to 2.
                1 -> AdFreeFragment.newInstance("/onboarding")
                2 -> IntroFragment2.newInstance()
                3 -> IntroFragment3.newInstance()
                else -> throw RuntimeException()
            }
        } else {
            // Any position outside the counted range throws in either branch.
            return when (position) {
                0 -> IntroFragment1.newInstance()
                1 -> IntroFragment2.newInstance()
                2 -> IntroFragment3.newInstance()
                else -> throw RuntimeException()
            }
        }
    }
}
