package fr.elvatia.prodigygadget.noteblockapi;

import java.io.File;
import java.util.HashMap;

/**
 * A song read from a .nbs file: its layers of notes, its length in song ticks and its speed.
 */
public class Song {

	private HashMap<Integer, Layer> layerHashMap;
	private short length;
	private File path;
	/**
	 * Song ticks per second.
	 */
	private float speed;

	/**
	 * The path is null when the song was not read from a file. The height, title, author and
	 * description are not kept.
	 */
	public Song(float speed, HashMap<Integer, Layer> layerHashMap, short songHeight, short length, String title, String author, String description, File path) {
		this.speed = speed;
		this.layerHashMap = layerHashMap;
		this.length = length;
		this.path = path;
	}

	/**
	 * Keyed by layer index; only layers holding at least one note are present.
	 */
	public HashMap<Integer, Layer> getLayerHashMap() {
		return layerHashMap;
	}

	/**
	 * The source file. The song's in-game name is its file name without ".nbs".
	 */
	public File getPath() {
		return path;
	}

	/**
	 * The length in song ticks; ticks 0 to this value are played.
	 */
	public short getLength() {
		return length;
	}

	public float getSpeed() {
		return speed;
	}
}
