/*
 * Defines a mood with no update override of its own, so all per-update behavior comes from
 * ProdigyMood. Twenty strings are turned into head ItemStacks once, at class initialization. Each
 * new instance sets its update speed and stayTime, then appends that shared list to its inherited
 * headtextures.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TiredMood extends ProdigyMood {

    /**
     * The first seven entries are distinct. Entries 8 through 20 alternate between two strings, so
     * the tail of heads repeats two items in turn. Removing one of the repeats shortens that
     * alternation without changing which distinct heads exist.
     */
    private static LinkedList<String> key =
            new LinkedList<String>(
                    Arrays.asList("NGRiNGM4ZGZkYzc3OTJkMjRjNTMzNGE1YTJkMWQ0NjdiNmUxMGFiZmFiZDYzN2U0YTgwY2NiMDViOWNjZmJk",
                            "NTA1YzIzNzczMWFlN2E2NGMwNjY4Y2U4ODlkYzZkMWUyMWNmZGJjYzlmYTUxZWZlNDgxNDNlZTQ1NmU0NWE5",
                            "MzZmNTQ5NTk3ZmE1NmJmYjhiZTk3NGZmMmExODg3ZjQ2ODYyM2RiNzc0ZjUxY2E3NjBkZmJhMTcyODQy",
                            "ODg4YTgyNjMxMTJjNGM5MzlkODJhMmRmZDNkOWI5ZTg5NjkyNWQ0MWJmZjc4NjllNTlkZjZiMTkyZDg2ZGQ3",
                            "NjI2ZDk1YTBhY2I0MjI0YWY0ODE4ZGI2NzBiMzZlNWYyMDE5MmE4OWVmYjk2ZmE1YzJiZjBjN2U0M2YyZDdm",
                            "NDYzMTE3MTdlOGMyZDU4ODI5NDJiOTI3OTQxN2I1MTgzMmNiMmEyZjdiMDZmODIxNWI5ZmZmZTcxZjM2MGYy",
                            "ZThjOWM2ZWZhZDljZWU4ZmU3ZDNiNTYzNzBmNjY3NTkzM2RiOWZjZGYyMzZhMWM0OWI2MzQ5MjUxYTRmNWE1Ng==",
                            "N2Q5ZjBmMTllZjE2MWJmYWJhZWFhNDljNTI4ODBiZWNmZTgyZmI5NjJiYmIyMTdkMTc0M2QwZjFiNTNhOTU=",
                            "YTA1OGNlNjFkMWU5YWQ2YjExNWRhMWNiZGY1NmQ5N2UyYTJjYjM4ZTMxZWExNzk0MzFkOTM1NjE2MTYzNTgx",
                            "N2Q5ZjBmMTllZjE2MWJmYWJhZWFhNDljNTI4ODBiZWNmZTgyZmI5NjJiYmIyMTdkMTc0M2QwZjFiNTNhOTU=",
                            "YTA1OGNlNjFkMWU5YWQ2YjExNWRhMWNiZGY1NmQ5N2UyYTJjYjM4ZTMxZWExNzk0MzFkOTM1NjE2MTYzNTgx",
                            "N2Q5ZjBmMTllZjE2MWJmYWJhZWFhNDljNTI4ODBiZWNmZTgyZmI5NjJiYmIyMTdkMTc0M2QwZjFiNTNhOTU=",
                            "YTA1OGNlNjFkMWU5YWQ2YjExNWRhMWNiZGY1NmQ5N2UyYTJjYjM4ZTMxZWExNzk0MzFkOTM1NjE2MTYzNTgx",
                            "N2Q5ZjBmMTllZjE2MWJmYWJhZWFhNDljNTI4ODBiZWNmZTgyZmI5NjJiYmIyMTdkMTc0M2QwZjFiNTNhOTU=",
                            "YTA1OGNlNjFkMWU5YWQ2YjExNWRhMWNiZGY1NmQ5N2UyYTJjYjM4ZTMxZWExNzk0MzFkOTM1NjE2MTYzNTgx",
                            "N2Q5ZjBmMTllZjE2MWJmYWJhZWFhNDljNTI4ODBiZWNmZTgyZmI5NjJiYmIyMTdkMTc0M2QwZjFiNTNhOTU=",
                            "YTA1OGNlNjFkMWU5YWQ2YjExNWRhMWNiZGY1NmQ5N2UyYTJjYjM4ZTMxZWExNzk0MzFkOTM1NjE2MTYzNTgx",
                            "N2Q5ZjBmMTllZjE2MWJmYWJhZWFhNDljNTI4ODBiZWNmZTgyZmI5NjJiYmIyMTdkMTc0M2QwZjFiNTNhOTU=",
                            "YTA1OGNlNjFkMWU5YWQ2YjExNWRhMWNiZGY1NmQ5N2UyYTJjYjM4ZTMxZWExNzk0MzFkOTM1NjE2MTYzNTgx",
                            "N2Q5ZjBmMTllZjE2MWJmYWJhZWFhNDljNTI4ODBiZWNmZTgyZmI5NjJiYmIyMTdkMTc0M2QwZjFiNTNhOTU="));

    private static LinkedList<ItemStack> heads = new LinkedList<>();
    static{
        // Runs after key is initialized, in textual order, so heads ends with twenty ItemStacks at
        // the same positions as their strings. An exception from convertSkull here aborts class
        // initialization.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    public TiredMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FAST);
        stayTime = 5;
        // Adds all twenty shared heads, repeats included, each time a TiredMood is constructed.
        headtextures.addAll(heads);

    }
}
