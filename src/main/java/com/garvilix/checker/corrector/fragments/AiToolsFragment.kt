/*
 * Shows a carousel of writing tools and opens the chosen tool's screen, putting an interstitial ad
 * in front of it for users who are not subscribed. When the view is created, init fills the
 * RecyclerView with the cards from featureList, stacks them with a StackedCardLayoutManager and
 * gives the adapter a click handler. The handler switches on the tapped card's id. Subscribers go
 * straight to the activity. Others see an interstitial only when one is loaded, the
 * "interstitial_ads" preference is true and that tool's flag in Constants.interAdConfig is set.
 * The dismissal and show-failure callbacks both start the same activity, and every other branch
 * starts it directly.
 */
package com.garvilix.checker.corrector.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdError
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.activities.AIDetectionActivity
import com.garvilix.checker.corrector.activities.AIGInputActivity
import com.garvilix.checker.corrector.activities.DictionaryActivity
import com.garvilix.checker.corrector.activities.EmailActivity
import com.garvilix.checker.corrector.activities.ExShActivity
import com.garvilix.checker.corrector.activities.HumanInputActivity
import com.garvilix.checker.corrector.activities.ParaphraseInActivity
import com.garvilix.checker.corrector.activities.TranslateActivity
import com.garvilix.checker.corrector.activities.WordRelActivity
import com.garvilix.checker.corrector.adapters.AiToolsAdapter
import com.garvilix.checker.corrector.ads.AdManager
import com.garvilix.checker.corrector.billing.GoogleBilling
import com.garvilix.checker.corrector.databinding.FragmentAiToolsBinding
import com.garvilix.checker.corrector.models.FeatureItem
import com.garvilix.checker.corrector.utils.Constants
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.StackedCardCarouselType
import com.garvilix.checker.corrector.utils.StackedCardLayoutManager
import com.garvilix.checker.corrector.utils.viewBinding
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AiToolsFragment : Hilt_AiToolsFragment(R.layout.fragment_ai_tools) {
    /**
     * Set by Hilt injection before the view exists. It is lateinit, so reading it before injection
     * throws UninitializedPropertyAccessException rather than returning null.
     */
    @Inject
    lateinit var adManager: AdManager
    var pos = 0
    /**
     * Binds FragmentAiToolsBinding to the fragment's view through the generated bind function, so
     * it is only usable once the view has been created, as in onViewCreated below.
     */
    val binding by viewBinding(FragmentAiToolsBinding::bind)
    /**
     * The view already exists at this point, which is why init can reach rec through the binding
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.init()
    }

    /**
     * Declared as an extension on the binding so that rec resolves to binding.rec without a
     * prefix, while requireContext, startActivity and adManager still resolve against the
     * fragment.
     */
    fun FragmentAiToolsBinding.init() {
        // FADE_OUT_STACK picks the carousel style that StackedCardLayoutManager draws for the
        // cards.
        val mgr = StackedCardLayoutManager(
            requireContext(),
            StackedCardCarouselType.FADE_OUT_STACK
        )
        // The adapter receives the nine cards in display order. The lambda runs for a tapped card
        // and receives that card's item, whose pos field carries the id given as the first
        // FeatureItem argument, not its place in the list.
        val aiToolsAdapter = AiToolsAdapter(requireContext().featureList()) {
            // Ids come from featureList, so the display order there and the branch chosen here are
            // independent. For example, the second card shown has id 7 and lands in the
            // AIDetectionActivity branch. The when has no else branch, so an id outside 0 to 8
            // makes the tap do nothing.
            when (it.pos) {
                // Id 0 opens AIGInputActivity; this branch sets the pattern that every later case
                // repeats with its own activity and ad flag.
                0 -> {
                    // A saved subscription or purchase skips every ad check and opens the tool at
                    // once.
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                AIGInputActivity::class.java
                            )
                        )

                    } else {
                        // The conditions are evaluated left to right and stop at the first false
                        // one, so the preference and the config flag are only read when an ad is
                        // already loaded. Only when all three are true is an ad shown. Example: if
                        // an ad is loaded and "interstitial_ads" is true but aiGrammar is false,
                        // the else branch opens the tool with no ad.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads") && Constants.interAdConfig.aiGrammar) {

                            // Navigation is not started here but from the callback, so the tool
                            // opens only after the ad has been closed or has failed.
                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Normal path: the user closes the ad and is taken to the
                                    // tool.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                AIGInputActivity::class.java
                                            )
                                        )

                                    }

                                    // If the loaded ad cannot be shown, the tool still opens, so a
                                    // failed ad never strands the tap.
                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                AIGInputActivity::class.java
                                            )
                                        )

                                    }

                                })
                        } else {
                            // Reached when no ad is loaded, ads are turned off in the preferences
                            // or this tool's ad flag is off.
                            startActivity(
                                Intent(
                                    requireContext(),
                                    AIGInputActivity::class.java
                                )
                            )

                        }
                    }
                }

                // Id 1 opens ParaphraseInActivity, gated by the paraphrase ad flag.
                1 -> {


                    // Subscribers bypass the ad for the paraphrase tool as well.
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                ParaphraseInActivity::class.java
                            )
                        )

                    } else {
                        // The condition is split over lines but follows the same short-circuit
                        // order: a loaded ad, then the preference, then the paraphrase flag.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads")
                            && Constants.interAdConfig.paraphrase
                        ) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens the paraphrase screen once the ad is dismissed.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                ParaphraseInActivity::class.java
                                            )
                                        )
                                    }

                                    // Falls through to the paraphrase screen when the ad fails to
                                    // appear.
                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                ParaphraseInActivity::class.java
                                            )
                                        )
                                    }

                                })
                        } else {
                            // No-ad path for paraphrase.
                            startActivity(
                                Intent(
                                    requireContext(),
                                    ParaphraseInActivity::class.java
                                )
                            )

                        }
                    }
                }

                // Id 2 opens DictionaryActivity, gated by the dictionary ad flag.
                2 -> {
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(Intent(requireContext(), DictionaryActivity::class.java))
                    } else {
                        // Same three-part check, using interAdConfig.dictionary.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads")
                            && Constants.interAdConfig.dictionary
                        ) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens the dictionary after the ad closes.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                DictionaryActivity::class.java
                                            )
                                        )
                                    }

                                    // Opens the dictionary when the ad could not be shown.
                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                DictionaryActivity::class.java
                                            )
                                        )
                                    }

                                })
                        } else {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    DictionaryActivity::class.java
                                )
                            )

                        }
                    }
                }

                // Id 3 opens ExShActivity, gated by the exSh ad flag.
                3 -> {
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(Intent(requireContext(), ExShActivity::class.java))
                    } else {
                        // Same three-part check as the other tools, ending with
                        // interAdConfig.exSh.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads") && Constants.interAdConfig.exSh) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens ExShActivity once the ad is dismissed.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                ExShActivity::class.java
                                            )
                                        )
                                    }

                                    // Show failure leads to the same screen as dismissal.
                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(Intent(requireContext(), ExShActivity::class.java))

                                    }

                                })
                        } else {
                            startActivity(Intent(requireContext(), ExShActivity::class.java))

                        }
                    }
                }

                // Id 4 opens WordRelActivity, gated by the wordRel ad flag.
                4 -> {
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(Intent(requireContext(), WordRelActivity::class.java))
                    } else {
                        // An interstitial is shown for this tool only when wordRel is true, on top
                        // of a loaded ad and the global preference.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads") && Constants.interAdConfig.wordRel) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens WordRelActivity after the ad closes.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                WordRelActivity::class.java
                                            )
                                        )
                                    }

                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(Intent(requireContext(), WordRelActivity::class.java))

                                    }

                                })
                        } else {
                            startActivity(Intent(requireContext(), WordRelActivity::class.java))

                        }
                    }
                }

                // Id 5 opens EmailActivity, gated by the email ad flag.
                5 -> {
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(Intent(requireContext(), EmailActivity::class.java))
                    } else {
                        // The email flag decides, together with a loaded ad and the preference,
                        // whether the interstitial comes first.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads") && Constants.interAdConfig.email) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens the email screen after dismissal.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(Intent(requireContext(), EmailActivity::class.java))
                                    }

                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(Intent(requireContext(), EmailActivity::class.java))

                                    }

                                })
                        } else {
                            startActivity(Intent(requireContext(), EmailActivity::class.java))

                        }
                    }
                }

                // Id 6 opens TranslateActivity, gated by the translate ad flag.
                6 -> {
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(Intent(requireContext(), TranslateActivity::class.java))
                    } else {
                        // Interstitial condition for the translator, ending with
                        // interAdConfig.translate.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads") && Constants.interAdConfig.translate) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens the translator after the ad closes.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(Intent(requireContext(), TranslateActivity::class.java))
                                    }

                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(Intent(requireContext(), TranslateActivity::class.java))

                                    }

                                })
                        } else {
                            startActivity(Intent(requireContext(), TranslateActivity::class.java))

                        }
                    }
                }
                // Id 7 opens AIDetectionActivity. It is shown as the second card, which is why its
                // id is higher than the cards displayed after it.
                7 -> {
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                AIDetectionActivity::class.java
                            )
                        )
                    } else {
                        // Uses the aiDetect flag. Example: a non-subscriber taps the second card
                        // with an ad loaded, "interstitial_ads" true and aiDetect true, so the ad
                        // appears first and AIDetectionActivity opens once it closes.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads") && Constants.interAdConfig.aiDetect) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens AI detection after the ad is dismissed.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                AIDetectionActivity::class.java
                                            )
                                        )
                                    }

                                    // Opens AI detection when the ad cannot be shown.
                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                AIDetectionActivity::class.java
                                            )
                                        )

                                    }

                                })
                        } else {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    AIDetectionActivity::class.java
                                )
                            )

                        }
                    }
                }
                // Id 8 opens HumanInputActivity and is shown as the third card.
                8 -> {
                    if (GoogleBilling.isSubscribedOrPurchasedSaved()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                HumanInputActivity::class.java
                            )
                        )
                    } else {
                        // Uses the human flag; when it is false, the user goes straight to
                        // HumanInputActivity even if an ad is loaded.
                        if (adManager.isInterstitialLoaded() && Prefs.getBoolean("interstitial_ads") && Constants.interAdConfig.human) {

                            adManager.showInterstitial(
                                requireActivity(),
                                object : AdManager.CallBackInterstitial {
                                    // Opens HumanInputActivity after dismissal.
                                    override fun onAdDismissedFullScreenContent() {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                HumanInputActivity::class.java
                                            )
                                        )
                                    }

                                    // Opens HumanInputActivity on show failure, as in the other
                                    // cases.
                                    override fun onAdFailedToShow(error: AdError) {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                HumanInputActivity::class.java
                                            )
                                        )

                                    }

                                })
                        } else {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    HumanInputActivity::class.java
                                )
                            )

                        }
                    }
                }
            }


        }
        // Attaches the adapter built above, whose click lambda holds the whole routing table.
        rec.adapter = aiToolsAdapter
        // Installs the stacked card manager, so the list is drawn as the carousel rather than a
        // plain list.
        rec.layoutManager = mgr

    }

    // The first FeatureItem argument is the id matched in init's click handler
    fun Context.featureList(): List<FeatureItem> = listOf(
        FeatureItem(
            0,
            getString(R.string.ai_grammar_checker),
            getString(R.string.use_ai_to_check_and_correct_grammatical_errors_in_your_writing_for_accuracy),
            R.drawable.ai_grammar
        ),
        FeatureItem(
            7,
            getString(R.string.ai_detector),
            getString(R.string.the_ai_detector_quickly_checks_if_text_is_written_by_a_human_or_generated_by_ai),
            R.drawable.detector
        ),
        FeatureItem(
            8,
            getString(R.string.ai_humanizer),
            getString(R.string.the_ai_humanizer_rewrites_text_to_sound_more_natural_and_human_like),
            R.drawable.humanizer
        ),
        FeatureItem(
            1,
            getString(R.string.paraphrase),
            getString(R.string.rewriting_a_paragraph_in_your),
            R.drawable.paraphrase
        ),
        FeatureItem(
            2,
            getString(R.string.dictionary),
            getString(R.string.your_handy_english_dictionary),
            R.drawable.dictionary
        ),
        FeatureItem(
            3,
            getString(R.string.expand_shorten),
            getString(R.string.expand_or_shorten_your_block),
            R.drawable.short_expand
        ),
        FeatureItem(
            4,
            getString(R.string.word_relations),
            getString(R.string.easily_find_a_word_s_synonyms),
            R.drawable.word_relation
        ),
        FeatureItem(
            5,
            getString(R.string.email_composer),
            getString(R.string.quickly_generate_a_polished_professional),
            R.drawable.email_composer
        ),
        FeatureItem(
            6,
            getString(R.string.translator),
            getString(R.string.translate_your_test_into_any_language),
            R.drawable.translator
        )
    )

}
