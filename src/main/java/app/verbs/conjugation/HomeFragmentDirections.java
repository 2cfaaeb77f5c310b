package app.verbs.conjugation;

import app.verbs.conjugation.home.TenseDetailAction;

/**
 * The navigation actions that leave the conjugation screen.
 */
public class HomeFragmentDirections {
    /**
     * Only static factories; no instances.
     */
    private HomeFragmentDirections() {
    }

    /**
     * A fresh action each call, whose tense name is empty until it is set.
     */
    public static TenseDetailAction actionToTenseDetail() {
        return new TenseDetailAction();
    }
}
