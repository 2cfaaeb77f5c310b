/*
 * Checks the start of MainActivity against the EnglishVerbConj1 preferences. The language bar
 * tv_TLang reads tlangc and falls back to the device language or to Spanish, writing the choice
 * back together with tlangl and tlangres. The tests also cover the language dialog, the drawer
 * with back and up navigation, and the ad counter in ConjugationViewModel. There, rewardCountLive
 * updates made one by one lead to a DurumModel in durumLive.
 */
package com.valvivio.englishverbconjugator;

import static app.host.AppHost.launch;
import static app.host.AppHost.step;
import static app.host.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.data.DurumModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start, the target language, moving around and the ad counters. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * All three stored keys live in this private file; tests write to it before launch so the
     * activity starts from those values.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EnglishVerbConj1", Context.MODE_PRIVATE);
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_TLang)).getText().toString();
    }

    @Test
    public void startShowsLanguageBarAndConjugationScreen() {
        // commit writes the value synchronously, before launch reads it.
        prefs().edit().putString("tlangc", "fr").commit();
        MainActivity activity = launch();
        assertEquals("French", title(activity));
        assertTrue(texts().containsAll(java.util.List.of("English", "Conjugate", "Word in context", "Model", "Auxiliary")));
        assertEquals(R.id.home_dest, Navigation.findNavController(activity, R.id.home_dest).getCurrentDestination().getId());
    }

    @Test
    @Config(qualifiers = "it")
    public void deviceLanguageIsUsedWhenNothingIsStored() {
        // With no tlangc stored, the locale set by the it qualifier decides the language, and its
        // code is then stored.
        assertEquals("Italian", title(launch()));
        assertEquals("it", prefs().getString("tlangc", null));
    }

    @Test
    public void unlistedLanguageBecomesSpanishAndIsWrittenBack() {
        // xx is not a listed code, so the test expects the Spanish fallback in all three keys,
        // with tlangres holding the es drawable id.
        prefs().edit().putString("tlangc", "xx").commit();
        assertEquals("Spanish", title(launch()));
        assertEquals("es", prefs().getString("tlangc", null));
        assertEquals("Spanish", prefs().getString("tlangl", null));
        assertEquals(R.drawable.es, prefs().getInt("tlangres", 0));
    }

    @Test
    public void choosingALanguageUpdatesBarAndStoreAndClosesDialog() {
        MainActivity activity = launch();
        step(activity, "tap:ln_lng");
        assertTrue(texts().containsAll(java.util.List.of("Arabic", "Hebrew", "Chinese", "Turkish")));
        // Hebrew is stored under the code iw but with the he drawable, two different strings for
        // one language.
        step(activity, "tap:Hebrew");
        assertEquals("Hebrew", title(activity));
        assertEquals("iw", prefs().getString("tlangc", null));
        assertEquals(R.drawable.he, prefs().getInt("tlangres", 0));
        // Arabic missing from texts() shows that the dialog closed after the choice.
        assertFalse(texts().contains("Arabic"));
    }

    @Test
    public void drawerOpensScreensBackClosesDrawerFirstAndUpReturns() {
        MainActivity activity = launch();
        step(activity, "drawer:Synonyms");
        assertEquals(R.id.synonymFragment, Navigation.findNavController(activity, R.id.home_dest).getCurrentDestination().getId());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so back finds it open at once. The first back must
        // only close the drawer and stay on the synonym screen; up then returns home.
        drawer.openDrawer(GravityCompat.START, false);
        step(activity, "back");
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(R.id.synonymFragment, Navigation.findNavController(activity, R.id.home_dest).getCurrentDestination().getId());
        step(activity, "up");
        assertEquals(R.id.home_dest, Navigation.findNavController(activity, R.id.home_dest).getCurrentDestination().getId());
    }

    @Test
    public void rewardThresholdFallsBackToInterstitialOnTheEighthCount() {
        MainActivity activity = launch();
        ConjugationViewModel viewModel = new ViewModelProvider(activity).get(ConjugationViewModel.class);
        // Reset to 0 first. Seven further setValue(1) calls leave durumLive null, and the eighth
        // gives DurumModel(1, "O"). The value stays 1 throughout, so the threshold counts updates,
        // not a running total.
        viewModel.rewardCountLive.setValue(0);
        for (int i = 0; i < 7; i++) {
            viewModel.rewardCountLive.setValue(1);
        }
        assertNull(viewModel.durumLive.getValue());
        viewModel.rewardCountLive.setValue(1);
        assertEquals(new DurumModel(1, "O"), viewModel.durumLive.getValue());
        // The counter starts again after the fallback.
        viewModel.durumLive.setValue(null);
        // durumLive was cleared by hand, so null after seven more updates shows that the count
        // began again from zero.
        for (int i = 0; i < 7; i++) {
            viewModel.rewardCountLive.setValue(1);
        }
        assertNull(viewModel.durumLive.getValue());
    }
}
