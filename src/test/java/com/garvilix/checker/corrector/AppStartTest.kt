/*
 * Drives the launch path from the splash timer to onboarding or Pro, and then to Main once a
 * subscription exists. It also covers Main's tab switching, exit dialog, settings, language
 * change, keyboard tab, state after recreation and card scrolling. Each test builds screens with
 * Robolectric, runs the main looper with idle, and checks launches with next. next consumes one
 * recorded intent per call and asserts its target class. Which screen the splash opens depends on
 * the Constants.isOnBoardingShown preference and on a purchase granted through
 * BillingClient.grantPurchaseForTest. Which screen Pro returns to depends on Constants.isOpenMain.
 */
package com.garvilix.checker.corrector

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingClient
import com.garvilix.checker.corrector.activities.KeyboardThemeActivity
import com.garvilix.checker.corrector.activities.LngsActivity
import com.garvilix.checker.corrector.activities.MainActivity
import com.garvilix.checker.corrector.activities.OnboardingActivity
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.activities.SettingActivity
import com.garvilix.checker.corrector.activities.StartActivity
import com.garvilix.checker.corrector.fragments.KeyboardFragment
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.StackedCardLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start of the app: splash, onboarding, the pro screen, and the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Runs before each test, so the androidx.startup initializers are in place before any screen
     * is built.
     */
    @Before
    fun startup() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Runs the main looper on, past the given time; taps go through setSafeOnClickListener's 1 s guard. */
    private fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the next launched intent and asserts its target class. A null intent throws at
     * intent.component, so a missing launch fails the test. The intent is returned so callers can
     * check its flags or reuse it.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    @Test
    fun firstLaunchRunsOnboardingThenPro() {
        // Nothing launches the moment the splash is set up; the move happens on its timer.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertNull(shadowOf(start).nextStartedActivity)
        // The wait is Constants.defaultTime plus 100 ms, so the timer has surely fired. With
        // isOnBoardingShown unset, the splash goes to onboarding.
        idle(Constants.defaultTime.toLong() + 100)
        next(start, OnboardingActivity::class.java)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val b = onboarding.binding
        // Three Next taps move the pager from page 0 to 1, 2 and 3; page + 1 is the index expected
        // after each tap.
        repeat(3) { page ->
            b.next.performClick()
            idle()
            assertEquals(page + 1, b.viewPager.currentItem)
            assertEquals(R.drawable.circle_active, shadowOf(b.second.drawable).createdFromResId)
        }
        // The preference is still unset after three pages, so only leaving from the last page
        // saves it.
        assertFalse(Prefs.getBoolean(Constants.isOnBoardingShown))
        // A fourth Next on page 3 leaves onboarding, saves the flag, opens Pro and finishes
        // onboarding.
        b.next.performClick()
        assertTrue(Prefs.getBoolean(Constants.isOnBoardingShown))
        next(onboarding, ProActivity::class.java)
        assertTrue(onboarding.isFinishing)

        // A fresh onboarding screen left at once through Skip also goes to Pro.
        val skipped = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        skipped.binding.skip.performClick()
        next(skipped, ProActivity::class.java)
    }

    @Test
    fun laterLaunchOpensProOrMainWhenSubscribed() {
        // With onboarding marked as shown, the splash skips it and opens Pro while there is no
        // purchase.
        Prefs.putBoolean(Constants.isOnBoardingShown, true)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle(Constants.defaultTime.toLong() + 100)
        next(start, ProActivity::class.java)

        // The screens' own check finds the granted purchase and saves the pro state.
        BillingClient.grantPurchaseForTest(RuntimeEnvironment.getApplication(), Constants.yearly_subscription)
        // After the grant, a new splash launch goes straight to Main.
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle(Constants.defaultTime.toLong() + 100)
        next(again, MainActivity::class.java)

        // A subscriber leaving onboarding, by Skip or by Next on its last page, goes to Main and
        // closes it.
        val skipped = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        skipped.binding.skip.performClick()
        next(skipped, MainActivity::class.java)
        assertTrue(skipped.isFinishing)
        val last = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Three taps reach the last page and the fourth leaves it, as in the first-launch test.
        repeat(4) { last.binding.next.performClick(); idle() }
        next(last, MainActivity::class.java)
        assertTrue(last.isFinishing)
    }

    @Test
    fun proShowsThreePricedPlansAndClosesIntoMain() {
        // With isOpenMain set, closing Pro leads to Main, as the launch asserted below shows.
        Constants.isOpenMain = true
        val pro = Robolectric.buildActivity(ProActivity::class.java).setup().get()
        idle()
        val texts = listOf(R.id.tvPriceWeekly, R.id.tvPriceMonthly, R.id.tvPriceYearly)
            .map { pro.findViewById<TextView>(it)!!.text.toString() }
        // Each plan's price must contain a digit, and the three prices must all differ.
        texts.forEach { assertTrue(it, it.any(Char::isDigit)) }
        assertEquals(3, texts.distinct().size)
        // Back on Pro launches Main and finishes Pro.
        pro.onBackPressedDispatcher.onBackPressed()
        next(pro, MainActivity::class.java)
        assertTrue(pro.isFinishing)
    }

    @Test
    fun mainSwitchesTabsAndOpensExitSettingsAndLanguages() {
        Prefs.putBoolean(Constants.isOnBoardingShown, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = main.binding
        idle()
        // Main opens on Home, with the app name as title and the Home icon selected.
        assertEquals(main.getString(R.string.app_name), b.title.text.toString())
        assertTrue(b.homeIcon.isSelected)
        val tabs = listOf(
            Triple(b.aiTools, b.aiToolIcon, R.string.ai_tools),
            Triple(b.keyboard, b.keyboardIcon, R.string.keyboard),
            Triple(b.history, b.historyIcon, R.string.history),
        )
        // Each tab's fragment is tagged by its place: Home "0", AI tools "1", Keyboard "2",
        // History "3". That is why the tag is index + 1.
        tabs.forEachIndexed { index, (tab, icon, title) ->
            tab.performClick()
            idle()
            assertEquals(main.getString(title), b.title.text.toString())
            assertTrue(icon.isSelected)
            assertFalse(b.homeIcon.isSelected)
            assertTrue(main.supportFragmentManager.findFragmentByTag((index + 1).toString())!!.isVisible)
        }

        // Back on Main shows a dialog instead of closing the screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        b.btnSettings.performClick()
        next(main, SettingActivity::class.java)

        val lngs = Robolectric.buildActivity(LngsActivity::class.java).setup().get()
        val rec = lngs.binding.rec
        // The 4000 px height lets the German row be laid out as a child, so the search over
        // childCount can find it.
        rec.measure(0, 0); rec.layout(0, 0, 1000, 4000)
        // Finds the row whose TextViews, searched through findAllText, include "German"; first
        // throws if no laid-out row has it.
        val german = (0 until rec.childCount).map { rec.getChildAt(it) }
            .first { v -> v.findAllText().contains("German") }
        german.performClick()
        lngs.binding.btnApply.performClick()
        val reopened = next(lngs, MainActivity::class.java)
        // Applying relaunches Main with FLAG_ACTIVITY_CLEAR_TASK, so the back stack is cleared.
        assertTrue(reopened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Building Main from that intent applies the chosen language: locale "de" and the German
        // label for the AI tools tab.
        val relaunched = Robolectric.buildActivity(MainActivity::class.java, reopened).setup().get()
        assertEquals("de", relaunched.resources.configuration.locales[0].language)
        assertEquals("KI-Tools", relaunched.binding.aiToolTxt.text.toString())
    }

    @Test
    fun keyboardTabOpensInputSettingsAndThemesAndOutlivesRecreation() {
        Prefs.putBoolean(Constants.isOnBoardingShown, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        main.binding.keyboard.performClick()
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag("2") as KeyboardFragment
        tab.binding.enableKeyboardBtn.performClick()
        // The enable button opens the system input method settings, found by action rather than by
        // class.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // The idle before the next tap lets the 1 s tap guard pass.
        idle()
        tab.binding.themes.performClick()
        next(main, KeyboardThemeActivity::class.java)

        // Recreated (e.g. on rotation), Main shows Home again and hides the restored Keyboard tab.
        controller.recreate()
        idle()
        val fragments = controller.get().supportFragmentManager
        // After recreation the restored Keyboard fragment still exists but is hidden, and Home,
        // tag "0", is visible.
        assertTrue(fragments.findFragmentByTag("2")!!.isHidden)
        assertTrue(fragments.findFragmentByTag("0")!!.isVisible)
    }

    @Test
    fun aiToolsCardsSnapToTheNearestCardAndScrollToTheLast() {
        Prefs.putBoolean(Constants.isOnBoardingShown, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.binding.aiTools.performClick()
        idle()
        val rec = main.supportFragmentManager.findFragmentByTag("1")!!.requireView().findViewById<RecyclerView>(R.id.rec)!!
        val cards = rec.layoutManager as StackedCardLayoutManager
        // Stopping just before the third card's place settles with that card at the top.
        rec.smoothScrollBy(0, 800)
        idle(3000)
        // A settled card sits 2 px below the top padding. With a 16 px padding, for example, the
        // third card's top must be 18.
        assertEquals(rec.paddingTop + 2, cards.findViewByPosition(2)!!.top)
        // A scroll far past the content stops at the end, where the last card must be fully in
        // view.
        rec.scrollBy(0, 100_000)
        assertTrue(cards.isLastItemFullyVisible())
    }

    /**
     * Collects the text of every TextView under a view, depth-first through ViewGroups; any other
     * view gives an empty list.
     */
    private fun android.view.View.findAllText(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAllText() }
        else -> emptyList()
    }
}
