/*
 * Shows saved history entries in a list, filtered by a row of category tabs, and reopens a tapped
 * entry in the result screen for its type. The view model supplies flows of HistoryEntity lists.
 * collectHistoryFlow keeps one active collection in historyJob, and each emission toggles the
 * empty-state view and goes to the adapter. Tab 0 collects the full history. Any other tab
 * collects the flow for the type string at the same index in items.
 */
package com.garvilix.checker.corrector.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.activities.DResultActivity
import com.garvilix.checker.corrector.activities.EmailResultActivity
import com.garvilix.checker.corrector.activities.GDResultActivity
import com.garvilix.checker.corrector.activities.GResultActivity
import com.garvilix.checker.corrector.activities.HumanActivity
import com.garvilix.checker.corrector.activities.ParaphraseReActivity
import com.garvilix.checker.corrector.activities.TranslateResultActivity
import com.garvilix.checker.corrector.activities.WordRelResultActivity
import com.garvilix.checker.corrector.adapters.HistoryAdapter
import com.garvilix.checker.corrector.databinding.FragmentHistoryBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.utils.viewBinding
import com.garvilix.checker.corrector.viewModels.HistoryViewModel
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment(R.layout.fragment_history) {

    val binding by viewBinding(FragmentHistoryBinding::bind)
    private val viewModel: HistoryViewModel by viewModels()
    /**
     * Type strings matched against HistoryEntity.type. The tab position is used as the index here,
     * so the order must match the tabs built in init. Example: tab 3 filters by "Email Composer".
     * There is no entry for "AI Humanizer", so such rows appear only under the All tab.
     */
    val items = listOf("All", "Grammar Check", "Paraphrase", "Email Composer", "Word Relation", "Dictionary", "Translator", "AI Grammar Checker")

    /**
     * Handle of the current collection. It is cancelled and replaced whenever a new source is
     * collected, so an older flow stops feeding the adapter.
     */
    private var historyJob: Job? = null

    /**
     * Built lazily on first use in init. The click lambdas call requireContext only when a row is
     * tapped. Delete only forwards to the view model, and the shown list changes only when the
     * collected flow emits again.
     */
    val adapter by lazy {
        HistoryAdapter(
            onClick = { item, pos ->
                when(item.type){
                    "Grammar Check" -> {
                        // Every branch passes the same extras: the saved query as text, the saved
                        // response as result, and isHistory set to true. A type that matches no
                        // branch makes the tap do nothing.
                        val i = Intent(requireContext(), GDResultActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }
                    "Paraphrase" -> {
                        val i = Intent(requireContext(), ParaphraseReActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }
                    "Email Composer" -> {
                        val i = Intent(requireContext(), EmailResultActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }
                    "Word Relation" -> {
                        val i= Intent(requireContext(), WordRelResultActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }
                    "Dictionary" -> {
                        val i= Intent(requireContext(), DResultActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }
                    "Translator" -> {
                        val i= Intent(requireContext(), TranslateResultActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }
                    "AI Grammar Checker" -> {
                        val i= Intent(requireContext(), GResultActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }
                    "AI Humanizer" -> {
                        // AI Humanizer entries open HumanActivity here even though no tab filters
                        // for them.
                        val i = Intent(requireContext(), HumanActivity::class.java).apply {
                            putExtra("text", item.query)
                            putExtra("result", item.response)
                            putExtra("isHistory", true)
                        }
                        startActivity(i)
                    }

                }

            },
            onDeleteClick = { item->
                viewModel.delete(item)
            }
        )
    }

    /**
     * Sets up the tabs, the list and the first collection. It runs from onViewCreated, so
     * viewLifecycleOwner exists when the flows are launched.
     */
    fun FragmentHistoryBinding.init() {
        // Labels come from string resources while filtering uses items, so both lists must keep
        // the same order and length.
        val cats = listOf(getString(R.string.all), getString(R.string.grammar_check), getString(R.string.paraphrase), getString(R.string.email_composer),
            getString(R.string.word_relation),getString(R.string.dictionary),getString(R.string.translator), getString(
                R.string.ai_grammar_checker))
        for (c in cats) tab.addTab(tab.newTab().setText(c))

        rec.layoutManager = LinearLayoutManager(requireContext())
        rec.adapter = adapter

        // Starts with the full history. The first tab added is selected before the listener is
        // attached, so that selection does not start a second collection.
        collectHistoryFlow(viewModel.historyList)

        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The outer launch only calls collectHistoryFlow, which cancels the previous job
                // and starts its own coroutine.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Example: position 5 reads items[5], "Dictionary", and collects the flow for
                    // that type.
                    val flow = if(tab.position==0) viewModel.historyList else viewModel.getHistoryByType(items[tab.position])
                    collectHistoryFlow(flow)
                }
            }

            // Unselect and reselect do no work, so reselecting a tab keeps the current collection
            // running.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


    }

    // Replaces any running collection with the given source.
    private fun collectHistoryFlow(flow: Flow<List<HistoryEntity>>) {
        // Cancel first so that a previous flow can no longer update the list or the empty view.
        historyJob?.cancel()
        // Launched in the view lifecycle scope, so collection also ends when the view is
        // destroyed.
        historyJob = viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { list ->
                binding.noItem.isVisible = list.isEmpty()
                // noItem is visible exactly when the emitted list is empty. The same list is then
                // handed to the adapter.
                adapter.submitList(list)
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is first read here, after the view exists.
        binding.init()
    }
}
