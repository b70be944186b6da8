/*
 * Lazily creates a fragment's view binding from its current view on first read and caches it. It
 * clears the cache when the view lifecycle is destroyed, so the next view gets a fresh binding.
 */
package com.garvilix.checker.corrector.utils

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading the property when the fragment has no view throws IllegalStateException.
        val view = thisRef.view ?: error("Should not attempt to get bindings when Fragment view is null")

        return binding ?: viewBindingFactory
            .invoke(view)
            .also { newBinding ->
                this.binding = newBinding
                // The observer goes on the view lifecycle rather than the fragment's, because a
                // fragment can outlive several views.
                thisRef.viewLifecycleOwner.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    },
                )
            }
    }
}
