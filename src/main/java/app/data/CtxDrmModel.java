/*
 * Holds an int durum, a transTxt string and a langX string, with equals, hashCode and toString all
 * built from those three fields so that equal values hash alike.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class CtxDrmModel {
    public int durum;
    public String transTxt;
    public String langX;

    /**
     * Both strings must be non-null at construction, or the Kotlin null check throws before any
     * field is set; the public fields can still be set to null later, and every method here
     * handles that case.
     */
    public CtxDrmModel(int durum, String transTxt, String langX) {
        Intrinsics.checkParameterIsNotNull(transTxt, "transTxt");
        Intrinsics.checkParameterIsNotNull(langX, "langX");
        this.durum = durum;
        this.transTxt = transTxt;
        this.langX = langX;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CtxDrmModel) {
                CtxDrmModel ctxDrmModel = (CtxDrmModel) obj;
                // durum is compared as an int; the strings use Intrinsics.areEqual, under which
                // null matches only null.
                if (this.durum != ctxDrmModel.durum || !Intrinsics.areEqual(this.transTxt, ctxDrmModel.transTxt) || !Intrinsics.areEqual(this.langX, ctxDrmModel.langX)) {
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
        int transTxtHash;
        int durumHash = this.durum;
        String str = this.transTxt;
        int langXHash = 0;
        if (str != null) {
            transTxtHash = str.hashCode();
        } else {
            transTxtHash = 0;
        }
        // Example: durum 1, transTxt "a" and langX "b" give ((1*31)+97)*31 + 98 = 4066.
        int partial = ((durumHash * 31) + transTxtHash) * 31;
        String str2 = this.langX;
        if (str2 != null) {
            langXHash = str2.hashCode();
        }
        return partial + langXHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CtxDrmModel(durum=");
        builder.append(this.durum);
        builder.append(", transTxt=");
        builder.append(this.transTxt);
        builder.append(", langX=");
        builder.append(this.langX);
        builder.append(")");
        return builder.toString();
    }
}
