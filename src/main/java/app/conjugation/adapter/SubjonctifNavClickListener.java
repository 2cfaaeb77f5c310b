/*
 * On a tap, names the tense detail route with a fixed label, puts the item's tense data into
 * tenseLiveData and navigates to that route.
 */
package app.conjugation.adapter;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.verbs.conjugation.HomeFragmentDirections;
import app.verbs.conjugation.home.TenseDetailAction;

public final class SubjonctifNavClickListener implements View.OnClickListener {
    public final SubjonctifItem item;

    @Override
    public final void onClick(View view) {
        TenseDetailAction directions = HomeFragmentDirections.actionToTenseDetail();
        directions.setTenseName("Subjonctif - ");
        // setValue runs synchronously, so the data is stored before navigate is called.
        this.item.viewModel.tenseLiveData.setValue(this.item.conjugations);
        NavController controller = Navigation.findNavController(view);
        controller.navigate(directions);
    }

    public SubjonctifNavClickListener(SubjonctifItem subjonctifItem) {
        this.item = subjonctifItem;
    }
}
