// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.block;

import org.bukkit.Instrument;
import org.bukkit.Note;
import org.bukkit.block.Block;

/**
 * Unlike Bukkit's event, this stub has no setters for the instrument or the note.
 */
public class NotePlayEvent extends BlockEvent {
    private final Instrument instrument;
    private final Note note;

    public NotePlayEvent(Block block, Instrument instrument, Note note) {
        super(block);
        this.instrument = instrument;
        this.note = note;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public Note getNote() {
        return note;
    }
}
