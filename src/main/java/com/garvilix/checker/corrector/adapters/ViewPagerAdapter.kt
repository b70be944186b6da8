/*
 * Gives the onboarding pager its pages from a fixed list of fragment constructors.
 */
package com.garvilix.checker.corrector.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garvilix.checker.corrector.fragments.FirstFragment
import com.garvilix.checker.corrector.fragments.FourthFragment
import com.garvilix.checker.corrector.fragments.SecondFragment
import com.garvilix.checker.corrector.fragments.ThirdFragment

/**
 * The four onboarding pages, in order.
 */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * These are constructor references, so each createFragment call builds a new fragment, as
     * FragmentStateAdapter needs.
     */
    private val pages = listOf(::FirstFragment, ::SecondFragment, ::ThirdFragment, ::FourthFragment)

    override fun getItemCount(): Int = pages.size

    /**
     * Position must be 0 to 3; anything else throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = pages[position]()
}
