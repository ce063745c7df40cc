package com.oasissdk.common;

/**
 * The game's listener passed to exit; the LD exit screen ends the game itself.
 */
public interface ExitListener {
}
