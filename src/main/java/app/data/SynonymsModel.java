package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for a word and two parallel string lists; fields are public and mutable.
 */
public final class SynonymsModel {
    public String word;
    public List<String> synonymsList;
    public List<String> synonymsExampleList;

    // Only the default values selected by mask are applied; the passed values are not stored.
    public SynonymsModel(String word, List synonymsList, List synonymsExampleList, int mask) {
        // Bit 2 of mask gives an empty synonyms list, bit 4 an empty examples list; a clear bit
        // leaves that list null.
        List<String> synonyms = (mask & 2) != 0 ? new ArrayList<>() : null;
        List<String> synonymsExamples = (mask & 4) != 0 ? new ArrayList<>() : null;
        Intrinsics.checkParameterIsNotNull(synonyms, "synonymsList");
        Intrinsics.checkParameterIsNotNull(synonymsExamples, "synonymsExampleList");
        // word always starts null, whatever was passed.
        this.word = null;
        this.synonymsList = synonyms;
        this.synonymsExampleList = synonymsExamples;
    }

    public SynonymsModel() {
        // 7 sets bits 2 and 4, so both lists start empty and non-null.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SynonymsModel) {
                SynonymsModel synonymsModel = (SynonymsModel) obj;
                if (!Intrinsics.areEqual(this.word, synonymsModel.word) || !Intrinsics.areEqual(this.synonymsList, synonymsModel.synonymsList) || !Intrinsics.areEqual(this.synonymsExampleList, synonymsModel.synonymsExampleList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.word;
        int lastHash = 0;
        // The 31-multiplier fold over word, synonymsList and synonymsExampleList must stay in step
        // with equals; null fields count as 0.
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
