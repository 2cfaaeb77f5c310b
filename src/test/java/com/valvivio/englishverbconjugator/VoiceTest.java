/*
 * Checks which voice requests reach StubServer when a text is tapped or a CtxDrmModel is set on
 * ctxDrmLive. It also checks whether Player.STATE_ENDED was logged under the exoPlayer tag. Each
 * test takes the request count just before the actions it checks and passes it to voices, so
 * earlier requests do not count.
 */
package com.valvivio.englishverbconjugator;

import static app.host.AppHost.launch;
import static app.host.AppHost.settle;
import static app.host.AppHost.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.data.CtxDrmModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** Forms, meanings and examples are spoken by the voice service in their language. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    /** The voice requests the stand-in served since the given count, as "voice VOICE LANG \"TEXT\"". */
    private static List<String> voices(int since) {
        // Cutting after the last quote drops whatever a log line carries after the quoted text, so
        // lines compare equal to the expected strings. A line without a quote gives lastIndexOf -1
        // and becomes the empty string.
        List<String> served = StubServer.start(0).requests();
        return served.subList(since, served.size()).stream().filter(line -> line.startsWith("voice "))
                .map(line -> line.substring(0, line.lastIndexOf('"') + 1)).toList();
    }

    private static boolean playedToTheEnd() {
        // True when any message logged under exoPlayer during the test equals Player.STATE_ENDED;
        // a sound played to its end is detected only through that log line.
        return ShadowLog.getLogsForTag("exoPlayer").stream().anyMatch(log -> log.msg.equals("Player.STATE_ENDED"));
    }

    @Test
    public void aDetailScreenFormIsSpokenInEnglish() {
        MainActivity activity = launch();
        step(activity, "type:et_Word=go");
        step(activity, "tap:btn_Conjugate");
        step(activity, "tap:Preterite");
        int since = StubServer.start(0).requests().size();
        step(activity, "tap:that they went");
        // The form keeps its trailing space and is asked for with the English voice.
        assertEquals(List.of("voice Heather22k en \"that they went \""), voices(since));
        assertTrue(playedToTheEnd());
    }

    @Test
    public void aMeaningAndBothHalvesOfAnExampleAreSpokenInTheirLanguages() {
        MainActivity activity = launch();
        step(activity, "drawer:Word in context");
        step(activity, "type:et_WordCtx=house");
        step(activity, "tap:btn_WordContext1");
        int since = StubServer.start(0).requests().size();
        step(activity, "tap:vivienda {n}");
        step(activity, "tap:btn_speakSource");
        step(activity, "tap:btn_speakTarget");
        // The meaning is spoken without its {n} type mark; the source half of the example goes to
        // the English voice and the target half to the Spanish one.
        assertEquals(List.of("voice Maria22k es \"vivienda\"", "voice Heather22k en \"We sold the old house last year.\"",
                "voice Maria22k es \"Vendimos la vieja casa el año pasado.\""), voices(since));
        assertTrue(playedToTheEnd());
    }

    @Test
    public void eachLanguageHasItsVoiceAndDurumTwoIsAlwaysEnglish() {
        MainActivity activity = launch();
        ConjugationViewModel viewModel = new ViewModelProvider(activity).get(ConjugationViewModel.class);
        // codes and voices pair by index, so both arrays must keep the same order and length. Each
        // code is set as a durum 1 model and settled, and served.get(i) is checked against
        // voices[i].
        String[] codes = {"ar", "de", "en", "fr", "it", "ja", "nl", "pl", "pt", "ro", "ru", "tr", "zh", "es", "he"};
        String[] voices = {"Mehdi22k", "Klaus22k", "Heather22k", "Bruno22k", "Chiara22k", "Sakura22k", "Femke22k",
            "Ania22k", "Celia22k", "ro-RO-Andrei", "Alyona22k", "Ipek22k", "Lulu22k", "Maria22k", "he-IL-Asaf"};
        int since = StubServer.start(0).requests().size();
        for (String code : codes) {
            viewModel.ctxDrmLive.setValue(new CtxDrmModel(1, "a", code));
            settle();
        }
        // A durum 2 model with es is still expected to use the English voice, as the last served
        // line shows.
        viewModel.ctxDrmLive.setValue(new CtxDrmModel(2, "a", "es"));
        settle();
        List<String> served = voices(since);
        for (int i = 0; i < codes.length; i++) {
            assertTrue(served.get(i), served.get(i).startsWith("voice " + voices[i] + " "));
        }
        assertTrue(served.get(codes.length).startsWith("voice Heather22k en "));
    }

    @Test
    public void aPlayerStillLoadingIsReleasedWithTheActivity() throws Exception {
        // The count is taken before the activity exists. The activity is destroyed right after the
        // model is set, so the player may still be loading.
        int since = StubServer.start(Integer.getInteger("stub.port", 18480)).requests().size();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        new ViewModelProvider(controller.get()).get(ConjugationViewModel.class).ctxDrmLive.setValue(new CtxDrmModel(1, "go", "en"));
        controller.pause().stop().destroy();
        // Waits up to 500 × 20 ms, ten seconds, for the voice request to reach the server, then
        // settles. STATE_ENDED must not be logged, because the player was released before its load
        // came back.
        for (int i = 0; i < 500 && voices(since).isEmpty(); i++) {
            Thread.sleep(20);
        }
        settle();
        assertFalse(playedToTheEnd());
    }
}
