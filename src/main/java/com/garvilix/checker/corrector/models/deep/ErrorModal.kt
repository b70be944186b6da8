/*
 * Pairs a chunk identifier with that chunk's optional detail totals and its grammar matches.
 */
package com.garvilix.checker.corrector.models.deep

data class ErrorModal(val chunkId: String, val gDetailModal:GrammarDetailsModal?, val grammarMatches:List<GrammarMatch>)
