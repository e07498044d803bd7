// Bukkit API stand-in: no registry here serves it.
package org.bukkit.command;

public class ConsoleCommandSender {
    public void sendMessage(String message) {
        System.out.println(message.replaceAll("\u00a7.", ""));
    }
}
