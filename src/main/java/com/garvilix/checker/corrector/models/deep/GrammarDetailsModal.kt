/*
 * Holds text statistics and per-category error counts as mutable integers. fromJson builds one
 * instance from nullable Errors and TextDetails objects. updateData then adds another instance's
 * values into this one, so several results can be accumulated into a single running total.
 */
package com.garvilix.checker.corrector.models.deep

data class GrammarDetailsModal (
    var characters: Int,
    var words: Int,
    var reading_time: Int,
    var speaking_time: Int,
    var grammarError: Int,
    var spellError: Int,
    var  suggestion: Int,
    var  accuracy: Int,
    var  clarity: Int,
    var  redundency: Int,
    var  style: Int,
    var  syntax: Int,
    var  vocabulary: Int
){
    /**
     * Adds each of the other instance's thirteen fields into this one in place and leaves the
     * argument unchanged; for example, 120 words plus 80 gives 200. The sums use plain Int
     * arithmetic, so they wrap around on overflow instead of failing.
     */
    fun updateData(modal:GrammarDetailsModal) {
        characters += modal.characters
        words += modal.words
        reading_time += modal.reading_time
        speaking_time += modal.speaking_time
        grammarError += modal.grammarError
        spellError += modal.spellError
        suggestion += modal.suggestion
        accuracy += modal.accuracy
        clarity += modal.clarity
        redundency += modal.redundency
        style += modal.style
        syntax += modal.syntax
        vocabulary += modal.vocabulary
    }
    companion object {
        /**
         * A null argument makes every field taken from it 0. So fromJson(null, null) gives an
         * all-zero starting total.
         */
        fun fromJson(errorJson: Errors?, detailsJson: TextDetails?): GrammarDetailsModal =
            GrammarDetailsModal(
                detailsJson?.characters ?: 0,
                detailsJson?.words ?: 0,
                detailsJson?.reading_time ?: 0,
                detailsJson?.speaking_time ?: 0,
                errorJson?.GrammarError ?: 0,
                errorJson?.SpellError ?: 0,
                errorJson?.Suggestion ?: 0,
                errorJson?.accuracy ?: 0,
                errorJson?.clarity ?: 0,
                errorJson?.redundency ?: 0,
                errorJson?.style ?: 0,
                errorJson?.syntax ?: 0,
                errorJson?.vocabulary ?: 0
            )
    }
}
