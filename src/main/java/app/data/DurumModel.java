/*
 * Holds an int durum and a verbtxt string as a value object whose equals, hashCode and toString
 * all use both fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class DurumModel {
    public int durum;
    public String verbtxt;

    public DurumModel(int durum, String verbtxt) {
        // The check throws on a null verbtxt before any field is set.
        Intrinsics.checkParameterIsNotNull(verbtxt, "verbtxt");
        this.durum = durum;
        this.verbtxt = verbtxt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DurumModel) {
                DurumModel durumModel = (DurumModel) obj;
                if (this.durum != durumModel.durum || !Intrinsics.areEqual(this.verbtxt, durumModel.verbtxt)) {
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
        int verbtxtHash;
        // Example: durum 2 with verbtxt "a" hashes to 2*31 + 97 = 159; a null verbtxt adds 0.
        int durumHash = this.durum * 31;
        String str = this.verbtxt;
        if (str != null) {
            verbtxtHash = str.hashCode();
        } else {
            verbtxtHash = 0;
        }
        return durumHash + verbtxtHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DurumModel(durum=");
        builder.append(this.durum);
        builder.append(", verbtxt=");
        builder.append(this.verbtxt);
        builder.append(")");
        return builder.toString();
    }
}
