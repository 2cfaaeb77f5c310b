/*
 * Static helpers shared across the app. They build a jsoup connection from a URL string and find a
 * node's owning Document for its output settings and parser. They also walk a node tree without
 * recursion, index across Groupie sections as one flat list, and map a Kotlin class to its boxed
 * Java class. The rest are small argument checks and string and number helpers. There are no
 * fields, so each call works only on its arguments. Failed checks throw IllegalArgumentException,
 * and connect uses the same exception for a bad URL.
 */
package app.util;

import app.util.tree.DefaultTreeBuilder;

import com.xwray.groupie.Group;
import com.xwray.groupie.Item;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ConnectionUtils {

    /**
     * Returns a jsoup HttpConnection whose request already holds the URL; nothing is fetched here.
     * A null or empty src throws IllegalArgumentException before any URL parsing.
     */
    public static Connection connect(String src) {
        HttpConnection connection = new HttpConnection();
        requireNotEmptyWithMessage(src, "Must supply a valid URL");

        try {
            Connection.Request request = connection.request();
            // Falls back to the raw string when the URL cannot be encoded.
            String encoded;
            try {
                encoded = new URI(src.replace(" ", "%20")).toASCIIString();
            } catch (Exception encodeError) {
                encoded = src;
            }
            // new URL throws MalformedURLException, for example for a missing or unknown scheme.
            // The catch below rethrows it as IllegalArgumentException with src in the message.
            URL url = new URL(encoded);
            request.url(url);

            return connection;
        } catch (MalformedURLException malformed) {
            String msg = "Malformed URL: " + src;
            throw new IllegalArgumentException(msg, malformed);
        }
    }

    /**
     * When the owner is not a Document, the settings come from a new Document built on each call.
     */
    public static Document.OutputSettings outputSettings(Node node) {
        Node ownerDocument = node.ownerDocument();
        // A null owner also fails the instanceof test, so a detached node takes the new-Document
        // path too.
        Document document = ownerDocument instanceof Document ? (Document) ownerDocument : null;
        return (document != null ? document : new Document("")).outputSettings();
    }

    /**
     * Returns the Document's parser when present; otherwise a new Parser is built on every call and never
     * cached.
     */
    public static Parser parserOf(Node node) {
        Node ownerDocument = node.ownerDocument();
        Document document = (ownerDocument instanceof Document ? (Document) ownerDocument : null);
        Parser parser;
        if (document != null) {
            // A Document whose parser() is null falls through to the fallback below instead of
            // returning null.
            parser = document.parser();
            if (parser != null) {
                return parser;
            }
        }

        // The fallback is an HTML parser built on HtmlTreeBuilder.
        parser = new Parser(new HtmlTreeBuilder());
        return parser;
    }

    /**
     * Walks without recursion, so call-stack use does not grow with tree height. depth is 0 at
     * root, rises by one per childNode(0) step and falls by one per parentNode() step.
     */
    public static void traverse(NodeVisitor visitor, Node root) {
        // For root R with leaf children A and B, the calls run head R 0, head A 1, tail A 1, head
        // B 1, tail B 1, tail R 0. A root with no children gets only head and tail at depth 0.
        Node node = root;
        int depth = 0;

        while (node != null) {
            // head runs once per node on the way down, before any of its children.
            visitor.head(node, depth);
            if (node.childNodeSize() > 0) {
                // Descend into the first child. Later siblings are reached through nextSibling,
                // not by index.
                node = node.childNode(0);
                ++depth;
            } else {
                // depth > 0 stops the climb at root's level even when root.nextSibling() is null.
                while (node.nextSibling() == null && depth > 0) {
                    // Each ancestor left on the climb gets tail before the walk moves up, so a
                    // node's tail always follows all of its children.
                    visitor.tail(node, depth);
                    node = node.parentNode();
                    --depth;
                }

                // tail for the node the climb stopped at, which either has a next sibling or is at
                // depth 0.
                visitor.tail(node, depth);
                // Ending at root keeps the walk out of root.nextSibling(); tail has already been called for
                // root by this point.
                if (node == root) {
                    return;
                }

                // Moves to the next sibling at the same depth. head runs for it on the next pass
                // of the outer loop.
                node = node.nextSibling();
            }
        }
    }

    public static DefaultTreeBuilder newDefaultHelper() {
        return new DefaultTreeBuilder(null);
    }

    public static Elements collectNodes(Evaluator evaluator, Element root) {
        // Delegates to jsoup's Collector, which tests root and its descendants against evaluator.
        return Collector.collect(evaluator, root);
    }

    /**
     * An exact match wins first. With ignoreCase, 'a' and 'A' match through toUpperCase. The
     * lower-case test catches characters whose upper-case forms differ but whose lower-case forms
     * agree.
     */
    public static final boolean charsMatch(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            return Character.toUpperCase(c) != Character.toUpperCase(other)
                    ? Character.toLowerCase(c) == Character.toLowerCase(other)
                    : true;
        }
    }

    /**
     * Sections form consecutive ranges of getItemCount() items each. With sizes 3 and 4, position 5 maps to
     * item 2 of the second section. Positions at or past the total, and any position on an empty
     * collection, throw IndexOutOfBoundsException.
     */
    public static Item itemAt(Collection<? extends Group> groups, int adapterPosition) {
        int offset = 0;

        // Sections are visited in the collection's iteration order, and that order defines the
        // flat positions.
        for (Group section : groups) {
            int newOffset = offset + section.getItemCount();
            // For a non-negative position, the strict > picks the first section whose range from
            // offset up to newOffset contains it. A section with no items is skipped, because
            // newOffset equals offset.
            if (newOffset > adapterPosition) {
                return section.getItem(adapterPosition - offset);
            }
            offset = newOffset;
        }

        // offset now equals the total item count, which the message reports.
        throw new IndexOutOfBoundsException((new StringBuilder()).append("Wanted item at ").append(adapterPosition).append(" but there are only ").append(offset).append(" items").toString());
    }

    /**
     * Sum of getItemCount() over all sections; an empty collection gives 0.
     */
    public static int totalSize(Collection<? extends Group> groups) {
        int size = 0;

        for (Group group : groups) {
            size += group.getItemCount();
        }

        return size;
    }

    public static final <T> Class<T> boxedClass(KClass<T> kClass) {
        Intrinsics.checkParameterIsNotNull(kClass, "kClass");
        // The cast assumes kClass is a ClassBasedDeclarationContainer. Any other KClass
        // implementation makes it throw ClassCastException.
        Class jClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        // Reference types, including the wrapper classes themselves, come back unchanged.
        if (!jClass.isPrimitive()) {
            return jClass;
        } else {
            String name = jClass.getName();
            if (name != null) {
                // The hashCode switch narrows the name to one case, and equals confirms it. A
                // colliding hash therefore reaches break instead of returning a wrong wrapper.
                switch(name.hashCode()) {
                    case -1325958191:
                        if (name.equals("double")) {
                            //noinspection unchecked
                            return (Class<T>) Double.class;
                        }
                        break;
                    case 104431:
                        if (name.equals("int")) {
                            //noinspection unchecked
                            return (Class<T>) Integer.class;
                        }
                        break;
                    case 3039496:
                        if (name.equals("byte")) {
                            //noinspection unchecked
                            return (Class<T>) Byte.class;
                        }
                        break;
                    case 3052374:
                        if (name.equals("char")) {
                            //noinspection unchecked
                            return (Class<T>) Character.class;
                        }
                        break;
                    case 3327612:
                        if (name.equals("long")) {
                            //noinspection unchecked
                            return (Class<T>) Long.class;
                        }
                        break;
                    case 3625364:
                        if (name.equals("void")) {
                            //noinspection unchecked
                            return (Class<T>) Void.class;
                        }
                        break;
                    case 64711720:
                        if (name.equals("boolean")) {
                            //noinspection unchecked
                            return (Class<T>) Boolean.class;
                        }
                        break;
                    case 97526364:
                        if (name.equals("float")) {
                            //noinspection unchecked
                            return (Class<T>) Float.class;
                        }
                        break;
                    case 109413500:
                        if (name.equals("short")) {
                            //noinspection unchecked
                            return (Class<T>) Short.class;
                        }
                }
            }

            //noinspection unchecked
            return (Class<T>) jClass;
        }
    }

    public static void requireFalse(boolean value) {
        requireFalseWithMessage(value, "Must be false");
    }

    /**
     * Shared by requireFalse; the message given here becomes the exception message.
     */
    public static void requireFalseWithMessage(boolean value, String message) {
        if (value) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(boolean value) {
        requireTrueWithMessage(value, "Must be true");
    }

    /**
     * Shared by requireTrue; the caller's message is used as given.
     */
    public static void requireTrueWithMessage(boolean value, String message) {
        if (!value) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> List<T> singletonOf(T element) {
        // Returns an immutable one-element list. add or remove throw
        // UnsupportedOperationException, and a null element is allowed.
        return Collections.singletonList(element);
    }

    public static String toLowerEnglish(String text) {
        if (text != null) {
            // A fixed English locale gives the same result on every device. Under a Turkish
            // default locale, for example, "I" would lower to a dotless i.
            Locale locale = Locale.ENGLISH;
            return text.toLowerCase(locale);
        } else {
            // null maps to the empty string rather than throwing, and trimLowerCase relies on
            // this.
            return "";
        }
    }

    /**
     * Worked numbers: 0 gives 1, 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and values of 1073741824
     * or more give Integer.MAX_VALUE. Negative counts come back unchanged.
     */
    public static final int growCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                // next integer.
                expectedSize += 1;
            } else if (expectedSize < 1073741824) {
                // The float division happens before the cast, which truncates. For example, 13 /
                // 0.75 = 17.33, plus 1 is 18.33, which becomes 18.
                expectedSize = (int) ( (float) expectedSize / 0.75F + 1.0F );
            } else {
                // Counts at or above 1073741824 are clamped to Integer.MAX_VALUE.
                expectedSize = Integer.MAX_VALUE;
            }
        }

        return expectedSize;
    }

    public static final int positiveModulo(int dividend, int divisor) {
        // Java's % keeps the dividend's sign, so a negative remainder has the divisor added back.
        // For example, -7 and 3 give -1, then 2. A zero divisor throws ArithmeticException.
        int remainder = dividend % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static String trimLowerCase(String text) {
        // Lowers before trimming, so null becomes "" and does not throw.
        String txt = toLowerEnglish(text);
        return txt.trim();
    }

    public static void requireNotEmpty(String value) {
        requireNotEmptyWithMessage(value, "String must not be empty");
    }

    public static void requireNotEmptyWithMessage(String value, String message) {
        // Null and empty both fail; a string of spaces passes.
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNotNull(Object obj) {
        requireNotNullWithMessage(obj, "Object must not be null");
    }

    public static void requireNotNullWithMessage(Object obj, String message) {
        // Only null fails; every other object passes, including empty strings and empty
        // collections.
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
