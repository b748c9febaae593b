/*
 * Reads a song from a little-endian binary stream into a Song. It reads a header with tick length,
 * layer count, texts and speed, then lists of notes addressed by tick and layer jumps, then a name
 * and volume for each layer. Notes are gathered into a map keyed by layer index through setNote,
 * and that map goes to the Song constructor. Any IOException is printed and null is returned
 * instead of a Song.
 */
package fr.elvatia.prodigygadget.noteblockapi;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class NBSDecoder {
	
	/**
	 * Opens the file and closes it after parsing; returns null if the file cannot be opened or
	 * read.
	 */
	public static Song parse(File songFile){
		try (FileInputStream in = new FileInputStream(songFile)) {
			return parse(in, songFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
		}
	public static Song parse(InputStream inputStream){
		return parse(inputStream, null);
	}
	
	private static Song parse(InputStream inputStream, File songFile){
		HashMap<Integer, Layer> layerHM = new HashMap<>();
		try {
			
			DataInputStream dis = new DataInputStream(inputStream);
			short tickLen = readShort(dis);
			short layerCount = readShort(dis);
			String title = readString(dis);
			String author = readString(dis);
			readString(dis);
			String description = readString(dis);
			// Speed is stored in hundredths, so a stored 1000 gives a speed of 10.0.
			float speed = (float) readShort(dis) / 100;
			dis.readBoolean();
			dis.readByte();
			dis.readByte();
			readInt(dis);
			readInt(dis);
			readInt(dis);
			readInt(dis);
			readInt(dis);
			readString(dis);
			// Tick and layer start at -1 so that a first jump of 1 lands on index 0; a jump of 0
			// ends the current list.
			short tick = -1;
			while(true){
				short jumps = readShort(dis);
	
				if(jumps == 0)
					break;
				tick += jumps;
				short layer = -1;
				while(true){
					jumps = readShort(dis);
					if(jumps == 0)
						break;
					layer += jumps;
					setNote(layer, tick, dis.readByte(), dis.readByte(), layerHM);
				}
			}
			// Every layer has an entry; only layers that received a note keep its name and volume.
			for (int i = 0; i < layerCount; i++) {
				Layer l = layerHM.get(i);
				String name = readString(dis);
				byte volume = dis.readByte();
				if (l == null) {
					continue;
				}
				l.setName(name);
				l.setVolume(volume);
			}
			
			return new Song(speed, layerHM, layerCount, tickLen, title, author, description, songFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private static void setNote(int layer, int tick, byte instrument, byte key, HashMap<Integer, Layer> layerHM) {
		Layer l = layerHM.get(layer);
		if (l == null) {
			l = new Layer();
			layerHM.put(layer, l);
		}
		l.setNote(tick, new Note(instrument, key));
    }
    
    
  private static short readShort(DataInputStream dis) throws IOException {
		int byte1 = dis.readUnsignedByte();
		int byte2 = dis.readUnsignedByte();
		// Little-endian: the bytes 0x34 then 0x12 give 0x1234.
		return (short) (byte1 + (byte2 << 8));
	}

	private static int readInt(DataInputStream dis) throws IOException {
		int byte1 = dis.readUnsignedByte();
		int byte2 = dis.readUnsignedByte();
		int byte3 = dis.readUnsignedByte();
		int byte4 = dis.readUnsignedByte();
		return (byte1 + (byte2 << 8) + (byte3 << 16) + (byte4 << 24));
	}

	/**
	 * Reads a four-byte length, then that many bytes, one char each; carriage returns become
	 * spaces.
	 */
	private static String readString(DataInputStream dis) throws IOException {
		int length = readInt(dis);
		StringBuilder sb = new StringBuilder(length);
		for (; length > 0; --length) {
			char c = (char) dis.readByte();
			if (c == (char) 0x0D) {
				c = ' ';
			}

			sb.append(c);
		}
		return sb.toString();
	}
}
