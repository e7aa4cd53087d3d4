// Stand-in of Forge: a registry (type only).
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
}
