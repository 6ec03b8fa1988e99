/*
 * Reads the server's recent ticks-per-second figure by reflecting into the versioned
 * MinecraftServer class, and returns 20 when any reflective step throws.
 */
package nl.pelrinix.adminboard.data;

import java.lang.reflect.Field;

import lombok.Lombok;
import org.bukkit.Bukkit;

public class TPS extends AdminPermissions{

    public static double getTps() {
        try {
            Class minecraftserver = findServerClass("MinecraftServer");
            Object server = minecraftserver.getDeclaredMethod("getServer")
                    .invoke(null);
            Field recentTps = minecraftserver.getDeclaredField("recentTps");
            recentTps.setAccessible(true);
            // Only element 0 of the recentTps array is returned; a missing field or wrong type
            // falls into the catch.
            return ((double[]) recentTps.get(server))[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 20D;// Return 20 TPS if something went wrong
    }

    /**
     * Resolves a class from the versioned net.minecraft.server package of the running server.
     */
    private static Class findServerClass(String classname) {
        try {
            // Dots become commas so split needs no regex escape; segment index 3 plus a dot forms
            // the versioned package suffix.
            String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3] + ".";
            return Class.forName("net.minecraft.server." + version + classname);
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }
}
