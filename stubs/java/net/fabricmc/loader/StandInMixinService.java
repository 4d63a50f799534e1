/*
 * Stands in for the Mixin service that Fabric Loader registers (Fabric Loader is not served here).
 * Found through META-INF/services: reads classes and resources from the system class loader, names
 * a platform agent whose side is CLIENT (else "client" mixins are skipped), logs WARN and above to
 * stderr and hands the transformer to StandInLoader. Properties holds Mixin's global properties.
 */
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.logging.LoggerAdapterDefault;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public final class StandInMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();

    IMixinTransformer transformer() {
        return getInternal(IMixinTransformerFactory.class).createTransformer();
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

    /** Mixin's default logger prints nothing: this one prints WARN and above to stderr. */
    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterDefault(name) {
            @Override
            public void log(Level level, String message, Object... params) {
                LoggerAdapterAbstract.FormattedMessage m = new LoggerAdapterAbstract.FormattedMessage(message, params);
                log(level, m.getMessage(), m.getThrowable());
            }

            @Override
            public void log(Level level, String message, Throwable t) {
                if (level.compareTo(Level.WARN) <= 0) {
                    System.err.println("[Mixin " + level + "] " + message);
                    if (t != null) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void catching(Level level, Throwable t) {
                log(level, "Caught", t);
            }
        };
    }

    // IClassProvider
    @Deprecated @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }

    // IClassBytecodeProvider: the untransformed bytes, as the class files hold them
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

    @Override
    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    /** The platform agent: gives the side (CLIENT); containers come from the config alone. */
    public static final class Agent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        @Override public void init() { }
        @Override public String getSideName() { return "CLIENT"; }
        @Override public Collection<IContainerHandle> getMixinContainers() { return Collections.emptyList(); }
    }

    /** Mixin's global properties (the blackboard that Fabric Loader keeps). */
    public static final class Properties implements IGlobalPropertyService {
        private static final Map<String, IPropertyKey> KEYS = new HashMap<>();
        private static final Map<IPropertyKey, Object> VALUES = new HashMap<>();

        @Override
        public synchronized IPropertyKey resolveKey(String name) {
            return KEYS.computeIfAbsent(name, n -> new IPropertyKey() { });
        }

        @SuppressWarnings("unchecked")
        @Override public <T> T getProperty(IPropertyKey key) { return (T) VALUES.get(key); }
        @Override public void setProperty(IPropertyKey key, Object value) { VALUES.put(key, value); }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T getProperty(IPropertyKey key, T otherwise) {
            return VALUES.containsKey(key) ? (T) VALUES.get(key) : otherwise;
        }

        @Override
        public String getPropertyString(IPropertyKey key, String otherwise) {
            Object value = VALUES.get(key);
            return value != null ? value.toString() : otherwise;
        }
    }
}
