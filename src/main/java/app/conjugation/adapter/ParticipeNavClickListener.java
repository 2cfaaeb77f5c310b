/*
 * On a tap, labels the tense detail route with a fixed name, stores the ParticipeItem's tense data
 * in the view model's tenseLiveData and navigates.
 */
package app.conjugation.adapter;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.verbs.conjugation.HomeFragmentDirections;
import app.verbs.conjugation.home.TenseDetailAction;

public final class ParticipeNavClickListener implements View.OnClickListener {
    public final ParticipeItem item;

    @Override
    public final void onClick(View view) {
        TenseDetailAction directions = HomeFragmentDirections.actionToTenseDetail();
        directions.setTenseName("Participe - ");
        this.item.viewModel.tenseLiveData.setValue(this.item.conjugations);
        // findNavController searches up from the tapped view for a navigation host and throws if
        // none is found.
        NavController controller = Navigation.findNavController(view);
        controller.navigate(directions);
    }

    public ParticipeNavClickListener(ParticipeItem participeItem) {
        this.item = participeItem;
    }
}
