package fr.elvatia.prodigygadget;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * How a config file maps onto its fields: each field type read from core.yml, a value of the wrong
 * type kept at its default with a warning, a missing key written back. (A double written as an
 * int: AntiLagIT.)
 */
class ConfigIT extends ServerTest {

    @Test
    void eachFieldTypeIsReadAndAMissingKeyIsWrittenBack() throws Exception {
        String core = read(CommandsIT.CORE);
        write(CommandsIT.CORE, core.replace("3D Selector:\n  enable: true", "3D Selector:\n  enable: false")
                .replace("Glasses color:\n  data: 10", "Glasses color:\n  data: 3")
                .replace("slotPosition: 1", "slotPosition: 5")
                .replace("- world1\n- world2", "- world")
                .replace("name: '&b&lChoose your cosmetic'", "name: '&aMine'")
                .replace("id: 403", "id: book")
                .replace("No Permission message: '&cYou do not have the permission'\n", ""));
        List<String> start = restart();
        assertTrue(start.contains("ProdigyGadget>> Warning: core.yml: \"Item on join.id\" is not a valid int, the value 403 is kept."), start.toString());
        assertTrue(read(CommandsIT.CORE).contains("No Permission message: '&cYou do not have the permission'"));

        // ArrayList: "world" is now blacklisted, so the join gives no item.
        List<String> out = run("join Alice", "op Alice", "tick 10", "show Alice");
        assertFalse(out.toString().contains("ENCHANTED_BOOK"), out.toString());
        // int slot 5 (slot 4); the invalid id kept the enchanted book.
        out = run("cmd Alice /pg menu", "cmd Alice /pg open", "show Alice");
        assertTrue(out.contains("  slot 4: " + MenuItemIT.ITEM), out.toString());
        // boolean: the 2D menu instead of the 3D one; String: its title; byte: the glass colour.
        assertTrue(out.contains("  open: \"§8Mine\" (54 slots)"), out.toString());
        assertTrue(out.contains("    slot 0: STAINED_GLASS_PANE:3 x1 \" \""), out.toString());
        assertTrue(run("join Bob", "cmd Bob /pg open").contains("[Bob] " + CommandsIT.NO_PERMISSION));
    }
}
