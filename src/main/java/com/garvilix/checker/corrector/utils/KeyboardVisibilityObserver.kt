/*
 * Tracks whether the soft keyboard is showing in the window holding the given view, and exposes
 * that as a StateFlow that starts at false. A global layout listener measures on each layout pass
 * how much of the root view lies below the visible display frame. The listener is attached when
 * the lifecycle owner starts and removed when it stops, so no updates arrive while it is stopped.
 */
package com.garvilix.checker.corrector.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KeyboardVisibilityObserver(
    private val view: View,
    private val lifecycleOwner: LifecycleOwner
) {
    private val _isKeyboardVisible = MutableStateFlow<Boolean>(false)
    val isKeyboardVisible: StateFlow<Boolean> = _isKeyboardVisible.asStateFlow()  // MutableStateFlow is hot stream so it holds state: true/false

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)

        val screenHeight = view.rootView.height
        // rect.bottom is the lowest visible pixel, so the gap between it and the root height is
        // taken as the keyboard height. For example, a 2000 px root with a bottom of 1200 gives
        // 800, which is above the 300 px threshold, so the keyboard counts as visible.
        val keyboardHeight = screenHeight - rect.bottom
        // Keyboard is considered visible when it covers more than 15% of the root view
        val newIsKeyboardVisible = keyboardHeight > screenHeight * 0.15

        if (newIsKeyboardVisible != _isKeyboardVisible.value) {  // _isKeyboardVisible.value represents current state
            _isKeyboardVisible.value = newIsKeyboardVisible
        }
    }

    init {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }

                override fun onStop(owner: LifecycleOwner) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            })
        }
    }
}
