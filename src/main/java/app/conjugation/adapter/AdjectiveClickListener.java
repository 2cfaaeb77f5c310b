/*
 * Handles a tap on an adjective item. The "More..." entry opens the synonym screen through the
 * navigation action, and any other term is pushed to the item's view model.
 */
package app.conjugation.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import app.data.DurumModel;

import com.valvivio.englishverbconjugator.R;

public final class AdjectiveClickListener implements View.OnClickListener {
    public final AdjectiveItem item;

    public AdjectiveClickListener(AdjectiveItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if ("More...".equals(item.term)) {
            // Navigation.findNavController finds the NavController hosting this view
            Navigation.findNavController(view).navigate(R.id.action_home_dest_to_synonymFragment, new Bundle(), null);
        } else {
            // Setting durumLiveData notifies its observers with the term wrapped in a DurumModel.
            item.viewModel.durumLiveData.setValue(new DurumModel(1, item.term));
        }

    }
}
