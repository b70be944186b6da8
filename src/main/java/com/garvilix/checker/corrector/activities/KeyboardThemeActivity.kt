/*
 * Shows keyboard themes from the app's "themes" asset folder in a two-column grid split across
 * three tabs, saves the chosen theme's position and shows a banner ad to users without a saved
 * purchase. onCreate builds the tabs and the full theme list, then slices it into three pages, and
 * the adapter only ever receives the page for the current tab. Picking a theme or completing a
 * purchase rebuilds the whole list with new flags, slices it again and resubmits the current page.
 * Both steps need init to have filled themesList and chunkedThemes first.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.tabs.TabLayout
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.KeyboardThemeAdapter
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.ActivityKeyboardThemeBinding
import com.garvilix.checker.corrector.keyboard.utils.getTinyDb
import com.garvilix.checker.corrector.models.ThemeModel
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.hide
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.utils.show

import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class KeyboardThemeActivity : Hilt_KeyboardThemeActivity() {
    private lateinit var themesList: MutableList<ThemeModel>
    /**
     * Three consecutive slices of themesList, one per tab: positions 0–10, 11–20 and 21–30. Themes
     * past position 30 appear in no tab. The slices are subList views and are rebuilt each time
     * themesList is replaced.
     */
    private lateinit var chunkedThemes: List<List<ThemeModel>>
    val adapter by lazy {
        KeyboardThemeAdapter(
            onSelect = {
                updateList(it)
            },
            onProClick = {
                startActivity(Intent(this, ProActivity::class.java))
            }
        )
    }
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityKeyboardThemeBinding.inflate(layoutInflater) }
    fun updateList(model: ThemeModel) {

        // The index is taken before remapping, because the remapped copies differ from model in
        // isSelected and would no longer match it.
        val index = themesList.indexOf(model)
        themesList = themesList.map { it.copy(isSelected = it == model) }.toMutableList()
        // This is a position in the full sorted list, not within a tab. For example, the second
        // theme of the second tab is index 12.
        getTinyDb().themeIndex = index
        chunkedThemes = listOf(
            themesList.subList(0, minOf(11, themesList.size)),
            themesList.subList(minOf(11, themesList.size), minOf(21, themesList.size)),
            themesList.subList(minOf(21, themesList.size), minOf(31, themesList.size))
        )
        val selectedPosition = binding.tab.selectedTabPosition
        // selectedTabPosition can be -1 when no tab is selected, and coercing it into 0..2 then
        // shows the first page.
        val tabIndex = selectedPosition.coerceIn(chunkedThemes.indices)
        // toList hands the adapter a new list rather than the subList view.
        adapter.submitList(chunkedThemes[tabIndex].toList())

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // init runs before ads because the purchase observer registered there calls updatePro,
        // which reads themesList.
        binding.init()
        ads()
    }

    fun ads() {
        GoogleBilling.setOnErrorObserver(this) {
        }
        GoogleBilling.setOnPurchasedObserver(this) {
            updatePro()
        }
        // The banner shows only when there is no saved subscription or purchase, the "banner_ads"
        // preference is true (it defaults to true) and the keyboard banner config flag is set.
        if (!(GoogleBilling.isSubscribedOrPurchasedSaved) && Prefs.getBoolean(
                "banner_ads",
                true
            ) && Constants.bannerAdConfig.keyboard
        ) {
            binding.banner.root.show()
            adManager.loadBannerAds(binding.banner.adRel, this)
        } else {
            binding.banner.root.hide()
        }
    }

    fun updatePro() {
        // Every theme gets the same isPurchased value from the saved purchase state, and
        // isSelected is kept.
        themesList = themesList.map {
            it.copy(isPurchased = GoogleBilling.isSubscribedOrPurchasedSaved)
        }.toMutableList()
        chunkedThemes = listOf(
            themesList.subList(0, minOf(11, themesList.size)),
            themesList.subList(minOf(11, themesList.size), minOf(21, themesList.size)),
            themesList.subList(minOf(21, themesList.size), minOf(31, themesList.size))
        )
        val selectedPosition = binding.tab.selectedTabPosition
        val tabIndex = selectedPosition.coerceIn(chunkedThemes.indices)
        adapter.submitList(chunkedThemes[tabIndex].toList())
    }

    fun ActivityKeyboardThemeBinding.init() {
        val tabItems =
            listOf(getString(R.string.color), getString(R.string.gradient), getString(R.string.image))
        btnSettings.setSafeOnClickListener {
            startActivity(Intent(this@KeyboardThemeActivity, SettingActivity::class.java))
        }
        tabItems.forEach {
            tab.addTab(tab.newTab().apply {
                text = it
            })
        }
        rec.apply {
            layoutManager = GridLayoutManager(this@KeyboardThemeActivity, 2)
            adapter = this@KeyboardThemeActivity.adapter
        }
        val themeAssets = getThemeAssets()

        // A theme is marked selected when its sorted position equals the saved themeIndex.
        val themes = themeAssets.mapIndexed { i, assetPath ->
            ThemeModel(
                url = assetPath,
                isSelected = i == getTinyDb().themeIndex,
                isPurchased = GoogleBilling.isSubscribedOrPurchasedSaved
            )
        }
        themesList = themes.toMutableList()

        chunkedThemes = listOf(
            themesList.subList(0, minOf(11, themesList.size)),
            themesList.subList(minOf(11, themesList.size), minOf(21, themesList.size)),
            themesList.subList(minOf(21, themesList.size), minOf(31, themesList.size))
        )
        // The first page is shown at start, matching the first tab added.
        adapter.submitList(chunkedThemes.first().toList())

        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabIndex = tab.position.coerceIn(chunkedThemes.indices)
                adapter.submitList(chunkedThemes[tabIndex].toList())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun getThemeAssets(): List<String> {
        return try {
            assets.list("themes")
                ?.map { "themes/$it" } // add "themes/" prefix
                ?.sortedBy {
                    // Sorts by the number in the file name, so "themes/10.png" comes after
                    // "themes/2.png". Names without a numeric stem go last.
                    it.substringAfterLast("/").substringBefore(".").toIntOrNull() ?: Int.MAX_VALUE
                }
                ?: emptyList()
        } catch (e: Exception) {
            Log.e("AssetList", "Error listing assets", e)
            // A listing failure leaves themesList and all three slices empty, so the grid shows
            // nothing.
            emptyList()
        }
    }




}
