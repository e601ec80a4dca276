// Stand-in for the Fabric loader, with its launcher and its Mixin service.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class FabricLoader extends MixinServiceAbstract implements IClassBytecodeProvider {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static IMixinTransformer transformer;
    private static Path gameDir;
    private static ClassLoader game;
    private static JsonObject metadata;

    /**
     * Launches the game in {@code args[0]} ({@code run}): Mixin starts once, each launch anew.
     */
    public static void main(String[] args) throws Exception {
        // Fabric's FabricLoader is an interface started by its own launcher; this class is the
        // launcher too, booting Mixin on the first call only and giving each call a new class
        // loader that runs mod, Minecraft and Mod Menu classes through the transformer.
        gameDir = Path.of(args.length > 0 ? args[0] : "run");
        Files.createDirectories(INSTANCE.getConfigDir());
        game = new ClassLoader(FabricLoader.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.matches("(net\\.minecraft|com\\.terraformersmc|dev\\.jaltadex)\\..*")
                        || findLoadedClass(name) != null) {
                    return super.loadClass(name, resolve);
                }
                try (InputStream in = classFile(name)) {
                    byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        metadata = JsonParser.parseReader(new InputStreamReader(game.getResourceAsStream("fabric.mod.json")))
                .getAsJsonObject();
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : metadata.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        game.loadClass("net.minecraft.client.Minecraft").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
    private static InputStream classFile(String name) { return game.getResourceAsStream(name.replace('.', '/') + ".class"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        // A key missing from the mod's entrypoints makes this loop throw NullPointerException,
        // where Fabric returns an empty list; only this one mod's metadata is read.
        for (JsonElement name : metadata.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                entrypoints.add(type.cast(game.loadClass(name.getAsString()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return entrypoints;
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
        super.offer(internal);
    }

    @Override public String getName() { return "FabricLoader"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return game.getResourceAsStream(name); }
    @Override public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        try (InputStream in = classFile(name)) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }
}
