/*
 * Checks /pg pet: the pet and its name stand spawn, the pet acts on nearby players, follows its
 * owner by walking or by teleport, and is despawned by removal or replaced by a second pet.
 * Positions are read as the x field of entities lines through x, which requires exactly one
 * matching line.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 11: /pg pet NAME and remove. */
class PetIT extends ServerTest {

    /** The "entities" lines that contain text. */
    private List<String> entities(String text) {
        return run("entities").stream().filter(line -> line.contains(text)).collect(Collectors.toList());
    }

    /** The x of the only entity line that contains text ("ID TYPE WORLD X Y Z ..."). */
    private double x(String text) {
        List<String> lines = entities(text);
        assertEquals(1, lines.size(), lines.toString());
        // In the line "ID TYPE WORLD X ...", the x value is field index 3.
        return Double.parseDouble(lines.get(0).split(" ")[3]);
    }

    @Test
    void spawnsWithItsNameStandFollowsDoesItsEffectAndRemoveDespawnsIt() {
        run("join Alice", "op Alice", "join Bob", "move Bob 2 64 0.5", "cmd Alice /pg pet bodyguard", "tick 1");
        // The golem spawns one block along x and z from the owner at 0.5 64 0.5, and its name
        // stand sits 2.70 above it.
        assertEquals(1, entities("IRON_GOLEM world 1.50 64.00 1.50").size());
        assertEquals(1, entities("ARMOR_STAND world 1.50 66.70 1.50 yaw 0.0 pitch 0.0 \"Alice's §aBodyGuard\"").size());

        // The body guard pushes Bob away from Alice.
        run("tick 20");
        // The second player started at x 2, so x above 4 means he was pushed away.
        assertTrue(x("\"Bob\"") > 4, entities("\"Bob\"").toString());

        run("move Alice 10.5 64 0.5", "tick 40");
        // After 40 ticks the golem has walked past x 7.4 toward the owner, who is at 10.5.
        assertTrue(x("IRON_GOLEM") > 7.4, entities("IRON_GOLEM").toString());
        // The name stand's x matches the golem's, so the stand moves with the pet.
        assertEquals(x("IRON_GOLEM"), x("BodyGuard"));

        run("cmd Alice /pg pet remove");
        assertEquals(0, entities("IRON_GOLEM").size());
        assertEquals(0, entities("ARMOR_STAND").size());
    }

    @Test
    void startsOnTheNextTickAndASecondPetReplacesTheFirst() {
        // The nyan cat's setPet() needs its field initialisers, which run after the base constructor.
        run("join Alice", "op Alice", "cmd Alice /pg pet nyancat");
        // The pet does not exist on the tick of the command; it appears on the next one.
        assertEquals(0, entities("OCELOT").size());
        run("tick 1");
        assertEquals(1, entities("OCELOT").size());

        run("cmd Alice /pg pet bodyguard", "cmd Alice /pg pet djcreeper", "tick 1");
        List<String> pets = entities("world 1.50");
        // Only the creeper and its stand are left at x 1.50, so the golem was removed when the new
        // pet replaced it.
        assertEquals(2, pets.size(), pets.toString());
        assertTrue(pets.get(0).contains("CREEPER") && pets.get(1).contains("\"Alice's §2DjCreeper\""), pets.toString());
    }

    @Test
    void followsByWalkingWhenNearAndByTeleportWhenFarOrInAnotherWorld() throws Exception {
        String core = read("plugins/ProdigyGadget/configs/core.yml");
        // Removing "- world1" allows the world change at the end of the test.
        write("plugins/ProdigyGadget/configs/core.yml", core.replace("- world1\n", ""));
        restart();
        run("join Alice", "op Alice", "cmd Alice /pg pet elf", "tick 1");

        run("move Alice 3 64 0.5", "tick 5");
        // A 2.5-block move leaves the elf where it was.
        assertEquals(1.5, x("VILLAGER"));
        run("move Alice 8.5 64 0.5", "tick 2");
        double walked = x("VILLAGER");
        // After 8 blocks and 2 ticks, it has walked less than one block.
        assertTrue(walked > 1.5 && walked < 2.5, entities("VILLAGER").toString());
        // Walking does not cover 22 blocks in a tick.
        run("move Alice 30.5 64 0.5", "tick 1");
        // Only a teleport can bring it past x 29.5 in one tick.
        assertTrue(x("VILLAGER") > 29.5, entities("VILLAGER").toString());
        run("world Alice world1", "tick 1");
        // After the owner changes world, the pet is found in world1.
        assertEquals(1, entities("VILLAGER world1").size(), entities("VILLAGER").toString());
    }
}
