/*
 * Drives a running server through scripted command strings to check treasure-chest boxes end to
 * end: placing one, the menu that shows only near it, buying with money, opening once despite
 * double clicks, the reward drawn, and what comes back after a restart. Each test acts through run
 * and checks state through show output and the YAML files the plugin writes. Purchases and
 * openings go through choose, which attacks the item or entity shown with a given text and then
 * runs one tick so the click is handled. The helper odds rewrites box.yml before a restart so that
 * a chest can draw only one kind of reward.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 16: treasure-chest boxes, bought with Vault money and opened for a random reward. */
class BoxIT extends ServerTest {

    @Test
    void setWalkNearBuyOpenComeBackAfterRestartAndRemove() throws Exception {
        // The box is set where Alice stands, the block later shown at 0.50 64.00 0.50. From 20
        // blocks away no menu appears even after 40 ticks; at 2 blocks it shows within 10.
        run("join Alice", "op Alice", "cmd Alice /pg treasurechest set", "move Alice 20 64 0", "tick 40");
        assertFalse(show("Alice").contains("Choose your chest"));
        run("move Alice 2 64 0", "tick 10");
        assertTrue(show("Alice").contains("Choose your chest"));

        // With 150 the ruby chest is bought and 50.0 is left, so it costs 100 here, and the stored
        // ruby count becomes 1.
        run("money Alice 150");
        choose("Alice", "Ruby");
        assertTrue(choose("Alice", "Confirm").contains("[Alice] You purchased a ruby chest"));
        assertTrue(show("Alice").contains("balance: 50.0"));
        assertTrue(read("plugins/ProdigyGadget/players.yml").contains("ruby: 1"));

        choose("Alice", "Ruby");
        int confirm = id("Alice", "Confirm");
        // Both attacks come before the tick that handles them, so they land together; the count
        // going from 1 to 0, and not lower, shows that only one chest opened.
        run("left Alice entity " + confirm, "left Alice entity " + confirm, "tick 1");
        assertTrue(read("plugins/ProdigyGadget/players.yml").contains("ruby: 0"), "two quick clicks open one chest");
        // 101 more ticks let the opening animation reach its gold blocks.
        run("tick 101");
        assertTrue(show("Alice").contains("GOLD_BLOCK"), "the gold blocks of the animation");
        // An op has every pet and particle, so the reward is money or gadget ammo.
        assertTrue(!show("Alice").contains("balance: 50.0") || read("plugins/ProdigyGadget/players.yml").contains("gadget:"));

        // Stopped while the chest opens: the box is removed without error.
        restart();
        // Fifty ticks after rejoining, the box entity is back at the block centre, 0.50 64.00
        // 0.50.
        run("join Alice", "op Alice", "tick 50");
        assertTrue(show("Alice").contains("SHULKER world 0.50 64.00 0.50"));
        // Alice was inside the chest opening when the server stopped; quitting and rejoining must
        // free her so the menu shows again.
        run("quit Alice", "join Alice", "tick 50");
        assertTrue(show("Alice").contains("Choose your chest"), "a quitting player is cleared from the box");

        // In remove mode, attacking the shulker deletes the box and its saved location.
        run("cmd Alice /pg treasurechest remove", "left Alice entity " + id("Alice", "SHULKER"), "tick 10");
        assertFalse(show("Alice").contains("SHULKER"));
        assertFalse(read("plugins/ProdigyGadget/ProdigyBox.yml").contains("location"));
    }

    @Test
    void purchaseWithoutEnoughMoneyIsRefused() throws Exception {
        // Alice is not op here and has 199, which is not enough for a gold chest.
        run("join Alice", "cmd Alice /pg treasurechest set", "tick 10", "money Alice 199");
        choose("Alice", "Gold");
        // An empty output means the refusal sends no chat message.
        assertEquals("[]", choose("Alice", "Confirm").toString());
        assertTrue(show("Alice").contains("balance: 199.0"));
        assertTrue(show("Alice").contains("§aConfirm"), "the purchase screen stays");
        assertFalse(read("plugins/ProdigyGadget/players.yml").contains("gold"));
    }

