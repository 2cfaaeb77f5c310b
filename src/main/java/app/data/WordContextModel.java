/*
 * Gathers what is known about one word for a source and target language: its meanings, its
 * translations and a second list of blocked translations. In the mask constructor, each set bit
 * swaps an argument for its default; the no-argument constructor sets all six bits, which gives
 * null strings and three empty lists. The getters return the stored lists themselves, so adding to
 * them changes this model, including its equals and hashCode result. Only the two language strings
 * have setters, though every field is public.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WordContextModel {
    public String word;
    public String sourceL;
    public String targetL;
    public List<MeaningModel> meaningList;
    public List<TranslateModel> traslateList;
    public List<TranslateModel> blockedTraslateList;

    // A set bit of mask applies that argument's default value; a clear bit stores the passed value.
    public WordContextModel(String word, String sourceL, String targetL, List meaningList, List traslateList, List blockedTraslateList, int mask) {
        // Bits 8, 16 and 32 of mask give empty meaning, translation and blocked-translation lists.
        List<MeaningModel> meanings = (mask & 8) != 0 ? new ArrayList<>() : meaningList;
        List<TranslateModel> translations = (mask & 16) != 0 ? new ArrayList<>() : traslateList;
        List<TranslateModel> blockedTranslations = (mask & 32) != 0 ? new ArrayList<>() : blockedTraslateList;
        // These checks run after the defaults are chosen, so a null list argument passes only when
        // its bit is set; the strings are never checked and may stay null.
        Intrinsics.checkParameterIsNotNull(meanings, "meaningList");
        Intrinsics.checkParameterIsNotNull(translations, "traslateList");
        Intrinsics.checkParameterIsNotNull(blockedTranslations, "blockedTraslateList");
        // Bits 1, 2 and 4 of mask give a null word, sourceL and targetL.
        this.word = (mask & 1) != 0 ? null : word;
        this.sourceL = (mask & 2) != 0 ? null : sourceL;
        this.targetL = (mask & 4) != 0 ? null : targetL;
        this.meaningList = meanings;
        this.traslateList = translations;
        this.blockedTraslateList = blockedTranslations;
    }

    public WordContextModel() {
        // 63 is 1+2+4+8+16+32, which covers every bit the constructor reads.
        this(null, null, null, null, null, null, 63);
    }

    public final List<TranslateModel> getBlockedTraslateList() {
        return this.blockedTraslateList;
    }

    public final List<MeaningModel> getMeaningList() {
        return this.meaningList;
    }

    public final String getSourceL() {
        return this.sourceL;
    }

    public final String getTargetL() {
        return this.targetL;
    }

    public final List<TranslateModel> getTraslateList() {
        return this.traslateList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WordContextModel) {
                WordContextModel wordContextModel = (WordContextModel) obj;
                // Lists are compared element by element in order. MeaningModel elements compare by
                // identity, so two separately built meanings with the same text still make the
                // models unequal.
                if (!Intrinsics.areEqual(this.word, wordContextModel.word) || !Intrinsics.areEqual(this.sourceL, wordContextModel.sourceL) || !Intrinsics.areEqual(this.targetL, wordContextModel.targetL) || !Intrinsics.areEqual(this.meaningList, wordContextModel.meaningList) || !Intrinsics.areEqual(this.traslateList, wordContextModel.traslateList) || !Intrinsics.areEqual(this.blockedTraslateList, wordContextModel.blockedTraslateList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Changing a language string changes hashCode, so a model held in a hash-based collection has
     * to be removed before the change and reinserted after it.
     */
    public final void setSourceL(String sourceL) {
        this.sourceL = sourceL;
    }

    public final void setTargetL(String targetL) {
        this.targetL = targetL;
    }

    @Override
    public int hashCode() {
        // Default instance: the three null strings give 0, and the empty lists (hash 1 each) then
        // give 31, 992 and finally 993.
        String str = this.word;
        int lastHash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.sourceL;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.targetL;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        List<MeaningModel> list = this.meaningList;
        int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 0)) * 31;
        List<TranslateModel> list2 = this.traslateList;
        int hashCode5 = (hashCode4 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<TranslateModel> list3 = this.blockedTraslateList;
        if (list3 != null) {
            lastHash = list3.hashCode();
        }
        return hashCode5 + lastHash;
    }

    @Override
    public String toString() {
        // Lists print through each element's toString; MeaningModel has none of its own, so its
        // entries print as the class name and an identity hash.
        StringBuilder builder = new StringBuilder("WordContextModel(word=");
        builder.append(this.word);
        builder.append(", sourceL=");
        builder.append(this.sourceL);
        builder.append(", targetL=");
        builder.append(this.targetL);
        builder.append(", meaningList=");
        builder.append(this.meaningList);
        builder.append(", traslateList=");
        builder.append(this.traslateList);
        builder.append(", blockedTraslateList=");
        builder.append(this.blockedTraslateList);
        builder.append(")");
        return builder.toString();
    }
}
