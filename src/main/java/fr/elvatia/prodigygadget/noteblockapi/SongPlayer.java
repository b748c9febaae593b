package fr.elvatia.prodigygadget.noteblockapi;

import fr.elvatia.prodigygadget.ProdigyGadget;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Plays a song to its listeners. A clock on the main thread, started by the first
 * setPlaying(true), advances the song at its own speed: one song tick every 20 / speed server
 * ticks on average.
 */
public abstract class SongPlayer {

	protected Song song;
	/**
	 * Master volume, 0 to 100.
	 */
	protected byte volume = 100;

	private List<UUID> playerList = new ArrayList<>();
	private boolean playing = false;
	private boolean autoDestroy = false;
	private boolean destroyed = false;
	private int tick = -1;
	/**
	 * Song ticks owed but not played yet; each run of the clock adds speed / 20.
	 */
	private float pending = 0;
	private BukkitRunnable clock;

	public SongPlayer(Song song) {
		this.song = song;
	}

	/**
	 * Plays to p the note each layer holds at this tick.
	 */
	public abstract void playTick(Player p, int tick);

	/**
	 * When set, the player destroys itself once the song ends.
	 */
	public void setAutoDestroy(boolean autoDestroy) {
		this.autoDestroy = autoDestroy;
	}

	/**
	 * Each player is added once. A listener who is offline is skipped.
	 */
	public void addPlayer(Player p) {
		if (!playerList.contains(p.getUniqueId())) {
			playerList.add(p.getUniqueId());
		}
	}

	/**
	 * Starts or pauses playback. Has no effect once destroyed.
	 */
	public void setPlaying(boolean playing) {
		if (destroyed) {
			return;
		}
		this.playing = playing;
		if (playing && clock == null) {
			clock = new BukkitRunnable() {
				@Override
				public void run() {
					nextTicks();
				}
			};
			clock.runTaskTimer(ProdigyGadget.getInstance(), 0L, 1L);
		}
	}

	/**
	 * Runs once per server tick.
	 */
	private void nextTicks() {
		if (!playing) {
			return;
		}
		pending += song.getSpeed() / 20;
		while (pending >= 1 && playing) {
			pending--;
			tick++;
			if (tick > song.getLength()) {
				playing = false;
				tick = -1;
				pending = 0;
				if (autoDestroy) {
					destroy();
				}
				return;
			}
			for (UUID uuid : playerList) {
				Player p = Bukkit.getPlayer(uuid);
				if (p == null || !p.isOnline()) {
					continue;
				}
				playTick(p, tick);
			}
		}
	}

	/**
	 * Stops playback for good and cancels the clock. Calling it again does nothing.
	 */
	public void destroy() {
		if (destroyed) {
			return;
		}
		destroyed = true;
		playing = false;
		if (clock != null) {
			clock.cancel();
			clock = null;
		}
	}
}
