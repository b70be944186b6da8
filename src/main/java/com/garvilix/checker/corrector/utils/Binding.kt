/*
 * Adds viewBinding delegates: an activity inflates its binding lazily from layoutInflater, and a
 * fragment binds its existing view through FragmentViewBindingDelegate.
 */
package com.garvilix.checker.corrector.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.LazyThreadSafetyMode

fun <T : ViewBinding> Activity.viewBinding(
    bindingInflater: (LayoutInflater) -> T,
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
) = FragmentViewBindingDelegate<T>(viewBindingFactory)
