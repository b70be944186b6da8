/*
 * Draws a circular progress ring sized from the view's bounds and redraws whenever setPercent
 * stores a new value.
 */
package com.garvilix.checker.corrector.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring: a grey track and, from the top clockwise, an arc for the percentage set by setPercent.
 */
class ColorfulRingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun setPercent(percent: Float) {
        // Values outside the range are clamped: 150 becomes 100 and draws a full ring, while -5
        // becomes 0.
        progress = percent.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A 200×200 view gives a 20px stroke, and the oval is inset by half of it (10 to 190), so
        // the stroke stays inside the view.
        val stroke = minOf(width, height) / 10f
        paint.strokeWidth = stroke
        oval.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.rgb(0x4C, 0xAF, 0x50)
        // Starting at -90° puts the arc's start at the top. At 25% the sweep is 90°, ending at the
        // right.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, paint)
    }
}
