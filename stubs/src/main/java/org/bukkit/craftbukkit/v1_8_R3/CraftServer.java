// Stands in for the Bukkit server API: a small server that loads the plug-in from its plugin.yml,
// ticks 20 times a second and takes console lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.server.v1_8_R3.MinecraftServer;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final ScoreboardManager scoreboardManager = new ScoreboardManager();
    public final World world = new World();
    public final List<Player> online = new ArrayList<Player>();
    public final CommandSender console = new CommandSender("CONSOLE");
    // Every player seen, online or not, so op and permissions outlast a quit.
    private final Map<String, Player> players = new HashMap<String, Player>();
    public final JavaPlugin plugin;

    /**
     * Loads the plug-in that plugin.yml names, registers its commands and enables it.
     */
    public CraftServer() throws ReflectiveOperationException {
        // Overwrites any earlier server, where Bukkit.setServer throws once a server is set.
        Bukkit.server = this;
        Map description = (Map) new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (Object name : ((Map) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new PluginCommand());
        }
        // Only onEnable runs; a Bukkit server calls onLoad before it.
        plugin.onEnable();
    }

    public Player player(String name) {
        if (!players.containsKey(name)) {
            players.put(name, new Player(name, world));
        }
        return players.get(name);
    }

    /**
     * The player comes online at spawn, then PlayerJoinEvent fires.
     */
    public Player join(String name) throws ReflectiveOperationException {
        // A name seen before gets its old Player back, with scoreboard, op and nodes; a Bukkit
        // server makes a new Player on each login.
        Player p = player(name);
        online.add(p);
        world.getEntities().add(p);
        world.loadChunk(0, 0);
        pluginManager.callEvent(new PlayerJoinEvent(p));
        return p;
    }

    /**
     * PlayerQuitEvent fires while the player is still online, then the player leaves.
     */
    public void quit(String name) throws ReflectiveOperationException {
        Player p = Bukkit.getPlayer(name);
        pluginManager.callEvent(new PlayerQuitEvent(p));
        online.remove(p);
        world.getEntities().remove(p);
    }

    /**
     * Runs a line such as "/ab toggle" for the sender.
     */
    public void command(CommandSender sender, String line) {
        String[] words = line.trim().substring(1).split("\\s+");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void tick() {
        // Only the scheduler advances, with no world or entity ticking as on a Bukkit server, and
        // recentTps changes only in main's loop.
        scheduler.tick();
    }

    /**
     * Takes one console line: join, quit, op, perm, summon, forceload, board, or a command.
     */
    public void console(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            join(words[1]);
        } else if (words[0].equals("quit")) {
            quit(words[1]);
        } else if (words[0].equals("op")) {
            player(words[1]).setOp(true);
        } else if (words[0].equals("perm")) {
            player(words[1]).addPermission(words[2]);
        } else if (words[0].equals("summon")) {
            world.getEntities().add(new Entity() {
            });
        } else if (words[0].equals("forceload")) {
            world.loadChunk(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
        } else if (words[0].equals("board")) {
            for (String row : player(words[1]).getScoreboard().getSidebar()) {
                System.out.println(row);
            }
        } else if (words[0].startsWith("/")) {
            command(console, line);
        } else if (words.length > 1) {
            command(Bukkit.getPlayer(words[0]), line.trim().substring(words[0].length()));
        }
    }

    /**
     * Ticks 20 times a second, running the lines typed on the console between ticks, until stop
     * or the end of input.
     */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long last = System.nanoTime();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.trim().equals("stop")) {
                    server.plugin.onDisable();
                    return;
                }
                try {
                    server.console(line);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - last) / 1000000));
            long now = System.nanoTime();
            double[] tps = MinecraftServer.getServer().recentTps;
            tps[0] = tps[0] * 0.95 + 1e9 / (now - last) * 0.05;
            last = now;
        }
    }
}
