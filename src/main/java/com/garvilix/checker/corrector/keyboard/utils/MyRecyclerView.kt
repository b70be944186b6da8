/*
 * A RecyclerView subclass that adds nothing. XML inflation uses its two-argument constructor.
 */
package com.garvilix.checker.corrector.keyboard.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
