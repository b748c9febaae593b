/*
 * Drives a test server through text commands to check gadgets from end to end: giving them with
 * /pg gadget, using them with a right click, the cooldown, removal, permissions and the configured
 * slot. Each test sends commands through run and reads back the text of show, entities and block.
 * It uses count to count matching lines and heard to add up sound repeats. Timing is measured in
 * ticks, so every assertion depends on the sum of the tick commands before it, with 20 ticks
 * making one second of cooldown.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 9: gadgets given by /pg gadget, used with a right click, cooled down and removed. */
class GadgetIT extends ServerTest {

    @Test
    void batBlasterIsGivenUsedCooledDownAndRemoved() {
        // The target player stands four blocks along z from the owner, so the flock reaches him
        // and his position can be checked after the knock-back.
        run("join Alice", "op Alice", "join Bob", "move Bob 0.5 64 4.5", "cmd Alice /pg gadget batblaster");
        // Slot 3 is the zero-based index of the default "Slot Give GadgetConfig: 4"; the config
        // test below moves it to 7 and the item lands in slot 6.
        assertTrue(run("show Alice").contains("  slot 3: IRON_BARDING:0 x1 \"§8BatBlaster\""));

        // Selecting slot 3 makes the gadget the held item, and 3 ticks are enough for all 16 bats
        // of the flock to exist.
        run("hold Alice 3", "right Alice", "tick 3");
        assertEquals(16, count(run("entities"), " BAT "));
        run("tick 10");
        // The check looks for the target's line at exactly his starting coordinates, so any push
        // at all makes it pass.
        assertFalse(run("entities").stream().anyMatch(l -> l.contains("world 0.50 64.00 4.50") && l.endsWith("\"Bob\"")), "Bob knocked back");

        // A right click while the effect is running is refused: the owner hears the leash-knot
        // sound once, and the flock keeps its 16 bats instead of starting over.
        run("right Alice", "tick 1");
        assertEquals(1, heard(run("show Alice"), "ENTITY_LEASHKNOT_PLACE"));
        assertEquals(16, count(run("entities"), " BAT "));
        // This brings the total to 3 + 10 + 1 + 60 = 74 ticks since the first use.
        run("tick 60");
        assertEquals(0, count(run("entities"), " BAT "), "the flock is gone when the effect ends");
        assertTrue(heard(run("show Bob"), "ENTITY_BAT_HURT") > 0);

        // The cooldown counts seconds: one tick before 6 s the use is still refused, at 6 s it starts.
        run("tick 45", "right Alice", "tick 1");
        // Worked timing: 74 + 45 = 119 ticks, one short of the 120 that make 6 s, so this use is
        // refused and the leash-knot count becomes 2.
        assertEquals(2, heard(run("show Alice"), "ENTITY_LEASHKNOT_PLACE"));
        assertEquals(0, count(run("entities"), " BAT "));
        // One more tick reaches 120 ticks, and this time the use starts a new flock.
        run("right Alice", "tick 1");
        assertEquals(16, count(run("entities"), " BAT "), "usable again after 6 s");
        // Removal has to cancel the running flock as well as take the item, which the next two
        // assertions check separately.
        run("cmd Alice /pg gadget remove");
        assertEquals(0, count(run("entities"), " BAT "), "remove ends the running effect");
        assertEquals(0, count(run("show Alice"), "BatBlaster"));
        // With the item gone, a right click starts nothing.
        run("right Alice", "tick 3");
        assertEquals(0, count(run("entities"), " BAT "));
    }

    @Test
    void removeStopsAnEffectThatRunsInItsOwnTask() {
        // The ice blaster runs its effect in a task of its own, so removal has to stop that task
        // too, not only the item.
        run("join Alice", "op Alice", "cmd Alice /pg gadget iceblaster", "hold Alice 3", "right Alice", "tick 5");
        assertTrue(count(run("show Alice"), "HEAD=") > 0, "ice shown");
        // 20 ticks give a task that was still running the time to show ice again, so zero HEAD=
        // lines shows that it stopped.
        run("cmd Alice /pg gadget remove", "tick 20");
        assertEquals(0, count(run("show Alice"), "HEAD="), "no more ice once removed");
    }

