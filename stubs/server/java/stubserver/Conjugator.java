// Stand-in for conjugator.reverso.net: the English conjugation page, computed with SimpleNLG and WordNet.
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import simplenlg.features.Feature;
import simplenlg.features.Form;
import simplenlg.features.LexicalFeature;
import simplenlg.features.Tense;
import simplenlg.framework.LexicalCategory;
import simplenlg.framework.NLGFactory;
import simplenlg.framework.WordElement;
import simplenlg.lexicon.Lexicon;
import simplenlg.phrasespec.SPhraseSpec;
import simplenlg.realiser.english.Realiser;

final class Conjugator {
    // Irregular verbs that SimpleNLG 4.5.0's lexicon lacks or gets wrong: base, past, past participle.
    private static final String FIXES = "run ran run, spring sprang sprung, shrink shrank shrunk, strike struck struck, "
            + "forbid forbade forbidden, rid rid rid, bear bore borne, bend bent bent, cost cost cost, hang hung hung, "
            + "kneel knelt knelt, light lit lit, pay paid paid, ring rang rung, shine shone shone, speed sped sped, "
            + "spit spat spat, strive strove striven, swell swelled swollen, weave wove woven, wind wound wound, "
            + "broadcast broadcast broadcast, forecast forecast forecast, sting stung stung, stink stank stunk, "
            + "sew sewed sewn, slay slew slain, sling slung slung, string strung strung, wring wrung wrung, "
            + "dwell dwelt dwelt, mow mowed mown, sow sowed sown, hew hewed hewn, strew strewed strewn, shear sheared shorn, "
            + "forsake forsook forsaken";
    // Prefixes of compounds of irregular verbs ("misunderstand", "overpay") that the lexicon lacks.
    private static final String[] PREFIXES = {"mis", "un", "re", "over", "under", "out", "fore", "for", "with", "be", "up", "off"};
    private static final String[] FORMS = {LexicalFeature.PRESENT3S, LexicalFeature.PAST, LexicalFeature.PAST_PARTICIPLE,
        LexicalFeature.PRESENT_PARTICIPLE};
    private static final String[] SUBJECTS = {"I", "you", "he", "we", "you", "they"};
    private static final String[] PERSONS = {"I", "you", "he/she/it", "we", "you", "they"};
    private static final String[] INDICATIVE = {"Present", "Present continuous", "Preterite", "Past continuous",
        "Present perfect", "Present perfect continuous", "Past perfect", "Past perfect continuous",
        "Future", "Future continuous", "Future perfect", "Future perfect continuous"};

    private final Lexicon lexicon = Lexicon.getDefaultLexicon();
    private final NLGFactory factory = new NLGFactory(lexicon);
    private final Realiser realiser = new Realiser(lexicon);

