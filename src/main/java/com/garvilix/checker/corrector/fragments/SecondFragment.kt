/*
 * Shows the fragment_second layout and adds no behavior of its own.
 */
package com.garvilix.checker.corrector.fragments

import androidx.fragment.app.Fragment
import com.garvilix.checker.corrector.R

class SecondFragment : Fragment(R.layout.fragment_second) {

}
