/*
 * Shows the fragment_third layout and adds no behavior of its own.
 */
package com.garvilix.checker.corrector.fragments

import androidx.fragment.app.Fragment
import com.garvilix.checker.corrector.R

class ThirdFragment : Fragment(R.layout.fragment_third){

}