    synchronized String page(String verb) throws IOException {
        if (!verb.matches("[a-z][a-z'-]*( [a-z'-]+)*")) return StubServer.html(verb, "");
        int space = verb.indexOf(' ');
        // An inflected form ("ran", "gave up") shows its base verb's page.
        String head = WordNet.verbBase(space < 0 ? verb : verb.substring(0, space));
        String particle = space < 0 ? null : verb.substring(space + 1);
        verb = particle == null ? head : head + " " + particle;
        Verb v = new Verb(word(head), particle);
        String past = v.finite("I", "Preterite"), pastParticiple = v.form(Form.PAST_PARTICIPLE);
        boolean irregular = !(regular(head, v.headOnly(past)) && regular(head, v.headOnly(pastParticiple)));
        Set<String> forms = new LinkedHashSet<>();
        for (String s : new String[] {"I", "he", "we"}) forms.add(v.finite(s, "Present"));
        forms.add(past);
        forms.add(v.finite("we", "Preterite"));
        forms.add(pastParticiple);
        forms.add(v.form(Form.PRESENT_PARTICIPLE));
        forms.remove(verb);

        StringBuilder b = new StringBuilder();
        b.append("<div class=\"targetted-word-wrap\"><a href=\"#\">").append(StubServer.esc(verb)).append("</a></div>\n");
        b.append("<div class=\"alternate-versions\"><div><span id=\"ch_lblModel\"><a href=\"#\">")
                .append(StubServer.esc(irregular ? head : "work"))
                .append("</a></span> <span id=\"ch_lblAuxiliary\"><a href=\"#\">have</a></span> <span id=\"ch_lblAutreForm\">")
                .append(StubServer.links(forms)).append("</span></div></div>\n");
        b.append("<div class=\"word-wrap-descr\">").append(StubServer.links(WordNet.lemmas(verb, "verb", "", 8))).append("</div>\n");
        b.append("<div class=\"verb-others-list\">").append(StubServer.links(WordNet.lemmas(verb, "verb", "@ ^", 8))).append("</div>\n");
        b.append("<div class=\"result-block-api\"><div>\n<div><h4>Indicative</h4></div>\n");
        for (String tense : INDICATIVE) {
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < 6; i++) lines.add(PERSONS[i] + " " + v.finite(SUBJECTS[i], tense));
            tense(b, "", tense, lines);
        }
        b.append("<div><h4>Subjunctive</h4></div>\n");
        String[][] subjunctive = {{"Present", v.form(Form.BARE_INFINITIVE)}, {"Preterite", v.finite("we", "Preterite")},
            {"Past perfect", v.finite("we", "Past perfect")}};
        for (String[] t : subjunctive) {
            List<String> lines = new ArrayList<>();
            for (String person : PERSONS) lines.add("that " + person + " " + t[1]);
            tense(b, " top1", t[0], lines);
        }
        b.append("<div><h4>Infinitive</h4></div>\n");
        tense(b, " top2", "Present", List.of(v.form(Form.INFINITIVE)));
        tense(b, " top2", "Perfect", List.of("to have " + pastParticiple));
        b.append("<div><h4>Participle</h4></div>\n");
        tense(b, " top3", "Present", List.of(v.form(Form.PRESENT_PARTICIPLE)));
        tense(b, " top3", "Past", List.of(pastParticiple));
        b.append("</div></div>\n");
        return StubServer.html(verb, b.toString());
    }

    /** The lexicon's verb, its forms corrected; a compound missing from the lexicon takes its root's forms. */
    private WordElement word(String head) throws IOException {
        WordElement word = lexicon.getWord(head, LexicalCategory.VERB);
        for (String fix : FIXES.split(", ")) {
            String[] f = fix.split(" ");
            if (f[0].equals(head)) {
                word.setFeature(LexicalFeature.PAST, f[1]);
                word.setFeature(LexicalFeature.PAST_PARTICIPLE, f[2]);
            }
        }
        // The lexicon writes a few compounds' forms apart ("under went"); those are rebuilt from the root too.
        boolean apart = String.valueOf(word.getFeatureAsString(LexicalFeature.PAST)).matches(".*[ -].*");
        if (!apart && lexicon.hasWord(head, LexicalCategory.VERB)) return word;
        List<String> irregular = WordNet.verbExceptions(head);
        for (String prefix : PREFIXES) {
            if (!head.startsWith(prefix) || head.equals(prefix)) continue;
            WordElement root = word(head.substring(prefix.length()));
            String past = root.getFeatureAsString(LexicalFeature.PAST);
            String participle = root.getFeatureAsString(LexicalFeature.PAST_PARTICIPLE);
            if (past == null || !(apart || irregular.contains(prefix + past) || irregular.contains(prefix + participle))) continue;
            for (String feature : FORMS) {
                if (root.getFeatureAsString(feature) != null) word.setFeature(feature, prefix + root.getFeatureAsString(feature));
            }
            break;
        }
        return word;
    }

    private static boolean regular(String base, String form) {
        return List.of(base + "ed", base.replaceAll("e$", "") + "ed", base.replaceAll("y$", "i") + "ed",
                base + base.charAt(base.length() - 1) + "ed").contains(form);
    }

    /** One tense block; each mood's lists use one of the page's four list classes (listing, top1..top3). */
    private static void tense(StringBuilder b, String top, String name, List<String> lines) {
        b.append("<div><p>").append(name).append("</p><ul class=\"wrap-verbs-listing").append(top).append("\">");
        for (String line : lines) {
            b.append("<li>");
            for (String w : line.split(" ")) b.append("<i>").append(StubServer.esc(w)).append("</i> ");
            b.setLength(b.length() - 1);
            b.append("</li>");
        }
        b.append("</ul></div>\n");
    }

    /** One verb (a lexicon word and an optional particle, as in "give up") realised by SimpleNLG. */
    private final class Verb {
        final WordElement word;
        final String particle;

        Verb(WordElement word, String particle) {
            this.word = word;
            this.particle = particle;
        }

        /** The verb phrase after the subject pronoun in the named indicative tense, e.g. "has been walking". */
        String finite(String subject, String tense) {
            SPhraseSpec clause = clause(subject);
            clause.setFeature(Feature.TENSE, tense.startsWith("Future") ? Tense.FUTURE
                    : tense.startsWith("Present") ? Tense.PRESENT : Tense.PAST);
            clause.setFeature(Feature.PERFECT, tense.contains("perfect"));
            clause.setFeature(Feature.PROGRESSIVE, tense.endsWith("continuous"));
            return realiser.realise(clause).getRealisation().substring(subject.length() + 1);
        }

        String form(Form form) {
            SPhraseSpec clause = clause(null);
            clause.setFeature(Feature.FORM, form);
            return realiser.realise(clause).getRealisation();
        }

        String headOnly(String phrase) {
            return particle == null ? phrase : phrase.substring(0, phrase.length() - particle.length() - 1);
        }

        private SPhraseSpec clause(String subject) {
            SPhraseSpec clause = factory.createClause(subject, word);
            if (particle != null) clause.getVerbPhrase().setFeature(Feature.PARTICLE, particle);
            return clause;
        }
    }
}
