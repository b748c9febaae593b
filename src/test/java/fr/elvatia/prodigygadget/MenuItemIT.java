/*
 * Checks the menu item that opens the 3D selector: its delayed arrival in slot 0, that it stays
 * put unless core.yml makes it throwable, and that /pg menu gives it back only once. Another test
 * sends a player into world1 and checks that the item and every cosmetic slot are taken away.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 5 Menu item, and job 19 World change into a blacklisted world. */
class MenuItemIT extends ServerTest {

    /**
     * This is the expected text of the slot line as show prints it, including the stack size of
     * 30.
     */
    static final String ITEM = "ENCHANTED_BOOK:0 x30 \"§6§lProdigyGadget §c(Open 3D selector menu)\"";

    @Test
    void theItemIsGivenInItsSlotAndKeptUnlessThrowable() throws Exception {
        run("join Alice", "op Alice");
        assertFalse(run("tick 9", "show Alice").contains("  slot 0: " + ITEM), "given 10 ticks after the join");
        // The item appears 10 ticks after the join, not 9.
        assertTrue(run("tick 1", "show Alice").contains("  slot 0: " + ITEM));

        // Not throwable (the default): dropping or moving it leaves it where it is.
        List<String> out = run("drop Alice", "click Alice 36", "show Alice", "entities");
        assertTrue(out.contains("  slot 0: " + ITEM), out.toString());
        assertFalse(out.toString().contains("cursor") || out.toString().contains("DROPPED_ITEM"), out.toString());

        // /pg menu gives it back in its slot, once.
        out = run("hold Alice 4", "cmd Alice /pg menu", "show Alice");
        // /pg menu, called from another held slot, must not add a second copy; it puts the item
        // back in slot 0.
        assertEquals(1, out.stream().filter(l -> l.contains(ITEM)).count(), out.toString());
        assertTrue(out.contains("  slot 0: " + ITEM), out.toString());

        // The core path is shared with CommandsIT. /pg reload applies the new throwable value
        // without a restart.
        write(CommandsIT.CORE, read(CommandsIT.CORE).replace("throwable: false", "throwable: true"));
        out = run("cmd Alice /pg reload", "hold Alice 0", "drop Alice", "show Alice", "entities");
        assertFalse(out.contains("  slot 0: " + ITEM), out.toString());
        // Once throwable, a drop leaves the item as a dropped entity in the world.
        assertTrue(out.stream().anyMatch(l -> l.contains(" DROPPED_ITEM world ")), out.toString());
    }

    @Test
    void enteringABlacklistedWorldTakesTheItemAndResetsTheCosmetics() {
        run("join Alice", "op Alice", "tick 10", "cmd Alice /pg mood happy", "cmd Alice /pg gadget paintballgun", "tick 5");
        List<String> out = run("show Alice");
        assertTrue(out.contains("  slot 0: " + ITEM) && out.contains("  slot 3: GOLD_BARDING:0 x1 \"§ePaintballGun\""), out.toString());

        // world1 is on the blacklist in the default core.yml; other tests remove its "- world1"
        // line to allow it.
        out = run("world Alice world1", "tick 10", "show Alice");
        assertTrue(out.get(0).startsWith("Alice: world1 "), out.toString());
        // No slot or helmet line is left: the menu item, the gadget and the mood's head are all
        // gone.
        assertFalse(out.stream().anyMatch(l -> l.startsWith("  slot ") || l.startsWith("  helmet")), out.toString());
    }
}