    @Test
    void rewardGrantsANonOpPlayerAPetOrParticleHeLacksElseMoneyOrAmmo() throws Exception {
        String box = read("plugins/ProdigyGadget/configs/box.yml");
        // Gold chests can now draw only pets and diamond chests only particles; the restart makes
        // the edited file take effect.
        write("plugins/ProdigyGadget/configs/box.yml", odds(odds(box, "goldchest", "Pet"), "diamondchest", "Particle"));
        restart();
        run("join Bob", "cmd Bob /pg treasurechest set", "tick 10", "money Bob 900");
        // Every pet but nyancat is granted, so nyancat is the only pet Bob can draw.
        for (String pet : new String[] {"bodyguard", "djcreeper", "dracula", "elf", "partysheep", "astronaut", "ghost", "snowgolem"}) {
            run("perm Bob prodigygadget.pet." + pet);
        }
        // Every particle but cloud is granted, so cloud is the only one left to draw.
        for (String particle : new String[] {"aureole", "bloodhelix", "enderaura", "fairy", "flamering", "frostlord", "knowledge", "magicspiral",
                "shadowwalk", "wings", "firework", "santa", "devil", "mage", "yingyang", "meteor", "deathless"}) {
            run("perm Bob prodigygadget.particle." + particle);
        }
        buyAndOpen("Gold");
        assertTrue(run("cmd Bob /pg pet nyancat", "tick 5", "entities").toString().contains("OCELOT"), "the pet drawn is the one he lacked");
        buyAndOpen("Diamond");
        // An empty output means Bob now has the cloud particle.
        assertEquals("[]", run("cmd Bob /pg particle cloud").toString(), "the particle drawn is the one he lacked");
        // With every pet now owned, the third chest must fall back; the three purchases use up the
        // 900, so a balance other than 0.0 means a money reward.
        buyAndOpen("Gold");
        // No pet is left to draw: money or gadget ammo instead.
        assertTrue(!show("Bob").contains("balance: 0.0") || read("plugins/ProdigyGadget/players.yml").contains("gadget:"));
    }

    @Test
    void removedBoxesStayRemovedAndTheOthersComeBack() throws Exception {
        run("join Alice", "op Alice");
        // One box at x 20 and one at x 40.
        for (int x : new int[] {20, 40}) run("move Alice " + x + " 64 0", "cmd Alice /pg treasurechest set");
        // The box at 20 is removed, then a third is set at 60, so the saved list is edited between
        // two additions.
        run("cmd Alice /pg treasurechest remove", "left Alice entity " + id("Alice", "SHULKER world 20.50"), "tick 1",
                "move Alice 60 64 0", "cmd Alice /pg treasurechest set");
        restart();
        run("join Alice", "op Alice", "tick 50");
        String shown = show("Alice");
        // After the restart only the boxes at 40 and 60 come back.
        assertTrue(shown.contains("SHULKER world 40.50") && shown.contains("SHULKER world 60.50") && !shown.contains("SHULKER world 20.50"), shown);

        // A second removal and restart must keep that one removed too, leaving only 60.
        run("cmd Alice /pg treasurechest remove", "left Alice entity " + id("Alice", "SHULKER world 40.50"), "tick 1");
        restart();
        run("join Alice", "tick 50");
        shown = show("Alice");
        assertTrue(shown.contains("SHULKER world 60.50") && !shown.contains("SHULKER world 40.50"), shown);
    }

    @Test
    void twoNeighbouringBoxesAreBothRemovedWithTheirMenus() throws Exception {
        // Boxes at x 0 and x 4 with Alice at x 2 between them, near both, so both menus show
        // before remove mode starts.
        run("join Alice", "op Alice", "cmd Alice /pg treasurechest set", "move Alice 4 64 0", "cmd Alice /pg treasurechest set",
                "move Alice 2 64 0", "tick 10", "cmd Alice /pg treasurechest remove");
        run("left Alice entity " + id("Alice", "SHULKER world 0.50"), "tick 10", "left Alice entity " + id("Alice", "SHULKER world 4.50"), "tick 10");
        String shown = show("Alice");
        // Neither shulker nor any Gold menu item may be left behind.
        assertFalse(shown.contains("SHULKER") || shown.contains("Gold"), shown);
        assertFalse(read("plugins/ProdigyGadget/ProdigyBox.yml").contains("location"));
    }

    /** The box config with every probability of this chest at 0 but the one kept at 1. */
    private static String odds(String yml, String chest, String kept) {
        // The block runs from the chest's key to the next "chest:" after it, which falls inside
        // the following chest's key; since the rest is appended unchanged, the text rejoins
        // exactly.
        int from = yml.indexOf(chest + ":");
        int to = yml.indexOf("chest:", from + chest.length() + 1);
        // Each probability line in the block, such as "probabilityPet: 0.25", becomes
        // "probabilityPet: 0.0"; the group keeps the key name.
        String block = yml.substring(from, to).replaceAll("(probability\\w+): [0-9.]+", "$1: 0.0");
        // Then only the kept key is set back, to 1.0, so that reward is certain.
        return yml.substring(0, from) + block.replace("probability" + kept + ": 0.0", "probability" + kept + ": 1.0") + yml.substring(to);
    }

    /** Bob buys a chest of this kind and opens it; the animation runs to its end. */
    private void buyAndOpen(String kind) {
        // The first kind and Confirm buy a chest, the second pair opens it, as in the first test.
        for (String text : new String[] {kind, "Confirm", kind, "Confirm"}) choose("Bob", text);
        // 220 ticks let the opening animation finish and the reward be given.
        run("tick 220");
    }

    /** Attacks the box item (or entity) the player is shown with this text, then runs the click. */
    private List<String> choose(String player, String text) {
        return run("left " + player + " entity " + id(player, text), "tick 1");
    }
}
