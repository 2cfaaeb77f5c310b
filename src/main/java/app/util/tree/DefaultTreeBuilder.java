package app.util.tree;

import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.ParseSettings;

/**
 * The HTML tree builder with explicit parse settings; null stands for the HTML defaults.
 */
public class DefaultTreeBuilder extends HtmlTreeBuilder {
    public final ParseSettings settings;

    public DefaultTreeBuilder(ParseSettings settings) {
        // htmlDefault lowercases tag and attribute names, while preserveCase keeps them as
        // written.
        this.settings = settings != null ? settings : ParseSettings.htmlDefault;
    }
}
