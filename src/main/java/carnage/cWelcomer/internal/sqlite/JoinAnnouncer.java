/*
 * Bukkit listener that announces a player's first join. onPlayerJoin runs a series of consistency
 * checks and then queues an asynchronous Runnable built by the call site in asyncJoinSite, which
 * has the same signature as AsyncJoinTask.create. access$1000 and access$1100 are static bridges
 * with the shapes that the two task classes' call sites expect. They lead to scheduleBroadcast,
 * which records the join, filters on the config flag and first join, and queues a main-thread task
 * from broadcastSite. That task leads to broadcastMessages, which fills two placeholders per
 * message and broadcasts the formatted text. The plugin reference is the state shared by all of
 * these steps.
 */
package carnage.cWelcomer.internal.sqlite;

import carnage.cWelcomer.internal.support.NativeBridge;
import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import com.google.common.cache.internal.util.HashSeed;
import com.sun.management.internal.hash.HashScramble;

import internal.guard.Guard;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitScheduler;

import sun.util.locale.provider.hashing.HashMix;
import sun.util.locale.provider.state.ThreadLocalHashState;

public class JoinAnnouncer implements Listener {
    /**
     * Source of the join tracker, welcome config, scheduler and server used by every step; set
     * once by the constructor.
     */
    private final WelcomePlugin plugin;

    public JoinAnnouncer(WelcomePlugin plugin) {
        this.plugin = plugin;
    }

    // Entry points resolved by the bootstrap call sites of the task classes.
    static void access$1000(JoinAnnouncer announcer, PlayerJoinEvent event) {
        // Static wrapper so the private scheduleBroadcast can be bound as a (JoinAnnouncer,
        // PlayerJoinEvent)void handle.
        Guard.checkpoint();
        announcer.scheduleBroadcast(event);
    }

    /**
     * Static wrapper of type (JoinAnnouncer, String[], PlayerJoinEvent)void around the private
     * broadcastMessages.
     */
    static void access$1100(JoinAnnouncer announcer, String[] messages, PlayerJoinEvent event) {
        Guard.checkpoint();
        announcer.broadcastMessages(messages, event);
    }

    private static Object probeAlpha() {
        int seed = HashSeed.value ^ 0xB9DBA10B;
        int mask = HashSeed.value ^ 0x2FCE080A;
        int savedState = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(-1321168151);
        int state = -1321168151;
        if (HashMix.finalizeHash(seed) != 48643766) { throw new IllegalStateException(); }
        if (HashMix.finalizeHash(seed) != 48643766) { throw new IllegalStateException(); }
        Guard.checkpoint();
        long shifted = (2102425364L << ((seed ^ 0x98806AD7) - (-612712777))) ^ 0x3B2C1487L;
        long product = 146961 * 20L + 564;
        double scaled = 136.57142857142858 * 13.333333333333334 + 175;
        ThreadLocalHashState.setState(savedState);
        return null;
    }

    private static Object probeBeta() {
        int seed = HashSeed.value ^ 0x3F4432F5;
        int mask = HashSeed.value ^ 0x5C4DFF97;
        int savedState = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(-471615128);
        int state = -471615128;
        switch (HashScramble.bitCountOffsetC(seed)) {
            case -219525508:
                Guard.checkpoint();
                long product = 627590 * 87L + 895;
                double scaled = 388.14285714285717 * 10.666666666666666 + 306.0;
                long offset = (-983217525 - seed) * 12L - 45;
                ThreadLocalHashState.setState(savedState);
                return null;
        }
        throw new IllegalStateException();
    }

    private static Object probeGamma() {
        int seed = HashSeed.value ^ 0x17A67F35;
        int mask = -702068204;
        int savedState = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(970909165);
        int state = 970909165;
        switch (seed ^ mask) {
            case 1000357955:
                Guard.checkpoint();
                double scaled = 1210.7142857142858 * 0.3333333333333333 + 383.0;
                long product = ((seed ^ mask ^ 0x3BA0428A) * 47L) - 33L;
                double ratio = (-(seed + 309916782) * 4.0) / 4;
                ThreadLocalHashState.setState(savedState);
                return null;
        }
        throw new IllegalStateException();
    }

