// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.event;

// Kept by custom events, as Bukkit asks; this stand-in finds handlers by their parameter type
public class HandlerList {
}
