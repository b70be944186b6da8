/*
 * Runs a paged onboarding flow and then sends the user to either the main screen or the paywall.
 * The ViewPager2 page-change callback keeps the dot indicators and currentPosition in step with
 * the visible page. The Next button reads and advances that same position. On the last page, Next
 * does what Skip does: it stores the onboarding-shown flag, then routes by the saved purchase
 * state.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.ViewPagerAdapter
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityOnboardingBinding
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import kotlin.LazyThreadSafetyMode

class OnboardingActivity : AppCompatActivity() {

    /**
     * The binding is inflated on first access inside onCreate, and it is only touched on the main
     * thread, so no locking mode is used.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOnboardingBinding.inflate(layoutInflater) }
    /**
     * Both the page callback and the Next listener write this, so it follows swipes as well as
     * button taps.
     */
    var currentPosition = 0
    private val viewPagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(this@OnboardingActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing edge to edge means the inset listener below must supply the margins itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(binding.root)
        // Keep content clear of the system bars and keyboard, except at the top
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBars.left
            mlp.bottomMargin = systemBars.bottom
            mlp.rightMargin = systemBars.right
            v.layoutParams = mlp
            // Returning CONSUMED stops the insets from being dispatched further to the child
            // views.
            WindowInsetsCompat.CONSUMED
        }
        // This runs after setContentView, so the binding's views are already attached.
        binding.init()
    }

    /**
     * Any exception during setup is caught and ignored, so listeners registered after the throwing
     * line would not be attached.
     */
    fun ActivityOnboardingBinding.init() = try {
        viewPager.adapter = viewPagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicators(position)
                currentPosition = position

            }
        })

        next.setOnClickListener {

            // If itemCount is 4, pages 0 to 2 advance; on page 3 the tap finishes onboarding
            // instead.
            if (currentPosition < viewPagerAdapter.itemCount - 1) {
                currentPosition++
                viewPager.setCurrentItem(currentPosition, false)
                cont.text = getString(R.string.continue_tv)
            } else {
                Prefs.putBoolean("isOnBoardingShown", true)
                if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                    startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
                    finish()
                } else {
                    // Going to ProActivity sets this flag; either way this screen finishes.
                    Constants.isOpenMain = true
                    startActivity(Intent(this@OnboardingActivity, ProActivity::class.java))
                    finish()
                }
            }
        }

        // Skip ends onboarding from any page, without visiting the remaining ones.
        skip.setOnClickListener {
            Prefs.putBoolean("isOnBoardingShown", true)
            if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
                finish()
            } else {
                Constants.isOpenMain = true
                startActivity(Intent(this@OnboardingActivity, ProActivity::class.java))
                finish()
            }
        }

    } catch (_: Exception) {

    }

    // Marks the page dots up to and including the current page as active
    private fun ActivityOnboardingBinding.indicators(position: Int) = try {
        // Dots fill cumulatively: with position 2, the first three are active and only the fourth
        // stays inactive.
        arrayOf(first, second, third, fourth).forEachIndexed { index, value ->
            if (index <= position) {
                value.setImageResource(R.drawable.circle_active)
            } else {
                value.setImageResource(R.drawable.circle_inactive)
            }
        }
    } catch (_: Exception) {

    }

}