    @Test
    void itemLandsInTheConfiguredSlotAndCannotBeDroppedOrMoved() throws Exception {
        // The 20 ticks after the join come before the give. The drop and the click on slot 39 try
        // to throw away and move the item, and neither may leave it on the cursor or on the
        // ground.
        run("join Alice", "op Alice", "tick 20", "cmd Alice /pg gadget tsunami", "hold Alice 3", "drop Alice", "click Alice 39");
        List<String> out = run("show Alice");
        assertTrue(out.contains("  slot 3: INK_SACK:4 x1 \"§3Tsunami\""), out.toString());
        assertEquals(0, count(out, "cursor:"));
        assertEquals(0, count(run("entities"), "DROPPED_ITEM"));

        String config = read("plugins/ProdigyGadget/configs/gadget.yml");
        // The replace matches the default line exactly. A restart is needed for the server to read
        // the new value, and 7 then gives zero-based slot 6.
        write("plugins/ProdigyGadget/configs/gadget.yml", config.replace("Slot Give GadgetConfig: 4", "Slot Give GadgetConfig: 7"));
        restart();
        run("join Alice", "op Alice", "cmd Alice /pg gadget tsunami");
        assertTrue(run("show Alice").contains("  slot 6: INK_SACK:4 x1 \"§3Tsunami\""));
    }

    @Test
    void paintSplashIsShownToEveryoneThenRestoredAfterThreeSeconds() {
        // Yaw 90 faces the owner toward negative x, which is why the checked block below is at x
        // -21.
        run("join Alice", "op Alice", "move Alice 0.5 64 0.5 90 0", "cmd Alice /pg gadget paintballgun", "hold Alice 3", "right Alice", "tick 15");
        List<String> out = run("show Alice");
        // The splash exists only as 5 client-side blocks, and each of them must show wool.
        assertEquals(5, count(out, "client block world"), out.toString());
        assertTrue(out.stream().filter(l -> l.startsWith("  client block")).allMatch(l -> l.contains(": WOOL:")));

        // The second player joins partway through, 60 ticks after the shot, and still receives the
        // same 5 blocks.
        run("join Bob", "tick 45");
        assertEquals(5, count(run("show Bob"), "client block world"), "re-sent to a player who arrives later");
        // At 90 ticks after the shot, both clients have had their blocks restored.
        run("tick 30");
        assertEquals(0, count(run("show Alice"), "client block world"));
        assertEquals(0, count(run("show Bob"), "client block world"));
        // The server block under the splash is still dirt, so the paint was only ever sent to
        // clients.
        assertEquals("world -21 63 0: DIRT:0", run("block world -21 63 0").get(0), "the server block never changed");
    }

    @Test
    void everyPlayerHitByAPaintballShowsHisOwnArmourAgainAfterFiveSeconds() {
        // The second player stands west of the owner, who faces him at yaw 90. The third stands
        // south and is hit once the owner turns to yaw 0.
        run("join Alice", "op Alice", "join Bob", "join Carol", "move Bob -3.5 64 0.5", "move Carol 0.5 64 4.5",
                "move Alice 0.5 64 0.5 90 0", "cmd Alice /pg gadget paintballgun", "hold Alice 3", "right Alice", "tick 20");
        assertTrue(show("Alice").contains("\"Bob\" FEET=LEATHER_BOOTS"), show("Alice"));

        // The second hit comes 23 ticks after the first, so each player's armour needs its own
        // timer.
        run("move Alice 0.5 64 0.5 0 0", "right Alice", "tick 3");
        assertTrue(show("Alice").contains("\"Carol\" FEET=LEATHER_BOOTS"), show("Alice"));
        run("tick 100");
        // After 100 more ticks (5 s), no leather line is left, so the second hit did not reset or
        // drop the first player's restore.
        assertEquals(0, count(run("show Alice"), "LEATHER"), "Bob's armour too, though Carol was hit after him");
    }

