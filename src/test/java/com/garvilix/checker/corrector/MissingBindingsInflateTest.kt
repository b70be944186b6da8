package com.garvilix.checker.corrector

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.garvilix.checker.corrector.databinding.*
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each written layout inflates through its binding, so a missing id or a wrong view type fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MissingBindingsInflateTest {
    @Test
    fun everyMissingBindingInflatesItsLayout() {
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(themed)
        listOf<(LayoutInflater) -> ViewBinding>(
            ActivityMainBinding::inflate, ActivityOnboardingBinding::inflate,
            FragmentHomeBinding::inflate, FragmentAiToolsBinding::inflate,
            FragmentHistoryBinding::inflate, FragmentKeyboardBinding::inflate,
            ActivityEmailBinding::inflate, ActivityExShBinding::inflate,
            ActivityKeyboardThemeBinding::inflate, ActivityLngsBinding::inflate,
            DictionaryItemBinding::inflate,
        ).forEach { assertNotNull(it(inflater).root) }
    }
}
