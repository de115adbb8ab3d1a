// Stand-in for the game's ClientboundStopSoundPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public record ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) implements Packet<Object> {
    /**
     * The game's packet lacks this text.
     */
    @Override
    public String toString() { return "stop " + name + " " + source; }
}
