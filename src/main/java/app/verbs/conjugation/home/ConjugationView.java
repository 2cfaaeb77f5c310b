package app.verbs.conjugation.home;

import app.conjugation.fetch.VerbConjModel;

/**
 * The screen that shows a fetched conjugation.
 */
public interface ConjugationView {
    void showConjugations(VerbConjModel model);

    /**
     * Called instead of showConjugations when a fetch fails.
     */
    void showFetchError();
}
