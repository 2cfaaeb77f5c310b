// Stand-in for context.reverso.net: word-in-context pages from the small data file context-data.txt.
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ContextPages {
    private static final String[] LANGUAGES = ("arabic ar german de spanish es french fr hebrew he italian it japanese ja "
            + "dutch nl polish pl portuguese pt romanian ro russian ru turkish tr chinese zh").split(" ");

    /** The data lines of each "word language" section. */
    private final Map<String, List<String>> sections = new HashMap<>();

    ContextPages() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ContextPages.class.getResourceAsStream("/context-data.txt"), StandardCharsets.UTF_8))) {
            List<String> section = null;
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                if ("=+-".indexOf(line.charAt(0)) < 0) sections.put(line.trim(), section = new ArrayList<>());
                else section.add(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String page(String language, String word) {
        String code = null;
        for (int i = 0; i < LANGUAGES.length; i += 2) if (LANGUAGES[i].equals(language)) code = LANGUAGES[i + 1];
        String dir = "he".equals(code) ? "rtl" : "ar".equals(code) ? "rtl arabic" : "ltr";
        StringBuilder links = new StringBuilder();
        StringBuilder examples = new StringBuilder();
        for (String line : code == null ? List.<String>of() : sections.getOrDefault(word + " " + language, List.of())) {
            String data = line.substring(2);
            if (line.startsWith("=")) {
                for (String meaning : data.split(", ")) {
                    int space = meaning.lastIndexOf(' ');
                    String type = meaning.substring(space + 1);
                    links.append("<a href=\"#\">")
                            .append(StubServer.esc(meaning.substring(0, space))).append("<span class=\"").append(type)
                            .append("\"></span></a> ");
                }
            } else {
                String[] pair = data.split(" \\| ");
                examples.append("<div class=\"example").append(line.startsWith("-") ? " blocked" : "").append("\">")
                        .append("<div class=\"src ltr\"><span class=\"text\" lang=\"en\">").append(marked(pair[0]))
                        .append("</span></div><div class=\"trg ").append(dir).append("\"><span class=\"text\" lang=\"")
                        .append(code).append("\">").append(marked(pair[1])).append("</span></div></div>\n");
            }
        }
        String meanings = links.length() > 0 ? "<div id=\"translations-content\">" + links + "</div>\n" : "";
        return StubServer.html(word + " " + language, meanings + examples);
    }

    /** Escapes a sentence and turns its [word] into <em>word</em>. */
    private static String marked(String sentence) {
        return StubServer.esc(sentence).replace("[", "<em>").replace("]", "</em>");
    }
}
