/*
 * Plays one tick of a song at the listener's eye location, scaling each note by layer, player and
 * song-player volume.
 */
package fr.elvatia.prodigygadget.noteblockapi;

import fr.elvatia.prodigygadget.utils.NoteBlockAPI;

import org.bukkit.entity.Player;

public class RadioSongPlayer extends SongPlayer{

	public RadioSongPlayer(Song song) {
		super(song);
	}

	@Override
	public void playTick(Player p, int tick) {
		byte playerVolume = NoteBlockAPI.getPlayerVolume(p);
		for (Layer l : song.getLayerHashMap().values()) {
			Note note = l.getNote(tick);
			if (note == null) {
				continue;
			}
			// Volumes act as percentages: three values of 100 give 1,000,000 / 1,000,000 = 1.0.
			p.playSound(p.getEyeLocation(), Instrument.getInstrument(note.getInstrument()),
					(l.getVolume() * volume * playerVolume) / 1000000f, NotePitch.getPitch(note.getKey() - 33));
		}
	}
}
