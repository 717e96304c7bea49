package programscreen

import ui.BaseFragment

/** The base of the programme page. */
abstract class BaseProgramFragment : BaseFragment()
