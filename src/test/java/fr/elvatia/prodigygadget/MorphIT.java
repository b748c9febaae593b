/*
 * Checks morphs from the viewpoint of other players' clients: the mob shown in the owner's place
 * with a name stand above it, its ability, and its removal. It also covers late joiners, world
 * changes, quitting, and the disableonpvp rule for fishing and hits. Ids come from id, and the
 * checks read the client entity lines of show.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 12 and 20: morphs and the disguise rules. */
class MorphIT extends ServerTest {

    @Test
    void othersSeeTheMobInThePlayersPlaceItsAbilityWorksAndRemoveRestoresThePlayer() {
        run("join Alice", "op Alice", "join Bob", "move Bob 0.5 64 2.5");
        // The only other player in the second player's view is the owner, so this is her entity id
        // as he sees it.
        int alice = id("Bob", "PLAYER world");
        run("cmd Alice /pg morph zombie", "tick 1");
        String bob = show("Bob");
        // The same entity id now shows as a zombie at the owner's position, so the disguise reuses
        // her id.
        assertTrue(bob.contains("client entity " + alice + ": ZOMBIE world 0.50 64.00 0.50"), bob);
        assertTrue(bob.contains("ARMOR_STAND world 0.50 63.95 0.50 yaw 0.0 pitch 0.0 \"Alice\""), "the name stand above the zombie");
        // The owner's own client must never show the mob or her name stand.
        assertFalse(show("Alice").contains("ZOMBIE") || show("Alice").contains("\"Alice\""), "the owner never sees its own disguise");

        run("left Alice", "tick 3");
        // The fifth field of the first show line starts at 2.50 for the move above, and the groan
        // has to push it past 4.
        assertTrue(Double.parseDouble(run("show Bob").get(0).split(" ")[4]) > 4, "the groan pushes Bob away");

        run("cmd Alice /pg morph remove", "tick 1");
        bob = show("Bob");
        // Removal turns the id back into a player and takes the name stand away as well.
        assertTrue(bob.contains("client entity " + alice + ": PLAYER world") && !bob.contains("ZOMBIE world") && !bob.contains("ARMOR_STAND"), bob);
    }

    @Test
    void playersWhoComeLaterSeeTheMorphAndRemovalOrQuitTakesItFromEveryone() {
        // The morph starts before the other two players join, so it has to be sent to newcomers.
        run("join Alice", "op Alice", "cmd Alice /pg morph pig", "join Bob", "join Carol", "move Bob 5 64 0", "move Carol 5 64 5", "tick 1");
        assertTrue(show("Bob").contains(": PIG world") && show("Carol").contains(": PIG world"), "joined after the morph");
        // Leaving for world1 and coming back must re-send the disguise and the name.
        run("world Bob world1", "world Bob world", "move Bob 5 64 0", "tick 1");
        assertTrue(show("Bob").contains(": PIG world") && show("Bob").contains("\"Alice\""), "came back to Alice's world");
        assertFalse(show("Alice").contains("PIG world"));

        run("cmd Alice /pg morph remove", "tick 1");
        for (String viewer : new String[] {"Bob", "Carol"}) {
            String shown = show(viewer);
            assertTrue(shown.contains("PLAYER world 0.50 64.00 0.50 yaw 0.0 pitch 0.0 \"Alice\"") && !shown.contains("PIG world") && !shown.contains("ARMOR_STAND"), shown);
        }

        run("cmd Alice /pg morph spider", "tick 1", "quit Alice", "tick 1");
        assertFalse(show("Carol").contains("SPIDER") || show("Carol").contains("Alice"), "quitting takes the spider and its name away");
    }

    @Test
    void theNameLeavesTheWorldItsOwnerLeftAndComesBackWithHer() throws Exception {
        String config = "plugins/ProdigyGadget/configs/core.yml";
        // Removing "- world1" from the core.yml list lets the owner take her morph into world1,
        // which the restart makes take effect.
        write(config, read(config).replace("- world1\n", ""));
        restart();
        run("join Alice", "op Alice", "join Bob", "join Carol", "world Carol world1", "cmd Alice /pg morph blaze", "tick 1");
        run("world Alice world1", "move Alice 20 64 20", "tick 5");
        // A viewer left in the old world no longer sees the name stand.
        assertFalse(show("Bob").contains("\"Alice\""), show("Bob"));
        // In the new world, the stand sits 0.20 below the owner's y of 64.
        assertTrue(show("Carol").contains(": BLAZE world1") && show("Carol").contains("ARMOR_STAND world1 20.00 63.80 20.00"), show("Carol"));
        run("world Alice world", "tick 1");
        assertTrue(show("Bob").contains(": BLAZE world") && show("Bob").contains("\"Alice\""), show("Bob"));
    }

    @Test
    void fishingAndPvpWhileMorphedAreCancelledWhenDisableOnPvpIsOn() throws Exception {
        String config = "plugins/ProdigyGadget/configs/morph.yml";
        // The restart loads disableonpvp as true, which this test depends on.
        write(config, read(config).replace("disableonpvp: false", "disableonpvp: true"));
        restart();
        run("join Alice", "op Alice", "join Bob", "cmd Alice /pg morph pig");
        assertEquals(Collections.singletonList("[Alice] §cYou can't fish with a morph"), run("fish Alice"));
        assertFalse(show("Alice").contains("RAW_FISH"), "the catch is cancelled");

        // This is the second player's id as the owner sees it, used as the target of the hit.
        int bob = id("Alice", "\"Bob\"");
        // The morph-removed message comes first, then the cancelled hit.
        assertEquals(Arrays.asList("[Alice] §cYour morph has been removed", "The hit was cancelled"), run("left Alice entity " + bob));
        run("tick 1");
        assertFalse(show("Bob").contains("PIG world"), "the morph is removed");
        // The morph really is gone, so a second removal finds nothing.
        assertTrue(run("cmd Alice /pg morph remove").contains("[Alice] §cYou do not have any morph !"));
    }

    @Test
    void pvpIsLeftAloneByDefaultAndAnUndisguisedCatchIsKept() {
        run("join Alice", "op Alice", "join Bob", "fish Alice");
        assertTrue(show("Alice").contains("RAW_FISH:0 x1"), "no morph, the catch is kept");
        run("cmd Alice /pg morph pig");
        // With the default config, the hit produces no output and the morph stays on.
        assertEquals(Collections.emptyList(), run("left Alice entity " + id("Alice", "\"Bob\"")), "the hit goes through");
        assertTrue(show("Bob").contains("PIG world"), "the morph stays");
    }
}
