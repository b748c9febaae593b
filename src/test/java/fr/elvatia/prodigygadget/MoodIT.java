package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/** Job 13 Moods, and the update periods that drive them (FASTER: 5 ticks, TICK: 1). */
class MoodIT extends ServerTest {

    @Test
    void theHelmetCyclesThroughTheMoodsHeadsAndRemoveRestoresIt() {
        run("join Alice", "op Alice", "cmd Alice /pg mood happy");
        assertNull(helmet(run("tick 4", "show Alice")), "the first head comes at the fifth tick");
        run("tick 1");

        // Happy: 4 heads, the next one every 5 ticks, the last one shown 6 times, then again from the first.
        List<String> heads = new ArrayList<>();
        heads.add(helmet(run("show Alice")));
        for (int i = 0; i < 9; i++) heads.add(helmet(run("tick 5", "show Alice")));
        assertEquals(4, new HashSet<>(heads).size(), heads.toString());
        assertEquals(Collections.nCopies(6, heads.get(3)), heads.subList(3, 9), heads.toString());
        assertEquals(heads.get(0), heads.get(9), heads.toString());

        // In love changes its head every tick; switching moods keeps the helmet worn before the first.
        run("cmd Alice /pg mood inlove");
        String first = helmet(run("tick 1", "show Alice"));
        assertNotEquals(first, helmet(run("tick 1", "show Alice")));
        assertEquals(Collections.emptyList(), run("cmd Alice /pg mood remove"));
        assertNull(helmet(run("tick 5", "show Alice")));
        assertEquals(Collections.singletonList("[Alice] §cYou do not have any mood !"), run("cmd Alice /pg mood remove"));
    }

    /** The helmet line of "show", or null. */
    private static String helmet(List<String> show) {
        return show.stream().filter(l -> l.startsWith("  helmet: ")).findFirst().orElse(null);
    }
}
