/*
 * Covers the word-in-context screen from both ends. lookUp picks the target language in the
 * dialog, opens the screen from the drawer and fetches a word; the tests then check the meanings
 * shown, failed fetches and clipboard copies. Underneath, DataFetchContext.buildUrl is checked for
 * each stored tlangc code, and TranslationFetchTask.parseTranslations runs on hand-written HTML
 * served by a one-page local server. TranslateItem and ExampleItem are bound to real views so the
 * colours of their spans can be read.
 */
package com.valvivio.englishverbconjugator;

import static app.host.AppHost.launch;
import static app.host.AppHost.step;
import static app.host.AppHost.stepOffline;
import static app.host.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.conjugation.adapter.ExampleItem;
import app.conjugation.adapter.TranslateItem;
import app.conjugation.fetch.TranslationFetchTask;
import app.data.MeaningModel;
import app.data.TranslateModel;
import app.data.WordContextModel;
import app.verbs.conjugation.viewmodel.ConjugationViewModel;

import com.sun.net.httpserver.HttpServer;
import com.valvivio.englishverbconjugator.utilies.DataFetchContext;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A word in context, copying an example; the parsing and marking rules under them. */
@RunWith(RobolectricTestRunner.class)
public class WordContextTest {

    /**
     * The language is chosen before the drawer opens, so the lookup uses the newly stored code.
     */
    private static MainActivity lookUp(String language, String word) {
        MainActivity activity = launch();
        step(activity, "tap:ln_lng");
        step(activity, "tap:" + language);
        step(activity, "drawer:Word in context");
        step(activity, "type:et_WordCtx=" + word);
        step(activity, "tap:btn_WordContext1");
        return activity;
    }

    @Test
    public void meaningsWithTheirOwnWordTypesAndExamplePairsAreShown() {
        lookUp("Spanish", "house");
        List<String> shown = texts();
        assertTrue(shown.containsAll(List.of("casa {n}", "vivienda {n}", "alojar {v}",
                "They live in a big house near the river.", "Viven en una casa grande cerca del río.",
                "We sold the old house last year.", "Vendimos la vieja casa el año pasado.")));
    }

    @Test
    public void aFailedFetchIsReportedAndLeavesNoResult() throws Exception {
        MainActivity activity = lookUp("Spanish", "house");
        stepOffline(activity, "tap:btn_WordContext1");
        assertEquals("The page could not be loaded", ShadowToast.getTextOfLatestToast());
        assertFalse(texts().contains("casa {n}"));
    }

    @Test
    public void hebrewIsAskedForByItsPageName() {
        // Hebrew is stored as iw, yet the request log must show the page name hebrew.
        lookUp("Hebrew", "run");
        assertTrue(StubServer.start(0).requests().contains("context hebrew run"));
        assertTrue(texts().contains("לרוץ {v}"));
    }

    @Test
    public void tappingAnExampleCopiesItsHalf() {
        MainActivity activity = lookUp("French", "house");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each half of a pair is tapped on its own and copied alone; the clipboard then holds only
        // that half, and "Copied" is toasted.
        step(activity, "tap:They live in a big house near the river.");
        assertEquals("They live in a big house near the river.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        step(activity, "tap:Ils habitent dans une grande maison près de la rivière.");
        assertEquals("Ils habitent dans une grande maison près de la rivière.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void everyStoredLanguageHasItsPageAddress() {
        Context context = RuntimeEnvironment.getApplication();
        // codes and names pair by index, with iw mapped to hebrew. Each commit goes to the
        // application's preferences before buildUrl runs, and the test expects the address to
        // follow the newly stored code.
        String[] codes = {"ar", "de", "es", "fr", "iw", "it", "ja", "nl", "pl", "pt", "ro", "ru", "tr", "zh"};
        String[] names = {"arabic", "german", "spanish", "french", "hebrew", "italian", "japanese", "dutch", "polish",
            "portuguese", "romanian", "russian", "turkish", "chinese"};
        for (int i = 0; i < codes.length; i++) {
            context.getSharedPreferences("EnglishVerbConj1", Context.MODE_PRIVATE).edit().putString("tlangc", codes[i]).commit();
            assertEquals("http://context.reverso.net/translation/english-" + names[i] + "/run",
                    DataFetchContext.buildUrl(new DataFetchContext(context, "run", new ConjugationViewModel())));
        }
    }

    /** Parses one page served in place of the site (the proxy is pointed at a one-page server). */
    private static WordContextModel parse(String html) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The content length is the UTF-8 byte count, not the character count, so accented
            // text such as rápido is framed correctly.
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The previous port is kept so finally can restore it for later tests; the server then
        // stops with no delay.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            DataFetchContext request = new DataFetchContext(RuntimeEnvironment.getApplication(), "run", new ConjugationViewModel());
            // The model is read straight after parseTranslations returns, so the parse must fill
            // the request's model before returning.
            new TranslationFetchTask(request).parseTranslations();
            return request.getResultModel();
        } finally {
            System.setProperty("http.proxyPort", port);
            server.stop(0);
        }
    }

