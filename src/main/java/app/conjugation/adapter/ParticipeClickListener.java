/*
 * Tap handler for ParticipeItemAlt: names the tense detail route with a fixed label, stores the
 * item's tense data in tenseLiveData, then navigates.
 */
package app.conjugation.adapter;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.verbs.conjugation.HomeFragmentDirections;
import app.verbs.conjugation.home.TenseDetailAction;

public final class ParticipeClickListener implements View.OnClickListener {
    public final ParticipeItemAlt item;

    @Override
    public final void onClick(View view) {
        TenseDetailAction directions = HomeFragmentDirections.actionToTenseDetail();
        directions.setTenseName("Participe - ");
        // setValue runs synchronously, so the data is stored before navigate is called.
        this.item.viewModel.tenseLiveData.setValue(this.item.conjugations);
        NavController controller = Navigation.findNavController(view);
        controller.navigate(directions);
    }

    public ParticipeClickListener(ParticipeItemAlt participeItemAlt) {
        this.item = participeItemAlt;
    }
}
