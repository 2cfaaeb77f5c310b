/*
 * Holds an int resID with langTitle and langCode strings, and bases equals, hashCode and toString
 * on all three fields. No null checks run, so either string may be null; the no-argument
 * constructor gives 0 with two nulls.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class TargetLangModel {
    public int resID;
    public String langTitle;
    public String langCode;

    public TargetLangModel() {
        this(0, null, null);
    }

    public TargetLangModel(int resID, String langTitle, String langCode) {
        this.resID = resID;
        this.langTitle = langTitle;
        this.langCode = langCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TargetLangModel) {
                TargetLangModel targetLangModel = (TargetLangModel) obj;
                // resID is compared as an int, and the two strings use Intrinsics.areEqual, so
                // null matches only null.
                if (this.resID != targetLangModel.resID || !Intrinsics.areEqual(this.langTitle, targetLangModel.langTitle) || !Intrinsics.areEqual(this.langCode, targetLangModel.langCode)) {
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
        int langTitleHash;
        int resIdHash = this.resID;
        String str = this.langTitle;
        int langCodeHash = 0;
        if (str != null) {
            langTitleHash = str.hashCode();
        } else {
            langTitleHash = 0;
        }
        // Example: resID 3, langTitle "a" and a null langCode give ((3*31)+97)*31 + 0 = 190*31 =
        // 5890.
        int partial = ((resIdHash * 31) + langTitleHash) * 31;
        String str2 = this.langCode;
        if (str2 != null) {
            langCodeHash = str2.hashCode();
        }
        return partial + langCodeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TargetLangModel(resID=");
        builder.append(this.resID);
        builder.append(", langTitle=");
        builder.append(this.langTitle);
        builder.append(", langCode=");
        builder.append(this.langCode);
        builder.append(")");
        return builder.toString();
    }
}
