/*
 * Stand-in for a Bukkit server: the host's part and no more (no registry serves a server). It reads
 * plugin.yml from the classpath, makes the data folder plugins/<name>/ under the folder it is given,
 * creates the main class, calls onEnable, then reads lines from standard input and prints what the
 * players and the console see. The world is flat: STONE at y 63 and below, AIR above. The lines are
 * listed in README.md.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

/**
 * Every input line is handled to its end before the next is read: handle changes players and the
 * world directly and fires events through the plugin manager in the same call, with no tick loop,
 * scheduler or network between them.
 */
public class StandInServer {

    private final Server server = new Server();
    private final World world = server.world;
    private final Map<String, Player> players = new HashMap<>();
    private Map<String, Map<String, Object>> commands;
    private JavaPlugin plugin;

    /** Argument: the server's folder (default: the working folder). */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer host = new StandInServer();
        host.start(new File(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                host.handle(line.split("\\s+"), line);
            } catch (RuntimeException e) {
                System.out.println("[server] Cannot do '" + line + "': " + e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    void start(File root) throws Exception {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
        if (permissions != null) {
            for (Map.Entry<String, Map<String, Object>> p : permissions.entrySet()) {
                server.permissionDefaults.put(p.getKey(), String.valueOf(p.getValue().get("default")));
            }
        }
        File folder = new File(root, "plugins/" + name);
        folder.mkdirs();
        Bukkit.setServer(server);
        JavaPlugin.nextDataFolder = folder;
        // A Bukkit server loads the main class through a class loader for the plugin's jar; this
        // one takes it from the host's own classpath through its no-argument constructor.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        System.out.println("[server] Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        System.out.println("[server] Done");
    }

    void handle(String[] a, String line) {
        switch (a[0]) {
            case "join":
                Player joined = new Player(a[1]);
                joined.op = a.length > 2 && a[2].equals("op");
                // Each player joins at 0.5, 64, 0.5, standing on the STONE top at y 63, instead of
                // at a saved position or spawn point.
                joined.location = new Location(world, 0.5, 64, 0.5, 0, 0);
                players.put(a[1], joined);
                world.entities.add(joined);
                fire(new PlayerJoinEvent(joined));
                break;
            case "quit":
                fire(new PlayerQuitEvent(player(a[1])));
                world.entities.remove(players.remove(a[1]));
                break;
            case "cmd":
                command(player(a[1]), a, 2);
                break;
            case "console":
                command(server.getConsoleSender(), a, 1);
                break;
            case "click":
                click(player(a[1]), Integer.parseInt(a[2]));
                break;
            case "inv":
                showInventory(player(a[1]));
                break;
            case "move":
                move(player(a[1]), a);
                break;
            case "block":
                world.setTypeAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Material.valueOf(a[4]));
                break;
            case "boat":
                Boat boat = new Boat();
                boat.location = new Location(world, Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0, 0);
                world.entities.add(boat);
                break;
            case "set":
                set(player(a[1]), a[2], a[3].equals("on"));
                break;
            case "effect":
                if (a[3].equals("on")) player(a[1]).effects.add(PotionEffectType.valueOf(a[2]));
                else player(a[1]).effects.remove(PotionEffectType.valueOf(a[2]));
                break;
            case "hit":
                fire(new EntityDamageByEntityEvent(player(a[1]), player(a[2])));
                break;
            case "break":
                BlockBreakEvent broken = new BlockBreakEvent(world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])), player(a[1]));
                fire(broken);
                if (!broken.isCancelled()) world.setTypeAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Material.AIR);
                break;
            case "place":
                // The block is there when the event fires; a cancelled place puts back what was there.
                Material before = world.typeAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
                world.setTypeAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Material.valueOf(a[5]));
                BlockPlaceEvent placed = new BlockPlaceEvent(world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])), player(a[1]));
                fire(placed);
                if (placed.isCancelled()) world.setTypeAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), before);
                break;
            case "ping":
                player(a[1]).handle.ping = Integer.parseInt(a[2]);
                break;
            case "version":
                server.version = line.substring("version".length()).trim();
                break;
            default:
                System.out.println("[server] Unknown line: " + line);
        }
    }

    private Player player(String name) {
        Player p = players.get(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    private void fire(Event event) {
        server.getPluginManager().callEvent(event);
    }

    /** Looks the label up in plugin.yml (names and aliases); on a false return sends the usage. */
    @SuppressWarnings("unchecked")
    private void command(CommandSender sender, String[] a, int at) {
        String label = a[at];
        for (Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
            Map<String, Object> settings = c.getValue() == null ? new HashMap<String, Object>() : c.getValue();
            Object aliases = settings.get("aliases");
            // The name is matched ignoring case but aliases only exactly, whereas Bukkit
            // lowercases the labels and aliases it registers and the label it looks up.
            if (c.getKey().equalsIgnoreCase(label) || (aliases instanceof List && ((List<String>) aliases).contains(label))) {
                String[] args = new String[a.length - at - 1];
                System.arraycopy(a, at + 1, args, 0, args.length);
                if (!plugin.onCommand(sender, new Command(c.getKey()), label, args) && settings.get("usage") != null) {
                    for (String usage : settings.get("usage").toString().replace("<command>", label).split("\n")) {
                        sender.sendMessage(usage);
                    }
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    /** A click that no listener cancels takes the item out of its slot, as a player picks it up. */
    private void click(Player p, int rawSlot) {
        Inventory inv = p.openInventory;
        if (inv == null) {
            System.out.println("[server] " + p.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(p, inv, rawSlot);
        fire(event);
        // A server would move the clicked item to the cursor; here an uncancelled click only
        // empties the slot, and a null current item (an empty slot, or a raw slot outside this
        // inventory) does nothing.
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            System.out.println("[server] " + p.getName() + " takes " + event.getCurrentItem());
            inv.setItem(rawSlot, null);
        }
    }

    private void showInventory(Player p) {
        Inventory inv = p.openInventory;
        if (inv == null) {
            System.out.println("[server] " + p.getName() + " has no inventory open");
            return;
        }
        System.out.println("[" + p.getName() + "] inventory " + inv.getTitle() + " (" + inv.getSize() + " slots)");
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack item = inv.getItem(i);
            if (item != null) System.out.println("[" + p.getName() + "] slot " + i + ": " + item);
        }
    }

    /** move NAME X Y Z [YAW PITCH] [ground|air] */
    private void move(Player p, String[] a) {
        Location from = p.getLocation();
        boolean claim = a[a.length - 1].equals("ground") || a[a.length - 1].equals("air");
        int n = claim ? a.length - 1 : a.length;
        double y = Double.parseDouble(a[3]);
        Location to = new Location(world, Double.parseDouble(a[2]), y, Double.parseDouble(a[4]),
                n >= 7 ? Float.parseFloat(a[5]) : from.getYaw(), n >= 7 ? Float.parseFloat(a[6]) : from.getPitch());
        // A server takes on-ground from the client's movement packets; here a last word of ground
        // or air sets it, else it is true only at a whole y over a solid block, as at y 64.0 over
        // the default STONE at 63.
        p.onGround = claim ? a[a.length - 1].equals("ground")
                : y == Math.floor(y) && to.getBlock().getRelative(org.bukkit.block.BlockFace.DOWN).getType().isSolid();
        if (p.onGround) p.fallDistance = 0;
        else if (y < from.getY()) p.fallDistance += (float) (from.getY() - y);
        PlayerMoveEvent event = new PlayerMoveEvent(p, from, to);
        fire(event);
        p.location = event.getTo();
        if (event.getTo().distance(to) != 0) System.out.println("[server] " + p.getName() + " is at " + event.getTo());
    }

    private void set(Player p, String what, boolean on) {
        switch (what) {
            case "flying": p.flying = on; break;
            case "creative": p.gameMode = on ? GameMode.CREATIVE : GameMode.SURVIVAL; break;
            case "sprinting": p.sprinting = on; break;
            case "gliding": p.gliding = on; break;
            case "vehicle": p.insideVehicle = on; break;
            case "dead": p.dead = on; break;
            default: throw new IllegalArgumentException("no state " + what);
        }
    }
}
