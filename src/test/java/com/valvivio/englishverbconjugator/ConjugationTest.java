/*
 * Drives the main activity through AppHost step commands and checks what the conjugation of a
 * typed verb shows. It covers the model and auxiliary fields, the mood headers with their tense
 * cards in the recycler view, folding a mood, the detail screen of a tense, and chip taps that
 * conjugate a related word. Each test starts from conjugate, which launches the activity, types
 * the verb into et_Word and taps btn_Conjugate. Request counts read from
 * StubServer.start(...).requests() show which taps fetch and which do not.
 */
package com.valvivio.englishverbconjugator;

import static app.host.AppHost.launch;
import static app.host.AppHost.step;
import static app.host.AppHost.stepOffline;
import static app.host.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.conjugation.adapter.ExpandableHeaderItem;
import app.conjugation.adapter.IndicatifItem;
import app.conjugation.adapter.InfinitifItem;
import app.conjugation.adapter.ParticipeItem;
import app.conjugation.adapter.SubjonctifItem;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;

import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Conjugate a verb, open a tense, conjugate a related word. */
@RunWith(RobolectricTestRunner.class)
public class ConjugationTest {

    /**
     * Reads the current text of a TextView by id; the cast throws ClassCastException if the id
     * names another kind of view.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looked up afresh on each call, so a count taken after a tap reflects what the adapter holds
     * at that moment.
     */
    private static GroupAdapter<?> adapter(MainActivity activity) {
        return (GroupAdapter<?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
    }

    /**
     * The word is typed before the button is tapped, so the tap sees it; the activity is returned
     * for further steps.
     */
    private static MainActivity conjugate(String verb) {
        MainActivity activity = launch();
        step(activity, "type:et_Word=" + verb);
        step(activity, "tap:btn_Conjugate");
        return activity;
    }

    @Test
    public void conjugatingShowsModelMoodsTensesAndChips() {
        MainActivity activity = conjugate("walk");
        ConjugationViewModel viewModel = new ViewModelProvider(activity).get(ConjugationViewModel.class);
        assertEquals("work", text(activity, R.id.tv_model));
        assertEquals("have", text(activity, R.id.tv_aux));
        List<String> shown = texts();
        assertTrue(shown.containsAll(List.of("Indicative", "Subjunctive", "Infinitive", "Participle",
                "Present perfect continuous", "walked", "walking", "More...")));
        // One finished conjugation leaves rewardCountLive at 1, the counter that MainActivityTest
        // drives toward its eighth-count fallback.
        assertEquals(1, (int) viewModel.rewardCountLive.getValue());
    }

    @Test
    public void eachMoodGetsItsCardAndEveryListClassIsRead() {
        GroupAdapter<?> adapter = adapter(conjugate("walk"));
        List<String> cards = new ArrayList<>();
        String mood = null;
        // Walks the flat adapter in order: a header sets the current mood and each later item is
        // filed under it, so an item counts toward the nearest header above it. Items before the
        // first header are skipped while mood is still null.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ExpandableHeaderItem) {
                mood = ((ExpandableHeaderItem) item).title;
            } else if (mood != null) {
                cards.add(mood + ":" + item.getClass().getSimpleName());
            }
        }
        // For walk the test expects 12 indicative, 3 subjunctive, 2 infinitive and 2 participle
        // cards; a card of the wrong class under a header would not match its key and would lower
        // that count.
        assertEquals(12, cards.stream().filter(c -> c.equals("Indicative:" + IndicatifItem.class.getSimpleName())).count());
        assertEquals(3, cards.stream().filter(c -> c.equals("Subjunctive:" + SubjonctifItem.class.getSimpleName())).count());
        assertEquals(2, cards.stream().filter(c -> c.equals("Infinitive:" + InfinitifItem.class.getSimpleName())).count());
        assertEquals(2, cards.stream().filter(c -> c.equals("Participle:" + ParticipeItem.class.getSimpleName())).count());
    }

    @Test
    public void tappingAMoodFoldsAndUnfoldsItsTenses() {
        MainActivity activity = conjugate("walk");
        int all = adapter(activity).getItemCount();
        // Folding removes exactly the 12 indicative cards counted above and keeps the header; a
        // second tap brings the count back to all.
        step(activity, "tap:Indicative");
        assertEquals(all - 12, adapter(activity).getItemCount());
        assertFalse(texts().contains("Future perfect continuous"));
        step(activity, "tap:Indicative");
        assertEquals(all, adapter(activity).getItemCount());
    }

    @Test
    public void aFailedFetchIsReportedAndLeavesNoResult() throws Exception {
        MainActivity activity = conjugate("walk");
        // The same word is conjugated again through stepOffline. The test expects a toast and
        // expects the first result to be cleared rather than kept, so tv_model reads empty and the
        // More... chip is gone.
        stepOffline(activity, "tap:btn_Conjugate");
        assertEquals("The page could not be loaded", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_model));
        assertFalse(texts().contains("More..."));
    }

    @Test
    public void anEmptyFieldFetchesNothing() {
        // The request count is read from the server on the stub.port property, 18480 by default. A
        // field of two spaces must add no request, so the count read later through
        // StubServer.start(0) must equal this one, and no model is shown.
        int before = StubServer.start(Integer.getInteger("stub.port", 18480)).requests().size();
        MainActivity activity = conjugate("  ");
        assertEquals(before, StubServer.start(0).requests().size());
        assertEquals("", text(activity, R.id.tv_model));
    }

    @Test
    public void aTenseOpensTheDetailScreenWithItsForms() {
        MainActivity activity = conjugate("go");
        // From the home list, the test expects the Preterite tap to open the subjunctive tense, as
        // the header shows. Forms end with a space, as in "that he/she/it went ".
        step(activity, "tap:Preterite");
        assertEquals(R.id.flow_step_one_dest, Navigation.findNavController(activity, R.id.home_dest).getCurrentDestination().getId());
        assertEquals("Subjunctive / Preterite", text(activity, R.id.item_detay_header_title));
        assertTrue(texts().contains("that he/she/it went "));
        step(activity, "up");
        step(activity, "tap:Present perfect");
        assertEquals("Indicative / Present perfect", text(activity, R.id.item_detay_header_title));
        assertTrue(texts().contains("he/she/it has gone "));
    }

    @Test
    public void aChipConjugatesItsWordOnceAndTheResultComesBack() {
        MainActivity activity = conjugate("walk");
        step(activity, "tap:go");
        assertEquals("go", text(activity, R.id.et_Word));
        assertTrue(texts().contains("went"));
        // Requests after the chip conjugation; opening a tense and going back must add none.
        int requests = StubServer.start(0).requests().size();
        step(activity, "tap:Preterite");
        step(activity, "up");
        // Coming back shows the last result again and does not replay the chip.
        assertEquals(requests, StubServer.start(0).requests().size());
        assertTrue(texts().contains("went"));
        // The More... chip opens the synonym screen.
        step(activity, "tap:More...");
        assertEquals(R.id.synonymFragment, Navigation.findNavController(activity, R.id.home_dest).getCurrentDestination().getId());
    }
}
