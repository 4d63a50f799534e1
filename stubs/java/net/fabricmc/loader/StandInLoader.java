/*
 * Stands in for Fabric Loader (not served here): a java agent that passes every class under net/minecraft/
 * through Mixin's transformer, and exits 1 on any failure (the JVM would drop a transformer's exception).
 * Instances are Mixin's service and property service (META-INF/services); side CLIENT, else "client"
 * mixins are skipped.
 */
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class StandInLoader extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private static final Map<String, Key> PROPERTIES = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) {
        try {
            System.setProperty("mixin.debug.strict.targets", "true");
            MixinBootstrap.init();
            Mixins.addConfiguration("prisafen.mixins.json");
            // Configs are only selected once Mixin reaches DEFAULT; Fabric Loader moves it there too.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = ((StandInLoader) MixinService.getService())
                    .getInternal(IMixinTransformerFactory.class).createTransformer();
            instrumentation.addTransformer((loader, name, redefined, domain, bytes) -> {
                try {
                    return name != null && name.startsWith("net/minecraft/")
                            ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
                } catch (Throwable t) {
                    return fail(t);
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

    @Override public String getName() { return "StandIn"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return Collections.singletonList(Agent.class.getName()); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("standin"); }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

    /** The class as its file holds it (ClassReader throws for a missing one). */
    @Override
    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    /** Mixin's default logger prints nothing: WARN and above go to stderr. */
    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterConsole(name) {
            @Override
            public void log(Level level, String message, Object... params) {
                if (level.compareTo(Level.WARN) <= 0) {
                    super.log(level, message, params);
                }
            }
        };
    }

    // Global properties: each key holds its value.
    @Override public synchronized IPropertyKey resolveKey(String name) { return PROPERTIES.computeIfAbsent(name, n -> new Key()); }
    @Override public void setProperty(IPropertyKey key, Object value) { ((Key) key).value = value; }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public String getPropertyString(IPropertyKey key, String otherwise) { return Objects.toString(getProperty(key), otherwise); }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getProperty(IPropertyKey key, T otherwise) {
        Object value = ((Key) key).value;
        return value != null ? (T) value : otherwise;
    }

    static final class Key implements IPropertyKey {
        Object value;
    }

    public static final class Agent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        @Override public void init() { }
        @Override public String getSideName() { return "CLIENT"; }
        @Override public Collection<IContainerHandle> getMixinContainers() { return Collections.emptyList(); }
    }
}
