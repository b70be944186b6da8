/*
 * Shows a fixed list of languages, lets the user tap one, and on Apply saves the chosen code and
 * name to Prefs before relaunching MainActivity in a fresh task. A tap goes from the adapter's
 * callback into updateAdapter, which marks only that entry and updates lng and languageName. Those
 * two fields are what Apply saves. initView runs after setContentView and marks the entry matching
 * the saved name.
 */
package com.garvilix.checker.corrector.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.adapters.LanguageAdapter
import com.garvilix.checker.corrector.databinding.ActivityLngsBinding
import com.garvilix.checker.corrector.models.LanguageModel
import com.garvilix.checker.corrector.utils.Prefs
import com.garvilix.checker.corrector.utils.setSafeOnClickListener
import com.garvilix.checker.corrector.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class LngsActivity : Hilt_LngsActivity() {

    /**
     * Falls back to the device language code when nothing is saved, and holds the pending choice
     * until Apply.
     */
    var lng : String = Prefs.getString("language",Locale.getDefault().language)
    var languageName : String = Prefs.getString("languageName","System Default")

    fun localeToLanguageTag(locale: Locale): String {
        return locale.toLanguageTag()
    }

    fun updateAdapter(item: LanguageModel) {
        // The tapped entry is found by equality, so it becomes selected and every other entry is
        // cleared; a new list is submitted instead of changing the current one.
        val updatedList = adapter.currentList.map {
            it.copy(isSelected = it == item)
        }.toMutableList()


        adapter.submitList(updatedList)
        lng = item.code
        languageName = item.name
    }
    /**
     * Created on first use, which happens in onCreate; this lazy does no locking.
     */
    val binding:ActivityLngsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLngsBinding.inflate(layoutInflater)
    }
    /**
     * Every tap in the list is routed to updateAdapter.
     */
    val adapter: LanguageAdapter by lazy {  LanguageAdapter {
        updateAdapter(it)
    } }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.initView()

    }

    fun ActivityLngsBinding.initView() {
        // This local shadows the activity's languageName, so it only seeds the initial selection;
        // Apply saves the field, which keeps the saved name until an item is tapped.
        val languageName = Prefs.getString("languageName","System Default")

        // The System Default entry takes the device language code at the moment the screen opens,
        // for example "en" on an English device.
        val systemLocal = Locale.getDefault().language

        // Each entry is marked by comparing the saved name ignoring case; if the saved name
        // matches no entry, none starts selected.
        val list = listOf(
            LanguageModel("System Default",systemLocal,R.drawable.defualt,languageName.equals("System Default",true)),
            LanguageModel("English","en-AU",R.drawable.us,languageName.equals("English",true)),
            LanguageModel("Arabic","ar",R.drawable.arabic,languageName.equals("Arabic",true)),
            LanguageModel("German","de",R.drawable.german,languageName.equals("German",true)),
            LanguageModel("Spanish","es",R.drawable.spanish,languageName.equals("Spanish",true)),
            LanguageModel("Portuguese","pt",R.drawable.portuguese,languageName.equals("Portuguese",true)),
            LanguageModel("Indonesian","in",R.drawable.tagalog,languageName.equals("Indonesian",true)),
            LanguageModel("Vietnam","vi",R.drawable.vietnam,languageName.equals("Vietnam",true)),
            LanguageModel("Korean","ko",R.drawable.korean,languageName.equals("Korean",true)),
        )
        rec.layoutManager = LinearLayoutManager(this@LngsActivity,LinearLayoutManager.VERTICAL, false)
        rec.adapter = adapter
        adapter.submitList(list)
        btnApply.setSafeOnClickListener {
            try {
                Prefs.putString("language",lng )
                Prefs.putString("languageName",this@LngsActivity.languageName )
                val i = Intent(this@LngsActivity, MainActivity::class.java)
                // Together these flags clear the existing back stack, so MainActivity starts fresh
                // and Back does not return here.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


}
