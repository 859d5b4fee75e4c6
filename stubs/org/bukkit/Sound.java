// Stand-in for the server API's Sound: only its type is used.
package org.bukkit;

public enum Sound {
}
