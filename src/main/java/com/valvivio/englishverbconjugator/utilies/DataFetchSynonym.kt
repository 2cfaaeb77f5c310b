package com.valvivio.englishverbconjugator.utilies

import app.data.SynonymsModel
import app.verbs.conjugation.viewmodel.ConjugationViewModel

/**
 * One synonym request: the thesaurus page of the word and the model SynonymFetchTask fills and
 * publishes through the view model.
 */
class DataFetchSynonym(@JvmField val word: String, @JvmField val viewModel: ConjugationViewModel) {
    /**
     * The word goes into the path as given: "happy" gives .../synonym/en/happy.
     */
    @JvmField val url: String = "http://synonyms.reverso.net/synonym/en/$word"
    @JvmField val result = SynonymsModel()
}