    @Test
    void christmasTreeNeedsRoomAndIsTakenDownAfterFifteenSeconds() {
        // At y 63 the tree has no room, so this use must be refused with a message and place
        // nothing.
        run("join Alice", "op Alice", "cmd Alice /pg gadget christmastree", "hold Alice 3", "move Alice 0.5 63 0.5");
        assertTrue(run("right Alice").contains("[Alice] §cTo use this gadget you need more space"));
        assertEquals(0, count(run("show Alice"), "client block world"));

        run("move Alice 0.5 64 0.5", "right Alice", "tick 1");
        List<String> out = run("show Alice");
        // No leash-knot sound is heard, so the refused attempt put no cooldown on this use.
        assertEquals(0, heard(out, "ENTITY_LEASHKNOT_PLACE"), "a refused start does not cool down");
        assertTrue(out.contains("  client block world 0 64 3: LOG:1"), out.toString());
        assertTrue(out.contains("  client block world 0 71 3: GLOWSTONE:0"));
        // The tree is made of client-side blocks from y 64 to the glowstone at y 71, plus 2 armour
        // stands.
        assertEquals(2, count(out, "ARMOR_STAND"));

        // 300 ticks is 15 s, after which every tree block and stand is gone from the client.
        run("tick 300");
        out = run("show Alice");
        assertEquals(0, count(out, "client block world"), out.toString());
        assertEquals(0, count(out, "ARMOR_STAND"));
    }

    @Test
    void humanBombStartsWithAFullFuseOnTheNextUse() {
        run("join Alice", "op Alice", "join Bob", "move Bob 0.5 64 2.5", "cmd Alice /pg gadget humanbomb", "hold Alice 3", "right Alice", "tick 1");
        // The entity id is the first space-separated field of the target player's entities line.
        String bob = run("entities").stream().filter(l -> l.endsWith("\"Bob\"")).findFirst().get().split(" ")[0];
        // A left click on the target hands him the bomb, and after 420 ticks (21 s) he has heard
        // exactly one explosion.
        run("left Alice entity " + bob, "tick 420");
        assertEquals(1, heard(run("show Bob"), "ENTITY_GENERIC_EXPLODE"));

        // On the next use, 21 ticks pass with no explosion and the hint is shown, so the fuse did
        // not carry over from the earlier bomb.
        run("right Alice", "tick 21");
        List<String> out = run("show Alice");
        assertEquals(0, heard(out, "ENTITY_GENERIC_EXPLODE"), out.toString());
        assertTrue(out.contains("  client action bar: \"§cHit another player to give him the bomb\""));
    }

    @Test
    void noPermissionAndUnknownNamesGiveNothing() {
        run("join Bob");
        // Without the permission, the command answers with an error and gives no item.
        assertTrue(run("cmd Bob /pg gadget batblaster").contains("[Bob] §cYou do not have the permission"));
        assertEquals(0, count(run("show Bob"), "BatBlaster"));

        List<String> out = run("cmd Bob /pg gadget nothing");
        // An unknown name prints an error, and then the full list of gadget names in a fixed
        // order.
        assertTrue(out.contains("[Bob] §cError: gadget not found ! "), out.toString());
        assertTrue(out.contains("[Bob] §bGadget list: §3batblaster, iceblaster, paintballgun, tsunami, rocketpig, ghostattack, enderpearltravel,"
                + " partypopper, discoball, nyancat, flamethrower, luckyman, rainbow, humanbomb, christmastree, blackhole, thorinvocator, spacerocket."));
        assertTrue(run("cmd Bob /pg gadget remove").contains("[Bob] §cYou do not have any gadget !"));

        // The single per-gadget permission is enough on its own, without op.
        run("perm Bob prodigygadget.gadget.batblaster", "cmd Bob /pg gadget batblaster");
        assertTrue(run("show Bob").contains("  slot 3: IRON_BARDING:0 x1 \"§8BatBlaster\""));
    }

    /**
     * This counts lines that contain part, not how many times part occurs within one line.
     */
    private static int count(List<String> lines, String part) {
        return (int) lines.stream().filter(l -> l.contains(part)).count();
    }

    /** How often the client heard the sound: the sum of the "heard SOUND ... xN" lines of show. */
    private static int heard(List<String> lines, String sound) {
        // Only lines that end in x followed by digits are matched, and the digits are captured.
        // For example, "  heard ENTITY_BAT_HURT ... x3" adds 3, while a line without that ending
        // adds nothing.
        Pattern times = Pattern.compile("^ *heard " + sound + " .*x(\\d+)$");
        int n = 0;
        for (String l : lines) {
            Matcher m = times.matcher(l);
            if (m.matches()) n += Integer.parseInt(m.group(1));
        }
        return n;
    }
}
