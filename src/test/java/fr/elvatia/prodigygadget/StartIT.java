/*
 * Checks the first start: the start lines report the configs and both Vault services, all eight
 * config files are written with a leading comment, and an edited core.yml value survives a restart
 * and is used in replies.
 */
package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 1: the server enables the plug-in. */
class StartIT extends ServerTest {

    @Test
    void enablesWritesEveryConfigAndReadsAnEditedValueBack() throws Exception {
        List<String> start = console.drain();
        assertTrue(start.contains("§6ProdigyGadget §7Configs: §2✔"), start.toString());
        assertTrue(start.contains("§6ProdigyGadget §7Vault permission: §2✔"), start.toString());
        assertTrue(start.contains("§6ProdigyGadget §7Vault economy: §2✔"), start.toString());
        for (String name : new String[] {"core", "particle", "gadget", "pet", "mood", "morph", "box", "djstation"}) {
            assertTrue(read("plugins/ProdigyGadget/configs/" + name + ".yml").startsWith("# "), name);
        }
        String core = read("plugins/ProdigyGadget/configs/core.yml");
        assertTrue(core.contains("Welcome to ProdigyGadgetTitanium core configuration"), core);
        assertTrue(core.contains("No Permission message: '&cYou do not have the permission'"), core);

        write("plugins/ProdigyGadget/configs/core.yml", core.replace("&cYou do not have the permission", "&cNot for you"));
        restart();
        // The restart must keep the edited message rather than write the default file again.
        assertTrue(read("plugins/ProdigyGadget/configs/core.yml").contains("&cNot for you"));
        List<String> out = run("join Alice", "cmd Alice /pg gadget paintballgun");
        // Alice is not op yet, so the gadget command is refused with the edited message.
        assertTrue(out.contains("[Alice] §cNot for you"), out.toString());
        for (String alias : new String[] {"/prodigy", "/pg", "/prodigygadget"}) {
            // Once op, every alias must print more than one line.
            assertTrue(run("op Alice", "cmd Alice " + alias).size() > 1, alias);
        }
    }
}
