/*
 * Checks the 2D menus opened by /pg open. Before each test, the 3D selector is switched off by
 * rewriting core.yml and restarting the server. The tests click inventory slots by number and then
 * read the menu title and slot lines from show, or the entity list, to see what each entry did.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 7: the 2D menus, opened by /pg open when the 3D selector is off. */
class MenuIT extends ServerTest {

    @BeforeEach
    void turnThe3DSelectorOff() throws Exception {
        String core = read("plugins/ProdigyGadget/configs/core.yml");
        // The search text must match the file exactly, including the newline and the two-space
        // indent; otherwise replace changes nothing and the selector stays on.
        write("plugins/ProdigyGadget/configs/core.yml", core.replace("3D Selector:\n  enable: true", "3D Selector:\n  enable: false"));
        restart();
    }

    @Test
    void openACategoryStartACosmeticStopItAndGoBack() {
        run("join Alice", "op Alice", "cmd Alice /pg open");
        assertTrue(show("Alice").contains("open: \"§8Choose your cosmetic\""));
        // Slot 22 of the main menu opens the category whose slot 12 holds the NyanCat entry.
        run("click Alice 22");
        assertTrue(show("Alice").contains("slot 12: COOKED_FISH:0 x1 \"§dNyanCat\""));
        run("click Alice 12", "tick 5");
        assertTrue(run("entities").toString().contains("OCELOT"), "the nyancat entry spawns the pet");

        // Reopening and entering the same category leads to slot 40, which stops the pet, and slot
        // 38, which goes back.
        run("cmd Alice /pg open", "click Alice 22", "click Alice 40", "tick 5");
        assertFalse(run("entities").toString().contains("OCELOT"), "stop removes the pet");
        run("click Alice 38");
        assertTrue(show("Alice").contains("open: \"§8Choose your cosmetic\""), "back rebuilds the main menu");
    }

    @Test
    void anEntryNeedsItsPermission() {
        // The second player has only the open permission, so slot 15 of the category behind slot
        // 23 must be refused.
        run("join Alice", "join Bob", "perm Bob prodigygadget.global.open", "tick 50", "cmd Bob /pg open", "click Bob 23");
        assertTrue(run("click Bob 15").contains("[Bob] §cYou do not have the permission"));
        assertFalse(show("Alice").contains("CREEPER"));

        run("perm Bob prodigygadget.morph.electrifiedcreeper", "cmd Bob /pg open", "click Bob 23");
        // Empty output means no error message once the morph permission has been granted.
        assertTrue(run("click Bob 15", "tick 5").isEmpty());
        assertTrue(show("Alice").contains("CREEPER"), "Alice sees Bob as the creeper");
    }
}
