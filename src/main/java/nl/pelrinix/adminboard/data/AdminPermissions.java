/*
 * Grants the admin board view to server operators and to players holding either the literal
 * adminboard.admin.* node or viewPermission.
 */
package nl.pelrinix.adminboard.data;

import org.bukkit.entity.Player;

public class AdminPermissions {

    public static boolean canView(Player player) {
        if(player.isOp() || player.hasPermission("adminboard.admin.*") || player.hasPermission(viewPermission)) {
            return true;
        }

        return false;
    }


    public static String viewPermission = "adminboard.admin.view";
}
