/*
 * Exposes network calls and file operations to the UI as read-only state flows that start at null.
 * Each network method launches a coroutine in viewModelScope that collects the repository's flow
 * and stores every emitted ApiResult in its own MutableStateFlow, so observers always see the
 * latest value. The file methods run on Dispatchers.IO, write under an "AiGrammarChecker" folder
 * in the public Downloads directory, and publish a Result that holds either the written File or
 * the caught error. PDF text extraction reads a content Uri page by page and publishes the joined
 * text. Calling a method again launches another collector into the same flow, and earlier
 * collectors are not cancelled.
 */
package com.garvilix.checker.corrector.viewModels

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvilix.checker.corrector.models.ContentModel
import com.garvilix.checker.corrector.models.GrammarBody
import com.garvilix.checker.corrector.models.HumanBody
import com.garvilix.checker.corrector.models.HumanModel
import com.garvilix.checker.corrector.models.HumanTaskModel
import com.garvilix.checker.corrector.models.SentenceBreakingModel
import com.garvilix.checker.corrector.models.TaskModel
import com.garvilix.checker.corrector.models.deep.GrammarCheckResponse
import com.garvilix.checker.corrector.modules.HumanResModel
import com.garvilix.checker.corrector.network.ApiRepository
import com.garvilix.checker.corrector.network.ApiResult
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor
import com.itextpdf.kernel.pdf.canvas.parser.listener.LocationTextExtractionStrategy
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Paragraph
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: ApiRepository
) : ViewModel() {

    /**
     * Stays null until sentenceBreaking's flow first emits; the public property is the same
     * object, typed as read-only StateFlow.
     */
    private val _apiResponse = MutableStateFlow<ApiResult<SentenceBreakingModel>?>(null)
    val apiResponse: StateFlow<ApiResult<SentenceBreakingModel>?> = _apiResponse

    private val _apiGrammarResponse = MutableStateFlow<ApiResult<GrammarCheckResponse>?>(null)
    val apiGrammarResponse: StateFlow<ApiResult<GrammarCheckResponse>?> = _apiGrammarResponse

    private val _apiHumanResponse = MutableStateFlow<ApiResult<HumanTaskModel>?>(null)
    /**
     * This property shares its name with the sendHuman function below; Kotlin tells them apart by
     * call syntax.
     */
    val sendHuman: StateFlow<ApiResult<HumanTaskModel>?> = _apiHumanResponse

    private val _apiDetectResponse = MutableStateFlow<ApiResult<TaskModel>?>(null)
    val aiDetect: StateFlow<ApiResult<TaskModel>?> = _apiDetectResponse

    private val _apiGetResponse = MutableStateFlow<ApiResult<HumanResModel>?>(null)
    val getAiDetect: StateFlow<ApiResult<HumanResModel>?> = _apiGetResponse

    private val _apiGetHumanResponse = MutableStateFlow<ApiResult<HumanModel>?>(null)
    val getHuman: StateFlow<ApiResult<HumanModel>?> = _apiGetHumanResponse

    private val _copyStatus = MutableStateFlow<Result<File>?>(null)
    val copyStatus: StateFlow<Result<File>?> = _copyStatus

    private val _pdfStatus = MutableStateFlow<Result<File>?>(null)
    val pdfStatus: StateFlow<Result<File>?> = _pdfStatus

    private val _saveStatus = MutableStateFlow<Result<File>?>(null)
    val saveTextStatus: StateFlow<Result<File>?> = _saveStatus

    private val _pdfText = MutableStateFlow<Result<String>?>(null)
    val pdfText: StateFlow<Result<String>?> = _pdfText.asStateFlow()


    /**
     * collectLatest writes each emission straight into the state flow, so every value is stored in
     * order; the collector lives until the repository flow completes or the ViewModel is cleared.
     */
    fun sentenceBreaking(requestBody: ContentModel) {
        viewModelScope.launch {
            repository.sentenceBreaking(requestBody).collectLatest {
                _apiResponse.value = it
            }
        }
    }

    fun grammarChecker(requestBody: GrammarBody) {
        viewModelScope.launch {
            repository.grammarChecker(requestBody).collectLatest {
                _apiGrammarResponse.value = it
            }
        }
    }

    fun sendHuman(requestBody: HumanBody) {
        viewModelScope.launch {
            repository.sendHuman(requestBody).collectLatest {
                _apiHumanResponse.value = it
            }
        }
    }

    /**
     * The taskId is passed through unchanged, and every result lands in the getHuman flow.
     */
    fun getHuman(taskId: String) {
        viewModelScope.launch {
            repository.getHuman(taskId).collectLatest {
                _apiGetHumanResponse.value = it
            }
        }
    }

    fun detectAiContent(requestBody: HumanBody) {
        viewModelScope.launch {
            repository.detectAiContent(requestBody).collectLatest {
                _apiDetectResponse.value = it
            }
        }
    }

    fun getAiDetect(taskId: String) {
        viewModelScope.launch {
            repository.getAiDetect(taskId).collectLatest {
                _apiGetResponse.value = it
            }
        }
    }

    /**
     * Copies the cached file byte for byte to Downloads/AiGrammarChecker under a random name. For
     * example, name "essay" gives something like "essay_48213.pdf".
     */
    fun copyToDocumentsFolder(cacheFile: File, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val documentsDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "AiGrammarChecker"
                )
                if (!documentsDir.exists()) {
                    // The result of mkdirs is ignored; if the folder cannot be made, opening the
                    // output stream throws and the catch below reports it.
                    documentsDir.mkdirs()
                }

                // The range excludes its upper bound, so the suffix is always five digits, from
                // 10000 to 99999.
                val number = Random.nextInt(10000, 100000)
                val outputFileName = "${name}_$number.pdf"
                val outputFile = File(documentsDir, outputFileName)

                // The nested use calls close both streams even when copyTo throws, and the output
                // is closed before the input.
                FileInputStream(cacheFile).use { input ->
                    FileOutputStream(outputFile).use { output ->
                        input.copyTo(output)
                    }
                }
                _copyStatus.value = Result.success(outputFile)
            } catch (e: Exception) {
                e.printStackTrace()
                _copyStatus.value = Result.failure(e)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                _copyStatus.value = Result.failure(e)
            }
        }
    }

    /**
     * Writes the whole content as a single iText Paragraph into a new PDF, with the same folder
     * and naming scheme as copyToDocumentsFolder.
     */
    fun generatePdf(content: String, name: String = "AiGrammarChecker") {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val documentsDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "AiGrammarChecker"
                )
                if (!documentsDir.exists()) {
                    documentsDir.mkdirs()
                }
                val number = Random.nextInt(10000, 100000)
                val fileName = "${name}_$number.pdf"

                val file = File(documentsDir, fileName)
                val writer = PdfWriter(FileOutputStream(file))
                val pdf = PdfDocument(writer)
                val document = Document(pdf)
                document.add(Paragraph(content))
                // Closing the layout Document also closes the PdfDocument and the writer, which
                // finishes and flushes the file. Without it, the file would be incomplete.
                document.close()
                _pdfStatus.value = Result.success(file)
            } catch (e: Exception) {
                e.printStackTrace()
                _pdfStatus.value = Result.failure(e)
            }
        }
    }

    /**
     * Builds a ".txt" name in the same way. Only IOException is caught here.
     */
    fun saveTextToFile(content: String, name: String = "AiGrammarChecker") {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val number = Random.nextInt(10000, 100000)
                val fileName = "${name}_$number.txt"
                val documentsDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "AiGrammarChecker"
                )
                if (!documentsDir.exists()) {
                    documentsDir.mkdirs()
                }

                val file = File(documentsDir, fileName)
                // writeText uses UTF-8 by default and replaces any existing content of the file.
                file.writeText(content)
                _saveStatus.value = Result.success(file)
            } catch (e: IOException) {
                e.printStackTrace()
                _saveStatus.value = Result.failure(e)
            }
        }
    }

    /**
     * Emits null first because StateFlow drops equal values: extracting the same file twice gives
     * an equal Result.success, so without the reset collectors would not see the second result.
     */
    fun extractTextFromPdf(uri: Uri, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Clear any previous result before extracting
                _pdfText.emit(null)
                // If openInputStream returns null, the block is skipped and nothing further is
                // emitted, so pdfText stays null.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val reader = PdfReader(inputStream)
                    val pdfDoc = PdfDocument(reader)
                    val text = StringBuilder()
                    // iText numbers pages from 1, so the range is inclusive. A document with no
                    // pages skips the loop and yields an empty string.
                    for (pageNum in 1..pdfDoc.numberOfPages) {
                        // A new strategy is made for each page because a strategy keeps the text
                        // it has collected.
                        val strategy = LocationTextExtractionStrategy()
                        val pageText = PdfTextExtractor.getTextFromPage(pdfDoc.getPage(pageNum), strategy)
                        // Pages are separated by a blank line. For example, pages "A" and "B"
                        // build "A\n\nB\n\n", and trim below turns this into "A\n\nB".
                        text.append(pageText).append("\n\n")
                    }
                    pdfDoc.close()
                    // The input stream itself is closed by the surrounding use block.
                    reader.close()
                    _pdfText.emit(Result.success(text.toString().trim()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _pdfText.emit(Result.failure(e))
            }
        }
    }
}
