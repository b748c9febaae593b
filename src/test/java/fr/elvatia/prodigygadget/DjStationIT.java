/*
 * Checks the DJ station: building it from /pg ds set commands, joining it, choosing effects and
 * songs in its menus, the notes another player hears, and how a session ends by leaving, by a
 * world change, by a timer or by removal, and what comes back after a restart. Songs are written
 * as classic .nbs files by writeSong, then a reload reads them. BUILD is the shared setup, and
 * djStand finds the DJ stand by its position, the centre of the block where Alice stood for set
 * dj. Bob is the listener whose heard sounds are checked.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 17: the DJ station; and job 19's DJ part: leaving the world while holding it resets it. */
class DjStationIT extends ServerTest {

    /**
     * Alice builds the station; Bob is there to hear it.
     */
    private static final String[] BUILD = {"join Alice", "op Alice", "join Bob",
            "cmd Alice /pg ds create", "move Alice 3 64 0", "cmd Alice /pg ds set jukebox",
            "move Alice 5 64 3", "cmd Alice /pg ds set dancer1", "move Alice 5 64 -3", "cmd Alice /pg ds set dancer2",
            "move Alice -2 64 2", "cmd Alice /pg ds set head", "move Alice 2 64 5", "cmd Alice /pg ds set dj"};

    @Test
    void buildJoinPlayLeaveAndRestoreAfterRestart() throws Exception {
        // two layers, both with notes: harp (key 45, pitch 1) on even ticks, bass (key 33, pitch 0.5) on odd ones
        writeSong("tiny", 500, new String[] {"Melody", "Bass"}, new int[] {100, 0, 45, 0, 2, 4, 6, 8}, new int[] {50, 1, 33, 1, 3, 5, 7});
        // a song file that cannot be read (it ends inside the header) is left out of the music menu
        Files.write(Paths.get("plugins/ProdigyGadget/songs/broken.nbs"), new byte[] {0, 0, 5, 16});
        run(BUILD);
        // The reload reads the song files written above.
        run("cmd Alice /pg reload");
        int dj = djStand();
        // Right-clicking the stand and slot 10 joins it, asking for a second click to start.
        assertTrue(run("right Alice entity " + dj, "click Alice 10").contains("[Alice] §aClick a second time to the Dj to start the party !"));
        // Each step reopens the menu on the stand, picks an effect slot (20 dancers, 21 laser, 22
        // choreography), clicks 10 and closes.
        run("right Alice entity " + dj, "click Alice 20", "click Alice 10", "close Alice");       // dancers
        run("right Alice entity " + dj, "click Alice 21", "click Alice 10", "close Alice");       // circle laser
        run("right Alice entity " + dj, "click Alice 22", "click Alice 10", "close Alice");       // crazy choreography
        List<String> music = run("right Alice entity " + dj, "click Alice 23", "show Alice");
        // tiny is listed once and the unreadable file not at all.
        assertEquals(1, music.stream().filter(l -> l.endsWith(" \"tiny\"")).count(), music.toString());
        run("click Alice 10", "close Alice", "tick 40");

        String bob = String.join("\n", run("show Bob"));
        // Tempo 500 is 5 song ticks a second, so song tick t sounds at server tick 4(t + 1); the
        // last note, tick 8, sounds at 36, within the 40. So Bob hears 5 harp and 4 bass notes, at
        // layer volume 100 giving 1.00 and 50 giving 0.50, and key 33 an octave under 45 giving
        // pitch 0.50.
        assertTrue(bob.contains("heard BLOCK_NOTE_HARP volume 1.00 pitch 1.00 x5\n    heard BLOCK_NOTE_BASS volume 0.50 pitch 0.50 x4"), bob);
        // A blaze stands at the first dancer spot, x 5.50, and a guardian is there too.
        assertTrue(bob.contains(": BLAZE world 5.50 ") && bob.contains(": GUARDIAN"), bob);
        String stand = run("entities world").stream().filter(l -> l.startsWith(dj + " ")).findFirst().get();
        // The crazy choreography has moved the stand out of the pose head 0/0/0 arms -10/0/10
        // -10/0/-10.
        assertTrue(stand.contains("\"§4DJ Devil\"") && !stand.endsWith("head 0/0/0 arms -10/0/10 -10/0/-10"), stand);
        // An unknown choreography name gives no output.
        assertEquals(Arrays.asList(), run("cmd Alice /pg ds setdjchoreography null"));

        assertTrue(run("cmd Alice /pg ds leave").contains("[Alice] §aYou left your current dj station"));
        // After leaving, the stand is back to its join label and the dancers are gone for Bob.
        assertTrue(run("entities world").stream().anyMatch(l -> l.startsWith(dj + " ") && l.contains("\"§aClick to join\"")));
        assertFalse(String.join("\n", run("show Bob")).contains("BLAZE"));

        restart();
        run("join Alice", "op Alice", "tick 45");
        // After the restart and 45 ticks, the idle stand is back at the dj spot and can be joined
        // again.
        assertTrue(run("entities world").stream().anyMatch(l -> l.contains(" world 2.50 64.00 5.50 ") && l.contains("\"§aClick to join\"")));
        assertTrue(run("cmd Alice /pg ds join devil").contains("[Alice] §aClick a second time to the Dj to start the party !"));
    }

