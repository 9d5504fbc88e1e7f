// Stand-in for Minecraft's screen: it receives the player's typed input while it is open.
package net.minecraft;

public class class_437 {
    /**
     * The empty body discards the line, while Minecraft's screens take key and character events.
     */
    public void input(String line) {
    }
}
