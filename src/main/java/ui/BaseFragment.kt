package ui

import androidx.fragment.app.Fragment

/** The base of the newest generation's pages: a fragment that draws its page with Compose. */
abstract class BaseFragment : Fragment()
