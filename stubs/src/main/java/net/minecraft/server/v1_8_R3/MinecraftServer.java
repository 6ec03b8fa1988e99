// Stands in for the Bukkit server API: the Minecraft server whose TPS AdminBoard reads.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {

    private static final MinecraftServer server = new MinecraftServer();

    /**
     * [0] is the running average of ticks per second, kept by CraftServer's tick loop.
     */
    public double[] recentTps = {20};

    public static MinecraftServer getServer() {
        return server;
    }
}
