// Stand-in for the app's back end (the Firebase callable askGPT_v2 and the Retrofit APIs
// checkgrammarModel, sentencebreaking, humanize-text and text_detect): one small HTTP server on
// loopback (JDK HttpServer). It has NO language model: every answer is computed by plain rules from
// the request's text, in the formats the app parses. Grammar comes from LanguageTool (one instance),
// dictionary entries and word relations from WordNet (extjwnl); translation is not available, so the
// text is kept and the answer says so; rephrase, expand, shorten, summarize, email and humanize are
// deterministic word and sentence rewriting rules; AI detection labels sentences by how uniform
// their lengths are and by a few word cues. Tests start it with start() and set the system property
// backend.url to the URL it returns.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.ceil
import net.sf.extjwnl.data.POS
import net.sf.extjwnl.data.PointerType
import net.sf.extjwnl.data.Synset
import net.sf.extjwnl.data.Word
import net.sf.extjwnl.dictionary.Dictionary
import org.languagetool.AnalyzedToken
import org.languagetool.AnalyzedTokenReadings
import org.languagetool.JLanguageTool
import org.languagetool.Languages
import org.languagetool.rules.RuleMatch

object BackendServer {
    private var server: HttpServer? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL, ending in '/'. */
    @Synchronized
    fun start(port: Int = 0): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).also {
            it.createContext("/") { ex -> handle(ex) }
            it.executor = Executors.newFixedThreadPool(4)
            it.start()
            server = it
        }
        return "http://127.0.0.1:${s.address.port}/"
    }

    @Synchronized
    fun stop() {
        server?.let { it.stop(0); (it.executor as java.util.concurrent.ExecutorService).shutdown() }
        server = null
    }

    // ---------------------------------------------------------------- HTTP
    private class BadRequest(message: String) : Exception(message)

    private fun handle(ex: HttpExchange) {
        val (code, body) = try {
            val path = ex.requestURI.path.trim('/')
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            200 to when ("${ex.requestMethod} $path") {
                "POST askGPT_v2" -> askGpt(json(text))
                "POST checkgrammarModel" -> checkGrammarModel(json(text))
                "POST sentencebreaking" -> sentenceBreaking(json(text))
                "POST humanize-text" -> submit("human", firstText(json(text))).let {
                    mapOf("code" to "200", "message" to "Task submitted", "status" to "pending", "task_id" to it)
                }
                "POST text_detect" -> mapOf("task_id" to submit("detect", firstText(json(text))))
                "GET humanize-text" -> poll(query["task_id"], "human")
                "GET text_detect" -> poll(query["task_id"], "detect")
                else -> return reply(ex, 404, mapOf("error" to "no such endpoint: ${ex.requestMethod} /$path"))
            }
        } catch (e: BadRequest) {
            400 to mapOf("error" to mapOf("message" to e.message, "status" to "INVALID_ARGUMENT"))
        } catch (e: Exception) {
            500 to mapOf("error" to mapOf("message" to e.toString(), "status" to "INTERNAL"))
        }
        reply(ex, code, body)
    }

    private fun reply(ex: HttpExchange, code: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun json(text: String): JsonObject =
        try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { throw BadRequest("body is not a JSON object") }

    /** The request's text: its "text" member, else its first string member (whatever the body class names it). */
    private fun firstText(o: JsonObject): String =
        o.get("text")?.takeIf { it.isJsonPrimitive }?.asString
            ?: o.entrySet().firstOrNull { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isString }?.value?.asString
            ?: throw BadRequest("no text in the request")

    // ---------------------------------------------------------------- askGPT_v2
    private fun tpl(vararg literals: String) =
        Regex("^" + literals.joinToString("(.*?)") { Regex.escape(it) } + "$", RegexOption.DOT_MATCHES_ALL)

    private val summarizeT = tpl("Summarize the word / sentence: \"", "\"")
    private val translateT = tpl("Translate the following text into ", " and provide the response strictly in JSON format as: {\"original_text\": \"", "\",\"translated_text\": \"<translated version here>\"}. ")
    private val dictionaryT = tpl("dictionary meaning of ", " and also give its possible types with their definitions and their sentences. Give in this json like format: [{\"word\":\"Word\", \"type\":\"Type\", \"definition\":\"Definition\", \"sentence\":\"Sentence\"}]")
    private val relationsT = tpl("", " of word ", " with their sentences each.  Give in this json format but in string: [{\"word\":\"Word\", \"type\":\"Type\", \"definition\":\"Meaning\", \"sentence\":\"Sentence\"}]")
    private val expandT = tpl("Expand this text on ", " level and with a ", " tone: ", "")
    private val shortenT = tpl("Shorten this text on ", " level and with a ", " tone: ", "")
    private val emailT = tpl("compose an email to ", ". The email should be about ", ". The email sender is ", ". The email should contain Subject, Body and must be in ", " manner. The email length should be ", " characters")
    private val rephraseT = tpl("Rephrase the given text into a ", " format. Sentence: ", ". The sentence should not lose its structure.")
    private const val GRAMMAR_START = "Correct the grammar of the following sentence"
    private const val GRAMMAR_INPUT = "Now check this sentence:. user_input =  \""

    private fun askGpt(body: JsonObject): Any {
        val prompt = body.getAsJsonObject("data")?.get("query")?.takeIf { it.isJsonPrimitive }?.asString
            ?: throw BadRequest("expected {\"data\":{\"query\": prompt}}")
        fun m(r: Regex) = r.find(prompt)?.groupValues
        // A prompt that matches none of the templates gets one fixed sentence, whatever it asks.
        // The back end this stands in for is a language model and would answer it, so a test that
        // needs free-form answers cannot run against this stub.
        val answer = when {
            prompt.startsWith(GRAMMAR_START) && GRAMMAR_INPUT in prompt ->
                grammarAnswer(prompt.substringAfter(GRAMMAR_INPUT).removeSuffix("\""))
            m(summarizeT) != null -> summarize(m(summarizeT)!![1])
            // translated_text is the original text with a note appended, never a translation. A
            // test that compares it with a real translation fails here.
            m(translateT) != null -> m(translateT)!!.let { translateAnswer(it[2], it[1]) }
            m(dictionaryT) != null -> gson.toJson(dictionary(m(dictionaryT)!![1].trim()))
            m(relationsT) != null -> m(relationsT)!!.let { gson.toJson(relations(it[2].trim(), it[1].contains("anto", true))) }
            m(expandT) != null -> m(expandT)!!.let { expand(it[3], level(it[1]), tone(it[2])) }
            m(shortenT) != null -> m(shortenT)!!.let { shorten(it[3], level(it[1]), tone(it[2])) }
            m(emailT) != null -> m(emailT)!!.let { email(it[1], it[2], it[3], tone(it[4]), it[5]) }
            m(rephraseT) != null -> m(rephraseT)!!.let { rephrase(it[2], tone(it[1])) }
            else -> "This stand-in back end has no language model; it answers only the app's own request templates, and this request is not one of them."
        }
        return mapOf("result" to linkedMapOf("result" to answer, "role" to "assistant"))
    }

    // ---------------------------------------------------------------- LanguageTool
    private val english by lazy { Languages.getLanguageForShortCode("en-US") }
    private val languageTool by lazy { JLanguageTool(english) }

    private fun check(text: String): List<RuleMatch> = synchronized(languageTool) { languageTool.check(text) }

    private fun explanation(m: RuleMatch) =
        m.message.replace(Regex("</?suggestion>"), "'").replace('"', '\'').replace(Regex("\\s+"), " ").trim()

    /** Matches with a suggestion, in text order; a match touching or next to the one before (one separator apart) is left out, as both would rewrite the same words. */
    private fun fixes(matches: List<RuleMatch>): List<RuleMatch> {
        var end = -2
        return matches.filter { it.suggestedReplacements.isNotEmpty() }.sortedBy { it.fromPos }
            .filter { (it.fromPos > end + 1).also { ok -> if (ok) end = it.toPos } }
    }

    private fun applyFixes(text: String, fixes: List<RuleMatch>): String {
        val sb = StringBuilder(text)
        fixes.asReversed().forEach { sb.replace(it.fromPos, it.toPos, it.suggestedReplacements[0]) }
        return sb.toString()
    }

    /** {CorrectedResponse:"..."}<Incorrect:"..."→Corrected:"...", Explanation:"...", ...>, one line (the app's regexes do not cross lines). */
    private fun grammarAnswer(input: String): String {
        val text = input.replace(Regex("\\s*\\n\\s*"), " ")
        val fixes = fixes(check(text))
        val items = fixes.joinToString(", ") { m ->
            // The fragment is widened by one word on each side, as in the prompt's example.
            var from = m.fromPos
            var to = m.toPos
            Regex("\\S+\\s+$").find(text.substring(0, from))?.let { from = it.range.first }
            Regex("^\\s+\\S+").find(text.substring(to))?.let { to += it.range.last + 1 }
            val wrong = text.substring(from, to)
            val right = text.substring(from, m.fromPos) + m.suggestedReplacements[0] + text.substring(m.toPos, to)
            "Incorrect:\"$wrong\"→Corrected:\"$right\", Explanation:\"${explanation(m)}\""
        }
        return "{CorrectedResponse:\"${applyFixes(text, fixes).replace("\"}", "\" }")}\"}<$items>"
    }

    private fun counter(m: RuleMatch) = when (m.rule.category.id.toString()) {
        "TYPOS" -> "SpellError"
        "GRAMMAR", "CASING", "COMPOUNDING", "MISC" -> "GrammarError"
        "PUNCTUATION", "TYPOGRAPHY" -> "syntax"
        "CONFUSED_WORDS", "SEMANTICS", "FALSE_FRIENDS" -> "accuracy"
        "PLAIN_ENGLISH", "WIKIPEDIA" -> "clarity"
        "REDUNDANCY", "REPETITIONS" -> "redundency"
        "STYLE", "REPETITIONS_STYLE", "COLLOQUIALISMS", "REGIONALISMS", "GENDER_NEUTRALITY" -> "style"
        "COLLOCATIONS" -> "vocabulary"
        else -> "Suggestion"
    }

    /** GrammarCheckResponse: outputContents filled from LanguageTool's matches; highlight offsets count from the body's startIndex. */
    private fun checkGrammarModel(body: JsonObject): Any {
        val text = body.get("text")?.asString ?: throw BadRequest("no text")
        val start = body.get("startIndex")?.asInt ?: 0
        val matches = check(text)
        val counts = linkedMapOf("GrammarError" to 0, "SpellError" to 0, "Suggestion" to 0, "accuracy" to 0, "clarity" to 0,
            "modelsuggestions" to matches.size, "redundency" to 0, "style" to 0, "syntax" to 0, "vocabulary" to 0)
        matches.forEach { counts[counter(it)] = counts.getValue(counter(it)) + 1 }
        val modelMatches = matches.map { m ->
            val sentence = m.sentence?.text?.trim() ?: text
            val replace = m.suggestedReplacements.firstOrNull()
            val wrong = text.substring(m.fromPos, m.toPos)
            mapOf(
                "errorHeading" to m.rule.category.name,
                "message" to explanation(m),
                "wrongSentence" to sentence,
                "rightSentence" to if (replace == null) sentence else sentence.replaceFirst(wrong, replace),
                "shortMessage" to m.shortMessage?.takeIf { it.isNotBlank() }.orEmpty().ifEmpty { m.rule.description },
                "highlights" to listOf(mapOf("wrong" to wrong, "replace" to replace, "offset" to start + m.fromPos, "length" to m.toPos - m.fromPos))
            )
        }
        return mapOf("outputContents" to mapOf(
            "chunk_id" to (body.get("chunk_id")?.asString ?: ""),
            "correctedText" to applyFixes(text, fixes(matches)),
            "detectedLanguage" to (body.get("language")?.asString ?: "en-US"),
            "errors" to counts,
            "model_matches" to modelMatches,
            "text_details" to textDetails(text)
        ))
    }

    /** Counts; reading (240 words a minute) and speaking (150) times in seconds; readability is Flesch reading ease, 0..100. */
    private fun textDetails(text: String): Map<String, Int> {
        val words = words(text)
        val sentences = sentences(text).size.coerceAtLeast(1)
        val syllables = words.sumOf { w -> Regex("[aeiouy]+").findAll(w.lowercase().removeSuffix("e")).count().coerceAtLeast(1) }
        val ease = if (words.isEmpty()) 0.0 else 206.835 - 1.015 * words.size / sentences - 84.6 * syllables / words.size
        return mapOf("characters" to text.length, "readability" to ease.toInt().coerceIn(0, 100),
            "reading_time" to ceil(words.size * 60 / 240.0).toInt(), "speaking_time" to ceil(words.size * 60 / 150.0).toInt(),
            "words" to words.size)
    }

    /** SentenceBreakingModel: LanguageTool's sentences, one chunk id each; new_contents holds them one per line, in chunk order. */
    private fun sentenceBreaking(body: JsonObject): Any {
        val parts = synchronized(languageTool) { languageTool.sentenceTokenize(firstText(body)) }.map { it.trim() }.filter { it.isNotEmpty() }
        return mapOf("chunk_ids" to parts.indices.map { "chunk_${it + 1}" }, "new_contents" to parts.joinToString("\n"))
    }

    // ---------------------------------------------------------------- WordNet
    private val wordNet by lazy { Dictionary.getDefaultResourceInstance() }

    /** Gloss split on ';' outside quotes: unquoted parts are the definition, quoted ones examples. */
    private fun gloss(s: Synset): Pair<String, List<String>> {
        val parts = mutableListOf<String>()
        var quoted = false
        var cur = StringBuilder()
        for (c in s.gloss) {
            if (c == '"') quoted = !quoted
            if (c == ';' && !quoted) { parts += cur.toString().trim(); cur = StringBuilder() } else cur.append(c)
        }
        parts += cur.toString().trim()
        val (examples, definition) = parts.filter { it.isNotEmpty() }.partition { it.startsWith("\"") }
        return definition.joinToString("; ") to examples.map { it.trim('"', ' ') }
    }

    private fun entry(word: String, s: Synset): Map<String, String> {
        val (definition, examples) = gloss(s)
        return linkedMapOf("word" to word, "type" to s.pos.label, "definition" to definition, "sentence" to examples.firstOrNull().orEmpty())
    }

    private fun synsets(word: String): List<Synset> = synchronized(wordNet) {
        wordNet.lookupAllIndexWords(word).indexWordArray.flatMap { it.senses }
    }

    private fun dictionary(word: String) = synchronized(wordNet) {
        wordNet.lookupAllIndexWords(word).indexWordArray.flatMap { iw -> iw.senses.map { entry(iw.lemma, it) } }
    }

    private fun relations(word: String, antonyms: Boolean): List<Map<String, String>> = synchronized(wordNet) {
        synsets(word).flatMap { s ->
            if (antonyms) s.words.filter { it.lemma.equals(word, true) }
                .flatMap { w -> w.getPointers(PointerType.ANTONYM) }
                .map { p -> (p.target as? Word)?.let { entry(it.lemma, it.synset) } ?: entry(p.targetSynset.words[0].lemma, p.targetSynset) }
            else s.words.filter { !it.lemma.equals(word, true) }.map { entry(it.lemma, s) }
        }.distinct()
    }

    // ---------------------------------------------------------------- translate
    private fun translateAnswer(text: String, language: String): String = gson.toJson(linkedMapOf(
        "original_text" to text,
        "translated_text" to "$text\n\n(Not translated into $language: this stand-in back end has no translator, so the text is kept as it was.)"
    ))

    // ---------------------------------------------------------------- rewriting rules
    private enum class Tone { NEUTRAL, FORMAL, INFORMAL, CASUAL, FRIENDLY }
    private enum class Level { MINIMAL, MODERATE, EXTREME }

    private fun tone(s: String) = when {
        s.contains("informal", true) -> Tone.INFORMAL
        s.contains("formal", true) -> Tone.FORMAL
        s.contains("casual", true) -> Tone.CASUAL
        s.contains("friend", true) -> Tone.FRIENDLY
        else -> Tone.NEUTRAL
    }

    private fun level(s: String) = when {
        s.contains("minim", true) -> Level.MINIMAL
        s.contains("extreme", true) -> Level.EXTREME
        else -> Level.MODERATE
    }

    private fun sentences(text: String) = text.trim().split(Regex("(?<=[.!?])\\s+")).map { it.trim() }.filter { it.isNotEmpty() }
    private fun words(text: String) = Regex("[A-Za-z][A-Za-z'-]*").findAll(text).map { it.value }.toList()
    private fun capitalize(s: String) = s.replaceFirstChar { it.uppercaseChar() }

    private val stopWords = ("a an the and or but if of to in on at by for with from as is are was were be been being it its this that these those " +
        "i you he she we they me him her us them my your his our their not no so do does did have has had will would can could should " +
        "shall may might must just very really there here what which who whom when where why how all any some than then too also " +
        "because actually about think want need like make know would could other into over more most such only even well much many " +
        "every each both again still last first next going being thing things").split(' ').toSet()

    /** Words of the text that WordNet knows as nouns (not in [stopWords]), those that are not also verbs first, each group in text order. */
    private fun keywords(text: String): List<String> {
        val nouns = words(text).map { it.lowercase() }.filter { it.length >= 4 && it !in stopWords }.distinct()
            .filter { synchronized(wordNet) { wordNet.lookupIndexWord(POS.NOUN, it) != null } }
        val (pure, verbs) = nouns.partition { synchronized(wordNet) { wordNet.lookupIndexWord(POS.VERB, it) == null } }
        return pure + verbs
    }

    /** Replaces whole words or phrases by the map (keys lower-case), keeping a leading capital. */
    private fun replaceWords(text: String, map: Map<String, String>): String {
        if (map.isEmpty()) return text
        val alternation = map.keys.sortedByDescending { it.length }.joinToString("|") { Regex.escape(it) }
        return Regex("(?i)\\b($alternation)\\b").replace(text) { r ->
            val to = map[r.value.lowercase()] ?: return@replace r.value
            if (r.value[0].isUpperCase()) capitalize(to) else to
        }
    }

    private val contractions = mapOf("do not" to "don't", "does not" to "doesn't", "did not" to "didn't", "is not" to "isn't",
        "are not" to "aren't", "was not" to "wasn't", "were not" to "weren't", "have not" to "haven't", "has not" to "hasn't",
        "cannot" to "can't", "will not" to "won't", "would not" to "wouldn't", "should not" to "shouldn't", "could not" to "couldn't",
        "i am" to "I'm", "it is" to "it's", "that is" to "that's", "we are" to "we're", "they are" to "they're", "you are" to "you're",
        "i will" to "I'll", "we will" to "we'll", "let us" to "let's")
    private val expansions = contractions.entries.associate { (k, v) -> v.lowercase() to (if (k.startsWith("i ")) "I" + k.substring(1) else k) } + ("i've" to "I have")

    private val formalWords = mapOf("get" to "obtain", "gets" to "obtains", "got" to "obtained", "buy" to "purchase", "buys" to "purchases",
        "bought" to "purchased", "help" to "assist", "helps" to "assists", "helped" to "assisted", "need to" to "must", "need" to "require", "needs" to "requires",
        "needed" to "required", "start" to "begin", "starts" to "begins", "started" to "began", "show" to "demonstrate",
        "shows" to "demonstrates", "showed" to "demonstrated", "check" to "verify", "checked" to "verified", "try" to "attempt",
        "tried" to "attempted", "fix" to "resolve", "fixed" to "resolved", "tell" to "inform", "told" to "informed", "maybe" to "perhaps",
        "kids" to "children", "a lot of" to "many", "lots of" to "many", "enough" to "sufficient", "find out" to "determine",
        "set up" to "establish", "look into" to "investigate", "thanks" to "thank you", "whole" to "entire")
    private val informalWords = formalWords.entries.filter { it.value !in setOf("many", "must", "begin", "begins", "began") }.associate { (k, v) -> v to k } +
        mapOf("utilize" to "use", "utilise" to "use", "numerous" to "lots of", "approximately" to "about", "commence" to "start")
    private val neutralSwaps = listOf("big" to "large", "bigger" to "larger", "biggest" to "largest", "begin" to "start", "begins" to "starts",
        "began" to "started", "whole" to "entire", "often" to "frequently", "many" to "numerous", "choose" to "select", "chooses" to "selects",
        "maybe" to "perhaps", "smart" to "clever", "fast" to "quick").flatMap { (a, b) -> listOf(a to b, b to a) }.toMap()
    private val fillers = setOf("very", "really", "just", "actually", "basically", "literally", "quite", "simply", "totally", "definitely",
        "certainly", "extremely", "rather", "somewhat", "indeed", "truly", "honestly")
    private val aiPhrases = mapOf("utilize" to "use", "utilizes" to "uses", "utilized" to "used", "leverage" to "use", "furthermore" to "also",
        "moreover" to "plus", "additionally" to "on top of that", "robust" to "solid", "various" to "different", "seamless" to "smooth", "in order to" to "to", "commence" to "start", "facilitate" to "help",
        "numerous" to "many", "demonstrate" to "show", "demonstrates" to "shows", "therefore" to "so", "consequently" to "so",
        "delve into" to "look into", "crucial" to "key", "comprehensive" to "full", "subsequently" to "later", "prior to" to "before",
        "approximately" to "about", "individuals" to "people", "it is important to note that" to "", "in conclusion," to "")
    private val aiWords = setOf("furthermore", "moreover", "additionally", "delve", "crucial", "utilize", "comprehensive", "leverage",
        "pivotal", "seamless", "robust", "landscape", "realm", "foster", "enhance", "facilitate", "notably", "overall", "tapestry",
        "intricate", "vital", "paramount", "ensure", "various", "significant", "consequently", "therefore")

    /** Tidies spaces and commas left where words were dropped and re-capitalizes sentence starts, line by line. */
    private fun tidy(text: String) = text.lines().joinToString("\n") { line ->
        sentences(line.replace(Regex("[ \\t]+"), " ").replace(Regex(" ([,.;!?])"), "$1").replace(Regex(",+([.;!?])"), "$1"))
            .joinToString(" ") { capitalize(it.trim().removePrefix(",").trim()) }
    }

    private fun applyTone(text: String, tone: Tone): String = when (tone) {
        Tone.NEUTRAL -> text
        Tone.FORMAL -> replaceWords(replaceWords(text, expansions), formalWords)
        Tone.INFORMAL -> replaceWords(replaceWords(text, informalWords), contractions)
        Tone.CASUAL -> replaceWords(applyTone(text, Tone.INFORMAL), mapOf("very" to "really", "hello" to "hey"))
        Tone.FRIENDLY -> applyTone(text, Tone.INFORMAL).trimEnd().let { if (it.endsWith(".")) it.dropLast(1) + "!" else it }
    }

    private fun dropFillers(text: String) = tidy(Regex("(?i)\\b(${fillers.joinToString("|")})\\b,?").replace(text, ""))

    /** Sentences ranked by the summed frequency of their key words; the best [keep] are returned in text order. */
    private fun topSentences(text: String, keep: Int): List<String> {
        val all = sentences(text)
        val freq = keywords(text).associateWith { k -> words(text).count { it.equals(k, true) } }
        val ranked = all.indices.sortedByDescending { i -> keywords(all[i]).sumOf { freq[it] ?: 0 } }.take(keep.coerceIn(1, all.size.coerceAtLeast(1)))
        return all.filterIndexed { i, _ -> i in ranked }
    }

    private fun summarize(text: String): String = dropFillers(topSentences(text, ceil(sentences(text).size / 3.0).toInt()).joinToString(" "))

    private fun shorten(text: String, level: Level, tone: Tone): String {
        val n = sentences(text).size
        var out = when (level) {
            Level.MINIMAL -> text
            Level.MODERATE -> topSentences(text, ceil(n * 2 / 3.0).toInt()).joinToString(" ")
            Level.EXTREME -> topSentences(text, ceil(n / 3.0).toInt()).joinToString(" ").replace(Regex("\\s*\\([^)]*\\)"), "")
        }
        if (level == Level.EXTREME) {
            val keep = setOf("only", "family", "reply", "early", "apply", "supply", "daily", "likely", "holy", "ugly", "rely", "july", "italy", "fly")
            out = Regex("\\b[A-Za-z]+ly\\b,?").replace(out) { if (it.value.trimEnd(',').lowercase() in keep) it.value else "" }
        }
        val result = applyTone(dropFillers(out), tone)
        // When the level keeps every sentence and no filler goes, each sentence is clipped instead.
        return if (result.length < text.length) result else applyTone(dropFillers(sentences(out).joinToString(" ") { clip(it) }), tone)
    }

    private fun tokens(sentence: String) = synchronized(languageTool) { languageTool.getAnalyzedSentence(sentence) }.tokensWithoutWhitespace
        .filter { it.token.isNotEmpty() }

    /** A token's tags, without the sentence-end marks LanguageTool adds. */
    private fun tags(t: AnalyzedTokenReadings) = t.readings.mapNotNull { it.posTag }.filter { it != "SENT_END" && it != "PARA_END" }

    /**
     * The sentence without its trailing clause (from "because", ", which" and the like) when three words stay before it;
     * else without the adjectives right before a noun and the -ly adverbs (tagged so by LanguageTool alone).
     */
    private fun clip(sentence: String): String {
        Regex("(?i),?\\s+(because|since|although|though|whereas|unless|so that|which|while)\\b").find(sentence)
            ?.takeIf { words(sentence.substring(0, it.range.first)).size >= 3 }
            ?.let { return sentence.substring(0, it.range.first) + sentence.takeLastWhile { c -> c in ".!?" }.ifEmpty { "." } }
        val tokens = tokens(sentence)
        val drop = tokens.filterIndexed { i, t ->
            val tags = tags(t)
            tags.isNotEmpty() && t.token.lowercase() !in stopWords &&
                (tags.all { it.startsWith("JJ") } && tokens.getOrNull(i + 1)?.let { n -> tags(n).any { it.startsWith("NN") && !it.startsWith("NNP") } } == true ||
                    tags.all { it.startsWith("RB") } && t.token.endsWith("ly"))
        }
        val sb = StringBuilder(sentence)
        drop.asReversed().forEach { sb.delete(it.startPos, it.endPos) }
        return tidy(sb.toString())
    }

    private fun followUp(sentence: String, tone: Tone): String? {
        val k = keywords(sentence).take(2).takeIf { it.isNotEmpty() }?.joinToString(" and ") { "the $it" } ?: return null
        return when (tone) {
            Tone.FORMAL -> "It should be noted that this concerns $k."
            Tone.NEUTRAL -> "This is about $k."
            Tone.INFORMAL -> "It's really about $k."
            Tone.CASUAL -> "Basically, it's all about $k."
            Tone.FRIENDLY -> "It's all about $k, and that's great!"
        }
    }

    /** Adds a tone sentence after the first sentence (minimal) or after each (moderate), plus a closing one (extreme). */
    private fun expand(text: String, level: Level, tone: Tone): String {
        val out = mutableListOf<String>()
        sentences(text).forEachIndexed { i, s ->
            out += s
            if (level != Level.MINIMAL || i == 0) followUp(s, tone)?.let { out += it }
        }
        if (level == Level.EXTREME) keywords(text).take(3).takeIf { it.isNotEmpty() }?.let { k ->
            val list = if (k.size == 1) k[0] else k.dropLast(1).joinToString(", ") + " and " + k.last()
            out += when (tone) {
                Tone.FORMAL -> "In summary, the text addresses $list."
                Tone.FRIENDLY -> "So that's $list in a nutshell!"
                Tone.INFORMAL, Tone.CASUAL -> "So, in short: $list."
                Tone.NEUTRAL -> "In short, it covers $list."
            }
        }
        return applyTone(out.joinToString(" "), tone)
    }

    /** The tone's word lists first; a sentence whose words they leave as they were gets one word swapped by [synonymSwap]. */
    private fun rephrase(text: String, tone: Tone) = applyTone(Regex("[^.!?\\n]+[.!?]*").replace(text) { m ->
        replaceWords(m.value, neutralSwaps).let { if (words(applyTone(it, tone)) == words(m.value)) synonymSwap(it) else it }
    }, tone)

    private val wordNetPos = listOf("JJ" to POS.ADJECTIVE, "RB" to POS.ADVERB, "VB" to POS.VERB, "NN" to POS.NOUN)

    /**
     * One content word swapped for a one-word synonym from its WordNet first sense: an adjective first, else an adverb, a
     * verb, a noun. LanguageTool's tagger gives the word's part of speech (only words with one) and lemma in the sentence,
     * its synthesizer the same inflection for the synonym; a capital stays.
     */
    private fun synonymSwap(sentence: String): String {
        val candidates = tokens(sentence).filter { t -> t.token.all { it.isLetter() } }.mapNotNull { t ->
            val tags = tags(t)
            val pos = wordNetPos.firstOrNull { (prefix, _) -> tags.isNotEmpty() && tags.all { it.startsWith(prefix) && !it.startsWith("NNP") } }
            val lemma = t.readings.firstOrNull { it.posTag == tags.firstOrNull() }?.lemma
            if (pos == null || lemma == null || lemma.lowercase() in stopWords || t.token.lowercase() in stopWords) null
            else Triple(t, pos, lemma)
        }.sortedBy { wordNetPos.indexOf(it.second) }
        for ((t, pos, lemma) in candidates) {
            val sense = synchronized(wordNet) { wordNet.getIndexWord(pos.second, lemma.lowercase())?.senses?.firstOrNull() } ?: continue
            val tag = Regex.escape(tags(t)[0].substringBefore(':')) + "(:.*)?"
            val synonym = sense.words.map { it.lemma }.filter { it != lemma.lowercase() && it.all { c -> c.isLowerCase() } }.firstNotNullOfOrNull {
                synchronized(languageTool) { english.synthesizer!!.synthesize(AnalyzedToken(it, null, it), tag, true) }.firstOrNull()
            } ?: continue
            return sentence.substring(0, t.startPos) + (if (t.token[0].isUpperCase()) capitalize(synonym) else synonym) + sentence.substring(t.endPos)
        }
        return sentence
    }

    /** Subject from the reason, greeting with the receiver, body from the reason padded by tone sentences toward the length range, closing with the sender. */
    private fun email(receiver: String, reason: String, sender: String, tone: Tone, length: String): String {
        val (min, max) = Regex("\\d+").findAll(length).map { it.value.toInt() }.toList().let { (it.getOrNull(0) ?: 100) to (it.getOrNull(1) ?: it.getOrNull(0) ?: 150) }
        val parts = sentences(reason)
        val first = parts.firstOrNull()?.trimEnd('.', '!', '?', ' ').orEmpty()
        val about = if (Regex("^(I|[A-Z]{2,})\\b").containsMatchIn(first)) first else first.replaceFirstChar { it.lowercaseChar() }
        val opener = when (tone) {
            Tone.FORMAL -> "I am writing to you regarding $about."
            Tone.NEUTRAL -> "I am writing about $about."
            Tone.INFORMAL -> "I wanted to talk to you about $about."
            Tone.CASUAL -> "Just a quick note about $about."
            Tone.FRIENDLY -> "I hope you're doing well! I wanted to reach out about $about."
        }
        val extra = when (tone) {
            Tone.FORMAL -> listOf("I would be grateful for your response at your earliest convenience.", "Please do not hesitate to contact me should you require any further information.", "Thank you for your time and consideration.")
            Tone.NEUTRAL -> listOf("Please let me know what you think.", "I am happy to share more details if needed.", "Thank you for your time.")
            Tone.INFORMAL -> listOf("Let me know what you think.", "Happy to share more if you need it.", "Thanks a lot.")
            Tone.CASUAL -> listOf("Let me know.", "Ping me if you need anything else.", "Thanks!")
            Tone.FRIENDLY -> listOf("I'd love to hear your thoughts.", "Feel free to reach out if you need anything at all.", "Thanks so much!")
        }
        var body = applyTone((listOf(opener) + parts.drop(1)).joinToString(" "), if (tone == Tone.FRIENDLY) Tone.INFORMAL else tone)
        for (e in extra) if (body.length < min || body.length + 1 + e.length <= max) body += " $e"
        val greeting = mapOf(Tone.FORMAL to "Dear", Tone.NEUTRAL to "Hello", Tone.INFORMAL to "Hi", Tone.CASUAL to "Hey", Tone.FRIENDLY to "Hi")[tone]
        val closing = mapOf(Tone.FORMAL to "Yours sincerely", Tone.NEUTRAL to "Best regards", Tone.INFORMAL to "Thanks", Tone.CASUAL to "Cheers", Tone.FRIENDLY to "Warm wishes")[tone]
        val subject = capitalize(words(first.split(Regex("(?i),|\\b(because|since|so that|which|as)\\b"))[0]).take(8).joinToString(" ").ifEmpty { "Message" })
        return "Subject: $subject\n\n$greeting ${receiver.trim()},".replace(" ,", ",") + "\n\n$body\n\n$closing,\n${sender.trim()}".trimEnd()
    }

    // ---------------------------------------------------------------- humanize-text / text_detect
    private class Task(val kind: String, val text: String) { @Volatile var polled = false }
    private val tasks = ConcurrentHashMap<String, Task>()

    private fun submit(kind: String, text: String) = UUID.randomUUID().toString().also { tasks[it] = Task(kind, text) }

    /** The first poll of a task answers "pending", later polls "complete" with the result. */
    private fun poll(id: String?, kind: String): Any {
        val task = tasks[id]?.takeIf { it.kind == kind } ?: throw BadRequest("unknown task_id: $id")
        // Whether a task is done depends only on how many times it has been polled, never on
        // elapsed time. A client gets "complete" on its second poll of the same task_id, however
        // soon that poll comes.
        val first = !task.polled
        task.polled = true
        if (kind == "detect") return if (first) mapOf("status" to "pending", "task_id" to id)
            else mapOf("status" to "complete", "task_id" to id, "sentences" to detect(task.text))
        val natural = replaceWords(tidy(replaceWords(task.text, aiPhrases)), contractions)
        val creative = sentences(natural).flatMap { s ->
            if (words(s).size > 20 && ", and " in s) s.split(", and ", limit = 2).let { listOf(it[0] + ".", capitalize(it[1])) } else listOf(s)
        }.joinToString(" ")
        val ultra = dropFillers(creative)
        return mapOf("code" to "200", "humanized_text" to if (first) "" else natural,
            "response_modes" to mapOf("creative" to if (first) "" else creative, "natural" to if (first) "" else natural, "ultra" to if (first) "" else ultra),
            "status" to if (first) "pending" else "complete", "task_id" to id)
    }

    /**
     * Each sentence gets a score: +1 when its length is within 20% of the mean sentence length (uniform lengths read as
     * generated), +1 for each cue word from [aiWords] (at most 2), -1 for a contraction, '!' or '?', a first-person "I",
     * or fewer than 6 words. 2 or more: AI-generated; 1: AI-generated & AI-refined; 0: Human-written & AI-refined;
     * below 0: Human-written.
     */
    private fun detect(text: String): List<Map<String, String>> {
        val all = sentences(text)
        val mean = all.map { words(it).size }.average().takeIf { !it.isNaN() } ?: 0.0
        return all.map { s ->
            val w = words(s)
            var score = 0
            if (mean > 0 && abs(w.size - mean) / mean <= 0.2) score++
            score += w.count { it.lowercase() in aiWords }.coerceAtMost(2)
            if (w.any { '\'' in it } || '!' in s || '?' in s || w.any { it == "I" } || w.size < 6) score--
            val label = when {
                score >= 2 -> "AI-generated"
                score == 1 -> "AI-generated & AI-refined"
                score == 0 -> "Human-written & AI-refined"
                else -> "Human-written"
            }
            mapOf("text" to s, "detail" to label)
        }
    }
}
