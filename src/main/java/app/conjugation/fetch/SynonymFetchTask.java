package app.conjugation.fetch;

import android.os.AsyncTask;
import android.util.Log;

import com.valvivio.englishverbconjugator.utilies.DataFetchSynonym;

import app.ConnectionUtils;

import h.a.h.h_2;

import java.util.ArrayList;

/**
 * Fills the synonym result from one fetched page in the background, then publishes it on the main
 * thread.
 */
public final class SynonymFetchTask extends AsyncTask {
    public final DataFetchSynonym context;

    public SynonymFetchTask(DataFetchSynonym dataFetchSynonym) {
        this.context = dataFetchSynonym;
    }

    public Void parseSynonyms(Void... params) {
        try {
            h.a.f.c_2 connection = (h.a.f.c_2) ConnectionUtils.connect(this.context.url);
            h_2 document = connection.b();
            // The word is copied before any parsing, so the published result carries it even when
            // the fetch fails.
            this.context.result.word = this.context.word;
            ArrayList<h_2> clusters = document.O("div[class=pannel cluster]");
            ArrayList<h_2> phraseExamples = document.O("div[class=phrases-examples ltr]");
            for (h_2 cluster : clusters) {
                ArrayList<h_2> links = cluster.O("a");
                for (h_2 link : links) {
                    String linkText = link.P();
                    // Empty or null link texts are skipped, so every stored synonym has at least
                    // one character.
                    if (!(linkText == null || linkText.length() == 0)) {
                        this.context.result.synonyms.add(link.P());
                    }
                }
            }
            for (h_2 phraseExample : phraseExamples) {
                ArrayList<h_2> paragraphs = phraseExample.O("p");
                for (h_2 paragraph : paragraphs) {
                    String paragraphText = paragraph.P();
                    // Empty paragraphs are skipped in the same way.
                    if (!(paragraphText == null || paragraphText.length() == 0)) {
                        this.context.result.examples.add(paragraph.P());
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only logged; whatever was added before the failure is still published.
            Log.e("Hata", "Hata: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] o) {
        return parseSynonyms((Void[]) o);
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute((Void) o);
        DataFetchSynonym dataFetchSynonym = this.context;
        // setValue needs the main thread, which onPostExecute provides.
        dataFetchSynonym.viewModel.liveData.setValue(dataFetchSynonym.result);
        Log.i("SONUC", "!!-dataFetchSynonym-- " + this.context.result.word);
    }
}
