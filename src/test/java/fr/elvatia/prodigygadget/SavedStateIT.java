/*
 * Checks that what a player owns and wears is kept in players.yml across a rejoin, a restart, the
 * periodic backup and the stop, that reset empties it, and that chest rewards follow the weights
 * in box.yml. Most tests first buy a gold chest through buyGoldChest, then drive the server with
 * console lines and read players.yml directly or inspect a client view. Emptying players.yml
 * before ticking on shows exactly when the plug-in writes it again.
 */
package fr.elvatia.prodigygadget;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The player database: jobs 15 Saved state, 4 Reset and 21 Stop, the backup every 8 minutes
 * (MIN_08, 9600 ticks), and the weights that choose a chest's reward.
 */
class SavedStateIT extends ServerTest {

    static final String PLAYERS = "plugins/ProdigyGadget/players.yml";
    static final String RESTORED = "[Alice] §bYour cosmetics have been restored !";

    @Test
    void cosmeticsComeBackAfterARejoin() throws Exception {
        run("join Alice", "op Alice", "cmd Alice /pg mood happy", "cmd Alice /pg gadget paintballgun", "tick 5", "quit Alice");
        // On rejoin the only line printed is the restore message, so the mood and gadget picked
        // before quitting were stored.
        assertEquals(Collections.singletonList(RESTORED), run("join Alice"));
        List<String> out = run("tick 5", "show Alice");
        assertTrue(out.stream().anyMatch(l -> l.startsWith("  helmet: SKULL_ITEM:3")), out.toString());
        assertTrue(out.contains("  slot 3: GOLD_BARDING:0 x1 \"§ePaintballGun\""), out.toString());
    }

    @Test
    void chestCountsSurviveARestart() throws Exception {
        run("join Alice", "op Alice");
        buyGoldChest();
        // The purchase reaches the file at once, before any backup tick.
        assertTrue(read(PLAYERS).contains("gold: 1"), read(PLAYERS));
        restart();
        // After the restart Alice rejoins and walks back to the box at 3 64 0.5 so its entities
        // show again.
        run("join Alice", "move Alice 3 64 0.5", "tick 20");
        List<String> out = run("left Alice entity " + id("Alice", "§6§lGold"), "tick 2", "show Alice");
        // An open entry for the gold chest means the count of 1 was read back from the file.
        assertTrue(out.stream().anyMatch(l -> l.endsWith("\"§5§lOpen §6§lgold's chest\"")), out.toString());
    }

    @Test
    void theBackupEveryEightMinutesAndTheStopWriteTheCachedCounts() throws Exception {
        run("join Alice", "op Alice");
        buyGoldChest();
        write(PLAYERS, "");
        // buyGoldChest used 29 ticks, so 9600 - 1 - 29 = 9570 more ticks bring the total to 9599,
        // one short of the backup.
        run("tick " + (9600 - 1 - BUY_TICKS));
        assertEquals("", read(PLAYERS));
        // The 9600th tick runs the backup, which writes the cached count into the emptied file.
        run("tick 1");
        assertTrue(read(PLAYERS).contains("gold: 1"), read(PLAYERS));

        // Stop: the players are saved with what they wear, the held DJ station is cleared, the box is removed.
        write(PLAYERS, "");
        run(CommandsIT.DJ_SESSION);
        run("cmd Alice /pg mood happy");
        // The player is taken before the stop so its client view can still be checked afterwards.
        Player alice = console.server().getPlayer("Alice");
        console.stop();
        assertTrue(read(PLAYERS).contains("gold: 1"), read(PLAYERS));
        assertTrue(read(PLAYERS).contains("mood: HappyMood"), read(PLAYERS));
        List<String> stands = console.server().getWorld("world").getEntities().stream().map(Entity::getCustomName).collect(Collectors.toList());
        // The list holding one name means the world keeps a single entity, the join stand.
        assertEquals(Collections.singletonList("§aClick to join"), stands);
        assertFalse(alice.getClientView().getEntities().values().stream().anyMatch(s -> s.type.equals("SHULKER")));
    }

    @Test
    void resetEmptiesThePlayerDatabase() throws Exception {
        run("join Alice", "op Alice");
        buyGoldChest();
        assertEquals(Collections.singletonList("[Alice] §bReset completed."), run("cmd Alice /pg reset"));
        // Reset replies once and leaves players.yml empty right away.
        assertEquals("", read(PLAYERS));
        run("quit Alice");
        assertFalse(read(PLAYERS).contains("gold"), "the cached counts are emptied too: " + read(PLAYERS));
    }

    @Test
    void aChestRewardIsDrawnByWeightsThatNeedNotAddUpToOne() throws Exception {
        String box = "plugins/ProdigyGadget/configs/box.yml";
        // The replace depends on the exact default text of box.yml; it sets the ammo weight to
        // 0.01 and the money weight to 0.
        write(box, read(box).replace("probabilityAmmo: 0.7\n    probabilityMoney: 0.5", "probabilityAmmo: 0.01\n    probabilityMoney: 0"));
        restart();
        run("join Alice", "op Alice");
        buyGoldChest();
        run("left Alice entity " + id("Alice", "§6§lGold"), "tick 2");
        run("left Alice entity " + id("Alice", "§aConfirm"), "tick 2");
        // Gadget ammo (5 to 10 of one gadget), never the money of weight 0.
        Matcher ammo = Pattern.compile("gadget:\\s+\\w+: (\\d+)").matcher(read(PLAYERS));
        assertTrue(ammo.find(), read(PLAYERS));
        assertTrue(Integer.parseInt(ammo.group(1)) >= 5 && Integer.parseInt(ammo.group(1)) <= 10, read(PLAYERS));
        // 800.0 is 1000 less the 200 paid for the chest, so no money reward was added.
        assertTrue(run("show Alice").contains("  balance: 800.0"));
    }

    /**
     * 5 + 20 + 2 + 2 ticks run by buyGoldChest.
     */
    static final int BUY_TICKS = 29;

    /** Sets a box at the spawn, walks Alice to it and buys a gold chest for 200 of her 1000; BUY_TICKS ticks. */
    private void buyGoldChest() {
        run("money Alice 1000", "cmd Alice /pg treasurechest set", "tick 5", "move Alice 3 64 0.5", "tick 20");
        run("left Alice entity " + id("Alice", "§6§lGold"), "tick 2");
        List<String> out = run("left Alice entity " + id("Alice", "§aConfirm"), "tick 2");
        assertTrue(out.contains("[Alice] You purchased a gold chest"), out.toString());
    }
}
