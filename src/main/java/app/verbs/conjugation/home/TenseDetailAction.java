/*
 * Carries the move to the tense detail screen: the chained setter stores the name, and
 * getArguments puts it under "tenseName" in a fresh Bundle on each call, sending the empty string
 * if never set.
 */
package app.verbs.conjugation.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.valvivio.englishverbconjugator.R;

/**
 * Navigation to the tense detail screen, carrying the tense's name.
 */
public class TenseDetailAction implements NavDirections {
    private String tenseName = "";

    public TenseDetailAction setTenseName(String tenseName) {
        this.tenseName = tenseName;
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_to_tense_detail;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("tenseName", tenseName);
        return arguments;
    }
}
