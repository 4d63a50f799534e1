/*
 * Stands in for Fabric Loader's Mixin set-up (Fabric Loader and its game provider are not served
 * here). A java agent: premain boots Mixin with StandInMixinService, adds prisafen.mixins.json,
 * moves Mixin to its DEFAULT phase and then passes every class under net/minecraft/ through
 * Mixin's transformer as it loads, so the stand-in game runs with the mixins applied.
 * Any failure prints and ends the JVM with exit code 1 (the JVM would drop a transformer's exception).
 */
package net.fabricmc.loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class StandInLoader {
    public static void premain(String args, Instrumentation instrumentation) {
        try {
            System.setProperty("mixin.debug.strict.targets", "true");
            MixinBootstrap.init();
            Mixins.addConfiguration("prisafen.mixins.json");
            // Configs are only selected once Mixin reaches DEFAULT; Fabric Loader moves it there too.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).transformer();
            instrumentation.addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                        ProtectionDomain domain, byte[] bytes) {
                    if (name == null || !name.startsWith("net/minecraft/")) {
                        return null;
                    }
                    try {
                        String dotted = name.replace('/', '.');
                        return transformer.transformClassBytes(dotted, dotted, bytes);
                    } catch (Throwable t) {
                        return fail(t);
                    }
                }
            });
        } catch (Throwable t) {
            fail(t);
        }
    }

    private static byte[] fail(Throwable t) {
        System.err.println("Stand-in loader: Mixin failed");
        t.printStackTrace();
        System.exit(1);
        return null;
    }

    private StandInLoader() {
    }
}
