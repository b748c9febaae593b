/*
 * Checks the plugin's commands from players and the console: the help text, reload of edited
 * config values and new songs, clearing one player's or everyone's cosmetics, and that each
 * permission node unlocks only its own command. CORE and NO_PERMISSION are shared with other test
 * classes, which edit core.yml and compare refusals. DJ_SESSION is a ready script that builds a DJ
 * station and joins it. wearsHead reads the helmet line of show, where a worn mood shows as a
 * player head.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 2 Help, 3 Reload and 14 Clear, and the permission nodes the commands check. */
class CommandsIT extends ServerTest {

    static final String CORE = "plugins/ProdigyGadget/configs/core.yml";
    /**
     * The chat form of the config message: its & codes come out as §, as in "&cNope" becoming
     * "§cNope" below.
     */
    static final String NO_PERMISSION = "§cYou do not have the permission";

    /** Sets up a DJ station around the spawn and lets Alice hold it as the devil DJ (DJ stand: "§4DJ Devil"). */
    static final String[] DJ_SESSION = {"cmd Alice /pg ds create", "move Alice 3 64 0.5", "cmd Alice /pg ds set jukebox",
            "move Alice 3 64 3", "cmd Alice /pg ds set dancer1", "move Alice -3 64 3", "cmd Alice /pg ds set dancer2",
            "move Alice 0.5 64 5", "cmd Alice /pg ds set head", "move Alice 0.5 64 2", "cmd Alice /pg ds join devil"};

    @Test
    void helpListsTheCommands() {
        List<String> out = run("join Alice", "op Alice", "cmd Alice /pg");
        assertTrue(out.contains("[Alice] §8Give you the menu: §a/prodigy menu "), out.toString());
        assertTrue(out.contains("[Alice] §o§6The prodigy is the man who knows how to use a gadget ©"), out.toString());
        // Thirteen help lines reach Alice; lines containing "restored" are not counted.
        assertEquals(13, out.stream().filter(l -> l.startsWith("[Alice] ") && !l.contains("restored")).count(), out.toString());
    }

    @Test
    void reloadReadsAnEditedValueInPlaceAndEachSongOnce() throws Exception {
        run("join Alice", "op Alice", "join Bob");
        write(CORE, read(CORE).replace("&cYou do not have the permission", "&cNope"));
        // Until a reload, the old message is still used.
        assertEquals(Collections.singletonList("[Bob] " + NO_PERMISSION), run("cmd Bob /pg mood happy"));
        assertEquals(Collections.singletonList("[Alice] §aProdigyGadget configurations are loaded ! :D"), run("cmd Alice /pg reload"));
        assertEquals(Collections.singletonList("[Bob] §cNope"), run("cmd Bob /pg mood happy"));

        // A song added after the start is read by the reload, once however often it runs.
        DjStationIT.writeSong("tiny", 1000, new String[] {"L"}, new int[] {100, 0, 45, 0});
        // Two reloads in a row must not list the new song twice.
        run("cmd Alice /pg reload", "cmd Alice /pg reload");
        run(DJ_SESSION);
        // Right-clicking the devil DJ stand and then slot 23 opens the music menu.
        run("right Alice entity " + entityId(run("entities"), "§4DJ Devil"), "click Alice 23");
        List<String> music = run("show Alice");
        assertTrue(music.contains("  open: \"§8Choose any music\" (54 slots)"), music.toString());
        assertEquals(1, music.stream().filter(l -> l.endsWith(" x1 \"tiny\"")).count(), music.toString());
    }

    @Test
    void clearStopsTheCosmeticsOfOnePlayerOrOfAll() {
        run("join Alice", "op Alice", "join Bob", "op Bob", "cmd Alice /pg mood happy", "cmd Bob /pg mood happy", "tick 5");
        // The console names one player; only Alice loses her head while Bob keeps his.
        assertEquals(Collections.singletonList("The player has been cleared"), run("console pg clear Alice"));
        assertFalse(wearsHead("Alice"));
        assertTrue(wearsHead("Bob"));
        // An unknown name gets an error, not a silent success.
        assertEquals(Collections.singletonList("This player is not online !"), run("console pg clear Nobody"));

        // Without a name, Bob's clear removes every player's cosmetics, Alice's included.
        run("cmd Alice /pg mood happy", "tick 5", "cmd Bob /pg clear");
        assertFalse(wearsHead("Alice"));
        assertFalse(wearsHead("Bob"));
    }

    @Test
    void eachNodeIsGrantedAloneAndARefusalSaysSo() {
        // Bob gets only two nodes: the happy mood and clear.
        run("join Bob", "perm Bob prodigygadget.mood.happy", "perm Bob prodigygadget.global.clear");
        // The node is lower-cased, so any spelling of the name reaches it.
        assertEquals(Collections.emptyList(), run("cmd Bob /pg mood HAPPY", "tick 5"));
        assertTrue(wearsHead("Bob"));
        // Another mood and reload stay refused, so each node unlocks only its own command.
        assertEquals(Collections.singletonList("[Bob] " + NO_PERMISSION), run("cmd Bob /pg mood cry"));
        assertEquals(Collections.singletonList("[Bob] " + NO_PERMISSION), run("cmd Bob /pg reload"));
        // Clear succeeds with no output because of prodigygadget.global.clear.
        assertEquals(Collections.emptyList(), run("cmd Bob /pg clear"));
        assertFalse(wearsHead("Bob"));
    }

    boolean wearsHead(String name) {
        // SKULL_ITEM with data 3 is the player head that UtilItem.getSkull builds.
        return run("show " + name).stream().anyMatch(l -> l.startsWith("  helmet: SKULL_ITEM:3"));
    }

    /** The id of the real entity with this name, from "entities". */
    private static String entityId(List<String> lines, String name) {
        // The id is the first word of the line that holds the name in quotes; the first match
        // wins.
        for (String l : lines) {
            if (l.contains("\"" + name + "\"")) return l.split(" ")[0];
        }
        throw new AssertionError("no " + name + " in " + lines);
    }
}