    @Test
    void readsEveryLayerEntryAndPlaysNotesAtTheSongSpeed() throws Exception {
        // 2.5 song ticks a second: song tick t sounds at server tick 8 (t + 1). Layer 1 has no notes,
        // but its entry comes before layer 2's volume (50); layer 2's key 57 has pitch 2.
        writeSong("slow", 250, new String[] {"Lead", "Unused layer", "B"},
                new int[] {100, 0, 45, 0, 3}, new int[] {20, 0, 45}, new int[] {50, 1, 57, 1, 3});
        run(BUILD);
        run("cmd Alice /pg reload", "cmd Alice /pg ds join devil", "right Alice entity " + djStand(), "click Alice 23", "click Alice 10", "close Alice");
        // After 7 ticks nothing has played, since song tick 0 is due at server tick 8.
        assertTrue(String.join("\n", run("tick 7", "show Bob")).contains("client sounds: 0,"));
        // Tick 8 plays the harp note of song tick 0.
        assertTrue(run("tick 1", "show Bob").contains("    heard BLOCK_NOTE_HARP volume 1.00 pitch 1.00 x1"));
        List<String> heard = run("tick 16", "show Bob");
        // By tick 24 the bass of song tick 1 (due at 16) has played too. Its volume 0.50 shows
        // that layer 2 took the third volume entry, not the 20 of the empty layer; key 57, an
        // octave over 45, gives pitch 2.00.
        assertTrue(heard.contains("    heard BLOCK_NOTE_BASS volume 0.50 pitch 2.00 x1") && String.join("\n", heard).contains("client sounds: 2,"), heard.toString());
        heard = run("tick 8", "show Bob");
        // Tick 32 is song tick 3, where both layers play.
        assertTrue(heard.contains("    heard BLOCK_NOTE_HARP volume 1.00 pitch 1.00 x2") && heard.contains("    heard BLOCK_NOTE_BASS volume 0.50 pitch 2.00 x2"), heard.toString());
        // A hundred more ticks add no sound: the song has ended at 4 notes.
        assertTrue(String.join("\n", run("tick 100", "show Bob")).contains("client sounds: 4,"));
    }

