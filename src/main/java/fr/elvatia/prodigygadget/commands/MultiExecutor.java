/*
 * Dispatches one command to each registered executor in insertion order and merges their answers
 * into one result; callers see the list only through a read-only view.
 */
package fr.elvatia.prodigygadget.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MultiExecutor implements CommandExecutor {

	private List<CommandExecutor> executors = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Stays null until an executor answers; one false wins over any true, every executor still
		// runs, and an empty list yields false.
		Boolean result = null;
		for (CommandExecutor executor : executors) {
			if (!(executor.onCommand(sender, command, label, args)))
				result = false;
			else if (result == null)
				result = true;
		}
		return result == null ? false : result;
	}


	public void addExecutor(CommandExecutor executor) {
		executors.add(executor);
	}


	public void removeExecutor(CommandExecutor executor) {
		executors.remove(executor);
	}


	public List<CommandExecutor> getExecutors() {
		return Collections.unmodifiableList(executors);
	}
}
