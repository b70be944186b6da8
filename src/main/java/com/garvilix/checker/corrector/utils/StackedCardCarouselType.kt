/*
 * Selects how StackedCardLayoutManager positions and scales its cards.
 */
package com.garvilix.checker.corrector.utils

enum class StackedCardCarouselType { CARDS_STACK, FADE_OUT_STACK }
