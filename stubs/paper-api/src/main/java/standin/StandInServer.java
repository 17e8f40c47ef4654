// Stand-in for the Paper server, the host's part only: it loads a plugin jar, enables the plugin,
// delivers a PlayerJoinEvent for each name it is given, runs the scheduled tasks, prints the
// broadcasts, and disables the plugin.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public final class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final Logger logger = Logger.getLogger("Server");
    private final List<Player> online = new ArrayList<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final LinkedBlockingQueue<Runnable> mainThread = new LinkedBlockingQueue<>();
    private final ExecutorService async = Executors.newCachedThreadPool();
    private final AtomicInteger asyncRunning = new AtomicInteger();
    private final ServicesManager services = new ServicesManager() { };
    private final Messenger messenger = new Messenger() { };

    /** Usage: StandInServer PLUGIN_JAR [PLAYER_NAME ...]. The data folder is PLUGIN_JAR's folder / the plugin's name. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        File jar = new File(args[0]).getAbsoluteFile();
        JavaPlugin plugin = server.load(jar);
        if (plugin != null) {
            for (int i = 1; i < args.length; i++) {
                server.join(args[i]);
            }
            server.runTasks();
            server.logger.info("Disabling " + plugin.getName());
            plugin.onDisable();
        }
        server.async.shutdown();
    }

    private JavaPlugin load(File jar) throws Exception {
        Map<String, String> description = readDescription(jar);
        String name = description.get("name");
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, this, new File(jar.getParentFile(), name));
        logger.info("Enabling " + name + " v" + description.get("version"));
        try {
            plugin.onEnable();
            return plugin;
        } catch (Throwable failure) {
            logger.log(Level.SEVERE, "Error occurred while enabling " + name + " (Is it up to date?)", failure);
            logger.info("Disabling " + name);
            plugin.onDisable();
            return null;
        }
    }

    private static Map<String, String> readDescription(File jar) throws IOException {
        Map<String, String> description = new HashMap<>();
        try (ZipFile zip = new ZipFile(jar)) {
            ZipEntry entry = zip.getEntry("plugin.yml");
            if (entry == null) {
                throw new IOException(jar + " holds no plugin.yml");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                int colon = line.indexOf(':');
                if (colon > 0 && !line.startsWith("#")) {
                    description.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }
        return description;
    }

    private void join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Player player = new Player() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public UUID getUniqueId() {
                return id;
            }
        };
        online.add(player);
        logger.info(name + " joined the game");
        PlayerJoinEvent event = new PlayerJoinEvent(player);
        for (Map.Entry<Listener, Plugin> registered : listeners.entrySet()) {
            Listener listener = registered.getKey();
            String failure = "Could not pass event PlayerJoinEvent to " + registered.getValue().getName();
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException thrown) {
                        logger.log(Level.SEVERE, failure, thrown.getCause());
                    } catch (IllegalAccessException thrown) {
                        logger.log(Level.SEVERE, failure, thrown);
                    }
                }
            }
        }
    }

    /** Runs the main thread's tasks until none is queued and no asynchronous task is running. */
    private void runTasks() throws InterruptedException {
        while (asyncRunning.get() > 0 || !mainThread.isEmpty()) {
            Runnable task = mainThread.poll(50, TimeUnit.MILLISECONDS);
            if (task != null) {
                run(task);
            }
        }
    }

    private void run(Runnable task) {
        try {
            task.run();
        } catch (Throwable thrown) {
            logger.log(Level.WARNING, "A task raised an exception", thrown);
        }
    }

    @Override
    public void runTask(Plugin plugin, Runnable task) {
        mainThread.add(task);
    }

    @Override
    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        asyncRunning.incrementAndGet();
        async.execute(() -> {
            try {
                run(task);
            } finally {
                asyncRunning.decrementAndGet();
            }
        });
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    @Override
    public int broadcast(Component message) {
        System.out.println(plainText(message));
        return online.size();
    }

    private static String plainText(Component component) {
        StringBuilder text = new StringBuilder();
        if (component instanceof TextComponent) {
            text.append(((TextComponent) component).content());
        }
        for (Component child : component.children()) {
            text.append(plainText(child));
        }
        return text.toString();
    }

    @Override
    public String getName() {
        return "StandInServer";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String getBukkitVersion() {
        return "1.0";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return online;
    }

    @Override
    public int getMaxPlayers() {
        return 20;
    }

    @Override
    public int getPort() {
        return 25565;
    }

    @Override
    public int getViewDistance() {
        return 10;
    }

    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public boolean getAllowFlight() {
        return false;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return services;
    }

    @Override
    public Messenger getMessenger() {
        return messenger;
    }
}
