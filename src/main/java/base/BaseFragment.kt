package base

import androidx.fragment.app.Fragment

/**
 * Common base of the app's screens.
 */
open class BaseFragment : Fragment()
