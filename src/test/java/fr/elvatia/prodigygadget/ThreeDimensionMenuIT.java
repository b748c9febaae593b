/*
 * Checks the main menu and the 3D selectors: which entries show and to whom, how edits to core.yml
 * change them, how clicks on selector entities open categories, turn pages and start cosmetics,
 * and when the selector closes by itself. Each config edit is written to core.yml and followed by
 * a restart so the plug-in reads it.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 6 and 8: the main menu (3D selector, or 2D when it is off) and the 3D selectors. */
class ThreeDimensionMenuIT extends ServerTest {

    private static final String CORE = "plugins/ProdigyGadget/configs/core.yml";

    @Test
    void mainMenuIsThe3DSelectorOfItsOwnerOrThe2DMenuWhenOff() throws Exception {
        run("join Alice", "op Alice", "join Bob", "cmd Alice /pg open");
        String alice = show("Alice");
        for (String entry : new String[] {"§b§lChoose your cosmetic", "§fParticles", "§5Morphs", "§ePets", "§bGadgets", "§6Moods"}) {
            assertTrue(alice.contains("ARMOR_STAND world") && alice.contains("\"" + entry + "\""), entry);
        }
        // Bob has joined but is shown no armor stand.
        assertFalse(show("Bob").contains("ARMOR_STAND"), "only its owner sees the menu");
        run("cmd Alice /pg open");
        assertFalse(show("Alice").contains("ARMOR_STAND"), "opening it again closes it");
        // After 10 ticks a right click with the held menu item opens the selector again.
        run("tick 10", "right Alice");
        assertTrue(show("Alice").contains("\"§b§lChoose your cosmetic\""), "the menu item opens it");

        // The replace depends on the exact default layout of the Morph entry in core.yml.
        write(CORE, read(CORE).replace("&5Morphs'\n  id: 397\n  data: 1\n  enable: true", "&5Morphs'\n  id: 397\n  data: 1\n  enable: false"));
        restart();
        run("join Alice", "op Alice", "cmd Alice /pg open");
        alice = show("Alice");
        assertTrue(alice.contains("\"§ePets\"") && !alice.contains("\"§5Morphs\""), "Morph.enable: false drops its entry");

        // The Morph edit stays in the file, so the 2D menu checked below also lacks Morphs.
        write(CORE, read(CORE).replace("3D Selector:\n  enable: true", "3D Selector:\n  enable: false"));
        restart();
        run("join Alice", "op Alice", "cmd Alice /pg open");
        alice = show("Alice");
        assertTrue(alice.contains("open: \"§8Choose your cosmetic\"") && alice.contains("\"§ePets\""), alice);
        assertFalse(alice.contains("ARMOR_STAND") || alice.contains("§5Morphs"), alice);
    }

    @Test
    void selectorItemsOpenCategoriesTurnPagesAndStartCosmetics() {
        run("join Alice", "op Alice", "join Bob", "cmd Alice /pg open");
        run("left Alice entity " + id("Alice", "\"§5Morphs\""), "tick 1");
        assertTrue(show("Alice").contains("\"§b§lChoose your morph\""));
        assertFalse(show("Alice").contains("§2Zombie"), "the sixth morph is on page 2");
        run("left Alice entity " + id("Alice", "\"§6next\""), "tick 1");
        String page2 = show("Alice");
        // Page 2 no longer shows page 1 entries such as Pig.
        assertTrue(page2.contains("\"§2Zombie\"") && !page2.contains("\"§dPig\""), page2);
        run("left Alice entity " + id("Alice", "\"§6previous\""), "tick 1");
        assertTrue(show("Alice").contains("\"§dPig\""), "previous turns back to page 1");
        run("left Alice entity " + id("Alice", "\"§dPig\""), "tick 1");
        assertFalse(show("Alice").contains("ARMOR_STAND"), "starting a cosmetic closes the menu");
        // Bob sees a pig entity, so the morph is visible to other players.
        assertTrue(show("Bob").contains("PIG world"), "the morph started");

        run("cmd Alice /pg open", "tick 1");
        run("left Alice entity " + id("Alice", "\"§bGadgets\""), "tick 1");
        run("left Alice entity " + id("Alice", "\"§8BatBlaster\""), "tick 1");
        assertTrue(show("Alice").contains("slot 3: IRON_BARDING:0 x1 \"§8BatBlaster\""), "the gadget started");
    }

    @Test
    void theSelectorClosesOnceItsOwnerIs12BlocksAwayOrInAnotherWorld() throws Exception {
        // The selector sits near z 0.5, so z 12.4 is 11.9 blocks away and z 12.6 is 12.1; 40 ticks
        // give the distance check time to run.
        run("join Alice", "op Alice", "cmd Alice /pg open", "move Alice 0.5 64 12.4", "tick 40");
        assertTrue(show("Alice").contains("\"§5Morphs\""), "11.9 blocks away it stays");
        run("move Alice 0.5 64 12.6", "tick 40");
        assertFalse(show("Alice").contains("ARMOR_STAND"), "12.1 blocks away it closes");
        run("cmd Alice /pg open");
        assertTrue(show("Alice").contains("\"§5Morphs\""), "and opens anew around the player");

        // world1 leaves the blacklist, whose world change would reset everything anyway.
        write(CORE, read(CORE).replace("- world1\n", ""));
        restart();
        // Going to world1 and back closes the selector, so the last /pg open opens it again
        // instead of toggling it shut.
        run("join Alice", "op Alice", "cmd Alice /pg open", "world Alice world1", "tick 40", "world Alice world", "cmd Alice /pg open");
        assertTrue(show("Alice").contains("\"§5Morphs\""), "leaving its world closed it, so it opens anew");
    }
}
