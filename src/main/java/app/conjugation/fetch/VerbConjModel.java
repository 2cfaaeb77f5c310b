/*
 * Holds everything parsed for one verb: its text, model, auxiliary, tense tables and three word
 * lists. It uses public mutable fields that a fetch task fills in place. A bit mask in the
 * constructor decides which of the four lists start empty and which start null. equals, hashCode
 * and toString cover all seven fields.
 */
package app.conjugation.fetch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.data.ConjTenseModel;

public final class VerbConjModel {

    public String verb;
    public String model;
    public String auxiliary;
    public List<ConjTenseModel> conjVerbList;

    public List<String> otherformsList;
    public List<String> similarWordsList;
    public List<String> seeAlsoVerbsList;

    /**
     * 127 has bits 8, 16, 32 and 64 set, so every list starts as an empty ArrayList and can be
     * appended to at once.
     */
    public VerbConjModel()
    {
        this(null, null, null, null, null, null, null, 127);
    }

    // The passed values are ignored: text fields start as null and each list is
    // a new empty list when its bit is set in the mask, otherwise null.
    public VerbConjModel(String verb, String model, String auxiliary, List conjVerbList,
                         List otherformsList, List similarWordsList, List seeAlsoVerbsList, int mask) {

        ArrayList<ConjTenseModel> conjVerbListDefault = null;
        // Only bits 8, 16, 32 and 64 are tested, and other bits have no effect. With mask 0 all
        // four lists stay null.
        if ((mask & 8) != 0) {
            conjVerbListDefault = new ArrayList<>();
        }

        ArrayList<String> otherformsListDefault = null;
        if ((mask & 16) != 0) {
            otherformsListDefault = new ArrayList<>();
        }

        ArrayList<String> similarWordsListDefault = null;
        if ((mask & 32) != 0) {
            similarWordsListDefault = new ArrayList<>();
        }

        ArrayList<String> seeAlsoVerbsListDefault = null;
        if ((mask & 64) != 0) {
            seeAlsoVerbsListDefault = new ArrayList<>();
        }

        this.verb = null;
        this.model = null;
        this.auxiliary = null;
        this.conjVerbList = conjVerbListDefault;
        this.otherformsList = otherformsListDefault;
        this.similarWordsList = similarWordsListDefault;
        this.seeAlsoVerbsList = seeAlsoVerbsListDefault;
    }


    @Override
    public boolean equals(Object other) {
        // Lists are compared with List.equals, so a null list and an empty list make two models
        // unequal.
        if (this != other) {
            if (other instanceof VerbConjModel) {
                VerbConjModel that = (VerbConjModel) other;
                if (Objects.equals(this.verb, that.verb) && Objects.equals(this.model, that.model) && Objects.equals(this.auxiliary, that.auxiliary) && Objects.equals(this.conjVerbList, that.conjVerbList) && Objects.equals(this.otherformsList, that.otherformsList) && Objects.equals(this.similarWordsList, that.similarWordsList) && Objects.equals(this.seeAlsoVerbsList, that.seeAlsoVerbsList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0 and the running total is multiplied by 31 before each next
        // field. An empty list contributes 1, since List.hashCode of an empty list is 1.
        int result = (this.verb != null ? this.verb.hashCode() : 0) * 31;
        result = (result + (this.model != null ? this.model.hashCode() : 0)) * 31;
        result = (result + (this.auxiliary != null ? this.auxiliary.hashCode() : 0)) * 31;
        result = (result + (this.conjVerbList != null ? this.conjVerbList.hashCode() : 0)) * 31;
        result = (result + (this.otherformsList != null ? this.otherformsList.hashCode() : 0)) * 31;
        result = (result + (this.similarWordsList != null ? this.similarWordsList.hashCode() : 0)) * 31;
        return result + (this.seeAlsoVerbsList != null ? this.seeAlsoVerbsList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VerbConjModel(verb=" + this.verb + ", model=" + this.model + ", auxiliary=" + this.auxiliary + ", conjVerbList=" + this.conjVerbList + ", otherformsList=" + this.otherformsList + ", similarWordsList=" + this.similarWordsList + ", seeAlsoVerbsList=" + this.seeAlsoVerbsList + ")";
    }
}
