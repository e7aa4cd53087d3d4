// Stand-in of Forge: when a key mapping is active (type only).
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
