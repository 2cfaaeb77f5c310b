/*
 * Scrapes one verb's conjugation page on a background thread into the shared fetchUtil.conjModel,
 * then hands the result to the presenter's view. doInBackground downloads the page through
 * ConnectionUtils and reads it with Jsoup CSS selectors. It fills the verb, related-verb lists,
 * model, auxiliary and other forms, then one ConjTenseModel per conjugation block. It returns null
 * on success or the caught exception. onPostExecute, on the main thread, uses that result to
 * choose between showFetchError and showConjugations. The verb must be read before the blocks,
 * because each block copies it.
 */
package app.conjugation.fetch;

import android.os.AsyncTask;
import android.util.Log;

import app.util.ConnectionUtils;
import app.data.ConjTenseModel;
import app.data.VerbConjugationModel;

import com.valvivio.englishverbconjugator.utilies.DataFetchUtilConj;

import org.jsoup.Connection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs the page fetch and parse off the main thread, filling fetchUtil.conjModel in place. The
 * same model is then handed to the view in onPostExecute, or the view is told that the fetch failed.
 */
public final class ConjugationFetchTask extends AsyncTask {

    /**
     * Supplies the page url, the model this task fills in place and the presenter whose view gets
     * the outcome.
     */
    public final DataFetchUtilConj fetchUtil;

