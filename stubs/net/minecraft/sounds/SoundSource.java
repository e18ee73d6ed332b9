// Stand-in for Minecraft's SoundSource (the real one is not served here).
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
