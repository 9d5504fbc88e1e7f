// Stand-in for Minecraft's local (client) player.
package net.minecraft;

public class class_746 extends class_1657 {
}
