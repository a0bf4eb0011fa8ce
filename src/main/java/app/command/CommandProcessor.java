/*
 * Declares one method that takes a command string and a Signature and returns a boolean result.
 */
package app.command;

import signature.Signature;

public interface CommandProcessor {
    boolean processCommand(String command, Signature signature);
}
