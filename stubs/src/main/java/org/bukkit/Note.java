// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

public class Note {
    public enum Tone {
        G, A, B, C, D, E, F
    }

    private final Tone tone;
    private final boolean sharped;

    /**
     * Takes no octave, unlike Bukkit's Note constructor, which requires one.
     */
    public Note(Tone tone, boolean sharped) {
        this.tone = tone;
        this.sharped = sharped;
    }

    public Tone getTone() {
        return tone;
    }

    public boolean isSharped() {
        return sharped;
    }
}
