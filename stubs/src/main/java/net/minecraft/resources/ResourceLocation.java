// Stand-in of Minecraft: a namespaced id such as "jujutsucraft:mastery_domain_expansion".
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        // Here ":x" gives null, where Minecraft reads it as minecraft:x.
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }

    public static ResourceLocation parse(String id) {
        ResourceLocation location = m_135820_(id);
        // Minecraft throws ResourceLocationException here instead.
        if (location == null) throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + id);
        return location;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return parse(namespace + ":" + path); }

    public String toString() { return namespace + ":" + path; }
}