    @Test
    void refusesJoinsAndCommandsThatDoNotFit() {
        run("join Alice", "op Alice", "join Bob", "op Bob");
        // The refusals come in build order: no station in the world yet.
        assertTrue(run("cmd Alice /pg ds join devil").contains("[Alice] §6ProdigyGadget §8» §cDj station does not exist in this world !"));
        run("cmd Alice /pg ds create", "move Alice 3 64 0", "cmd Alice /pg ds set jukebox");
        // Then a station with a jukebox but no dancers.
        assertTrue(run("cmd Alice /pg ds join devil").contains("[Alice] §cError: §cCould not find dancers, please contact an administrator."));
        run(BUILD);
        run("cmd Alice /pg ds join devil");
        // Once Alice holds the devil DJ, she cannot join a second station, and Bob cannot take
        // hers by command or by clicking the stand.
        assertTrue(run("cmd Alice /pg ds join angel").contains("[Alice] §cError: You are already in a station."));
        assertTrue(run("cmd Bob /pg ds join angel").contains("[Bob] §cError: §cThe station is occuped by a player"));
        assertTrue(run("right Bob entity " + djStand()).contains("[Bob] §cError: §cThe station is occuped by a player"));
        // Each session command is refused to a player outside a station.
        for (String command : new String[] {"addanimation vinyl", "setlazer circle", "setdjchoreography crazy", "clearanimations"}) {
            assertTrue(run("cmd Bob /pg ds " + command).contains("[Bob] §cYou are not in a dj station, please use /pg ds join §e<dj type>"), command);
        }
        assertTrue(run("cmd Bob /pg ds leave").contains("[Bob] §cYou are not in a dj station"));
    }

    @Test
    void leavingTheWorldOrRemovingTheStationEndsTheSession() throws Exception {
        writeSong("tiny", 500, new String[] {"Melody"}, new int[] {100, 0, 45, 0, 2, 4, 6, 8});
        run(BUILD);
        run("cmd Alice /pg reload", "cmd Alice /pg ds join devil", "cmd Alice /pg ds addanimation vinyl",
                "right Alice entity " + djStand(), "click Alice 23", "click Alice 10", "close Alice", "tick 8");
        // Alice moves to another world; the count staying at 1 shows the song stopped there.
        run("world Alice world1", "tick 40", "op Bob");
        String bob = String.join("\n", run("show Bob"));
        assertTrue(bob.contains("client sounds: 1,"), bob);
        // Every stand is idle again, so Bob can take a DJ at once.
        assertTrue(run("entities world").stream().filter(l -> l.contains("ARMOR_STAND")).allMatch(l -> l.contains("\"§aClick to join\"")));
        assertTrue(run("cmd Bob /pg ds join angel").contains("[Bob] §aClick a second time to the Dj to start the party !"));

        run("world Alice world");
        // Removing the station ends Bob's session and takes away every stand.
        assertTrue(run("cmd Alice /pg ds remove").contains("[Alice] §aThis station is now removed !"));
        assertTrue(run("cmd Bob /pg ds leave").contains("[Bob] §cYou are not in a dj station"));
        assertTrue(run("entities world").stream().noneMatch(l -> l.contains("ARMOR_STAND")));
    }

    @Test
    void theMusicMenuTurnsItsPagesAndOpensAfterTheSessionEnds() throws Exception {
        // A page holds 21 songs, in slots 10 to 34 without the edges, so 22 songs need a second
        // page with only slot 10 used and no next button; slot 42 is next.
        for (int i = 0; i < 22; i++) writeSong("song" + i, 500, new String[] {"Melody"}, new int[] {100, 0, 45, 0});
        run(BUILD);
        run("cmd Alice /pg reload", "cmd Alice /pg ds join devil", "right Alice entity " + djStand(), "click Alice 23", "click Alice 42");
        String page = show("Alice");
        assertTrue(page.contains("slot 10: ") && !page.contains("slot 11: ") && !page.contains("slot 42: "), page);
        // Slot 38 goes back a page; on the first page it leads back to the options menu.
        page = String.join("\n", run("click Alice 38", "show Alice"));
        assertTrue(page.contains("slot 34: ") && page.contains("slot 42: ARROW:0 x1 \"§6next\""), "back on the first page: " + page);
        assertTrue(run("click Alice 38", "show Alice").contains("  open: \"§8Choose DjStation's options\" (54 slots)"), "the back button is there again");

        // 42 songs fill two pages exactly, so the second one has no next button
        for (int i = 22; i < 42; i++) writeSong("song" + i, 500, new String[] {"Melody"}, new int[] {100, 0, 45, 0});
        run("close Alice", "cmd Alice /pg reload", "right Alice entity " + djStand(), "click Alice 23", "click Alice 42");
        page = show("Alice");
        assertTrue(page.contains("slot 34: ") && !page.contains("slot 42: "), page);

        // the session ends on its timer while the effect menu is open
        run("close Alice", "right Alice entity " + djStand(), "tick 1200", "click Alice 23");
        assertTrue(show("Alice").contains("  open: \"§8Choose any music\" (54 slots)"));
        assertTrue(run("click Alice 10").contains("[Alice] §cError: You have to join a djstation to perform this."));
    }

