/*
 * Holds a meaning and an example string; with no equals override, instances compare by identity,
 * and the no-argument constructor leaves both null.
 */
package app.data;

public final class MeaningModel {
    public String meaning;
    public String example;

    public MeaningModel(String meaning, String example, String extra, int mask) {
        this.meaning = (mask & 1) != 0 ? null : meaning;
        this.example = (mask & 2) != 0 ? null : example;
    }

    public MeaningModel() {
        this(null, null, null, 7);
    }
}
