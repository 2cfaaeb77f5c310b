/*
 * Follows the synonym screen opened from the drawer. A word typed into et_Synm and sent with
 * btn_Synm shows synonyms and examples. Tapping a synonym loads it into the field and fetches it,
 * and btn_WordContextsy hands it to the word-in-context screen. The StubServer request log, with
 * lines such as "synonyms glad", shows whether going back repeats the tapped lookup.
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

import androidx.navigation.Navigation;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Synonyms and examples of a word; a synonym is looked up in turn, or handed to the context screen. */
@RunWith(RobolectricTestRunner.class)
public class SynonymTest {

    @Test
    public void synonymsAndExamplesAreShownAndASynonymIsLookedUpOnce() {
        MainActivity activity = launch();
        step(activity, "drawer:Synonyms");
        step(activity, "type:et_Synm=happy");
        step(activity, "tap:btn_Synm");
        assertTrue(texts().containsAll(List.of("glad", "felicitous", "a happy smile", "glad to help")));
        step(activity, "tap:glad");
        assertEquals("glad", ((TextView) activity.findViewById(R.id.et_Synm)).getText().toString());
        // The tapped synonym must have been fetched, as its log line shows.
        assertTrue(StubServer.start(0).requests().contains("synonyms glad"));
        int requests = StubServer.start(0).requests().size();
        step(activity, "tap:btn_WordContextsy");
        assertEquals(R.id.wordinTheContextFragment, Navigation.findNavController(activity, R.id.home_dest).getCurrentDestination().getId());
        assertEquals("glad", ((TextView) activity.findViewById(R.id.et_WordCtx)).getText().toString());
        // Exactly one request beyond the count taken before the hand-over is allowed; replaying
        // the tapped synonym on return would add another.
        step(activity, "back");
        // Coming back does not replay the tapped synonym.
        assertEquals(requests + 1, StubServer.start(0).requests().size());
    }

    @Test
    public void aFailedFetchIsReportedAndLeavesNoResult() throws Exception {
        MainActivity activity = launch();
        step(activity, "drawer:Synonyms");
        step(activity, "type:et_Synm=happy");
        step(activity, "tap:btn_Synm");
        // The same word is asked for again through stepOffline after a good fetch, so besides the
        // toast the test checks that the earlier synonyms are cleared rather than kept.
        stepOffline(activity, "tap:btn_Synm");
        assertEquals("The page could not be loaded", ShadowToast.getTextOfLatestToast());
        assertFalse(texts().contains("glad"));
    }
}
