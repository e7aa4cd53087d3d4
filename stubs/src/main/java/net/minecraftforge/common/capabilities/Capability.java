// Stand-in of Forge: a capability, the key of data attached to an entity.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
