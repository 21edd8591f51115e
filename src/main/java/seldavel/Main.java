/*
 * Runs as the plugin entry point: on enable it loads messages, config and violation data, then
 * registers itself and one listener object per check with the server. The fac command opens a
 * chest-style main menu, and a single click handler drives navigation through the main, Settings
 * and Checks menus by matching the clicked item's display name. Each player's on/off state for
 * notifications and for each detection is kept as membership in a public static player list; the
 * Checks menu reads these lists to choose each item's look, and clicks toggle them. Two lore
 * lists act as shared scratch buffers that are filled while an item is built and cleared
 * afterwards.
 */
package seldavel;

import checks.AimBot;
import checks.AirJump;
import checks.AirMove;
import checks.AntiKnockback;
import checks.BedFucker;
import checks.BunnyHop;
import checks.Criticals;
import checks.ElytraFly;
import checks.FastLadder;
import checks.Fly;
import checks.Freecam;
import checks.Glide;
import checks.HighJump;
import checks.InvalidMove;
import checks.InventoryAction;
import checks.Jesus;
import checks.KillAura;
import checks.LongJump;
import checks.NoClip;
import checks.NoFall;
import checks.NoSlowdown;
import checks.NoWeb;
import checks.Phase;
import checks.PingCheck;
import checks.PingCheck1;
import checks.Reach;
import checks.Retard;
import checks.Speed;
import checks.Spider;
import checks.Step;
import checks.Timer;
import checks.Tower;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import utils.JoinQuit;
import utils.Limba;
import utils.Utile;
import utils.ViolationManager;

/**
 * Main plugin class. It also registers itself as a listener in onEnable, which is how onClick
 * receives inventory clicks, so the menu and the event handling live in one object.
 */
public class Main extends JavaPlugin implements Listener {

    /**
     * Static handle to the running plugin. It is null until the server calls onEnable, which
     * assigns it before doing anything else.
     */
    public static Main instance;

    /**
     * messages.yml in the plugin data folder. loadConfiguration yields an empty configuration when
     * the file does not exist yet, and the Reload Config button re-reads the file into this same
     * object instead of replacing it.
     */
    public File messagesFile = new File(getDataFolder(), "messages.yml");
    public FileConfiguration messages= YamlConfiguration.loadConfiguration(messagesFile);

    /**
     * config.yml loaded the same way. This object is separate from the one behind getConfig and
     * reloadConfig, which is why the reload click refreshes both.
     */
    public File configFile = new File(getDataFolder(), "config.yml");
    public FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

    /**
     * violations.yml loaded the same way and re-read in place by the Reload Config button,
     * together with messages and config.
     */
    public File violationsFile = new File(getDataFolder(), "violations.yml");
    public FileConfiguration violations = YamlConfiguration.loadConfiguration(violationsFile);

    /**
     * Shared lore buffers: lore builds the info item's lore in the main menu, and lore1 builds the
     * Notifications item's lore in the Settings menu. Every path that fills a buffer clears both
     * after the item is built, so the next menu starts from empty lists instead of appending to
     * earlier lines.
     */
    ArrayList<String> lore = new ArrayList<>();
    ArrayList<String> lore1 = new ArrayList<>();

    /**
     * Players who have notifications switched on. The Notifications item adds or removes them, and
     * its lore shows their membership as true or false.
     */
    public static ArrayList<Player> options = new ArrayList<>();
    /**
     * Each list from here to timer holds the players who switched one detection on in the Checks
     * menu, with the item name matching the list name unless noted. Adding to a list means enabled
     * and removing means disabled. The toggle code only adds after contains returns false, so a
     * player appears in a list at most once through that path.
     */
    public static ArrayList<Player> fly = new ArrayList<>();
    public static ArrayList<Player> speed = new ArrayList<>();
    public static ArrayList<Player> criticals = new ArrayList<>();
    public static ArrayList<Player> noslow = new ArrayList<>();
    public static ArrayList<Player> fastladder = new ArrayList<>();
    public static ArrayList<Player> aimbot = new ArrayList<>();
    public static ArrayList<Player> spider = new ArrayList<>();
    public static ArrayList<Player> glide = new ArrayList<>();
    public static ArrayList<Player> bed = new ArrayList<>();
    /**
     * Driven by the Freecam item in the Checks menu.
     */
    public static ArrayList<Player> cam = new ArrayList<>();
    /**
     * Driven by the HighJump item in the Checks menu.
     */
    public static ArrayList<Player> jump = new ArrayList<>();
    public static ArrayList<Player> invalid = new ArrayList<>();
    public static ArrayList<Player> action = new ArrayList<>();
    /**
     * Driven by the Jesus item in the Checks menu.
     */
    public static ArrayList<Player> water = new ArrayList<>();
    public static ArrayList<Player> aura = new ArrayList<>();
    public static ArrayList<Player> longj = new ArrayList<>();
    public static ArrayList<Player> nofall = new ArrayList<>();
    public static ArrayList<Player> phase = new ArrayList<>();
    public static ArrayList<Player> reach = new ArrayList<>();
    /**
     * Driven by the Headless item in the Checks menu.
     */
    public static ArrayList<Player> retard = new ArrayList<>();
    public static ArrayList<Player> step = new ArrayList<>();
    public static ArrayList<Player> noclip = new ArrayList<>();
    public static ArrayList<Player> elytrafly = new ArrayList<>();
    public static ArrayList<Player> tower = new ArrayList<>();
    public static ArrayList<Player> airmove = new ArrayList<>();
    public static ArrayList<Player> web = new ArrayList<>();
    /**
     * Driven by the AntiKnockback item in the Checks menu.
     */
    public static ArrayList<Player> back = new ArrayList<>();
    public static ArrayList<Player> airjump = new ArrayList<>();
    public static ArrayList<Player> timer = new ArrayList<>();

