// Stand-in for Forge's IEventBus: the mod only hands one on.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