    @Test
    public void plainDivMeaningsAreTheFallbackAndLanguagesDefaultToEnglish() throws Exception {
        // Of three divs, the first has no text and is dropped, leaving two meanings. A div's text
        // becomes example and its span class becomes meaning. A page with no language data gives
        // en for both source and target.
        WordContextModel model = parse("<div id=\"translations-content\"><div><span class=\"v\"></span></div>"
                + "<div>correr<span class=\"v\"></span></div><div>carrera<span class=\"n\"></span></div></div>");
        assertEquals(2, model.getMeaningList().size());
        assertEquals("correr", model.getMeaningList().get(0).example);
        assertEquals("v", model.getMeaningList().get(0).meaning);
        assertEquals("n", model.getMeaningList().get(1).meaning);
        assertEquals("en", model.getSourceL());
        assertEquals("en", model.getTargetL());
    }

    @Test
    public void linkMeaningsTakeOnlyTheirOwnTypes() throws Exception {
        // Each link takes only the span classes inside it, joined by a slash. carrera with n and
        // adj gives n/adj, rápido with no span gives an empty type, and corriendo keeps adv before
        // v in page order.
        WordContextModel model = parse("<div id=\"translations-content\"><a>correr<span class=\"v\"></span></a>"
                + "<a>carrera<span class=\"n\"></span><span class=\"adj\"></span></a><a>rápido</a>"
                + "<a>corriendo<span class=\"adv\"></span><span class=\"v\"></span></a></div>");
        assertEquals("v", model.getMeaningList().get(0).meaning);
        assertEquals("n/adj", model.getMeaningList().get(1).meaning);
        assertEquals("", model.getMeaningList().get(2).meaning);
        assertEquals("adv/v", model.getMeaningList().get(3).meaning);
    }

    /**
     * The app theme is set before inflating so the layout resolves its theme attributes. The
     * holder is bound at position 0, and the text is read through the view cache of the Kotlin
     * Android extensions holder.
     */
    private static CharSequence bound(Item item, int textId) {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        GroupieViewHolder holder = (GroupieViewHolder) item.createViewHolder(LayoutInflater.from(context).inflate(item.getLayout(), null));
        item.bind(holder, 0);
        return ((TextView) holder._$_findCachedViewById(textId)).getText();
    }

    /** The colour of the text at the start of word within text, or 0 when none is set there. */
    private static int colourOf(CharSequence text, String word) {
        // Takes the spans covering the first character of word's first occurrence and returns the
        // colour of the first span found.
        int at = text.toString().indexOf(word);
        for (ForegroundColorSpan span : ((Spanned) text).getSpans(at, at + 1, ForegroundColorSpan.class)) {
            return span.getForegroundColor();
        }
        return 0;
    }

    @Test
    public void theMarkedWordTakesItsColourAndAnUnmatchedWordMarksTheWholeSentence() {
        ConjugationViewModel viewModel = new ConjugationViewModel();
        // In a matched pair, the test expects house to take 0xFF4A235A and the rest of the source
        // sentence 0xFF4169E1; casa in the target takes 0xFF4A235A as well.
        TranslateItem pair = new TranslateItem(Color.WHITE, new TranslateModel("house", "casa", "A big house.", "Una casa grande."), viewModel, "en", "es");
        assertEquals(0xFF4A235A, colourOf(bound(pair, R.id.tv_source), "house"));
        assertEquals(0xFF4169E1, colourOf(bound(pair, R.id.tv_source), "A big"));
        assertEquals(0xFF4A235A, colourOf(bound(pair, R.id.tv_target), "casa"));
        // home does not occur in "A big house.", so the test expects house to keep the sentence
        // colour 0xFF4169E1 and casa on the target side to take 0xFF800000.
        TranslateItem unmatched = new TranslateItem(Color.WHITE, new TranslateModel("home", "casa", "A big house.", "Una casa grande."), viewModel, "en", "es");
        assertEquals(0xFF4169E1, colourOf(bound(unmatched, R.id.tv_source), "house"));
        assertEquals(0xFF800000, colourOf(bound(unmatched, R.id.tv_target), "casa"));
        ExampleItem example = new ExampleItem(Color.WHITE, new MeaningModel("happy", "a happy smile", null, 0), viewModel);
        assertEquals(0xFF4A235A, colourOf(bound(example, R.id.tv_source1), "happy"));
        // glad does not occur in "a happy smile", so happy keeps 0xFF4169E1; with happy as the
        // word, it took 0xFF4A235A.
        ExampleItem whole = new ExampleItem(Color.WHITE, new MeaningModel("glad", "a happy smile", null, 0), viewModel);
        assertEquals(0xFF4169E1, colourOf(bound(whole, R.id.tv_source1), "happy"));
    }
}
