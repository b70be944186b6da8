/*
 * Offers three shortcuts for setting up the keyboard: the system input-method settings, the system
 * keyboard picker, and the app's own theme screen. The click handlers are wired in init, which
 * runs from onViewCreated, once the layout exists.
 */
package com.garvilix.checker.corrector.fragments

import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.activities.KeyboardThemeActivity
import com.garvilix.checker.corrector.databinding.FragmentKeyboardBinding
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.viewBinding

class KeyboardFragment : Fragment(R.layout.fragment_keyboard) {

    val binding by viewBinding(FragmentKeyboardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding property is passed in here, so init works on whichever binding the caller
        // supplies.
        init(binding)
    }

    fun init(binding: FragmentKeyboardBinding) {
        binding.enableKeyboardBtn.setSafeOnClickListener {
            // This system screen is where the user turns a keyboard on before it can be selected.
            startActivity( Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }

        binding.switchBtn.setSafeOnClickListener {
            // requireContext throws if the fragment is not attached at click time.
            val imeManager = requireContext()
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Opens the system dialog for choosing the active keyboard from the ones already
            // enabled.
            imeManager.showInputMethodPicker()
        }

        binding.themes.setSafeOnClickListener {
            startActivity(Intent(requireContext(), KeyboardThemeActivity::class.java))
        }
    }

}