    /** The id of the world's DJ stand, idle or held. */
    private int djStand() {
        // The stand is found by the position in BUILD's set dj, 2 64 5, centred on the block.
        return Integer.parseInt(run("entities world").stream().filter(l -> l.contains("ARMOR_STAND") && l.contains(" world 2.50 64.50 5.50 "))
                .findFirst().get().split(" ")[0]);
    }

    /** Writes a classic-format .nbs song; a layer is {volume, instrument, key, ticks...}, without ticks it has no notes. */
    static void writeSong(String name, int tempo, String[] names, int[]... layers) throws IOException {
        // Song tick, then layer, each in ascending order, maps to that layer's array, because the
        // file must list the ticks and layers in order.
        TreeMap<Integer, TreeMap<Integer, int[]>> ticks = new TreeMap<>();
        for (int l = 0; l < layers.length; l++) {
            for (int i = 3; i < layers[l].length; i++) ticks.computeIfAbsent(layers[l][i], t -> new TreeMap<>()).put(l, layers[l]);
        }
        ByteBuffer b = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        // The song length is the last tick used, then the layer count.
        b.putShort(ticks.lastKey().shortValue()).putShort((short) layers.length);
        // Name, author, original author and description, each a length-prefixed string.
        for (String s : new String[] {name, "Tester", "", "Made by the test"}) string(b, s);
        // Tempo in hundredths of ticks a second (500 is 5), then auto-save, its minutes, time
        // signature 4, and five zero counters.
        b.putShort((short) tempo).put((byte) 0).put((byte) 10).put((byte) 4).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
        // An empty import file name closes the header.
        string(b, "");
        int tick = -1;
        for (Map.Entry<Integer, TreeMap<Integer, int[]>> t : ticks.entrySet()) {
            // Each tick is written as a jump from the previous one, starting from -1; ticks 0 and
            // 2 give jumps 1 and 2.
            b.putShort((short) (t.getKey() - tick));
            tick = t.getKey();
            int layer = -1;
            for (Map.Entry<Integer, int[]> n : t.getValue().entrySet()) {
                // The layers within a tick are jumps from -1 too, each followed by instrument and
                // key bytes.
                b.putShort((short) (n.getKey() - layer)).put((byte) n.getValue()[1]).put((byte) n.getValue()[2]);
                layer = n.getKey();
            }
            // A zero layer jump ends the tick.
            b.putShort((short) 0);
        }
        // A zero tick jump ends the notes.
        b.putShort((short) 0);
        // Then each layer's name and its volume byte, in layer order.
        for (int l = 0; l < layers.length; l++) string(b, names[l]).put((byte) layers[l][0]);
        Files.createDirectories(Paths.get("plugins/ProdigyGadget/songs"));
        // Only the bytes written are kept, not the whole 4096-byte buffer.
        Files.write(Paths.get("plugins/ProdigyGadget/songs/" + name + ".nbs"), Arrays.copyOf(b.array(), b.position()));
    }

    private static ByteBuffer string(ByteBuffer b, String s) {
        // An int length and then ISO-8859-1 bytes, one byte per character, so the length matches
        // the bytes that follow.
        return b.putInt(s.length()).put(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
