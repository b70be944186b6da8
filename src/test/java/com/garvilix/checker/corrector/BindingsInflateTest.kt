/*
 * Inflates each listed layout under the app theme and requires that nothing throws. Most layouts
 * go through their generated view binding, whose inflate looks up each id'd view and casts it to
 * its declared type. Three layouts are inflated by resource id alone. The plain Application set in
 * @Config keeps the app's own Application class from running.
 */
package com.garvilix.checker.corrector

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.garvilix.checker.corrector.databinding.*
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each layout inflates through its binding under the app's theme; a missing id or a wrong view type throws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // A ContextThemeWrapper with R.style.AppTheme lets theme attributes and AppCompat widgets
        // in the layouts resolve. A bare application context may not carry that theme.
        val i = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Building this list is the real check: the first layout that fails to inflate or bind
        // throws, and the test stops there.
        val roots: List<View> = listOf(
            ActivityDresultBinding.inflate(i).root, ActivityGdresultBinding.inflate(i).root,
            ActivityGresultBinding.inflate(i).root, ActivityHumanInputBinding.inflate(i).root,
            ActivityParaphraseInBinding.inflate(i).root, ActivityProBinding.inflate(i).root,
            ActivitySettingBinding.inflate(i).root, ActivitySetupKeyboardBinding.inflate(i).root,
            ActivityStartBinding.inflate(i).root, ActivityTranslateBinding.inflate(i).root,
            ActivityTranslateResultBinding.inflate(i).root, ActivityWordRelBinding.inflate(i).root,
            ActivityWordRelResultBinding.inflate(i).root, AiToolsItemBinding.inflate(i).root,
            BannerAdBinding.inflate(i).root, BottomSheetSentencesBinding.inflate(i).root,
            DialogLoaderBinding.inflate(i).root, DialogPermissionsBinding.inflate(i).root,
            FragmentThirdBinding.inflate(i).root, ItemDialogAdsProBinding.inflate(i).root,
            ItemDialogExitBinding.inflate(i).root, ItemDialogExitScreenBinding.inflate(i).root,
            ItemDialogLimitBinding.inflate(i).root, ItemDialogRateUsBinding.inflate(i).root,
            ItemDialogRatingBinding.inflate(i).root, ItemEmojiBinding.inflate(i).root,
            ItemEmojiCategoryBinding.inflate(i).root, ItemErrorBinding.inflate(i).root,
            ItemHistoryBinding.inflate(i).root, KeyboardKeyPreviewBinding.inflate(i).root,
            KeyboardThemeDefaultBinding.inflate(i).root, LanguageItemBinding.inflate(i).root,
            OfferDialogLayoutBinding.inflate(i).root, ProScreenItem1Binding.inflate(i).root,
            ProScreenItem2Binding.inflate(i).root, ProSrceenItem0Binding.inflate(i).root,
            ThemeItemBinding.inflate(i).root, ToneItemListBinding.inflate(i).root,
            WordRelItemBinding.inflate(i).root,
            ActivityMainBinding.inflate(i).root, ActivityOnboardingBinding.inflate(i).root,
            FragmentHomeBinding.inflate(i).root, FragmentAiToolsBinding.inflate(i).root,
            FragmentHistoryBinding.inflate(i).root, FragmentKeyboardBinding.inflate(i).root,
            ActivityEmailBinding.inflate(i).root, ActivityExShBinding.inflate(i).root,
            ActivityKeyboardThemeBinding.inflate(i).root, ActivityLngsBinding.inflate(i).root,
            DictionaryItemBinding.inflate(i).root,
            i.inflate(R.layout.fragment_first, null), i.inflate(R.layout.fragment_second, null),
            i.inflate(R.layout.fragment_fourth, null),
        )
        // Each root is non-null once inflate returns, so the assertions add little beyond reaching
        // this line.
        roots.forEach { assertNotNull(it) }
    }
}
