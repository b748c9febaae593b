package fr.elvatia.prodigygadget.noteblockapi;

import java.util.HashMap;

/**
 * One layer of a song: its notes keyed by song tick, and a volume from 0 to 100.
 */
public class Layer {

	private HashMap<Integer, Note> notesAtTicks = new HashMap<>();
	private String name = "";
	private byte volume = 100;

	/**
	 * Returns null when the layer has no note at this tick.
	 */
	public Note getNote(int tick) {
		return notesAtTicks.get(tick);
	}

	public void setNote(int tick, Note note) {
		notesAtTicks.put(tick, note);
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte getVolume() {
		return volume;
	}

	public void setVolume(byte volume) {
		this.volume = volume;
	}
}
