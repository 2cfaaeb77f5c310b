/*
 * Holds one verb's conjugation data for a tense: five text fields plus lists of conjugation rows,
 * other forms, similar words and see-also verbs. Every field is public and mutable. equals,
 * hashCode and toString each read all nine fields in the same order, so two models with equal
 * field values compare equal and hash alike. The no-argument constructor gives null text fields
 * and four fresh empty lists, which are then filled through the public fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConjTenseModel {
    public String verb;
    public String title;
    public String tense;
    public String model;
    public String auxiliary;
    /**
     * Each row is a VerbConjugationModel, and that class's own equals and hashCode decide how two
     * models' lists compare and hash.
     */
    public List<VerbConjugationModel> conjugationList;
    public List<String> otherformsList;
    public List<String> similarWordsList;
    public List<String> seeAlsoVerbsList;

    // Only the default values selected by mask are applied; the passed values are not stored.
    public ConjTenseModel(String verb, String title, String tense, String model, String auxiliary, List conjugationList, List otherformsList, List similarWordsList, List seeAlsoVerbsList, int mask) {
        // Bits 32, 64, 128 and 256 of mask each give a fresh empty list for the matching list
        // field; lower bits are not read by this constructor.
        List<VerbConjugationModel> conjugations = (mask & 32) != 0 ? new ArrayList<>() : null;
        List<String> otherForms = (mask & 64) != 0 ? new ArrayList<>() : null;
        List<String> similarWords = (mask & 128) != 0 ? new ArrayList<>() : null;
        List<String> seeAlsoVerbs = (mask & 256) != 0 ? new ArrayList<>() : null;
        // All four checks run before any field is assigned, and each list must be non-null at this
        // point, which holds whenever its mask bit is set.
        Intrinsics.checkParameterIsNotNull(conjugations, "conjuagtionList");
        Intrinsics.checkParameterIsNotNull(otherForms, "otherformsList");
        Intrinsics.checkParameterIsNotNull(similarWords, "similarWordsList");
        Intrinsics.checkParameterIsNotNull(seeAlsoVerbs, "seeAlsoVerbsList");
        this.verb = null;
        this.title = null;
        this.tense = null;
        this.model = null;
        this.auxiliary = null;
        this.conjugationList = conjugations;
        this.otherformsList = otherForms;
        this.similarWordsList = similarWords;
        this.seeAlsoVerbsList = seeAlsoVerbs;
    }

    public ConjTenseModel() {
        // 511 has the nine low bits set, so bits 32 through 256 are all on and every list field
        // gets its own empty ArrayList.
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once; null or any object that is not a ConjTenseModel
        // returns false.
        if (this != obj) {
            if (obj instanceof ConjTenseModel) {
                ConjTenseModel conjTenseModel = (ConjTenseModel) obj;
                // Compares all nine fields pairwise with Intrinsics.areEqual, lists included, so two
                // models are equal only if their list contents match in order.
                if (!Intrinsics.areEqual(this.verb, conjTenseModel.verb) || !Intrinsics.areEqual(this.title, conjTenseModel.title) || !Intrinsics.areEqual(this.tense, conjTenseModel.tense) || !Intrinsics.areEqual(this.model, conjTenseModel.model) || !Intrinsics.areEqual(this.auxiliary, conjTenseModel.auxiliary) || !Intrinsics.areEqual(this.conjugationList, conjTenseModel.conjugationList) || !Intrinsics.areEqual(this.otherformsList, conjTenseModel.otherformsList) || !Intrinsics.areEqual(this.similarWordsList, conjTenseModel.similarWordsList) || !Intrinsics.areEqual(this.seeAlsoVerbsList, conjTenseModel.seeAlsoVerbsList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the nine fields in declaration order, multiplying the running total by 31 after each
     * one, and a null field adds 0; int overflow wraps silently. For the default model, the five
     * null strings give 0, and the four empty lists (hash 1 each) then give 31, 992, 30783 and
     * finally 30784.
     */
    @Override
    public int hashCode() {
        String str = this.verb;
        int lastHash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.tense;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.model;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.auxiliary;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        List<VerbConjugationModel> list = this.conjugationList;
        int hashCode6 = (hashCode5 + (list != null ? list.hashCode() : 0)) * 31;
        List<String> list2 = this.otherformsList;
        int hashCode7 = (hashCode6 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<String> list3 = this.similarWordsList;
        int hashCode8 = (hashCode7 + (list3 != null ? list3.hashCode() : 0)) * 31;
        List<String> list4 = this.seeAlsoVerbsList;
        if (list4 != null) {
            lastHash = list4.hashCode();
        }
        // The last field is added without the trailing multiply by 31.
        return hashCode8 + lastHash;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so every nested conjugation row appears in full.
        StringBuilder builder = new StringBuilder("ConjTenseModel(verb=");
        builder.append(this.verb);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", tense=");
        builder.append(this.tense);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", auxiliary=");
        builder.append(this.auxiliary);
        builder.append(", conjuagtionList=");
        builder.append(this.conjugationList);
        builder.append(", otherformsList=");
        builder.append(this.otherformsList);
        builder.append(", similarWordsList=");
        builder.append(this.similarWordsList);
        builder.append(", seeAlsoVerbsList=");
        builder.append(this.seeAlsoVerbsList);
        builder.append(")");
        return builder.toString();
    }
}
