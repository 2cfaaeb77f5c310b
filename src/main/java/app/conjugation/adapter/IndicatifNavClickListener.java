/*
 * On a tap, labels the tense detail route with a fixed tense name, stores the item's tense data in
 * the view model's tenseLiveData and navigates there.
 */
package app.conjugation.adapter;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.verbs.conjugation.HomeFragmentDirections;
import app.verbs.conjugation.home.TenseDetailAction;

public final class IndicatifNavClickListener implements View.OnClickListener {
    public final IndicatifItem item;

    @Override
    public final void onClick(View view) {
        TenseDetailAction directions = HomeFragmentDirections.actionToTenseDetail();
        directions.setTenseName("Indicatif-");
        this.item.viewModel.tenseLiveData.setValue(this.item.conjugations);
        // findNavController searches up from the tapped view for a navigation host and throws if
        // none is found.
        NavController controller = Navigation.findNavController(view);
        controller.navigate(directions);
    }

    public IndicatifNavClickListener(IndicatifItem indicatifItem) {
        this.item = indicatifItem;
    }
}
