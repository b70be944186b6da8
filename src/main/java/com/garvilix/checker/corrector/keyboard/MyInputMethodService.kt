/*
 * Runs the app's soft keyboard. onCreateInputView inflates the layout, builds the letter and
 * symbol Keyboards and wires every control once. onStartInputView reads the theme, the pro flag
 * and the remaining-checks count from tinyDb again each time the keyboard is shown. showPanel
 * makes exactly one of the four panels or the key view visible. Key presses come in through onKey
 * and onText and go to currentInputConnection. The AI tools go through runTool, which reads the
 * field's text and launches the chosen MyKeyboardView suspend function on a main-thread scope that
 * onDestroy cancels.
 */
package com.garvilix.checker.corrector.keyboard

import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.activities.ProActivity
import com.garvilix.checker.corrector.databinding.ItemEmojiCategoryBinding
import com.garvilix.checker.corrector.databinding.KeyboardViewKeyboardBinding
import com.garvilix.checker.corrector.keyboard.utils.AutoGridLayoutManager
import com.garvilix.checker.corrector.keyboard.utils.selectViewGroup
import com.garvilix.checker.corrector.keyboard.utils.tinyDb
import com.garvilix.checker.corrector.utils.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's input method: letter/symbol keys, the emoji palette and the AI toolbar, which runs
 * checkGrammar, rephraseText, runCustomQuery and summarizeText on the field's text.
 */
