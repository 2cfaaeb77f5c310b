package app.verbs.conjugation.home;

import app.conjugation.fetch.ConjugationFetchTask;

import com.valvivio.englishverbconjugator.utilies.DataFetchUtilConj;

/**
 * Starts the conjugation fetch for a word; ConjugationFetchTask hands the result to the view.
 */
public class ConjugationPresenter {
    public final ConjugationView view;

    public ConjugationPresenter(ConjugationView view) {
        this.view = view;
    }

    /** An empty word fetches nothing. */
    public boolean conjugate(String word) {
        // A null word counts as empty, and surrounding spaces are dropped before fetching.
        String verb = word == null ? "" : word.trim();
        if (verb.isEmpty()) {
            return false;
        }
        // A new task is made per call, since an AsyncTask can execute only once.
        new ConjugationFetchTask(new DataFetchUtilConj(verb, this)).execute();
        return true;
    }
}