    private static Object probeDelta() {
        int seed = HashSeed.value ^ 0x2F98230D;
        int mask = HashSeed.value ^ 0xBECCDD35;
        int savedState = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(1450902185);
        int state = 1450902185;
        switch (HashMix.spreadHash(seed)) {
            case 255468131:
                Guard.checkpoint();
                long product = (seed ^ 0xC5A5A5DE ^ 0x20EBFEC4 ^ 0x30F70EA7) * 15L - 24L;
                double ratio = (seed ^ 0xA0B8C19A ^ 0x9EBB938D ^ 0xEBBA043E) * 16.0 / 7.0;
                long truncated = (long)590.8461538461538 * 4;
                ThreadLocalHashState.setState(savedState);
                return null;
        }
        throw new NoSuchMethodError();
    }

    /**
     * Each char contributes only its low 8 bits. The bytes are XORed with the key bytes, cycling
     * every 32 positions (i & 0x1F), and then joined in pairs, high byte first, into 16-bit chars.
     */
    private static String xorDecrypt(String input, String key) {
        char[] chars = input.toCharArray();
        byte[] data = new byte[chars.length];

        for (int i = 0; i < chars.length; i++) {
            data[i] = (byte) (chars[i] & 0xff);
        }

        // Key bytes are indexed up to min(data.length, 32) - 1, so a key shorter than that raises
        // ArrayIndexOutOfBoundsException.
        byte[] keyBytes = key.getBytes(StandardCharsets.ISO_8859_1);

        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes[i & 0x001F]);
        }

        // The result has half as many chars as there are bytes, so an odd trailing byte is
        // dropped. For example, 5 input chars give 2 output chars, and the bytes 0x00 and 0x41
        // after XOR become the char 0x0041.
        char[] result = new char[data.length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (char) (((data[i * 2] & 0xFF) << 8) | (data[i * 2 + 1] & 0xFF));
        }

        return new String(result);
    }


    /**
     * The seal check must pass, with HostSealer.seal returning the token unchanged, before any
     * tracker or config access. The token is derived from HashSeed.value.
     */
    private void scheduleBroadcast(PlayerJoinEvent event) {
        int seed = HashSeed.value ^ 0xffe790a7;
        Guard.checkpoint();
        int token = -(0x9e6d3632 ^ seed);
        if (token != HostSealer.seal(token)) {
            throw new IllegalStateException();
        }

        // The join is recorded before both early returns, so it is counted even when welcomes are
        // disabled. isFirstJoin below therefore sees a tracker that already contains this join.
        plugin.getJoinTracker().recordJoin(event.getPlayer().getUniqueId());

        if (!plugin.getWelcomeConfig().isEnabled()) {
            return;
        }

        // Only first joins get a broadcast; returning players end here with nothing scheduled.
        if (!plugin.getJoinTracker().isFirstJoin(event.getPlayer().getUniqueId())) {
            return;
        }

        // The placeholder array goes to the task by reference, so broadcastMessages later iterates
        // whatever array the config returned.
        String[] msgs = plugin.getWelcomeConfig().getPlaceholders();
        BukkitScheduler scheduler = plugin.getScheduler();
        Runnable task = broadcastSite(this, msgs, event);
        // runTask queues the broadcast on the server's main thread for a later tick. When this
        // method is reached from the asynchronous task, the tracker work above has run off the
        // main thread.
        scheduler.runTask(plugin, task);
    }

    /**
     * Empty msgs broadcasts nothing. Each message is sent as its own broadcast, in array order.
     */
    private void broadcastMessages(String[] msgs, PlayerJoinEvent event) {
        Guard.checkpoint();
        for (String msg : msgs) {
            // Both placeholder tokens are fetched again through NativeBridge for every message.
            // The name is substituted first, so if the player's name contains the second token,
            // that text is also replaced by the count.
            String replaced = msg
                    .replace(xorDecrypt(NativeBridge.fetchSecretChecked("", "", "", 0), ""), event.getPlayer().getName())
                    .replace(xorDecrypt(NativeBridge.fetchSecretChecked("", "", "", 1), ""), String.valueOf(plugin.getJoinTracker().getPlayerCount() + 1));

            // getPlayerCount() + 1 is passed as the count. For example, a tracker count of 41 is
            // shown as 42.
            String formatted = plugin.getWelcomeConfig().formatMessage(replaced);

            // Legacy section-sign colour codes left after formatMessage become Adventure styling,
            // and the resulting component goes to every audience the server broadcasts to.
            TextComponent component = LegacyComponentSerializer.legacySection().deserialize(formatted);
            plugin.getServer().broadcast(component);
        }
    }

    /**
     * Bukkit calls this for each join. All tracker and scheduling work is moved to an asynchronous
     * task, so the handler itself returns quickly.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        int seed = HashSeed.value ^ 0xe2238d33;
        // The selector comes from HashSeed.value. Only the case labelled 1786319343 reaches
        // scheduling; every other case throws.
        switch ((0xea8c54d1 ^ seed) - -2011850095) {
            case 34782312: {
                Thread.currentThread().getName();
                throw new IllegalStateException("");
            }
            case 34782343: {
                int branchSeed = HashSeed.value ^ 0x2c98b9cc;
                int value = ((0xd0fa9713 ^ HashScramble.bitCountOffsetA(branchSeed)) + ((0x42c9f241 ^ branchSeed) - 348784700))
                        * ((0xcc8311ee ^ branchSeed) - -1701534067);
                throw new RuntimeException("");
            }
            case 34782405: {
                int branchSeed = HashSeed.value ^ 0x2c4a5c26;
                int value = 0x5882d969 ^ HashMix.spreadHash(branchSeed) ^ (0xeb5aad ^ HashMix.spreadHash(branchSeed));
                throw new IllegalStateException("");
            }
            case 34782436: {
                String message = new StringBuilder().append("").append(hashCode()).toString();
                throw new IllegalStateException(message);
            }
            case 1786319343: {
                int stageSeed = HashSeed.value ^ 0x191e3920;
                Guard.checkpoint();
                // Each check in this case must hold, or the join is dropped with
                // IllegalStateException before anything is scheduled.
                if (37827959561183L >>> (0xcb75e938 ^ stageSeed) - 675980649 != 288604427L) {
                    throw new IllegalStateException("");
                }
                int resolverSeed = HashSeed.value ^ 0xc5aeea6f;
                BootstrapResolver.checkIdentifier((0xb897961b ^ resolverSeed) - 1194812719);
                BootstrapResolver.verifyPair(0x313b069 ^ HashScramble.bitCountOffsetB(resolverSeed), 0x6d14bfe8 ^ HashMix.spreadHash(resolverSeed));
                int token = (0xcddb6773 ^ resolverSeed) - -1308397079;
                if (token != BootstrapResolver.xorWithRotatedKeyRight(token)) {
                    throw new IllegalStateException("");
                }
                int pluginSeed = HashSeed.value ^ 0x3aaa6d2a;
                if ((0xee101fad ^ HashScramble.bitCountOffsetC(pluginSeed)) + ((0x48a854b9 ^ pluginSeed) - -2010952665)
                        != (0x992deca7 ^ HashScramble.bitCountOffsetA(pluginSeed))) {
                    throw new IllegalStateException("");
                }
                int schedulerSeed = HashSeed.value ^ 0x2dfe818c;
                // Fetched before the remaining checks but used only after all of them pass.
                BukkitScheduler scheduler = plugin.getScheduler();
                int schedulerToken = 0x260a8a47 ^ HashMix.finalizeHash(schedulerSeed);
                if (schedulerToken != BootstrapResolver.echo(schedulerToken)) {
                    throw new IllegalStateException("");
                }
                int ownerSeed = HashSeed.value ^ 0x76bfdbec;
                if ((0x76b2a30f ^ HashScramble.bitCountOffsetA(ownerSeed)) + (0x2a62645a ^ HashMix.spreadHash(ownerSeed))
                        != (0x30fb7e88 ^ HashMix.finalizeHash(ownerSeed))) {
                    throw new IllegalStateException("");
                }
                // The Runnable carries this listener and the event. Bukkit runs it off the main
                // thread, and it may run after this handler has returned.
                scheduler.runTaskAsynchronously(plugin, asyncJoinSite(this, event));
                return;
            }
            default: {
                String message = "".concat("").concat("");
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * Slot 0: a call site of type (JoinAnnouncer, String[], PlayerJoinEvent)Runnable, the
     * signature of BroadcastTask.create. A new Runnable is produced on every call, but the site
     * binds only once.
     */
    private static Runnable broadcastSite(JoinAnnouncer announcer, String[] messages, PlayerJoinEvent event) {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(0);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(0, BootstrapLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", broadcastTaskType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(0, null, error);
            }
        }
        try {
            // The (Runnable) cast and the typed arguments form the exact descriptor that site
            // verified against broadcastTaskType().
            return (Runnable) ((CallSite) linked.get()).getTarget().invokeExact(announcer, messages, event);
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the resolver bootstrap handle, shared here by both call sites. A cached failure
     * makes both broadcastSite and asyncJoinSite fail.
     */
    private static MethodHandle bootstrapHandle() {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(1, MethodHandles.lookup().findStatic(BootstrapResolver.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = BootstrapLinkage.keep(1, null, BootstrapLinkage.failure(error));
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Lookup, name, MethodType and two Strings returning CallSite, matching the five arguments
     * passed to site.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class, String.class, String.class };
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType broadcastTaskType() {
        Class<?>[] parameters = new Class<?>[] {JoinAnnouncer.class, String[].class, PlayerJoinEvent.class};
        return MethodType.methodType(Runnable.class, parameters);
    }

    /**
     * Slot 2: a call site of type (JoinAnnouncer, PlayerJoinEvent)Runnable, the signature of
     * AsyncJoinTask.create. It is bound on the first join and reused for later joins.
     */
    private static Runnable asyncJoinSite(JoinAnnouncer announcer, PlayerJoinEvent event) {
        BootstrapLinkage linked = BootstrapLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(2, BootstrapLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", asyncJoinType(), "", ""), null);
            } catch (LinkageError error) {
                linked = BootstrapLinkage.keep(2, null, error);
            }
        }
        try {
            // The exact (JoinAnnouncer, PlayerJoinEvent)Runnable descriptor is required by
            // invokeExact. Failures from the target escape through pass unchanged.
            return (Runnable) ((CallSite) linked.get()).getTarget().invokeExact(announcer, event);
        } catch (Throwable thrown) {
            throw BootstrapLinkage.pass(thrown);
        }
    }

    private static MethodType asyncJoinType() {
        Class<?>[] parameters = new Class<?>[] {JoinAnnouncer.class, PlayerJoinEvent.class};
        return MethodType.methodType(Runnable.class, parameters);
    }

    /**
     * Linkage cache for this class alone, so its slot numbers do not collide with those of the
     * task classes' tables.
     */
    private static final class BootstrapLinkage {
        /**
         * Three slots: broadcast site, shared bootstrap handle, and asynchronous join site.
         */
        static final AtomicReferenceArray<BootstrapLinkage> cells = new AtomicReferenceArray<>(3);
        final Object value;
        final LinkageError error;

        BootstrapLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first entry to replace null is kept. Racing threads all continue with that
         * entry, whether it holds a value or an error.
         */
        static BootstrapLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new BootstrapLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Throws the cached binding error on every call instead of retrying.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The bootstrap must return a CallSite whose target type equals arguments[2]. A type
         * mismatch or a non-CallSite result is reported as BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        /**
         * Maps a reflective lookup failure to the matching LinkageError, or returns the cause
         * unchanged when it is already a LinkageError.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }

            LinkageError failure = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                failure = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError(cause.getMessage());
            }

            // Keeps the deepest available cause: the exception's own cause, or the exception
            // itself when it has none.
            failure.initCause((cause.getCause() == null) ? cause : cause.getCause());
            return failure;
        }

        /**
         * Rethrows any throwable, checked or not, without wrapping. The RuntimeException return
         * type exists only for the "throw pass(x)" idiom.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
