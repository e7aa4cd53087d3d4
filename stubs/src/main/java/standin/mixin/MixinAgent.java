// Stand-in host: Java agent that applies mixins as Forge's loader does, with the real Mixin library.
package standin.mixin;

import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Arrays;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Patches classes through a Java agent's class-file transformer instead of Forge's ModLauncher
 * transformation service.
 */
public final class MixinAgent {
    private static final PrintStream ERR = System.err; // the real stderr: Surefire swaps System.err for a buffered channel
    private static final String[] SKIP = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "standin/mixin/"};

    public static void premain(String args, Instrumentation inst) {
        try {
            start(args, inst);
        } catch (Throwable t) {
            fail("cannot start", t);
        }
    }

    private static void fail(String what, Throwable t) {
        ERR.println("[stand-in mixin agent] " + what + ", halting:");
        t.printStackTrace(ERR);
        ERR.flush();
        Runtime.getRuntime().halt(1);
    }

    private static void start(String args, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        // Unlike Forge, which finds mixin configs through each mod's metadata, configs come here
        // as the agent's comma-separated argument, and each must be marked required.
        for (String raw : (args == null ? "" : args).split(",")) {
            String name = raw.trim();
            Mixins.addConfiguration(name);
            if (Mixins.getConfigs().stream().noneMatch(c -> c.getName().equals(name) && c.getConfig().isRequired())) {
                // Mixin skips a failing mixin of a config that is not required: its target would load unpatched
                throw new IllegalStateException(name + " must say \"required\": true");
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || Arrays.stream(SKIP).anyMatch(name::startsWith)) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == null || Arrays.equals(out, bytes) ? null : out;
                } catch (Throwable t) {
                    fail("cannot transform " + name, t);
                    return null;
                }
            }
        });
    }
}
