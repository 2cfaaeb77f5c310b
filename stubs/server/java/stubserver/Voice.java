// Stand-in for the voice service: speaks the text with Debian's espeak-ng in the voice's language, as WAV.
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Voice {
    /** The app's voice names and the espeak-ng voice of each one's language. */
    static final Map<String, String> LANGS = new HashMap<>();

    static {
        String[] t = ("Mehdi22k ar Klaus22k de Heather22k en Bruno22k fr Chiara22k it Sakura22k ja Femke22k nl Ania22k pl "
                + "Celia22k pt ro-RO-Andrei ro Alyona22k ru Ipek22k tr Lulu22k zh Maria22k es he-IL-Asaf he").split(" ");
        for (int i = 0; i < t.length; i += 2) LANGS.put(t[i], t[i + 1]);
    }

    /** The text of the query's inputText: percent-decoded ('+' is Base64, not a space), then Base64 (MIME) UTF-8. */
    static String text(String rawQuery) {
        int at = rawQuery == null ? -1 : rawQuery.indexOf("inputText=");
        if (at < 0) return "";
        try {
            String base64 = URLDecoder.decode(rawQuery.substring(at + 10).replace("+", "%2B"), StandardCharsets.UTF_8);
            return new String(Base64.getMimeDecoder().decode(base64.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** WAV bytes, or null when espeak-ng fails. Chinese characters are read right by espeak-ng 1.51's pinyin voice. */
    static byte[] speak(String lang, String text) throws IOException, InterruptedException {
        byte[] wav = null;
        for (String voice : lang.equals("zh") ? new String[] {"cmn-latn-pinyin", "zh", "cmn"} : new String[] {lang}) {
            if (wav == null) wav = espeak(voice, text);
        }
        return wav;
    }

    private static byte[] espeak(String lang, String text) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("espeak-ng", "-b", "1", "-v", lang, "--stdout")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] wav = p.getInputStream().readAllBytes();
        return p.waitFor() == 0 && wav.length > 0 ? wav : null;
    }
}
