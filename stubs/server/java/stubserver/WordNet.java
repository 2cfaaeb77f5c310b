// Stand-in for synonyms.reverso.net (and the related verbs of conjugator.reverso.net), from Debian's WordNet files.
package stubserver;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WordNet {
    private static final String DIR = "/usr/share/wordnet/";
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]+)\"");

    /** A synset: its lemmas, its pointers (symbol, offset, part-of-speech letter) and its gloss. */
    private record Synset(List<String> lemmas, List<String[]> pointers, String gloss) {}

    static String synonymPage(String word) throws IOException {
        StringBuilder b = new StringBuilder();
        Set<String> all = new LinkedHashSet<>(), examples = new LinkedHashSet<>();
        for (String pos : new String[] {"noun", "verb", "adj", "adv"}) {
            Set<String> found = new LinkedHashSet<>(lemmas(word, pos, "", 20));
            if (pos.equals("adj")) found.addAll(lemmas(word, pos, "&", 20));
            found.removeAll(all);
            List<String> shown = found.stream().limit(20 - all.size()).toList();
            all.addAll(shown);
            if (!shown.isEmpty()) b.append("<div class=\"pannel cluster\">").append(StubServer.links(shown)).append("</div>\n");
            for (Synset s : synsets(word, pos)) {
                Matcher m = QUOTED.matcher(s.gloss);
                while (m.find()) examples.add(m.group(1));
            }
        }
        if (!examples.isEmpty()) {
            b.append("<div class=\"phrases-examples ltr\">");
            examples.stream().limit(12).forEach(e -> b.append("<p>").append(StubServer.esc(e)).append("</p>"));
            b.append("</div>\n");
        }
        return StubServer.html(word, b.toString());
    }

    /**
     * Up to limit distinct lemmas other than the word: those of its synsets when symbols is empty, else those of the
     * synsets its pointers with one of the (space separated) symbols lead to.
     */
    static List<String> lemmas(String word, String pos, String symbols, int limit) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        List<String> wanted = List.of(symbols.split(" "));
        for (Synset s : synsets(word, pos)) {
            if (symbols.isEmpty()) out.addAll(s.lemmas);
            for (String[] p : s.pointers) {
                if (wanted.contains(p[0])) out.addAll(read(file(p[2]), Long.parseLong(p[1])).lemmas);
            }
        }
        out.removeIf(w -> w.equalsIgnoreCase(word));
        return out.stream().limit(limit).toList();
    }

    /** The inflections WordNet's verb.exc lists for a verb (its irregular forms). */
    static List<String> verbExceptions(String verb) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(DIR + "verb.exc"))) {
            String[] t = line.split(" ");
            if (Arrays.asList(t).subList(1, t.length).contains(verb)) out.add(t[0]);
        }
        return out;
    }

    /** The verb lemma of a form: verb.exc, else the verb suffix rules; a lemma or an unknown word stays as it is. */
    static String verbBase(String word) throws IOException {
        if (indexLine("verb", word) != null) return word;
        for (String line : Files.readAllLines(Path.of(DIR + "verb.exc"))) {
            if (line.startsWith(word + " ")) return line.split(" ")[1];
        }
        String[][] rules = {{"s", ""}, {"ies", "y"}, {"es", "e"}, {"es", ""}, {"ed", "e"}, {"ed", ""}, {"ing", "e"}, {"ing", ""}};
        for (String[] rule : rules) {
            String base = word.matches(".+" + rule[0]) ? word.substring(0, word.length() - rule[0].length()) + rule[1] : null;
            if (base != null && indexLine("verb", base) != null) return base;
        }
        return word;
    }

    private static List<Synset> synsets(String word, String pos) throws IOException {
        String line = word.isEmpty() ? null : indexLine(pos, word.replace(' ', '_'));
        List<Synset> out = new ArrayList<>();
        if (line == null) return out;
        String[] t = line.split(" ");
        int first = 6 + Integer.parseInt(t[3]);
        for (int i = first; i < first + Integer.parseInt(t[2]); i++) out.add(read(pos, Long.parseLong(t[i])));
        return out;
    }

    /** Binary search of the sorted index file for the line of the lemma. */
    private static String indexLine(String pos, String lemma) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(DIR + "index." + pos, "r")) {
            long lo = 0, hi = f.length();
            while (lo < hi) {
                long mid = (lo + hi) / 2;
                String line = lineFrom(f, mid);
                if (line == null || line.substring(0, line.indexOf(' ')).compareTo(lemma) >= 0) hi = mid;
                else lo = mid + 1;
            }
            String line = lineFrom(f, lo);
            return line != null && line.startsWith(lemma + " ") ? line : null;
        }
    }

    /** The first line starting at or after pos. */
    private static String lineFrom(RandomAccessFile f, long pos) throws IOException {
        f.seek(Math.max(pos - 1, 0));
        if (pos > 0) f.readLine();
        return f.readLine();
    }

    private static Synset read(String pos, long offset) throws IOException {
        String line;
        try (RandomAccessFile f = new RandomAccessFile(DIR + "data." + pos, "r")) {
            f.seek(offset);
            line = f.readLine();
        }
        String[] t = line.split(" ");
        int i = 4;
        List<String> lemmas = new ArrayList<>();
        for (int n = Integer.parseInt(t[3], 16); n > 0; n--, i += 2) {
            lemmas.add(t[i].replaceAll("\\(.*\\)$", "").replace('_', ' '));
        }
        List<String[]> pointers = new ArrayList<>();
        for (int n = Integer.parseInt(t[i++]); n > 0; n--, i += 4) pointers.add(new String[] {t[i], t[i + 1], t[i + 2]});
        int bar = line.indexOf(" | ");
        return new Synset(lemmas, pointers, bar < 0 ? "" : line.substring(bar + 3));
    }

    private static String file(String posLetter) {
        return switch (posLetter) {
            case "n" -> "noun";
            case "v" -> "verb";
            case "r" -> "adv";
            default -> "adj";
        };
    }
}
