/*
 * Holds a source and target word together with a source and target sentence, all four of them
 * nullable strings, as a value object. equals, hashCode and toString each read the four fields in
 * the same order, so equal models share a hash and the printed form shows every field. The
 * no-argument constructor leaves everything null, and the public fields allow direct assignment.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateModel {
    public String sourceWord;
    public String targetWord;
    public String sourceSentence;
    public String targetSentence;

    public TranslateModel() {
        this(null, null, null, null);
    }

    public TranslateModel(String sourceWord, String targetWord, String sourceSentence, String targetSentence) {
        this.sourceWord = sourceWord;
        this.targetWord = targetWord;
        this.sourceSentence = sourceSentence;
        this.targetSentence = targetSentence;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TranslateModel) {
                TranslateModel translateModel = (TranslateModel) obj;
                // All four strings must match, and two nulls count as equal, so a model with every
                // field null equals any other such model.
                if (!Intrinsics.areEqual(this.sourceWord, translateModel.sourceWord) || !Intrinsics.areEqual(this.targetWord, translateModel.targetWord) || !Intrinsics.areEqual(this.sourceSentence, translateModel.sourceSentence) || !Intrinsics.areEqual(this.targetSentence, translateModel.targetSentence)) {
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
        // Each string adds its hash, or 0 when it is null, and the running total is then
        // multiplied by 31; only the last field skips the multiply. An all-null model therefore
        // hashes to 0.
        String str = this.sourceWord;
        int lastHash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.targetWord;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.sourceSentence;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.targetSentence;
        if (str4 != null) {
            lastHash = str4.hashCode();
        }
        return hashCode3 + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TranslateModel(soruceWord=");
        builder.append(this.sourceWord);
        builder.append(", targetWord=");
        builder.append(this.targetWord);
        builder.append(", soruceSentence=");
        builder.append(this.sourceSentence);
        builder.append(", targetSentence=");
        builder.append(this.targetSentence);
        builder.append(")");
        return builder.toString();
    }
}
