package app.conjugation.fetch;

import android.os.AsyncTask;
import android.util.Log;

import com.valvivio.englishverbconjugator.utilies.DataFetchContext;

import app.ConnectionUtils;
import app.data.MeaningModel;
import app.data.TranslateModel;

import e.k.e_2;

import h.a.h.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Fills the context's result model from one fetched page on a background thread, then hands the
 * model to the view model's live data on the main thread.
 */
public final class TranslationFetchTask extends AsyncTask {
    public final DataFetchContext context;

    public TranslationFetchTask(DataFetchContext dataFetchContext) {
        this.context = dataFetchContext;
    }

    /**
     * Always returns null; results are written only into the context's result model, and any
     * exception ends parsing early but keeps what was already added.
     */
    public Void parseTranslations(Void... params) {
        try {
            h.a.f.c_2 connection = (h.a.f.c_2) ConnectionUtils.connect(DataFetchContext.buildUrl(this.context));
            h_2 document = connection.b();
            // Blocked examples go to the sentence list and plain examples to the translation list,
            // so the two selectors must stay distinct.
            ArrayList<h_2> blockedExamples = document.O("div[class=example blocked]");
            ArrayList<h_2> examples = document.O("div[class=example]");
            ArrayList<h_2> translationContents = document.O("div[id=translations-content]");
            for (h_2 content : translationContents) {
                ArrayList<h_2> links = content.O("a");
                Iterator<h_2> linkIterator = links.iterator();
                // The word-type tag is not reset per link, so a link with no type spans keeps the
                // tag of the link before it.
                String wordType = "";
                while (linkIterator.hasNext()) {
                    h_2 link = linkIterator.next();
                    ArrayList<h_2> nouns = link.O("span[class=n]");
                    for (h_2 noun : nouns) {
                        // When the check on the current tag and "n" fails, " / n" is appended,
                        // otherwise the tag becomes just "n"; for example, "v" becomes "v / n".
                        // Only the noun case adds spaces around the slash.
                        wordType = wordType.length() > 0 ? !e_2.a(wordType, "n", false, 2) ? wordType + " / n" : "n" : "n";
                    }
                    ArrayList<h_2> adjectives = link.O("span[class=adj]");
                    for (h_2 adjective : adjectives) {
                        wordType = wordType.length() > 0 ? !e_2.a(wordType, "adj", false, 2) ? wordType + "/adj" : "adj" : "adj";
                    }
                    ArrayList<h_2> adverbs = link.O("span[class=adv]");
                    for (h_2 adverb : adverbs) {
                        wordType = wordType.length() > 0 ? !e_2.a(wordType, "adv", false, 2) ? wordType + "/adv" : "adv" : "adv";
                    }
                    ArrayList<h_2> verbs = link.O("span[class=v]");
                    for (h_2 verb : verbs) {
                        wordType = wordType.length() > 0 ? !e_2.a(wordType, "v", false, 2) ? wordType + "/v" : "v" : "v";
                    }
                    // One meaning is added per link, even when no type span matched and the tag is
                    // still empty.
                    this.context.getResultModel().getMeanings().add(new MeaningModel(wordType, link.P(), null, 4));
                }
                // This check runs after each translations block, so once any meaning exists the
                // fallback is never taken again.
                Collection<MeaningModel> meanings = this.context.getResultModel().getMeanings();
                // No linked meanings found: fall back to the plain div entries
                if (meanings == null || meanings.isEmpty()) {
                    // The fallback scans every translations block, not only the current one.
                    Iterator<h_2> contentIterator = translationContents.iterator();
                    while (contentIterator.hasNext()) {
                        h_2 fallbackContent = contentIterator.next();
                        ArrayList<h_2> divs = fallbackContent.O("div");
                        Iterator<h_2> divIterator = divs.iterator();
                        // Same tag rules as the link pass, kept separate so link tags do not leak
                        // into the fallback.
                        String divWordType = "";
                        while (divIterator.hasNext()) {
                            h_2 div = divIterator.next();
                            ArrayList<h_2> nouns = div.O("span[class=n]");
                            for (h_2 noun : nouns) {
                                divWordType = divWordType.length() > 0 ? !e_2.a(divWordType, "n", false, 2) ? divWordType + " / n" : "n" : "n";
                            }
                            ArrayList<h_2> adjectives = div.O("span[class=adj]");
                            for (h_2 adjective : adjectives) {
                                divWordType = divWordType.length() > 0 ? !e_2.a(divWordType, "adj", false, 2) ? divWordType + "/adj" : "adj" : "adj";
                            }
                            ArrayList<h_2> adverbs = div.O("span[class=adv]");
                            for (h_2 adverb : adverbs) {
                                divWordType = divWordType.length() > 0 ? !e_2.a(divWordType, "adv", false, 2) ? divWordType + "/adv" : "adv" : "adv";
                            }
                            ArrayList<h_2> verbs = div.O("span[class=v]");
                            for (h_2 verb : verbs) {
                                divWordType = divWordType.length() > 0 ? !e_2.a(divWordType, "v", false, 2) ? divWordType + "/v" : "v" : "v";
                            }
                            String ownText = div.L();
                            // Divs whose text is null or empty are skipped, so a div used only for
                            // type spans adds no meaning.
                            if (!(ownText == null || ownText.length() == 0)) {
                                this.context.getResultModel().getMeanings().add(new MeaningModel(divWordType, div.L(), null, 4));
                            }
                        }
                    }
                }
            }
            // Within one example the selectors run in the order rtl, ltr, arabic, and each match
            // overwrites the values before it, so the last matching element wins.
            for (h_2 example : examples) {
                ArrayList<h_2> sourcesRtl = example.O("div[class=src rtl]");
                Iterator<h_2> sourceIterator = sourcesRtl.iterator();
                // All three source fields start empty, so an example with no source match still
                // yields a model with empty strings.
                String sourceEmphasis = "";
                String sourceLang = sourceEmphasis;
                String sourceText = sourceLang;
                while (sourceIterator.hasNext()) {
                    h_2 source = sourceIterator.next();
                    ArrayList<h_2> emphases = source.O("em");
                    for (h_2 emphasis : emphases) {
                        // Only the last emphasis inside a source element is kept.
                        sourceEmphasis = emphasis.P();
                    }
                    sourceText = source.P();
                    sourceLang = source.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> sourcesLtr = example.O("div[class=src ltr]");
                for (h_2 source : sourcesLtr) {
                    ArrayList<h_2> emphases = source.O("em");
                    for (h_2 emphasis : emphases) {
                        sourceEmphasis = emphasis.P();
                    }
                    Log.e("Source-XX", " lol: " + source.O("span[class=text]").i("lang").toString());
                    sourceText = source.P();
                    sourceLang = source.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> sourcesArabic = example.O("div[class=src rtl arabic]");
                for (h_2 source : sourcesArabic) {
                    ArrayList<h_2> emphases = source.O("em");
                    for (h_2 emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.P());
                        sourceEmphasis = emphasis.P();
                    }
                    sourceText = source.P();
                    sourceLang = source.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> targetsLtr = example.O("div[class=trg ltr]");
                Iterator<h_2> targetIterator = targetsLtr.iterator();
                String targetEmphasis = "";
                String targetText = targetEmphasis;
                String targetLang = targetText;
                while (targetIterator.hasNext()) {
                    h_2 target = targetIterator.next();
                    ArrayList<h_2> emphases = target.O("em");
                    for (h_2 emphasis : emphases) {
                        targetEmphasis = emphasis.P();
                    }
                    Log.e("Target-YYY", " lol: " + target.O("span[class=text]").i("lang").toString());
                    targetText = target.P();
                    targetLang = target.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> targetsRtl = example.O("div[class=trg rtl]");
                for (h_2 target : targetsRtl) {
                    ArrayList<h_2> emphases = target.O("em");
                    for (h_2 emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.P());
                        targetEmphasis = emphasis.P();
                    }
                    targetText = target.P();
                    targetLang = target.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> targetsArabic = example.O("div[class=trg rtl arabic]");
                for (h_2 target : targetsArabic) {
                    ArrayList<h_2> emphases = target.O("em");
                    for (h_2 emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.P());
                        targetEmphasis = emphasis.P();
                    }
                    targetText = target.P();
                    targetLang = target.O("span[class=text]").i("lang").toString();
                }
                // An entry is added for every example, even one where nothing matched.
                this.context.getResultModel().getTranslations().add(new TranslateModel(sourceEmphasis, targetEmphasis, sourceText, targetText));
                // An empty language is not written, so a later example can set it but never clear
                // it; the last non-empty value wins.
                if (sourceLang.length() > 0) {
                    this.context.getResultModel().setSourceLang(sourceLang);
                }
                if (targetLang.length() > 0) {
                    this.context.getResultModel().setTargetLang(targetLang);
                }
            }
            // Same extraction as above, with the result going to the sentence list instead.
            for (h_2 example : blockedExamples) {
                ArrayList<h_2> sourcesRtl = example.O("div[class=src rtl]");
                Iterator<h_2> sourceIterator = sourcesRtl.iterator();
                String sourceEmphasis = "";
                String sourceLang = sourceEmphasis;
                String sourceText = sourceLang;
                while (sourceIterator.hasNext()) {
                    h_2 source = sourceIterator.next();
                    ArrayList<h_2> emphases = source.O("em");
                    for (h_2 emphasis : emphases) {
                        sourceEmphasis = emphasis.P();
                    }
                    sourceText = source.P();
                    sourceLang = source.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> sourcesLtr = example.O("div[class=src ltr]");
                for (h_2 source : sourcesLtr) {
                    ArrayList<h_2> emphases = source.O("em");
                    for (h_2 emphasis : emphases) {
                        sourceEmphasis = emphasis.P();
                    }
                    sourceText = source.P();
                    sourceLang = source.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> sourcesArabic = example.O("div[class=src rtl arabic]");
                for (h_2 source : sourcesArabic) {
                    ArrayList<h_2> emphases = source.O("em");
                    for (h_2 emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.P());
                        sourceEmphasis = emphasis.P();
                    }
                    sourceText = source.P();
                    sourceLang = source.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> targetsLtr = example.O("div[class=trg ltr]");
                Iterator<h_2> targetIterator = targetsLtr.iterator();
                String targetEmphasis = "";
                String targetText = targetEmphasis;
                String targetLang = targetText;
                while (targetIterator.hasNext()) {
                    h_2 target = targetIterator.next();
                    ArrayList<h_2> emphases = target.O("em");
                    for (h_2 emphasis : emphases) {
                        targetEmphasis = emphasis.P();
                    }
                    targetText = target.P();
                    targetLang = target.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> targetsRtl = example.O("div[class=trg rtl]");
                for (h_2 target : targetsRtl) {
                    ArrayList<h_2> emphases = target.O("em");
                    for (h_2 emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.P());
                        targetEmphasis = emphasis.P();
                    }
                    targetText = target.P();
                    targetLang = target.O("span[class=text]").i("lang").toString();
                }
                ArrayList<h_2> targetsArabic = example.O("div[class=trg rtl arabic]");
                for (h_2 target : targetsArabic) {
                    ArrayList<h_2> emphases = target.O("em");
                    for (h_2 emphasis : emphases) {
                        Log.e("Block-Span-TR+", "0022: " + emphasis.P());
                        targetEmphasis = emphasis.P();
                    }
                    targetText = target.P();
                    targetLang = target.O("span[class=text]").i("lang").toString();
                }
                // Blocked examples feed the sentence list only, never the translation list.
                this.context.getResultModel().getSentences().add(new TranslateModel(sourceEmphasis, targetEmphasis, sourceText, targetText));
                if (sourceLang.length() > 0) {
                    this.context.getResultModel().setSourceLang(sourceLang);
                }
                if (targetLang.length() > 0) {
                    this.context.getResultModel().setTargetLang(targetLang);
                }
            }
            // Default both languages to English when the page gave none
            String sourceLang = this.context.getResultModel().getSourceLang();
            // Runs only when both example passes found no language.
            if (sourceLang == null || sourceLang.length() == 0) {
                this.context.getResultModel().setSourceLang("en");
            }
            String targetLang = this.context.getResultModel().getTargetLang();
            if (targetLang == null || targetLang.length() == 0) {
                this.context.getResultModel().setTargetLang("en");
            }
        } catch (Exception e) {
            // Network and parse errors are logged and swallowed; onPostExecute still publishes the
            // partly filled model.
            Log.e("Hata", "Hata: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] o) {
        // The untyped AsyncTask passes an Object array, cast here to the Void varargs of the
        // parser.
        return parseTranslations((Void[]) o);
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute((Void) o);
        Log.i("dataFetchContext", " - SonuC: " + " -word:" + this.context.translateModel.sourceWord + " -SourceL :" + this.context.translateModel.targetWord + " -TargetL:" + this.context.translateModel.sourceSentence + " -meaningList:" + this.context.translateModel.targetSentence.size() + " -word:" + this.context.translateModel.sourceWord);
        DataFetchContext dataFetchContext = this.context;
        // Runs on the main thread, as setValue on live data requires, and publishes the model even
        // after a failed fetch.
        dataFetchContext.viewModel.liveData.setValue(dataFetchContext.translateModel);
    }
}
