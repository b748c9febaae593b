/*
 * Checks /pg particle by reading each client's running particle total from show; perTick turns
 * that total into per-tick counts. The tests cover permission, drawing on every tick, a trail
 * while walking, replacement by a second particle, a fairy following its owner into another world,
 * and restoring particles on rejoin.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 10: /pg particle NAME and remove. */
class ParticleIT extends ServerTest {

    /** The particles that player's client has received so far ("show"). */
    private int particles(String player) {
        for (String line : run("show " + player)) {
            // 11 is the length of "particles: ". The first line that contains it is used, and its
            // rest is read as an integer.
            if (line.contains("particles: ")) return Integer.parseInt(line.substring(line.indexOf("particles: ") + 11).trim());
        }
        // This is reached only when no show line carries a particle count.
        throw new AssertionError("no particle count for " + player);
    }

    /** The particles the player receives in each of the next n ticks. */
    private List<Integer> perTick(String player, int n) {
        List<Integer> counts = new ArrayList<>();
        int before = particles(player);
        for (int i = 0; i < n; i++) {
            run("tick 1");
            int now = particles(player);
            // Each entry is the increase over the previous tick; totals of 10, 13 and 17 give [3,
            // 4].
            counts.add(now - before);
            before = now;
        }
        return counts;
    }

    @Test
    void drawnEveryTickTrailWhileWalkingAndRemoveStopsIt() {
        List<String> out = run("join Alice", "join Bob", "cmd Alice /pg particle mage");
        assertTrue(out.contains("[Alice] §cYou do not have the permission"), out.toString());
        // Without the permission, the refused command draws nothing for anyone.
        assertEquals(Arrays.asList(0, 0), perTick("Bob", 2));

        run("op Alice", "cmd Alice /pg particle mage");
        List<Integer> still = perTick("Bob", 10);
        assertTrue(still.stream().allMatch(n -> n > 0), still.toString());

        // Walking, a particle with a type leaves a trail at Alice's feet (1 a tick, sent to her)
        // instead of its effect. The first steps let the move check see her walking.
        run("move Alice 2 64 0.5", "tick 2");
        // The totals are taken once the walk has already been detected, so the next two ticks are
        // pure trail.
        int alice = particles("Alice");
        int bob = particles("Bob");
        run("move Alice 3 64 0.5", "tick 2");
        // Walking draws one trail particle per tick, sent to the owner alone: 2 ticks give +2 for
        // her and nothing for the other player.
        assertEquals(alice + 2, particles("Alice"));
        assertEquals(bob, particles("Bob"));

        run("tick 4", "cmd Alice /pg particle remove");
        // After removal, neither client receives any more particles.
        assertEquals(Arrays.asList(0, 0, 0), perTick("Bob", 3));
        assertEquals(Arrays.asList(0, 0, 0), perTick("Alice", 3));
    }

    @Test
    void aSecondParticleReplacesTheFirst() {
        run("join Alice", "op Alice", "join Bob", "cmd Alice /pg particle wings", "tick 1", "cmd Alice /pg particle aureole");
        // Exactly one particle per tick shows that only the second effect runs and the first was
        // stopped.
        assertEquals(Arrays.asList(1, 1, 1), perTick("Bob", 3));
    }

    @Test
    void aFairyFollowsItsOwnerIntoAnotherWorld() throws Exception {
        String config = "plugins/ProdigyGadget/configs/core.yml";
        // Removing "- world1" lets the owner carry the fairy into world1.
        write(config, read(config).replace("- world1\n", ""));
        restart();
        run("join Alice", "op Alice", "join Carol", "world Carol world1", "cmd Alice /pg particle flamefairy", "tick 5", "world Alice world1");
        List<Integer> there = perTick("Carol", 3);
        // The viewer in world1 receives particles on every tick after the owner arrives.
        assertTrue(there.stream().allMatch(n -> n > 0), there.toString());
    }

    @Test
    void particlesWithTheMenusDefaultsComeBackOnRejoin() {
        run("join Alice", "op Alice", "join Bob");
        for (String name : new String[] {"aureole", "devil", "wings", "flamefairy"}) {
            // Each name is tried in turn, with a tick so that it starts before it is measured.
            run("cmd Alice /pg particle " + name, "tick 1");
            List<Integer> before = perTick("Bob", 3);
            assertTrue(before.stream().allMatch(n -> n > 0), name + " " + before);
            List<String> out = run("quit Alice", "tick 1", "join Alice");
            // The rejoin prints the restored message and must reproduce the same per-tick counts
            // as before the quit.
            assertTrue(out.contains("[Alice] §bYour cosmetics have been restored !"), out.toString());
            assertEquals(before, perTick("Bob", 3), name);
        }
    }
}
