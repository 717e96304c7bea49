/*
 * Shows a tabbed pager of queue sections. Tabs are built from the home view model's entity list,
 * and the pager's page is kept in two-way sync with that view model's selected index. On each
 * start the fragment also gives a fixed address to the activity-wide view model. Both flows are
 * collected only while the view is resumed, and collection restarts on each resume.
 */
package nl.elletec.rng.home

import adapters.QueuePagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import binding.FragmentHomeBinding
import nl.elletec.rng.main.MainViewModel
import nl.elletec.rtlnieuws.R

@AndroidEntryPoint
class HomeFragment : HiltHomeFragment(R.layout.fragment_home) {

    private val binding by viewBinding(FragmentHomeBinding::inflate)

    private val homeViewModel: HomeViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Built on first access, once the child fragment manager is available, and then kept for the
     * life of this fragment instance.
     */
    private val sectionsAdapter: QueuePagerAdapter by lazy {
        QueuePagerAdapter(childFragmentManager)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the activity-level URL is set again each time this screen comes
        // back to the foreground.
        mainViewModel.setUrl("https://www.news.example/")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.actionBar?.setDisplayShowTitleEnabled(false)

        setSectionsAdapter()
    }

    private fun setSectionsAdapter() {
        binding.viewPager.adapter = sectionsAdapter

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older entity list as soon as a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeViewModel.entitiesFlowState.collectLatest { entities ->
                    if (entities.isNotEmpty() && binding.tabLayout.tabCount == 0) {
                        entities.forEach {
                            binding.tabLayout.addTab(
                                binding.tabLayout.newTab()
                                    .setText(it.title)
                            )
                        }

                        // Skips resetting the adapter when an equal list is emitted again, for
                        // example after a resume.
                        if (sectionsAdapter.getQueueEntities() != entities) {
                            sectionsAdapter.setQueueEntities(entities)
                        }
                    }
                }
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Empty
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Empty
            }

            override fun onPageSelected(position: Int) {
                // Sends user swipes to the view model, and they come back through
                // selectedIndexFlow below.
                homeViewModel.setSelectedIndex(position)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeViewModel.selectedIndexFlow.collectLatest { index ->
                    if (binding.viewPager.currentItem != index) {
                        binding.viewPager.currentItem = index
                    }
                }
            }
        }
    }
}
