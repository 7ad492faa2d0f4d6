package org.bukkit;

/**
 * Stand-in of the Bukkit API: a place in the world; the stand-in has no world, so it holds nothing.
 */
public class Location {
}
