package de.selbero.useless1;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason.*;
import static org.bukkit.event.player.PlayerBedEnterEvent.BedEnterResult.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Each job through the plug-in as the stand-in server loads it from target/classes.
class Useless1Test {
    @TempDir
    File plugins;
    Server server;
    World world = new World();
    Player player;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        enable();
        player = world.spawn(at(0, 64, 0), Player.class);
        server.getOnlinePlayers().add(player);
    }

    void enable() throws Exception {
        PluginManager manager = server.getPluginManager();
        manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
    }

    Location at(double x, double y, double z) {
        return new Location(world, x, y, z);
    }

    Block block(int x, int y, int z, Material type) {
        Block block = at(x, y, z).getBlock();
        block.setType(type);
        return block;
    }

    <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    Path config() {
        return plugins.toPath().resolve("Useless1/config.yml");
    }

    void writeConfig(String yaml) throws IOException {
        Files.write(config(), yaml.getBytes(UTF_8));
    }

    List<Entity> ofType(EntityType type) {
        return world.getEntities().stream().filter(entity -> entity.getType() == type).collect(Collectors.toList());
    }

    static List<Double> xyz(Vector vector) {
        return asList(vector.getX(), vector.getY(), vector.getZ());
    }

    CraftItemEvent craft(Material result) {
        return call(new CraftItemEvent(new Recipe(new ItemStack(result))));
    }

    @Test
    void startWritesConfigAndSpoilerAndKeepsAnEditedConfig() throws Exception {
        assertArrayEquals(Files.readAllBytes(Paths.get("target/classes/config.yml")), Files.readAllBytes(config()));
        assertTrue(new File(plugins, "Useless1/SPOILER.txt").length() > 0);
        writeConfig("egg-multiplier: 3\n");
        enable();
        assertEquals("egg-multiplier: 3\n", new String(Files.readAllBytes(config()), UTF_8));
    }
}
