package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Job 18 Anti-lag: checked once a minute (MIN_01, 1200 ticks). The stand-in runs at a steady 20
 * TPS, so the test makes that count as lag by raising AntiLag.tps to 20.
 */
class AntiLagIT extends ServerTest {

    static final String LAG = "§cWe are sorry your cosmetics have been disabled due to the server lag.";

    @Test
    void lagAtTheMinuteCheckResetsEveryPlayersCosmetics() throws Exception {
        run("join Alice", "op Alice", "join Bob", "op Bob", "cmd Alice /pg mood happy", "cmd Bob /pg mood happy");
        assertFalse(run("tick 1200").toString().contains(LAG), "20 TPS is above the default 17");

        // Written as a plain 20 (an int in YAML), the double threshold is 20.0: 20 TPS is at it.
        write(CommandsIT.CORE, read(CommandsIT.CORE).replace("tps: 17.0", "tps: 20"));
        run("cmd Alice /pg reload");
        assertFalse(run("tick 1199").toString().contains(LAG), "no check before the next minute");
        assertTrue(run("show Alice").stream().anyMatch(l -> l.startsWith("  helmet: ")));
        List<String> out = run("tick 1");
        assertTrue(out.containsAll(Arrays.asList("[Alice] " + LAG, "[Bob] " + LAG)), out.toString());
        assertEquals(0, run("show Alice", "show Bob").stream().filter(l -> l.startsWith("  helmet: ")).count());
    }
}
