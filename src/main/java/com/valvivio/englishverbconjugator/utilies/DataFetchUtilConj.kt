package com.valvivio.englishverbconjugator.utilies

import app.conjugation.fetch.VerbConjModel
import app.verbs.conjugation.home.ConjugationPresenter

/**
 * One conjugation request: the conjugator page of the word, the model ConjugationFetchTask fills,
 * and the presenter whose view shows it.
 */
class DataFetchUtilConj(word: String, @JvmField val presenter: ConjugationPresenter) {
    /**
     * For "walk" this gives .../conjugation-english-verb-walk.html. The word itself is not kept.
     */
    @JvmField val url: String = "http://conjugator.reverso.net/conjugation-english-verb-$word.html"
    @JvmField val conjModel = VerbConjModel()
}
