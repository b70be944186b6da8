/*
 * Plain fragment that only inflates the fragment_first layout.
 */
package com.garvilix.checker.corrector.fragments

import androidx.fragment.app.Fragment
import com.garvilix.checker.corrector.R

class FirstFragment : Fragment(R.layout.fragment_first) {
}