    /**
     * Server startup hook. It loads data, prints a banner and registers every listener, in that
     * order, so all loading is finished before any registered handler can receive an event.
     */
    @Override
    public void onEnable() {
        // Assigned first, so the static handle is already set while the loaders and listener
        // constructors below run.
        instance = this;
        // Calls the three Limba loaders in turn (messages, config, violation levels) before any
        // listener is registered.
        Limba.loadMessage();
        Limba.loadConfig();
        Limba.loadVLs();
        // Startup banner written to standard output, framed by two empty lines.
        System.out.println("");
        System.out.println("[SeldaVel] Version: 1.3.2");
        System.out.println("[SeldaVel] Has been enabled");
        System.out.println("");

        // Registers this class so onClick handles menu clicks. Each following line creates one
        // check or utility listener, passes this plugin to its constructor and registers it under
        // this plugin, so Bukkit drops it again when the plugin is disabled.
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new JoinQuit(this), this);
        getServer().getPluginManager().registerEvents(new BunnyHop(this), this);
        getServer().getPluginManager().registerEvents(new Reach(this), this);
        getServer().getPluginManager().registerEvents(new NoFall(this), this);
        getServer().getPluginManager().registerEvents(new KillAura(this), this);
        getServer().getPluginManager().registerEvents(new LongJump(this), this);
        getServer().getPluginManager().registerEvents(new Fly(this), this);
        getServer().getPluginManager().registerEvents(new Jesus(this), this);
        getServer().getPluginManager().registerEvents(new Spider(this), this);
        getServer().getPluginManager().registerEvents(new FastLadder(this), this);
        getServer().getPluginManager().registerEvents(new Phase(this), this);
        getServer().getPluginManager().registerEvents(new HighJump(this), this);
        getServer().getPluginManager().registerEvents(new Criticals(this), this);
        getServer().getPluginManager().registerEvents(new Glide(this), this);
        getServer().getPluginManager().registerEvents(new Retard(this), this);
        getServer().getPluginManager().registerEvents(new InvalidMove(this), this);
        getServer().getPluginManager().registerEvents(new BedFucker(this), this);
        getServer().getPluginManager().registerEvents(new Step(this), this);
        getServer().getPluginManager().registerEvents(new InventoryAction(this), this);
        getServer().getPluginManager().registerEvents(new AimBot(this), this);
        // Two separate ping listeners are registered. Each is its own object and receives the
        // events it subscribes to independently of the other.
        getServer().getPluginManager().registerEvents(new PingCheck(this), this);
        getServer().getPluginManager().registerEvents(new PingCheck1(this), this);
        getServer().getPluginManager().registerEvents(new NoSlowdown(this), this);
        getServer().getPluginManager().registerEvents(new Speed(this), this);
        getServer().getPluginManager().registerEvents(new Freecam(this), this);
        getServer().getPluginManager().registerEvents(new NoClip(this), this);
        getServer().getPluginManager().registerEvents(new ElytraFly(this), this);
        getServer().getPluginManager().registerEvents(new Tower(this), this);
        getServer().getPluginManager().registerEvents(new AirMove(this), this);
        getServer().getPluginManager().registerEvents(new NoWeb(this), this);
        getServer().getPluginManager().registerEvents(new AntiKnockback(this), this);
        getServer().getPluginManager().registerEvents(new AirJump(this), this);
        getServer().getPluginManager().registerEvents(new Timer(this), this);
    }

    /**
     * Handles the fac and seldavel commands. Bukkit treats a false return as a failed
     * command and shows the usage text from the plugin description. The help page and the gui
     * menu return true; the rejections, the theme usage line and every other path return false.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Both command names get identical handling. Any other command skips the block and falls
        // through to the final return false.
        if (cmd.getName().equalsIgnoreCase("fac") || cmd.getName().equalsIgnoreCase("seldavel")) {
            // Console and command-block senders are rejected first, because the menu needs a
            // Player to open an inventory for.
            if (!(sender instanceof Player)) {
                sender.sendMessage(Utile.replace("&cYou must be a player"));
                return false;
            }

            // The permission check runs only after the sender is known to be a player. A player
            // without flame.ac.commands gets the No-Permission message from Utile and nothing else
            // runs.
            if (!(sender.hasPermission("flame.ac.commands"))) {
                sender.sendMessage(Utile.getMessage("No-Permission"));
                return false;
            }

            Player p = (Player) sender;
            // With no arguments, a short help page lists the gui subcommand between two title
            // lines and the command counts as handled.
            if (args.length == 0) {
                p.sendMessage("§b§lSeldaVel");
                p.sendMessage("");
                p.sendMessage("§6/fac gui §7- §bGUI with settings");
                p.sendMessage("");
                p.sendMessage("§b§lSeldaVel");
                return true;
            }

            // theme with no further argument only prints a usage line. No other handling of theme
            // exists in this method, so theme with extra arguments falls through to return false.
            if (args.length == 1 && args[0].equalsIgnoreCase("theme")) {
                p.sendMessage("§c§lCorrect usage: \u010f\u017c\u02ddb/fac theme <old, new>");
                return false;
            }

            // The gui subcommand builds a fresh 27-slot menu each time it runs. The null holder
            // and this exact title are what isMenu later uses to recognise clicks in it.
            if (args.length == 1 && args[0].equalsIgnoreCase("gui")) {
                Inventory inv = Bukkit.createInventory(null, 27, "§c§lSeldaVel Settings");

                // Three items: redstone opens Settings, the comparator opens Checks and the ender
                // eye only shows info. onClick matches on their display names, so changing one of
                // these strings requires the same change in the click handler.
                ItemStack stack = new ItemStack(Material.REDSTONE);
                ItemStack stack1 = new ItemStack(Material.REDSTONE_COMPARATOR);
                ItemStack stack2 = new ItemStack(Material.EYE_OF_ENDER);

                ItemMeta meta = stack.getItemMeta();
                ItemMeta meta1 = stack1.getItemMeta();
                ItemMeta meta2 = stack2.getItemMeta();

                meta.setDisplayName("§b§lSettings");
                meta1.setDisplayName("§b§lChecks");
                meta2.setDisplayName("§c§lSeldaVel");

                // The info lore is built in the shared lore list: a blank line, then the version,
                // access and activation text.
                lore.add("");
                lore.add("§6Version: §b§l1.3.2");
                lore.add("§6Access: §b§lStandart");
                lore.add("§6Activated: §b§lNo");

                // Only the info item gets lore. The Settings and Checks buttons carry just a name.
                meta2.setLore(lore);

                stack.setItemMeta(meta);
                stack1.setItemMeta(meta1);
                stack2.setItemMeta(meta2);

                // In three rows of nine, slots 10, 13 and 16 are the second, fifth and eighth
                // positions of the middle row (for example 10 = 9 + 1).
                inv.setItem(10, stack);
                inv.setItem(13, stack1);
                inv.setItem(16, stack2);

                // The buffers are cleared before the menu opens, so repeated gui calls don't stack
                // duplicate lore lines on the info item.
                lore.clear();
                lore1.clear();
                p.openInventory(inv);
                return true;
            }
        }
        // Reached for unknown arguments and for any other command, so all of these end with a
        // false return.
        return false;
    }

    /**
     * Decides whether a click belongs to one of this plugin's menus. The menus are created with a
     * null holder, so any inventory that has a holder, such as a chest or the player's own
     * inventory, is rejected. Raw slots count the top inventory first: a click outside the window
     * gives a negative slot, and a click in the player's lower inventory gives a slot at or above
     * the top size (for example slot 30 in the 27-slot main menu). Both are rejected, so items
     * there are never treated as buttons.
     */
    private boolean isMenu(InventoryClickEvent e) {
        Inventory inv = e.getInventory();
        if (inv.getHolder() != null || e.getRawSlot() < 0 || e.getRawSlot() >= inv.getSize()) return false;
        // The title must then equal one of the three menu titles exactly, colour codes included.
        String title = inv.getTitle();
        return "§c§lSeldaVel Settings".equals(title) || "§b§lSettings".equals(title) || "§b§lChecks".equals(title);
    }

    /**
     * Central handler for all menu clicks. It filters out non-menu clicks, then compares the
     * clicked item's display name against each button name in turn. The comparisons are separate
     * if statements rather than else-if, so a click that matches one block still runs the later
     * comparisons; only the reload and clear branches return early. Every matched branch cancels
     * the event so the button cannot be taken out of the menu.
     */
    @EventHandler
        public void onClick(InventoryClickEvent e) {
        // The clicker is cast to Player on the assumption that only players click inventories.
        Player p = (Player) e.getWhoClicked();
        // Guards, in order: no inventory, empty slot, item without meta, item without display
        // name. Each one protects the getDisplayName().equals calls below from a null.
        if(e.getInventory() == null) return;
        if(e.getCurrentItem() == null) return;
        if(e.getCurrentItem().getItemMeta() == null) return;
        if(e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
        // The holder, slot and title test runs last, so clicks in ordinary inventories return here
        // and are left untouched.
        if(!isMenu(e)) return;

        // The info item only cancels the click. The event is cancelled so the ender eye stays in
        // place, and nothing else happens.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lSeldaVel")) {
            e.setCancelled(true);
            return;
        }

        // The Settings button replaces the main menu with a single-row, 9-slot Settings menu.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lSettings")) {
            Inventory inv = Bukkit.createInventory(null, 9, "§b§lSettings");

            // Paper toggles notifications, the torch reloads the data files and the blaze rod
            // clears violation levels.
            ItemStack stack = new ItemStack(Material.PAPER);
            ItemStack stack1 = new ItemStack(Material.REDSTONE_TORCH_ON);
            ItemStack stack2 = new ItemStack(Material.BLAZE_ROD);

            ItemMeta meta = stack.getItemMeta();
            ItemMeta meta1 = stack1.getItemMeta();
            ItemMeta meta2 = stack2.getItemMeta();

            // The Notifications lore shows the current state as the raw result of
            // options.contains. For example, it reads "Status: true" once the player has turned
            // notifications on.
            lore1.add("");
            lore1.add("§a§lClick, to change");
            lore1.add("§6Status: §b" + options.contains(p));
            meta.setDisplayName("§b§lNotifications");
            meta.setLore(lore1);
            meta1.setDisplayName("§c§lReload Config");
            meta2.setDisplayName("§c§lClear VLs");

            stack.setItemMeta(meta);
            stack1.setItemMeta(meta1);
            stack2.setItemMeta(meta2);


            // Buttons in slots 2, 4 and 6 leave one empty slot between each of them in the
            // nine-slot row.
            inv.setItem(2, stack);
            inv.setItem(4, stack1);
            inv.setItem(6, stack2);

            p.openInventory(inv);
            // The buffers are cleared after opening, so the next time Settings is built its
            // Notifications lore starts from three fresh lines.
            lore.clear();
            lore1.clear();
            // Cancelled so the redstone stays in the main menu instead of moving to the cursor.
            e.setCancelled(true);
        }

        // Flips the player's membership in options, closes the menu and reports the new state with
        // Message-Off or Message-On. Because the menu closes instead of refreshing, the lore
        // status only changes the next time Settings is opened.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lNotifications")) {
            e.setCancelled(true);
            if (options.contains(p)) {
                options.remove(p);
                // updateInventory resyncs the client's view after the cancelled click, before the
                // menu is closed.
                p.updateInventory();
                p.closeInventory();
                lore.clear();
                lore1.clear();
                p.sendMessage(Utile.getMessage("Message-Off"));

            } else if (!options.contains(p)) {
                options.add(p);
                p.updateInventory();
                p.closeInventory();
                lore.clear();
                lore1.clear();
                p.sendMessage(Utile.getMessage("Message-On"));
            }
        }

        // reloadConfig refreshes the configuration behind getConfig; then the three field
        // configurations are re-read from disk in place, so code holding those objects sees the
        // new values. A read or parse error is printed, and any files after the failing one in the
        // try are not loaded. The menu still closes; the success message is sent only when all
        // three files loaded.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lReload Config")) {
            e.setCancelled(true);
            reloadConfig();
            try {
                messages.load(messagesFile);
                config.load(configFile);
                violations.load(violationsFile);
                p.sendMessage("§a§lConfig has been reloaded");
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (InvalidConfigurationException e1) {
                e1.printStackTrace();
            }
            p.closeInventory();
            lore.clear();
            lore1.clear();
            // Returns so no later name comparison runs for this click.
            return;
        }

        // Delegates to ViolationManager and sends a confirmation. Unlike the other Settings
        // buttons, it leaves the menu open and returns at once.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lClear VLs")) {
            e.setCancelled(true);
            ViolationManager.clearViolations();
            p.sendMessage("§a§lCleared VLs");
            return;
        }

        // Builds a 36-slot menu with one dye item per detection, 29 in all, in slots 0 to 28. Each
        // detection has a pair of stacks with the same name: one with damage value 10, used when
        // the player's list contains them, and one with damage value 8, used otherwise. Both share
        // the display name, so clicking either one runs the same toggle handler below.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lChecks")) {
            Inventory inv = Bukkit.createInventory(null, 36, "§b§lChecks");

            // Even-numbered stacks use damage 10 (on) and odd-numbered ones damage 8 (off). For
            // example, stack and stack1 form the Fly pair, and stack2 and stack3 the Speed pair.
            ItemStack stack = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack1 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack2 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack3 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack4 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack5 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack6 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack7 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack8 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack9 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack10 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack11 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack12 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack13 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack14 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack15 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack16 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack17 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack18 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack19 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack20 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack21 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack22 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack23 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack24 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack25 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack26 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack27 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack28 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack29 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack30 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack31 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack32 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack33 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack34 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack35 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack36 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack37 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack38 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack39 = new ItemStack(Material.INK_SACK, 1, (short) 8);

            // Pairs from here on start at 42 (Step) and keep the same pattern: even number on, odd
            // number off.
            ItemStack stack42 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack43 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack44 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack45 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack46 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack47 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack48 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack49 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack50 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack51 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack52 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack53 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack54 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack55 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack56 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack57 = new ItemStack(Material.INK_SACK, 1, (short) 8);
            ItemStack stack58 = new ItemStack(Material.INK_SACK, 1, (short) 10);
            ItemStack stack59 = new ItemStack(Material.INK_SACK, 1, (short) 8);

            // Each stack's meta is read here, named below and written back with setItemMeta. A
            // name only shows on the item once it is written back.
            ItemMeta meta = stack.getItemMeta();
            ItemMeta meta1 = stack1.getItemMeta();
            ItemMeta meta2 = stack2.getItemMeta();
            ItemMeta meta3 = stack3.getItemMeta();
            ItemMeta meta4 = stack4.getItemMeta();
            ItemMeta meta5 = stack5.getItemMeta();
            ItemMeta meta6 = stack6.getItemMeta();
            ItemMeta meta7 = stack7.getItemMeta();
            ItemMeta meta8 = stack8.getItemMeta();
            ItemMeta meta9 = stack9.getItemMeta();
            ItemMeta meta10 = stack10.getItemMeta();
            ItemMeta meta11 = stack11.getItemMeta();
            ItemMeta meta12 = stack12.getItemMeta();
            ItemMeta meta13 = stack13.getItemMeta();
            ItemMeta meta14 = stack14.getItemMeta();
            ItemMeta meta15 = stack15.getItemMeta();
            ItemMeta meta16 = stack16.getItemMeta();
            ItemMeta meta17 = stack17.getItemMeta();
            ItemMeta meta18 = stack18.getItemMeta();
            ItemMeta meta19 = stack19.getItemMeta();
            ItemMeta meta20 = stack20.getItemMeta();
            ItemMeta meta21 = stack21.getItemMeta();
            ItemMeta meta22 = stack22.getItemMeta();
            ItemMeta meta23 = stack23.getItemMeta();
            ItemMeta meta24 = stack24.getItemMeta();
            ItemMeta meta25 = stack25.getItemMeta();
            ItemMeta meta26 = stack26.getItemMeta();
            ItemMeta meta27 = stack27.getItemMeta();
            ItemMeta meta28 = stack28.getItemMeta();
            ItemMeta meta29 = stack29.getItemMeta();
            ItemMeta meta30 = stack30.getItemMeta();
            ItemMeta meta31 = stack31.getItemMeta();
            ItemMeta meta32 = stack32.getItemMeta();
            ItemMeta meta33 = stack33.getItemMeta();
            ItemMeta meta34 = stack34.getItemMeta();
            ItemMeta meta35 = stack35.getItemMeta();
            ItemMeta meta36 = stack36.getItemMeta();
            ItemMeta meta37 = stack37.getItemMeta();
            ItemMeta meta38 = stack38.getItemMeta();
            ItemMeta meta39 = stack39.getItemMeta();

            ItemMeta meta42 = stack42.getItemMeta();
            ItemMeta meta43 = stack43.getItemMeta();
            ItemMeta meta44 = stack44.getItemMeta();
            ItemMeta meta45 = stack45.getItemMeta();
            ItemMeta meta46 = stack46.getItemMeta();
            ItemMeta meta47 = stack47.getItemMeta();
            ItemMeta meta48 = stack48.getItemMeta();
            ItemMeta meta49 = stack49.getItemMeta();
            ItemMeta meta50 = stack50.getItemMeta();
            ItemMeta meta51 = stack51.getItemMeta();
            ItemMeta meta52 = stack52.getItemMeta();
            ItemMeta meta53 = stack53.getItemMeta();
            ItemMeta meta54 = stack54.getItemMeta();
            ItemMeta meta55 = stack55.getItemMeta();
            ItemMeta meta56 = stack56.getItemMeta();
            ItemMeta meta57 = stack57.getItemMeta();
            ItemMeta meta58 = stack58.getItemMeta();
            ItemMeta meta59 = stack59.getItemMeta();

            // These display names must match the strings the toggle handlers compare against.
            // Headless drives the retard list and BedBreak drives the bed list.
            meta.setDisplayName("§b§lFly");
            meta1.setDisplayName("§b§lFly");
            meta2.setDisplayName("§b§lSpeed");
            meta3.setDisplayName("§b§lSpeed");
            meta4.setDisplayName("§b§lCriticals");
            meta5.setDisplayName("§b§lCriticals");
            meta6.setDisplayName("§b§lNoSlowdown");
            meta7.setDisplayName("§b§lNoSlowdown");
            meta8.setDisplayName("§b§lFastLadder");
            meta9.setDisplayName("§b§lFastLadder");
            meta10.setDisplayName("§b§lAimBot");
            meta11.setDisplayName("§b§lAimBot");
            meta12.setDisplayName("§b§lSpider");
            meta13.setDisplayName("§b§lSpider");
            meta14.setDisplayName("§b§lGlide");
            meta15.setDisplayName("§b§lGlide");
            meta16.setDisplayName("§b§lBedBreak");
            meta17.setDisplayName("§b§lBedBreak");
            meta18.setDisplayName("§b§lFreecam");
            meta19.setDisplayName("§b§lFreecam");
            meta20.setDisplayName("§b§lHighJump");
            meta21.setDisplayName("§b§lHighJump");
            meta22.setDisplayName("§b§lInvalidMove");
            meta23.setDisplayName("§b§lInvalidMove");
            meta24.setDisplayName("§b§lInventoryAction");
            meta25.setDisplayName("§b§lInventoryAction");
            meta26.setDisplayName("§b§lJesus");
            meta27.setDisplayName("§b§lJesus");
            meta28.setDisplayName("§b§lKillAura");
            meta29.setDisplayName("§b§lKillAura");
            meta30.setDisplayName("§b§lLongJump");
            meta31.setDisplayName("§b§lLongJump");
            meta32.setDisplayName("§b§lNoFall");
            meta33.setDisplayName("§b§lNoFall");
            meta34.setDisplayName("§b§lPhase");
            meta35.setDisplayName("§b§lPhase");
            meta36.setDisplayName("§b§lReach");
            meta37.setDisplayName("§b§lReach");
            meta38.setDisplayName("§b§lHeadless");
            meta39.setDisplayName("§b§lHeadless");

            meta42.setDisplayName("§b§lStep");
            meta43.setDisplayName("§b§lStep");
            meta44.setDisplayName("§b§lNoClip");
            meta45.setDisplayName("§b§lNoClip");
            meta46.setDisplayName("§b§lElytraFly");
            meta47.setDisplayName("§b§lElytraFly");
            meta48.setDisplayName("§b§lTower");
            meta49.setDisplayName("§b§lTower");
            meta50.setDisplayName("§b§lAirMove");
            meta51.setDisplayName("§b§lAirMove");
            meta52.setDisplayName("§b§lNoWeb");
            meta53.setDisplayName("§b§lNoWeb");
            meta54.setDisplayName("§b§lAntiKnockback");
            meta55.setDisplayName("§b§lAntiKnockback");
            meta56.setDisplayName("§b§lAirJump");
            meta57.setDisplayName("§b§lAirJump");
            meta58.setDisplayName("§b§lTimer");
            meta59.setDisplayName("§b§lTimer");

            // Writes each named meta back onto its stack. Without this, the stacks would keep
            // their default names and no toggle handler would match them.
            stack.setItemMeta(meta);
            stack1.setItemMeta(meta1);
            stack2.setItemMeta(meta2);
            stack3.setItemMeta(meta3);
            stack4.setItemMeta(meta4);
            stack5.setItemMeta(meta5);
            stack6.setItemMeta(meta6);
            stack7.setItemMeta(meta7);
            stack8.setItemMeta(meta8);
            stack9.setItemMeta(meta9);
            stack10.setItemMeta(meta10);
            stack11.setItemMeta(meta11);
            stack12.setItemMeta(meta12);
            stack13.setItemMeta(meta13);
            stack14.setItemMeta(meta14);
            stack15.setItemMeta(meta15);
            stack16.setItemMeta(meta16);
            stack17.setItemMeta(meta17);
            stack18.setItemMeta(meta18);
            stack19.setItemMeta(meta19);
            stack20.setItemMeta(meta20);
            stack21.setItemMeta(meta21);
            stack22.setItemMeta(meta22);
            stack23.setItemMeta(meta23);
            stack24.setItemMeta(meta24);
            stack25.setItemMeta(meta25);
            stack26.setItemMeta(meta26);
            stack27.setItemMeta(meta27);
            stack28.setItemMeta(meta28);
            stack29.setItemMeta(meta29);
            stack30.setItemMeta(meta30);
            stack31.setItemMeta(meta31);
            stack32.setItemMeta(meta32);
            stack33.setItemMeta(meta33);
            stack34.setItemMeta(meta34);
            stack35.setItemMeta(meta35);
            stack36.setItemMeta(meta36);
            stack37.setItemMeta(meta37);
            stack38.setItemMeta(meta38);
            stack39.setItemMeta(meta39);

            stack42.setItemMeta(meta42);
            stack43.setItemMeta(meta43);
            stack44.setItemMeta(meta44);
            stack45.setItemMeta(meta45);
            stack46.setItemMeta(meta46);
            stack47.setItemMeta(meta47);
            stack48.setItemMeta(meta48);
            stack49.setItemMeta(meta49);
            stack50.setItemMeta(meta50);
            stack51.setItemMeta(meta51);
            stack52.setItemMeta(meta52);
            stack53.setItemMeta(meta53);
            stack54.setItemMeta(meta54);
            stack55.setItemMeta(meta55);
            stack56.setItemMeta(meta56);
            stack57.setItemMeta(meta57);
            stack58.setItemMeta(meta58);
            stack59.setItemMeta(meta59);

            // Each block picks one stack of a pair by list membership and puts it in that
            // detection's fixed slot, from Fly at slot 0 to Timer at slot 28. Every branch also
            // closes and reopens the same inv object, so each reopen shows all slots filled so
            // far, and the last one, after Timer, shows all 29.
            if (fly.contains(p)) {
                inv.setItem(0, stack);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!fly.contains(p)) {
                inv.setItem(0, stack1);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Speed goes in slot 1: stack2 when the player is in speed, stack3 otherwise.
            if (speed.contains(p)) {
                inv.setItem(1, stack2);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!speed.contains(p)) {
                inv.setItem(1, stack3);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Criticals goes in slot 2, chosen by membership in criticals.
            if (criticals.contains(p)) {
                inv.setItem(2, stack4);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!criticals.contains(p)) {
                inv.setItem(2, stack5);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // NoSlowdown goes in slot 3, chosen by the noslow list.
            if (noslow.contains(p)) {
                inv.setItem(3, stack6);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!noslow.contains(p)) {
                inv.setItem(3, stack7);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // FastLadder goes in slot 4, chosen by fastladder.
            if (fastladder.contains(p)) {
                inv.setItem(4, stack8);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!fastladder.contains(p)) {
                inv.setItem(4, stack9);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // AimBot goes in slot 5, chosen by aimbot.
            if (aimbot.contains(p)) {
                inv.setItem(5, stack10);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!aimbot.contains(p)) {
                inv.setItem(5, stack11);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Spider goes in slot 6, chosen by spider.
            if (spider.contains(p)) {
                inv.setItem(6, stack12);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!spider.contains(p)) {
                inv.setItem(6, stack13);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Glide goes in slot 7, chosen by glide.
            if (glide.contains(p)) {
                inv.setItem(7, stack14);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!glide.contains(p)) {
                inv.setItem(7, stack15);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // BedBreak goes in slot 8, chosen by the bed list.
            if (bed.contains(p)) {
                inv.setItem(8, stack16);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!bed.contains(p)) {
                inv.setItem(8, stack17);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Freecam starts the second row at slot 9, chosen by the cam list.
            if (cam.contains(p)) {
                inv.setItem(9, stack18);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!cam.contains(p)) {
                inv.setItem(9, stack19);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // HighJump goes in slot 10, chosen by the jump list.
            if (jump.contains(p)) {
                inv.setItem(10, stack20);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!jump.contains(p)) {
                inv.setItem(10, stack21);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // InvalidMove goes in slot 11, chosen by invalid.
            if (invalid.contains(p)) {
                inv.setItem(11, stack22);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!invalid.contains(p)) {
                inv.setItem(11, stack23);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // InventoryAction goes in slot 12, chosen by the action list.
            if (action.contains(p)) {
                inv.setItem(12, stack24);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!action.contains(p)) {
                inv.setItem(12, stack25);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Jesus goes in slot 13, chosen by the water list.
            if (water.contains(p)) {
                inv.setItem(13, stack26);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!water.contains(p)) {
                inv.setItem(13, stack27);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // KillAura goes in slot 14, chosen by aura.
            if (aura.contains(p)) {
                inv.setItem(14, stack28);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!aura.contains(p)) {
                inv.setItem(14, stack29);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // LongJump goes in slot 15, chosen by longj.
            if (longj.contains(p)) {
                inv.setItem(15, stack30);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!longj.contains(p)) {
                inv.setItem(15, stack31);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // NoFall goes in slot 16, chosen by nofall.
            if (nofall.contains(p)) {
                inv.setItem(16, stack32);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!nofall.contains(p)) {
                inv.setItem(16, stack33);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Phase goes in slot 17, closing the second row.
            if (phase.contains(p)) {
                inv.setItem(17, stack34);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!phase.contains(p)) {
                inv.setItem(17, stack35);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Reach starts the third row at slot 18, chosen by reach.
            if (reach.contains(p)) {
                inv.setItem(18, stack36);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!reach.contains(p)) {
                inv.setItem(18, stack37);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Headless goes in slot 19, chosen by the retard list.
            if (retard.contains(p)) {
                inv.setItem(19, stack38);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!retard.contains(p)) {
                inv.setItem(19, stack39);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Step goes in slot 20, using the stack42 and stack43 pair.
            if (step.contains(p)) {
                inv.setItem(20, stack42);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!step.contains(p)) {
                inv.setItem(20, stack43);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // NoClip goes in slot 21, chosen by noclip.
            if (noclip.contains(p)) {
                inv.setItem(21, stack44);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!noclip.contains(p)) {
                inv.setItem(21, stack45);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // ElytraFly goes in slot 22, chosen by elytrafly.
            if (elytrafly.contains(p)) {
                inv.setItem(22, stack46);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!elytrafly.contains(p)) {
                inv.setItem(22, stack47);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Tower goes in slot 23, chosen by tower.
            if (tower.contains(p)) {
                inv.setItem(23, stack48);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!tower.contains(p)) {
                inv.setItem(23, stack49);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // AirMove goes in slot 24, chosen by airmove.
            if (airmove.contains(p)) {
                inv.setItem(24, stack50);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!airmove.contains(p)) {
                inv.setItem(24, stack51);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // NoWeb goes in slot 25, chosen by the web list.
            if (web.contains(p)) {
                inv.setItem(25, stack52);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!web.contains(p)) {
                inv.setItem(25, stack53);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // AntiKnockback goes in slot 26, the end of the third row, chosen by the back list.
            if (back.contains(p)) {
                inv.setItem(26, stack54);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!back.contains(p)) {
                inv.setItem(26, stack55);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // AirJump goes in slot 27, the first slot of the fourth row.
            if (airjump.contains(p)) {
                inv.setItem(27, stack56);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!airjump.contains(p)) {
                inv.setItem(27, stack57);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
            // Timer goes in slot 28, the last item placed. Slots 29 to 35 of the 36-slot menu stay
            // empty.
            if (timer.contains(p)) {
                inv.setItem(28, stack58);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            } else if (!timer.contains(p)) {
                inv.setItem(28, stack59);
                p.closeInventory();
                p.openInventory(inv);
                e.setCancelled(true);
                lore.clear();
                lore1.clear();
            }
        }

        // Each handler from here matches one detection name from the Checks menu, cancels the
        // click, flips the player's membership in the matching list, closes the menu and sends a
        // status message. Adding means enabled and removing means disabled. Both items of a pair
        // share the name, so the same handler runs whichever one was clicked.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lFly")) {
            e.setCancelled(true);
            if (fly.contains(p)) {
                fly.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lFly detection has been disabled");
            } else if (!fly.contains(p)) {
                fly.add(p);
                p.closeInventory();
                p.sendMessage("§a§lFly detection has been enabled");
            }
        }

        // The Speed item toggles the speed list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lSpeed")) {
            e.setCancelled(true);
            if (speed.contains(p)) {
                speed.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lSpeed detection has been disabled");
            } else if (!speed.contains(p)) {
                speed.add(p);
                p.closeInventory();
                p.sendMessage("§a§lSpeed detection has been enabled");
            }
        }

        // The Criticals item toggles the criticals list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lCriticals")) {
            e.setCancelled(true);
            if (criticals.contains(p)) {
                criticals.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lCriticals detection has been disabled");
            } else if (!criticals.contains(p)) {
                criticals.add(p);
                p.closeInventory();
                p.sendMessage("§a§lCriticals detection has been enabled");
            }
        }

        // The NoSlowdown item toggles the noslow list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lNoSlowdown")) {
            e.setCancelled(true);
            if (noslow.contains(p)) {
                noslow.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lNoSlowdown detection has been disabled");
            } else if (!noslow.contains(p)) {
                noslow.add(p);
                p.closeInventory();
                p.sendMessage("§a§lNoSlowdown detection has been enabled");
            }
        }

        // The FastLadder item toggles the fastladder list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lFastLadder")) {
            e.setCancelled(true);
            if (fastladder.contains(p)) {
                fastladder.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lFastLadder detection has been disabled");
            } else if (!fastladder.contains(p)) {
                fastladder.add(p);
                p.closeInventory();
                p.sendMessage("§a§lFastLadder detection has been enabled");
            }
        }

        // The AimBot item toggles the aimbot list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lAimBot")) {
            e.setCancelled(true);
            if (aimbot.contains(p)) {
                aimbot.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lAimBot detection has been disabled");
            } else if (!aimbot.contains(p)) {
                aimbot.add(p);
                p.closeInventory();
                p.sendMessage("§a§lAimBot detection has been enabled");
            }
        }

        // The Spider item toggles the spider list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lSpider")) {
            e.setCancelled(true);
            if (spider.contains(p)) {
                spider.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lSpider detection has been disabled");
            } else if (!spider.contains(p)) {
                spider.add(p);
                p.closeInventory();
                p.sendMessage("§a§lSpider detection has been enabled");
            }
        }

        // The Glide item toggles the glide list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lGlide")) {
            e.setCancelled(true);
            if (glide.contains(p)) {
                glide.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lGlide detection has been disabled");
            } else if (!glide.contains(p)) {
                glide.add(p);
                p.closeInventory();
                p.sendMessage("§a§lGlide detection has been enabled");
            }
        }

        // The BedBreak item toggles the bed list, and the message uses the BedBreak name.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lBedBreak")) {
            e.setCancelled(true);
            if (bed.contains(p)) {
                bed.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lBedBreak detection has been disabled");
            } else if (!bed.contains(p)) {
                bed.add(p);
                p.closeInventory();
                p.sendMessage("§a§lBedBreak detection has been enabled");
            }
        }

        // The Freecam item toggles the cam list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lFreecam")) {
            e.setCancelled(true);
            if (cam.contains(p)) {
                cam.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lFreecam detection has been disabled");
            } else if (!cam.contains(p)) {
                cam.add(p);
                p.closeInventory();
                p.sendMessage("§a§lFreecam detection has been enabled");
            }
        }

        // The HighJump item toggles the jump list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lHighJump")) {
            e.setCancelled(true);
            if (jump.contains(p)) {
                jump.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lHighJump detection has been disabled");
            } else if (!jump.contains(p)) {
                jump.add(p);
                p.closeInventory();
                p.sendMessage("§a§lHighJump detection has been enabled");
            }
        }

        // The InvalidMove item toggles the invalid list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lInvalidMove")) {
            e.setCancelled(true);
            if (invalid.contains(p)) {
                invalid.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lInvalidMove detection has been disabled");
            } else if (!invalid.contains(p)) {
                invalid.add(p);
                p.closeInventory();
                p.sendMessage("§a§lInvalidMove detection has been enabled");
            }
        }

        // The InventoryAction item toggles the action list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lInventoryAction")) {
            e.setCancelled(true);
            if (action.contains(p)) {
                action.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lInventoryAction detection has been disabled");
            } else if (!action.contains(p)) {
                action.add(p);
                p.closeInventory();
                p.sendMessage("§a§lInventoryAction detection has been enabled");
            }
        }

        // The Jesus item toggles the water list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lJesus")) {
            e.setCancelled(true);
            if (water.contains(p)) {
                water.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lJesus detection has been disabled");
            } else if (!water.contains(p)) {
                water.add(p);
                p.closeInventory();
                p.sendMessage("§a§lJesus detection has been enabled");
            }
        }

        // The KillAura item toggles the aura list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lKillAura")) {
            e.setCancelled(true);
            if (aura.contains(p)) {
                aura.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lKillAura detection has been disabled");
            } else if (!aura.contains(p)) {
                aura.add(p);
                p.closeInventory();
                p.sendMessage("§a§lKillAura detection has been enabled");
            }
        }

        // The LongJump item toggles the longj list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lLongJump")) {
            e.setCancelled(true);
            if (longj.contains(p)) {
                longj.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lLongJump detection has been disabled");
            } else if (!longj.contains(p)) {
                longj.add(p);
                p.closeInventory();
                p.sendMessage("§a§lLongJump detection has been enabled");
            }
        }

        // The NoFall item toggles the nofall list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lNoFall")) {
            e.setCancelled(true);
            if (nofall.contains(p)) {
                nofall.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lNoFall detection has been disabled");
            } else if (!nofall.contains(p)) {
                nofall.add(p);
                p.closeInventory();
                p.sendMessage("§a§lNoFall detection has been enabled");
            }
        }

        // The Phase item toggles the phase list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lPhase")) {
            e.setCancelled(true);
            if (phase.contains(p)) {
                phase.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lPhase detection has been disabled");
            } else if (!phase.contains(p)) {
                phase.add(p);
                p.closeInventory();
                p.sendMessage("§a§lPhase detection has been enabled");
            }
        }

        // The Reach item toggles the reach list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lReach")) {
            e.setCancelled(true);
            if (reach.contains(p)) {
                reach.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lReach detection has been disabled");
            } else if (!reach.contains(p)) {
                reach.add(p);
                p.closeInventory();
                p.sendMessage("§a§lReach detection has been enabled");
            }
        }

        // The Headless item toggles the retard list, and the message uses the Headless name.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lHeadless")) {
            e.setCancelled(true);
            if (retard.contains(p)) {
                retard.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lHeadless detection has been disabled");
            } else if (!retard.contains(p)) {
                retard.add(p);
                p.closeInventory();
                p.sendMessage("§a§lHeadless detection has been enabled");
            }
        }

        // The Step item toggles the step list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lStep")) {
            e.setCancelled(true);
            if (step.contains(p)) {
                step.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lStep detection has been disabled");
            } else if (!step.contains(p)) {
                step.add(p);
                p.closeInventory();
                p.sendMessage("§a§lStep detection has been enabled");
            }
        }

        // The NoClip item toggles the noclip list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lNoClip")) {
            e.setCancelled(true);
            if (noclip.contains(p)) {
                noclip.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lNoClip detection has been disabled");
            } else if (!noclip.contains(p)) {
                noclip.add(p);
                p.closeInventory();
                p.sendMessage("§a§lNoClip detection has been enabled");
            }
        }

        // The ElytraFly item toggles the elytrafly list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lElytraFly")) {
            e.setCancelled(true);
            if (elytrafly.contains(p)) {
                elytrafly.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lElytraFly detection has been disabled");
            } else if (!elytrafly.contains(p)) {
                elytrafly.add(p);
                p.closeInventory();
                p.sendMessage("§a§lElytraFly detection has been enabled");
            }
        }

        // The Tower item toggles the tower list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lTower")) {
            e.setCancelled(true);
            if (tower.contains(p)) {
                tower.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lTower detection has been disabled");
            } else if (!tower.contains(p)) {
                tower.add(p);
                p.closeInventory();
                p.sendMessage("§a§lTower detection has been enabled");
            }
        }

        // The AirMove item toggles the airmove list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lAirMove")) {
            e.setCancelled(true);
            if (airmove.contains(p)) {
                airmove.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lAirMove detection has been disabled");
            } else if (!airmove.contains(p)) {
                airmove.add(p);
                p.closeInventory();
                p.sendMessage("§a§lAirMove detection has been enabled");
            }
        }

        // The NoWeb item toggles the web list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lNoWeb")) {
            e.setCancelled(true);
            if (web.contains(p)) {
                web.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lNoWeb detection has been disabled");
            } else if (!web.contains(p)) {
                web.add(p);
                p.closeInventory();
                p.sendMessage("§a§lNoWeb detection has been enabled");
            }
        }

        // The AntiKnockback item toggles the back list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lAntiKnockback")) {
            e.setCancelled(true);
            if (back.contains(p)) {
                back.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lAntiKnockback detection has been disabled");
            } else if (!back.contains(p)) {
                back.add(p);
                p.closeInventory();
                p.sendMessage("§a§lAntiKnockback detection has been enabled");
            }
        }

        // The AirJump item toggles the airjump list.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lAirJump")) {
            e.setCancelled(true);
            if (airjump.contains(p)) {
                airjump.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lAirJump detection has been disabled");
            } else if (!airjump.contains(p)) {
                airjump.add(p);
                p.closeInventory();
                p.sendMessage("§a§lAirJump detection has been enabled");
            }
        }

        // The Timer item toggles the timer list. It is the last comparison, so a menu click
        // matching no name ends here without being cancelled.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lTimer")) {
            e.setCancelled(true);
            if (timer.contains(p)) {
                timer.remove(p);
                p.closeInventory();
                p.sendMessage("§c§lTimer detection has been disabled");
            } else if (!timer.contains(p)) {
                timer.add(p);
                p.closeInventory();
                p.sendMessage("§a§lTimer detection has been enabled");
            }
        }
    }
}
