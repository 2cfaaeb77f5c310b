/*
 * Fetches a synonym page on a background thread and publishes what it finds on the main thread.
 * parseSynonyms, reached through doInBackground, connects to the context's url, copies the context
 * word into its result, then adds non-empty link texts from cluster panels to the synonym list and
 * non-empty paragraph texts from phrase-example blocks to the example list. Any exception is
 * stored in the failure field, which onPostExecute reads after the background work has ended to
 * choose between the filled result and null for the synonym live data.
 */
package app.conjugation.fetch;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.englishverbconjugator.R;
import com.valvivio.englishverbconjugator.utilies.DataFetchSynonym;

import app.util.ConnectionUtils;

import org.jsoup.Connection;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public final class SynonymFetchTask extends AsyncTask {
    public final DataFetchSynonym context;
    /**
     * Written only by the catch in parseSynonyms and read by onPostExecute; a non-null value means
     * whatever was parsed before the error is not published.
     */
    private Exception failure;

    public SynonymFetchTask(DataFetchSynonym dataFetchSynonym) {
        this.context = dataFetchSynonym;
    }

    public Void parseSynonyms(Void... params) {
        try {
            Connection connection = ConnectionUtils.connect(this.context.url);
            Element document = connection.get();
            // The word is copied before any parsing, so the published result carries it even when
            // parsing adds nothing.
            this.context.result.word = this.context.word;
            // Each selector compares the whole class attribute value, so a div whose class string
            // differs, for example by an extra class name, is not picked up, and both lists then
            // stay empty without any error.
            ArrayList<Element> clusters = document.select("div[class=pannel cluster]");
            ArrayList<Element> phraseExamples = document.select("div[class=phrases-examples ltr]");
            for (Element cluster : clusters) {
                ArrayList<Element> links = cluster.select("a");
                for (Element link : links) {
                    String linkText = link.text();
                    if (!(linkText == null || linkText.length() == 0)) {
                        this.context.result.synonymsList.add(link.text());
                    }
                }
            }
            for (Element phraseExample : phraseExamples) {
                ArrayList<Element> paragraphs = phraseExample.select("p");
                for (Element paragraph : paragraphs) {
                    String paragraphText = paragraph.text();
                    if (!(paragraphText == null || paragraphText.length() == 0)) {
                        this.context.result.synonymsExampleList.add(paragraph.text());
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged and kept; onPostExecute then publishes no result.
            failure = e;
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
        super.onPostExecute(o);
        // setValue needs the main thread, which onPostExecute provides; a failed fetch publishes null
        // and says so.
        this.context.viewModel.synonymsLive.setValue(failure == null ? this.context.result : null);
        if (failure != null) {
            Toast.makeText(this.context.viewModel.common_activity_, R.string.fetch_failed, Toast.LENGTH_SHORT).show();
        }
        Log.i("SONUC", "!!-dataFetchSynonym-- " + this.context.result.word);
    }
}
