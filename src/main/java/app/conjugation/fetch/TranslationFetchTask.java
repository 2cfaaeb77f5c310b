/*
 * Fetches a translation page for the context and fills its result model with meanings, example
 * sentence pairs and the source and target languages. parseTranslations, reached through
 * doInBackground, runs in a fixed order: linked meanings per translations-content block with a div
 * fallback, then normal examples, then blocked examples, then English defaults for any missing
 * language. Each meaning gets a word-type tag built from its n, adj, adv and v spans. An exception
 * at any step stops parsing and is kept in failure; onPostExecute, on the main thread, then
 * publishes null instead of the context's translate model and shows a toast.
 */
package app.conjugation.fetch;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.valvivio.englishverbconjugator.R;
import com.valvivio.englishverbconjugator.utilies.DataFetchContext;

import app.util.ConnectionUtils;
import app.data.MeaningModel;
import app.data.TranslateModel;

import kotlin.text.StringsKt;

import org.jsoup.Connection;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TranslationFetchTask extends AsyncTask {
    public final DataFetchContext context;
    /**
     * Written only by the catch in parseTranslations and read by onPostExecute; a non-null value
     * means whatever was parsed before the error is not published.
     */
    private Exception failure;

    public TranslationFetchTask(DataFetchContext dataFetchContext) {
        this.context = dataFetchContext;
    }

    /**
     * Always returns null; results are written only into the context's result model, and any
     * exception ends parsing early and is kept as the task's failure.
     */
    public Void parseTranslations(Void... params) {
        try {
            // The URL is built from the context by DataFetchContext.buildUrl; if connecting throws
            // here, the result model is left untouched.
            Connection connection = ConnectionUtils.connect(DataFetchContext.buildUrl(this.context));
            // get performs the request and parses the HTML; an HTTP error status or a timeout
            // throws and goes straight to the catch.
            Element document = connection.get();
            // All three selections are made once on the whole page; each class test matches the
            // full class attribute value, so a div classed "example blocked" is not also picked up
            // by the "example" selector.
            ArrayList<Element> blockedExamples = document.select("div[class=example blocked]");
            ArrayList<Element> examples = document.select("div[class=example]");
            ArrayList<Element> translationContents = document.select("div[id=translations-content]");
            // Every translations-content block is walked, and every anchor anywhere inside it
            // becomes one meaning.
            for (Element content : translationContents) {
                ArrayList<Element> links = content.select("a");
                Iterator<Element> linkIterator = links.iterator();
                while (linkIterator.hasNext()) {
                    Element link = linkIterator.next();
                    // Each link's word-type tag comes from its own type spans only.
                    String wordType = "";
                    // Span types are checked in the order n, adj, adv, v, so a link with one v
                    // span and one n span gets "n/v", one with adj and adv spans gets "adj/adv",
                    // and a second span of a type already present leaves the tag unchanged.
                    ArrayList<Element> nouns = link.select("span[class=n]");
                    for (Element noun : nouns) {
                        // A type not yet in the tag is appended, otherwise the tag stays as it is;
                        // for example, "v" becomes "v / n". Only the noun case adds spaces around
                        // the slash, and "v" is matched after a slash so that "adv" holds no verb.
                        wordType = wordType.length() > 0 ? !StringsKt.contains(wordType, "n", false) ? wordType + " / n" : wordType : "n";
                    }
                    ArrayList<Element> adjectives = link.select("span[class=adj]");
                    for (Element adjective : adjectives) {
                        wordType = wordType.length() > 0 ? !StringsKt.contains(wordType, "adj", false) ? wordType + "/adj" : wordType : "adj";
                    }
                    ArrayList<Element> adverbs = link.select("span[class=adv]");
                    for (Element adverb : adverbs) {
                        wordType = wordType.length() > 0 ? !StringsKt.contains(wordType, "adv", false) ? wordType + "/adv" : wordType : "adv";
                    }
                    ArrayList<Element> verbs = link.select("span[class=v]");
                    for (Element verb : verbs) {
                        wordType = wordType.length() > 0 ? !StringsKt.contains("/" + wordType, "/v", false) ? wordType + "/v" : wordType : "v";
                    }
                    // The tag stays empty when the link has no type spans; link.text() includes
                    // the text of nested elements, so any span text inside the link is part of the
                    // meaning text.
                    this.context.getResultModel().getMeaningList().add(new MeaningModel(wordType, link.text(), null, 4));
                }
                // The list is checked after each block's links are read; the fallback only runs
                // while the list is still empty, and when it runs it walks every content block,
                // not only the current one.
                Collection<MeaningModel> meanings = this.context.getResultModel().getMeaningList();
                // No linked meanings found: fall back to the plain div entries
                if (meanings == null || meanings.isEmpty()) {
                    Iterator<Element> contentIterator = translationContents.iterator();
                    while (contentIterator.hasNext()) {
                        Element fallbackContent = contentIterator.next();
                        // Every nested div is visited, so a div holding other divs can yield its
                        // own entry and one more for each child div with its own text.
                        ArrayList<Element> divs = fallbackContent.select("div");
                        Iterator<Element> divIterator = divs.iterator();
                        while (divIterator.hasNext()) {
                            Element div = divIterator.next();
                            // Same tag rules as the link pass: each div's tag comes from its own type
                            // spans only.
                            String divWordType = "";
                            ArrayList<Element> nouns = div.select("span[class=n]");
                            for (Element noun : nouns) {
                                divWordType = divWordType.length() > 0 ? !StringsKt.contains(divWordType, "n", false) ? divWordType + " / n" : divWordType : "n";
                            }
                            ArrayList<Element> adjectives = div.select("span[class=adj]");
                            for (Element adjective : adjectives) {
                                divWordType = divWordType.length() > 0 ? !StringsKt.contains(divWordType, "adj", false) ? divWordType + "/adj" : divWordType : "adj";
                            }
                            ArrayList<Element> adverbs = div.select("span[class=adv]");
                            for (Element adverb : adverbs) {
                                divWordType = divWordType.length() > 0 ? !StringsKt.contains(divWordType, "adv", false) ? divWordType + "/adv" : divWordType : "adv";
                            }
                            ArrayList<Element> verbs = div.select("span[class=v]");
                            for (Element verb : verbs) {
                                divWordType = divWordType.length() > 0 ? !StringsKt.contains("/" + divWordType, "/v", false) ? divWordType + "/v" : divWordType : "v";
                            }
                            // ownText takes only the div's direct text, so text inside its type
                            // spans or child divs stays out of this entry; a div whose own text is
                            // empty adds nothing, though its tag was still built.
                            String ownText = div.ownText();
                            if (!(ownText == null || ownText.length() == 0)) {
                                this.context.getResultModel().getMeaningList().add(new MeaningModel(divWordType, div.ownText(), null, 4));
                            }
                        }
                    }
                }
            }
            // Each normal example yields exactly one TranslateModel, built from locals that start
            // empty for every example.
            for (Element example : examples) {
                ArrayList<Element> sourcesRtl = example.select("div[class=src rtl]");
                Iterator<Element> sourceIterator = sourcesRtl.iterator();
                // The three source passes share these locals in the order rtl, ltr, rtl arabic, so
                // the last matching div sets text and language; emphasis keeps the last em seen,
                // so if an ltr source has an em and a later rtl arabic source has none, the ltr
                // emphasis stays while the text comes from the arabic div.
                String sourceEmphasis = "";
                String sourceLang = "";
                String sourceText = "";
                while (sourceIterator.hasNext()) {
                    Element source = sourceIterator.next();
                    ArrayList<Element> emphases = source.select("em");
                    // Each em overwrites the previous one, so with two em tags in one source the
                    // second one's text is kept.
                    for (Element emphasis : emphases) {
                        sourceEmphasis = emphasis.text();
                    }
                    // text() includes the em text and the lang span's text, so the whole sentence,
                    // highlighted word included, is stored.
                    sourceText = source.text();
                    // Elements.attr gives the lang value of the first matched span that has one,
                    // or an empty string when none does; an empty value is not written to the
                    // model below.
                    sourceLang = source.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> sourcesLtr = example.select("div[class=src ltr]");
                for (Element source : sourcesLtr) {
                    ArrayList<Element> emphases = source.select("em");
                    for (Element emphasis : emphases) {
                        sourceEmphasis = emphasis.text();
                    }
                    Log.e("Source-XX", " lol: " + source.select("span[class=text]").attr("lang"));
                    sourceText = source.text();
                    sourceLang = source.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> sourcesArabic = example.select("div[class=src rtl arabic]");
                for (Element source : sourcesArabic) {
                    ArrayList<Element> emphases = source.select("em");
                    for (Element emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.text());
                        sourceEmphasis = emphasis.text();
                    }
                    sourceText = source.text();
                    sourceLang = source.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> targetsLtr = example.select("div[class=trg ltr]");
                Iterator<Element> targetIterator = targetsLtr.iterator();
                // Targets follow the same overwrite rules as sources, in the order ltr, rtl, rtl
                // arabic.
                String targetEmphasis = "";
                String targetText = "";
                String targetLang = "";
                while (targetIterator.hasNext()) {
                    Element target = targetIterator.next();
                    ArrayList<Element> emphases = target.select("em");
                    for (Element emphasis : emphases) {
                        targetEmphasis = emphasis.text();
                    }
                    Log.e("Target-YYY", " lol: " + target.select("span[class=text]").attr("lang"));
                    targetText = target.text();
                    targetLang = target.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> targetsRtl = example.select("div[class=trg rtl]");
                for (Element target : targetsRtl) {
                    ArrayList<Element> emphases = target.select("em");
                    for (Element emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.text());
                        targetEmphasis = emphasis.text();
                    }
                    targetText = target.text();
                    targetLang = target.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> targetsArabic = example.select("div[class=trg rtl arabic]");
                for (Element target : targetsArabic) {
                    ArrayList<Element> emphases = target.select("em");
                    for (Element emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.text());
                        targetEmphasis = emphasis.text();
                    }
                    targetText = target.text();
                    targetLang = target.select("span[class=text]").attr("lang");
                }
                // Added even when no source or target div matched, in which case all four strings
                // are empty.
                this.context.getResultModel().getTraslateList().add(new TranslateModel(sourceEmphasis, targetEmphasis, sourceText, targetText));
                // Languages are only overwritten by non-empty values, so across all examples,
                // normal then blocked, the last one that carried a language decides; for example,
                // normal examples giving "de" and a later blocked one giving "fr" leave "fr".
                if (sourceLang.length() > 0) {
                    this.context.getResultModel().setSourceL(sourceLang);
                }
                if (targetLang.length() > 0) {
                    this.context.getResultModel().setTargetL(targetLang);
                }
            }
            // Blocked examples are parsed by the same steps but land in the blocked list; because
            // they run after the normal examples, their languages take precedence.
            for (Element example : blockedExamples) {
                ArrayList<Element> sourcesRtl = example.select("div[class=src rtl]");
                Iterator<Element> sourceIterator = sourcesRtl.iterator();
                String sourceEmphasis = "";
                String sourceLang = "";
                String sourceText = "";
                while (sourceIterator.hasNext()) {
                    Element source = sourceIterator.next();
                    ArrayList<Element> emphases = source.select("em");
                    for (Element emphasis : emphases) {
                        sourceEmphasis = emphasis.text();
                    }
                    sourceText = source.text();
                    sourceLang = source.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> sourcesLtr = example.select("div[class=src ltr]");
                for (Element source : sourcesLtr) {
                    ArrayList<Element> emphases = source.select("em");
                    for (Element emphasis : emphases) {
                        sourceEmphasis = emphasis.text();
                    }
                    sourceText = source.text();
                    sourceLang = source.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> sourcesArabic = example.select("div[class=src rtl arabic]");
                for (Element source : sourcesArabic) {
                    ArrayList<Element> emphases = source.select("em");
                    for (Element emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.text());
                        sourceEmphasis = emphasis.text();
                    }
                    sourceText = source.text();
                    sourceLang = source.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> targetsLtr = example.select("div[class=trg ltr]");
                Iterator<Element> targetIterator = targetsLtr.iterator();
                String targetEmphasis = "";
                String targetText = "";
                String targetLang = "";
                while (targetIterator.hasNext()) {
                    Element target = targetIterator.next();
                    ArrayList<Element> emphases = target.select("em");
                    for (Element emphasis : emphases) {
                        targetEmphasis = emphasis.text();
                    }
                    targetText = target.text();
                    targetLang = target.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> targetsRtl = example.select("div[class=trg rtl]");
                for (Element target : targetsRtl) {
                    ArrayList<Element> emphases = target.select("em");
                    for (Element emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.text());
                        targetEmphasis = emphasis.text();
                    }
                    targetText = target.text();
                    targetLang = target.select("span[class=text]").attr("lang");
                }
                ArrayList<Element> targetsArabic = example.select("div[class=trg rtl arabic]");
                for (Element target : targetsArabic) {
                    ArrayList<Element> emphases = target.select("em");
                    for (Element emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.text());
                        targetEmphasis = emphasis.text();
                    }
                    targetText = target.text();
                    targetLang = target.select("span[class=text]").attr("lang");
                }
                // Same argument order as the normal list: source emphasis, target emphasis, source
                // text, target text.
                this.context.getResultModel().getBlockedTraslateList().add(new TranslateModel(sourceEmphasis, targetEmphasis, sourceText, targetText));
                if (sourceLang.length() > 0) {
                    this.context.getResultModel().setSourceL(sourceLang);
                }
                if (targetLang.length() > 0) {
                    this.context.getResultModel().setTargetL(targetLang);
                }
            }
            // Default both languages to English when the page gave none
            String sourceLang = this.context.getResultModel().getSourceL();
            if (sourceLang == null || sourceLang.length() == 0) {
                this.context.getResultModel().setSourceL("en");
            }
            String targetLang = this.context.getResultModel().getTargetL();
            if (targetLang == null || targetLang.length() == 0) {
                this.context.getResultModel().setTargetL("en");
            }
        } catch (Exception e) {
            // Network and parse errors are logged and kept; onPostExecute then publishes no model.
            failure = e;
            Log.e("Hata", "Hata: " + e.getMessage());
            e.printStackTrace();
        }
        // Null is returned even on success; the parsed data reaches callers only through the
        // result model.
        return null;
    }

    @Override
    public Object doInBackground(Object[] o) {
        // The background step delegates here; its null return is what onPostExecute receives and
        // does not use.
        return parseTranslations((Void[]) o);
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        // meaningList.size() is called on translateModel's list, so this line needs that list to
        // be non-null even after a failed fetch.
        Log.i("dataFetchContext", " - SonuC: " + " -word:" + this.context.translateModel.word + " -SourceL :" + this.context.translateModel.sourceL + " -TargetL:" + this.context.translateModel.targetL + " -meaningList:" + this.context.translateModel.meaningList.size() + " -word:" + this.context.translateModel.word);
        // Runs on the main thread, as setValue on live data requires; a failed fetch publishes null
        // and says so.
        this.context.viewModel.wordContextLive.setValue(failure == null ? this.context.translateModel : null);
        if (failure != null) {
            // The toast uses the view model's common_activity_ as its Context.
            Toast.makeText(this.context.viewModel.common_activity_, R.string.fetch_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
