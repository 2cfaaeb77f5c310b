/*
 * Holds a word with two string lists, synonyms and their examples, as a value object whose equals,
 * hashCode and toString cover all three fields. In the mask constructor, each set bit replaces an
 * argument with its default. The no-argument constructor sets every bit, which gives a null word
 * and two empty lists.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SynonymsModel {
    public String word;
    public List<String> synonymsList;
    public List<String> synonymsExampleList;

    // A set bit of mask applies that argument's default value; a clear bit stores the passed value.
    public SynonymsModel(String word, List synonymsList, List synonymsExampleList, int mask) {
        // Bit 2 of mask gives an empty synonyms list, bit 4 an empty examples list.
        List<String> synonyms = (mask & 2) != 0 ? new ArrayList<>() : synonymsList;
        List<String> synonymsExamples = (mask & 4) != 0 ? new ArrayList<>() : synonymsExampleList;
        // These checks run after the defaults are chosen, so a null list argument is accepted only
        // when its bit is set.
        Intrinsics.checkParameterIsNotNull(synonyms, "synonymsList");
        Intrinsics.checkParameterIsNotNull(synonymsExamples, "synonymsExampleList");
        // Bit 1 of mask gives a null word.
        this.word = (mask & 1) != 0 ? null : word;
        this.synonymsList = synonyms;
        this.synonymsExampleList = synonymsExamples;
    }

    public SynonymsModel() {
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SynonymsModel) {
                SynonymsModel synonymsModel = (SynonymsModel) obj;
                // Lists are compared element by element in order, so the same synonyms in a
                // different order make the models unequal.
                if (!Intrinsics.areEqual(this.word, synonymsModel.word) || !Intrinsics.areEqual(this.synonymsList, synonymsModel.synonymsList) || !Intrinsics.areEqual(this.synonymsExampleList, synonymsModel.synonymsExampleList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Default instance: the null word gives 0, and each empty list hashes to 1, so the result is
     * (0*31 + 1)*31 + 1 = 32.
     */
    @Override
    public int hashCode() {
        String str = this.word;
        int lastHash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<String> list = this.synonymsList;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List<String> examples = this.synonymsExampleList;
        if (examples != null) {
            lastHash = examples.hashCode();
        }
        return hashCode2 + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SynonymsModel(word=");
        builder.append(this.word);
        builder.append(", synonymsList=");
        builder.append(this.synonymsList);
        builder.append(", synonymsExampleList=");
        builder.append(this.synonymsExampleList);
        builder.append(")");
        return builder.toString();
    }
}
