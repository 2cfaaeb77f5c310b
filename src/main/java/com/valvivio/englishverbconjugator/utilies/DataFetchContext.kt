package com.valvivio.englishverbconjugator.utilies

import android.content.Context
import app.data.WordContextModel
import app.verbs.conjugation.viewmodel.ConjugationViewModel

/**
 * One word-in-context request: the word, the stored target language (preferences
 * "EnglishVerbConj1", "tlangc") and the model TranslationFetchTask fills and publishes.
 */
class DataFetchContext(context: Context, @JvmField val word: String, @JvmField val viewModel: ConjugationViewModel) {
    /**
     * Read once here, so a language chosen later needs a new request. A stored code outside
     * languages is kept as is; buildUrl turns it into spanish.
     */
    @JvmField val targetLang: String =
        context.getSharedPreferences("EnglishVerbConj1", Context.MODE_PRIVATE).getString("tlangc", "es") ?: "es"
    @JvmField val translateModel = WordContextModel().also { it.word = word }

    fun getResultModel(): WordContextModel = translateModel

    companion object {
        /** The page's language names; Hebrew is stored as "iw". */
        private val languages = mapOf(
            "ar" to "arabic", "de" to "german", "es" to "spanish", "fr" to "french", "iw" to "hebrew",
            "it" to "italian", "ja" to "japanese", "nl" to "dutch", "pl" to "polish", "pt" to "portuguese",
            "ro" to "romanian", "ru" to "russian", "tr" to "turkish", "zh" to "chinese"
        )

        @JvmStatic
        fun buildUrl(request: DataFetchContext): String =
            "http://context.reverso.net/translation/english-${languages[request.targetLang] ?: "spanish"}/${request.word}"
    }
}
