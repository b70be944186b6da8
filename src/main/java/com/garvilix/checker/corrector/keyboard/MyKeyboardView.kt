/*
 * Key view that draws every key itself from the theme colours stored in tinyDb. applyTheme copies
 * those colours into two Paints and the view background. onDraw then paints one rounded rectangle
 * and one centred label per key. The three string fields are plain state that the keyboard service
 * writes from its chips and buttons.
 */
package com.garvilix.checker.corrector.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.util.TypedValue
import com.garvilix.checker.corrector.keyboard.utils.tinyDb

/**
 * The framework key view; onDraw paints the keys itself because KeyboardView has no setters for
 * the key colours, which come from the theme chosen in KeyboardThemeActivity.
 */
class MyKeyboardView(context: Context, attrs: AttributeSet) : KeyboardView(context, attrs) {
    // Read by rephraseText/runCustomQuery; set by the tone, level and expand/shorten buttons.
    var tone: String = "Formal"
    var type: String = "Expand"
    var modificationLevel: String = "Moderate"

    private val keyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    /**
     * The Paints and rect are reused on every onDraw call, so drawing allocates nothing per key.
     */
    private val rect = RectF()

    init {
        // Runs once at construction. The service calls applyTheme again each time input starts.
        applyTheme()
    }

    fun applyTheme() {
        keyPaint.color = context.tinyDb.getKeyBackgroundColor()
        labelPaint.color = context.tinyDb.getKeyColor()
        setBackgroundColor(context.tinyDb.getBackgroundColor())
        invalidateAllKeys()
    }

    override fun onDraw(canvas: Canvas) {
        val keyboard = keyboard ?: return
        val density = resources.displayMetrics.density
        for (key in keyboard.keys) {
            rect.set(key.x.toFloat(), key.y.toFloat(), (key.x + key.width).toFloat(), (key.y + key.height).toFloat())
            // Key coordinates are relative to the padded area, so the padding is added.
            rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            // Insets 3 dp on each side horizontally and 4 dp vertically: e.g. at density 2, a 100
            // by 120 px key is drawn as 88 by 104.
            rect.inset(3 * density, 4 * density)
            canvas.drawRoundRect(rect, 6 * density, 6 * density, keyPaint)
            // A key with no label keeps its background but gets no text.
            var label = key.label?.toString() ?: continue
            if (keyboard.isShifted) label = label.uppercase()
            // One-code-point labels use 20 sp and longer ones 14 sp. Counting code points keeps a
            // single emoji label at the larger size.
            val size = if (label.codePointCount(0, label.length) > 1) 14f else 20f
            labelPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on the rect's centre.
            canvas.drawText(label, rect.centerX(), rect.centerY() - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint)
        }
    }
}