class MyInputMethodService : InputMethodService(), KeyboardView.OnKeyboardActionListener,
    OnUiTopButtonsClickListener, ProButtonCall {

    private lateinit var binding: KeyboardViewKeyboardBinding
    private lateinit var letters: Keyboard
    private lateinit var symbols: Keyboard
    /**
     * Main-dispatcher scope with a SupervisorJob, so one failing tool coroutine does not cancel
     * the others. onDestroy cancels it, which ends any tool still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreateInputView(): View {
        // Inflates under AppTheme rather than the service's own theme, so the layout's theme
        // attributes resolve from the app's style.
        binding = KeyboardViewKeyboardBinding.inflate(LayoutInflater.from(ContextThemeWrapper(this, R.style.AppTheme)))
        letters = Keyboard(this, R.xml.keys_qwerty)
        symbols = Keyboard(this, R.xml.keys_symbols)
        // The letters layout is shown first. KEYCODE_MODE_CHANGE swaps between it and symbols by
        // comparing references.
        binding.keyboardView.keyboard = letters
        binding.keyboardView.setOnKeyboardActionListener(this)
        // Click handlers are wired once per inflated view. onStartInputView resets panels and
        // theme but does not wire them again.
        binding.init()
        return binding.root
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // The theme and the pro state may have changed in the app since the keyboard last showed.
        showPanel(null)
        binding.keyboardHolder.setBackgroundResource(tinyDb.getBackgroundImage())
        binding.keyboardView.applyTheme()
        val pro = tinyDb.getUserPro("flutter.PRO_USER")
        binding.btnPro.isVisible = !pro
        binding.proChecksRemaining.isVisible = !pro
        // The count is read fresh on every show, e.g. 3 remaining is formatted into
        // you_have_checks_left. The text is set even when the row is hidden for a pro user.
        binding.tvChecksLeft.text = getString(R.string.you_have_checks_left, tinyDb.getQueriesLeft("queries_left"))
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops tool coroutines before the service is torn down.
        scope.cancel()
        super.onDestroy()
    }

    private fun KeyboardViewKeyboardBinding.init() {
        // Each toolbar entry has a container and a button, and both run the same action, so the
        // whole tile responds to a tap.
        onClick(containerGrammar, btnGrammar) { onGrammarClick() }
        onClick(containerParaphrasing, btnParaphrasing) { onParaphrasingClick() }
        onClick(containerExpand, btnExpand) { onExpandClick() }
        onClick(containerShorten, btnShorten) { onShortenClick() }
        onClick(containerSummarize, btnSummarize) { onSummarizeClick() }
        onClick(btnPro, tvContinueBtn) { onProButtonClick() }
        // Three separate close controls all return to the keys.
        onClick(backToKeyboard, emojiPaletteClose, emojiPaletteModeChange) { showPanel(null) }
        onClick(btnPasteResult) {
            currentInputConnection?.run {
                // Select-all followed by commitText replaces the field's whole content with the
                // shown result. With no input connection nothing is pasted, but the panel still
                // closes.
                performContextMenuAction(android.R.id.selectAll)
                commitText(tvApiResponse.text, 1)
            }
            showPanel(null)
        }
        // The palette's backspace reuses delete, so it removes a selection or one code point
        // before the cursor.
        onClick(emojiPaletteBackspace) { delete() }

        // chips pairs these two lists by index, so each tone button needs its TextView at the same
        // position.
        val tones = listOf(btnFormal, btnInformal, btnNeutral, btnFriendly, btnCasual, btnRespectful, btnEncouraging)
        val toneTexts = listOf(tvFormal, tvInformal, tvNeutral, tvFriendly, tvCasual, tvRespectful, tvEncouraging)
        // The tapped chip's displayed text, not a fixed key, becomes keyboardView.tone.
        chips(tones, toneTexts) { keyboardView.tone = it }
        chips(listOf(btnMinimal, btnModerate, btnExtreme), listOf(tvMinimal, tvModerate, tvExtreme)) {
            keyboardView.modificationLevel = it
        }
        // The expand/shorten panel's tone row writes the same tone field as the paraphrase row, so
        // the last choice from either panel wins.
        chips(listOf(btnFormal2, btnInformal2), listOf(tvFormal2, tvInformal2)) { keyboardView.tone = it }
        // An unbound member reference: runTool calls it on keyboardView with the field's text and
        // the binding.
        onClick(btnParaphrase) { runTool(MyKeyboardView::rephraseText) }
        onClick(btnExpandShorten) { runTool(MyKeyboardView::runCustomQuery) }

        val items = EmojisAdapter.emojis
        // The size passed is 40 dp in pixels, e.g. 110 at density 2.75.
        val manager = AutoGridLayoutManager(this@MyInputMethodService, (40 * resources.displayMetrics.density).toInt())
        // The lookup gets the same items list and manager as the adapter, so its positions match
        // the adapter's.
        manager.spanSizeLookup = EmojiSpanSizeLookup(items, manager)
        emojisList.layoutManager = manager
        // Tapped emoji go through onText, the same commit path the framework uses for text keys.
        emojisList.adapter = EmojisAdapter(items) { onText(it) }
        // One strip button per Category, in list order. Inflating with attach true adds each one
        // to emojiCategoriesStrip.
        items.filterIsInstance<EmojisAdapter.Item.Category>().forEach { category ->
            ItemEmojiCategoryBinding.inflate(LayoutInflater.from(root.context), emojiCategoriesStrip, true).emojiValue.apply {
                setImageResource(category.icon)
                setOnClickListener { button ->
                    manager.scrollToPositionWithOffset(items.indexOf(category), 0)
                    // Only the tapped button among the children passing ImageButtonFilter stays
                    // selected.
                    emojiCategoriesStrip.children.filter(ImageButtonFilter).forEach { it.isSelected = it == button }
                }
            }
        }
    }

    /**
     * Registers the same action on every given view. A later setOnClickListener on any of these
     * views replaces it.
     */
    private fun onClick(vararg views: View, action: () -> Unit) = views.forEach { it.setOnClickListener { action() } }

    /** A row of chips: the tapped one is marked and its text handed to [choose]. */
    private fun chips(buttons: List<ViewGroup>, texts: List<TextView>, choose: (String) -> Unit) {
        buttons.forEachIndexed { i, button ->
            button.setOnClickListener {
                selectViewGroup(button, *buttons.toTypedArray())
                // texts[i] is the label paired with the tapped button. A texts list shorter than
                // buttons throws IndexOutOfBoundsException on the tap.
                choose(texts[i].text.toString())
            }
        }
    }

    /** Shows one of the panels that take the keys' place; null shows the keys. */
    private fun showPanel(panel: View?) = with(binding) {
        // Every panel is hidden except the one passed, so null hides all four.
        listOf(containerApiResponse, containerParaphraseOptions, containerExpandOptions, emojiPaletteHolder)
            .forEach { it.isVisible = it == panel }
        // The keys are shown exactly when no panel is.
        keyboardView.isVisible = panel == null
    }

    /** Runs one AI tool on the field's text; a free user with no checks left is sent to Pro. */
    private fun runTool(tool: suspend MyKeyboardView.(String, KeyboardViewKeyboardBinding) -> Unit) {
        // Reads the field's text through getExtractedText. A missing input connection or missing
        // extracted text gives an empty string, which the blank check then rejects.
        val text = currentInputConnection?.getExtractedText(ExtractedTextRequest(), 0)?.text?.toString().orEmpty()
        if (text.isBlank()) return
        // A pro user is never stopped here. A free user with 0 or fewer checks left gets the Pro
        // screen instead, and no tool runs.
        if (!tinyDb.getUserPro("flutter.PRO_USER") && tinyDb.getQueriesLeft("queries_left") <= 0) return onProButtonClick()
        showPanel(binding.containerApiResponse)
        // The panel is cleared and the spinner shown before launch, so an old result does not stay
        // on screen while the call runs.
        binding.tvApiResponse.text = ""
        binding.loadingProgress.show()
        // Launched on scope, so the call runs on the main dispatcher and is cancelled in
        // onDestroy. The tool receives the binding along with the text.
        scope.launch { binding.keyboardView.tool(text, binding) }
    }

    override fun onGrammarClick() = runTool(MyKeyboardView::checkGrammar)

    override fun onSummarizeClick() = runTool(MyKeyboardView::summarizeText)

    /**
     * Opens the options panel only. btnParaphrase on that panel starts the tool.
     */
    override fun onParaphrasingClick() = showPanel(binding.containerParaphraseOptions)

    override fun onExpandClick() {
        // type must be set before the shared options panel opens, because btnExpandShorten runs
        // the same runCustomQuery for both modes.
        binding.keyboardView.type = "Expand"
        showPanel(binding.containerExpandOptions)
    }

    override fun onShortenClick() {
        binding.keyboardView.type = "Shorten"
        showPanel(binding.containerExpandOptions)
    }

    override fun onProButtonClick() {
        // FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts the
        // screen.
        startActivity(Intent(this, ProActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // With no input connection, every key is ignored, including shift and mode change.
        val ic = currentInputConnection ?: return
        when (primaryCode) {
            Keyboard.KEYCODE_DELETE -> delete()
            Keyboard.KEYCODE_SHIFT -> {
                // Shift toggles only the letters keyboard's state. invalidateAllKeys makes onDraw
                // repaint the labels in the new case.
                letters.isShifted = !letters.isShifted
                binding.keyboardView.invalidateAllKeys()
            }
            Keyboard.KEYCODE_MODE_CHANGE ->
                binding.keyboardView.keyboard = if (binding.keyboardView.keyboard == letters) symbols else letters
            // Done first tries the editor's own action. If the editor has none,
            // sendDefaultEditorAction returns false and a newline is committed.
            Keyboard.KEYCODE_DONE -> if (!sendDefaultEditorAction(true)) ic.commitText("\n", 1)
            KEYCODE_EMOJI -> showPanel(binding.emojiPaletteHolder)
            else -> {
                // Shift applies only while the letters layout is showing. On symbols it has no
                // effect.
                val shifted = binding.keyboardView.keyboard == letters && letters.isShifted
                // The key code is read as one UTF-16 char: e.g. 97 commits "a", or "A" when
                // shifted.
                ic.commitText(primaryCode.toChar().toString().let { if (shifted) it.uppercase() else it }, 1)
                // Shift is one-shot: it is cleared after a single character.
                if (shifted) {
                    letters.isShifted = false
                    binding.keyboardView.invalidateAllKeys()
                }
            }
        }
    }

    private fun delete() {
        val ic = currentInputConnection ?: return
        // With a selection, committing empty text replaces it. Otherwise one code point before the
        // cursor is removed, so an emoji made of a surrogate pair goes with one press.
        if (ic.getSelectedText(0).isNullOrEmpty()) ic.deleteSurroundingTextInCodePoints(1, 0) else ic.commitText("", 1)
    }

    override fun onText(text: CharSequence?) {
        // Cursor position 1 places the cursor just after the inserted text.
        currentInputConnection?.commitText(text, 1)
    }

    /**
     * The remaining OnKeyboardActionListener callbacks have no behaviour here.
     */
    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}

    companion object {
        /**
         * Negative, like the framework's KEYCODE_ constants, so it cannot reach onKey's else
         * branch as a character.
         */
        const val KEYCODE_EMOJI = -10
    }
}