    /**
     * Any exception thrown by the download or the parsing is caught below, so the outcome reaches
     * onPostExecute only through the return value.
     */
    @Override
    public Object doInBackground(Object[] params) {

        try {
            Connection connection = ConnectionUtils.connect(fetchUtil.url);
            Element document;
            Elements alternateVersionsElements;
            Elements descriptionElements;
            Elements seeAlsoVerbsElements;
            Elements targetWordElements;

            // Blocking network call. A failure here jumps straight to the catch block, leaving the
            // model untouched.
            document = connection.get();
            // The [class=...] form compares the whole attribute value exactly, so a div carrying
            // an extra class would not match.
            alternateVersionsElements = document.select("div[class=alternate-versions]");
            descriptionElements = document.select("div[class=word-wrap-descr]");
            seeAlsoVerbsElements = document.select("div[class=verb-others-list]");
            targetWordElements = document.select("div[class=targetted-word-wrap]");

            // last non-empty h4 heading, carried over to the following blocks
            String heading = "";

            // Each anchor overwrites verb, so the text of the last anchor found is kept. This has
            // to run before the block loop, which copies verb into every ConjTenseModel.
            for (Element a : targetWordElements) {
                for (Element r : a.select("a")) {
                    fetchUtil.conjModel.verb = r.text();

                }


            }
            // Appends without clearing, so running this twice on the same model would list every
            // verb twice.
            for (Element otherDiv : seeAlsoVerbsElements) {
                for (Element r : otherDiv.select("a")) {
                    fetchUtil.conjModel.seeAlsoVerbsList.add(r.text());

                }


            }
            for (Element sw : descriptionElements) {
                for (Element r : sw.select("a")) {
                    fetchUtil.conjModel.similarWordsList.add(r.text());

                }


            }
            Iterator<Element> iterator = alternateVersionsElements.iterator();

            // model and auxiliary are overwritten by each matching div, so the last one wins.
            // Other forms accumulate across all of them.
            while (iterator.hasNext()) {
                Element alternateElement = iterator.next();

                Elements wrapper = alternateElement.children();
                fetchUtil.conjModel.model = wrapper.select("span[id=ch_lblModel]").text();
                fetchUtil.conjModel.auxiliary = wrapper.select("span[id=ch_lblAuxiliary]").text();

                Elements a = wrapper.select("span[id=ch_lblAutreForm]").select("a");

                for (Element y : a) {
                    fetchUtil.conjModel.otherformsList.add(y.text());
                }
            }

            // Blocks are read in document order. heading depends on that order, because a block
            // without an h4 reuses the heading seen before it.
            iterator = document.select("div[class=result-block-api]").iterator();
            while (iterator.hasNext()) {
                Element div = iterator.next();

                Elements secondDivElements = div.children();
                Iterator<Element> it2;

                Element child;

                // Walks three levels below each result block. d holds the children of the
                // third-level element, and every select below searches only their subtrees.
                for (it2 = secondDivElements.iterator(); it2.hasNext(); ) {
                    child = it2.next();

                    Elements elements2 = child.children();

                    for (Iterator<Element> it3 = elements2.iterator(); it3.hasNext(); ) {

                        Elements d = it3.next().children();

                        // Elements.text joins all matched h4 texts with spaces. An empty result
                        // keeps the previous heading.
                        if(d.select("h4").text().length() > 0){
                            heading =d.select("h4").text();
                        }

                        // The exact-value match means the plain class and the three top variants
                        // each need their own selector. A group with none of these lists adds no
                        // ConjTenseModel.
                        if(!d.select("ul[class=wrap-verbs-listing]").isEmpty() ||
                           !d.select("ul[class=wrap-verbs-listing top1]").isEmpty() ||
                           !d.select("ul[class=wrap-verbs-listing top2]").isEmpty() ||
                           !d.select("ul[class=wrap-verbs-listing top3]").isEmpty()) {

                            ConjTenseModel conj = new ConjTenseModel(null, null, null, null, null,
                                    null, null, null, null, 511);

                            conj.title = heading;
                            conj.verb = fetchUtil.conjModel.verb;

                            String paragraphText = d.select("p").text();

                            // Example: a group with h4 "Indicative" and p "Present" gives title
                            // "Indicative" and tense "Present". A following group with neither
                            // gives title "Indicative" and tense "Indicative".
                            if(paragraphText.length() > 0){
                                conj.tense = paragraphText;
                            }else{
                                conj.tense = heading;
                            }

                            Elements plainItems = d.select("ul[class=wrap-verbs-listing]").select("li");
                            for (Element li : plainItems) {

                                // li.text() includes the italic words too. Those words are also
                                // collected separately into conjlist, in document order.
                                String conjtext = li.text();

                                ArrayList<String> conjlist = new ArrayList<>();
                                Elements italics = li.getElementsByTag("i");
                                for (Element italic : italics) {
                                    conjlist.add(italic.text());
                                }

                                VerbConjugationModel verbConjModel = new VerbConjugationModel(conjtext, conjlist);
                                conj.conjugationList.add(verbConjModel);
                            }
                            // Items are added grouped by list kind (plain, then top1, top2, top3),
                            // not in their page order.
                            Elements top1Items = d.select("ul[class=wrap-verbs-listing top1]").select("li");
                            for (Element li : top1Items) {

                                String conjtext = li.text();

                                ArrayList<String> conjlist = new ArrayList<>();
                                Elements italics = li.getElementsByTag("i");
                                for (Element italic : italics) {
                                    conjlist.add(italic.text());
                                }

                                VerbConjugationModel verbConjModel = new VerbConjugationModel(conjtext, conjlist);
                                conj.conjugationList.add(verbConjModel);

                            }
                            Elements top2Items = d.select("ul[class=wrap-verbs-listing top2]").select("li");
                            for (Element li : top2Items) {

                                String conjtext = li.text();

                                ArrayList<String> conjlist = new ArrayList<>();
                                Elements italics = li.getElementsByTag("i");
                                for (Element italic : italics) {
                                    conjlist.add(italic.text());
                                }

                                VerbConjugationModel verbConjModel = new VerbConjugationModel(conjtext, conjlist);
                                conj.conjugationList.add(verbConjModel);

                            }
                            Elements top3Items = d.select("ul[class=wrap-verbs-listing top3]").select("li");
                            for (Element li : top3Items) {

                                String conjtext = li.text();

                                ArrayList<String> conjlist = new ArrayList<>();
                                Elements italics = li.getElementsByTag("i");
                                for (Element italic : italics) {
                                    conjlist.add(italic.text());
                                }

                                VerbConjugationModel verbConjModel = new VerbConjugationModel(conjtext, conjlist);
                                conj.conjugationList.add(verbConjModel);

                            }

                            // Only groups that passed the list check above reach this add, so
                            // conjVerbList holds one entry per such group.
                            fetchUtil.conjModel.conjVerbList.add(conj);

                        }
                    }
                }
            }
            // A null result tells onPostExecute the parse completed.
            return null;
        } catch (Exception e) {
            Log.e("Hata", "Hata: " + e.getMessage());
            e.printStackTrace();
            // The exception object itself is returned so that onPostExecute can detect failure by
            // its type.
            return e;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        // On failure the view is told only that the fetch failed. Nothing parsed before the
        // exception is shown.
        if (result instanceof Exception) {
            this.fetchUtil.presenter.view.showFetchError();
            return;
        }
        // Logs the verb and the number of tenses collected, as a quick check of what the parse
        // produced.
        Log.e("SONUC:", ": 0: -englishVerbConjList: " + fetchUtil.conjModel.verb + " " + fetchUtil.conjModel.conjVerbList.size());
        this.fetchUtil.presenter.view.showConjugations(fetchUtil.conjModel);
    }

    public ConjugationFetchTask(DataFetchUtilConj dataFetchUtilConj) {
        super();
        fetchUtil = dataFetchUtilConj;
    }
}
