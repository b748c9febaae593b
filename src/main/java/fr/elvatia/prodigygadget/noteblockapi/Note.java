package fr.elvatia.prodigygadget.noteblockapi;

/**
 * A note of a layer: the .nbs instrument id and the key, 0 to 87, where 33 is F#3, the lowest
 * note block pitch.
 */
public class Note {

	private byte instrument;
	private byte key;

	public Note(byte instrument, byte key) {
		this.instrument = instrument;
		this.key = key;
	}

	public byte getInstrument() {
		return instrument;
	}

	public byte getKey() {
		return key;
	}
}
