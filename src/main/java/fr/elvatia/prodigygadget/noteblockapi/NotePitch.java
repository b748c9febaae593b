package fr.elvatia.prodigygadget.noteblockapi;

/**
 * Turns a note block note (0 to 24, F#3 to F#5) into a sound pitch.
 */
public class NotePitch {

	/**
	 * 2^((note - 12) / 12): 0 gives 0.5, 12 gives 1.0 and 24 gives 2.0. A note outside 0..24 is
	 * moved by whole octaves into that range.
	 */
	public static float getPitch(int note) {
		while (note < 0) {
			note += 12;
		}
		while (note > 24) {
			note -= 12;
		}
		return (float) Math.pow(2.0, (note - 12) / 12.0);
	}
}
