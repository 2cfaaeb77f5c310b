/*
 * Holds one conjugation entry: a conjtext string and a list of strings, with equals, hashCode and
 * toString based on both fields. The list must be non-null at construction. The no-argument
 * constructor supplies a fresh empty ArrayList and a null conjtext.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VerbConjugationModel {
    public String conjtext;
    public List<String> conjlist;

    public VerbConjugationModel() {
        this(null, new ArrayList());
    }

    public VerbConjugationModel(String conjtext, List<String> conjlist) {
        // The list is stored as passed, not copied, so later changes made through the caller's
        // reference show up in this model, its equality and its hash.
        Intrinsics.checkParameterIsNotNull(conjlist, "conjlist");
        this.conjtext = conjtext;
        this.conjlist = conjlist;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerbConjugationModel) {
                VerbConjugationModel verbConjugationModel = (VerbConjugationModel) obj;
                if (!Intrinsics.areEqual(this.conjtext, verbConjugationModel.conjtext) || !Intrinsics.areEqual(this.conjlist, verbConjugationModel.conjlist)) {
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
        String str = this.conjtext;
        int lastHash = 0;
        // Default instance: the null conjtext gives 0 and the empty list hashes to 1, so the
        // result is 0*31 + 1 = 1.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<String> list = this.conjlist;
        if (list != null) {
            lastHash = list.hashCode();
        }
        return hashCode + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VerbConjugationModel(conjtext=");
        builder.append(this.conjtext);
        builder.append(", conjlist=");
        builder.append(this.conjlist);
        builder.append(")");
        return builder.toString();
    }
}
