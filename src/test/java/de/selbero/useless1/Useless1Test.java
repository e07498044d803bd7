/*
 * Runs the plug-in compiled into target/classes against the stub server, one behaviour per test,
 * and checks what its handlers do to blocks, entities, sounds, time, explosions and dispatched
 * commands. Before each test a new Server gets a fresh temporary plugins folder, the plug-in is
 * loaded and enabled, and one player is spawned at 0, 64, 0 and put online. Tests fire events with
 * call, then read the event and the single World that every helper writes to. Tests that rewrite
 * config.yml between events expect the next event to follow the new file without a reload.
 */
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
    /**
     * JUnit gives each test a new empty directory, so the plug-in writes its files afresh on every
     * run.
     */
    @TempDir
    File plugins;
    Server server;
    /**
     * Rebuilt for every test, since JUnit makes a new instance for each test method, so blocks,
     * entities and explosions never carry over.
     */
    World world = new World();
    Player player;

    @BeforeEach
    void start() throws Exception {
        // Must exist before enable, which reaches the plugin manager through it; the constructor
        // also makes it what Bukkit.getServer returns.
        server = new Server(plugins);
        enable();
        // Spawned after enabling, so the player is the world's first entity and is counted in the
        // entity totals the tests check.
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

    /**
     * The returned Block reads the world's map on each getType, so it shows later changes the
     * plug-in makes at that spot.
     */
    Block block(int x, int y, int z, Material type) {
        Block block = at(x, y, z).getBlock();
        block.setType(type);
        return block;
    }

    <T extends Event> T call(T event) {
        // Returns the same event so a test can chain isCancelled or read fields the handlers set.
        server.getPluginManager().callEvent(event);
        return event;
    }

    Path config() {
        return plugins.toPath().resolve("Useless1/config.yml");
    }

    void writeConfig(String yaml) throws IOException {
        // Replaces the whole file, so any key left out is absent, which the stub configuration
        // reads as false or 0.
        Files.write(config(), yaml.getBytes(UTF_8));
    }

    List<Entity> ofType(EntityType type) {
        // Keeps spawn order, so get(1) is the second entity of that type, the one spawned after
        // the test's own.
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
        // The first enable must have copied the bundled config.yml byte for byte; the second,
        // after the edit, must leave the edited file alone.
        assertArrayEquals(Files.readAllBytes(Paths.get("target/classes/config.yml")), Files.readAllBytes(config()));
        assertTrue(new File(plugins, "Useless1/SPOILER.txt").length() > 0);
        writeConfig("egg-multiplier: 3\n");
        enable();
        assertEquals("egg-multiplier: 3\n", new String(Files.readAllBytes(config()), UTF_8));
    }

    @Test
    void eggOnABlockSpawnsAnEggAboveAndAdvancesTime() {
        // Expects one new egg at y 65, one above the hit block, each velocity component under 0.7
        // with y not negative, and time moved from 0 to 12000.
        call(new ProjectileHitEvent(world.spawn(at(3, 66, 3), Egg.class), block(3, 64, 3, DIRT)));
        assertEquals(2, ofType(EntityType.EGG).size());
        Entity egg = ofType(EntityType.EGG).get(1);
        assertEquals(65, egg.getLocation().getY());
        Vector v = egg.getVelocity();
        assertTrue(Math.abs(v.getX()) < 0.7 && v.getY() >= 0 && v.getY() < 0.7 && Math.abs(v.getZ()) < 0.7);
        assertEquals(12000, world.getTime());
    }

    @Test
    void eggJumpNeedsAnEggOnABlockAndAMultiplier() throws IOException {
        Egg egg = world.spawn(at(3, 66, 3), Egg.class);
        // None of these may act: a hit without a block, an arrow instead of an egg, and a
        // multiplier of 0 with both flags on; three entities and time 0 show it.
        call(new ProjectileHitEvent(egg, null));
        call(new ProjectileHitEvent(world.spawn(at(3, 66, 3), Arrow.class), block(3, 64, 3, DIRT)));
        writeConfig("infinite-egg-jump: true\nchange-time-on-egg-hit: true\negg-multiplier: 0\n");
        call(new ProjectileHitEvent(egg, block(3, 64, 3, DIRT)));
        assertEquals(3, world.getEntities().size());
        assertEquals(0, world.getTime());
    }

    @Test
    void noteBlockPlaysItsReplacementToEveryPlayer() {
        // A listener 90 blocks away must hear the same sound, volume and x as the one near the
        // block.
        server.getOnlinePlayers().add(world.spawn(at(90, 64, 0), Player.class));
        assertTrue(call(new NotePlayEvent(block(2, 64, 0, DIRT), Instrument.PIANO, new Note(Note.Tone.C, false))).isCancelled());
        for (Player listener : server.getOnlinePlayers()) {
            Player.Heard heard = listener.getHeard().get(0);
            assertEquals(asList(Sound.BLOCK_BEACON_DEACTIVATE, 5f, 2.0), asList(heard.sound, heard.volume, heard.location.getX()));
            assertEquals(1.1f, heard.pitch, 1e-6);
        }
    }

    @Test
    void sharpNotesAreATenthHigherAndChimesCarryFar() {
        call(new NotePlayEvent(block(2, 64, 0, DIRT), Instrument.CHIME, new Note(Note.Tone.F, true)));
        Player.Heard heard = player.getHeard().get(0);
        assertEquals(asList(Sound.EVENT_RAID_HORN, 500f), asList(heard.sound, heard.volume));
        assertEquals(1.8f, heard.pitch, 1e-6);
    }

    @Test
    void golemAndWitherSwapAndTheirBlocksGo() {
        // The golem's blocks at the spawn spot and at 12, 66, 8, two off on each axis, must go,
        // while iron three blocks east stays.
        Block iron = block(10, 64, 10, IRON_BLOCK);
        Block pumpkin = block(12, 66, 8, CARVED_PUMPKIN);
        Block outside = block(13, 64, 10, IRON_BLOCK);
        assertTrue(call(new CreatureSpawnEvent(at(10, 64, 10), BUILD_IRONGOLEM)).isCancelled());
        assertEquals(asList(AIR, AIR, IRON_BLOCK), asList(iron.getType(), pumpkin.getType(), outside.getType()));
        Block sand = block(20, 63, 20, SOUL_SAND);
        Block skull = block(20, 65, 20, WITHER_SKELETON_SKULL);
        assertTrue(call(new CreatureSpawnEvent(at(20, 64, 20), BUILD_WITHER)).isCancelled());
        assertEquals(asList(AIR, AIR), asList(sand.getType(), skull.getType()));
        // Both spawns are cancelled, yet one wither and one iron golem must exist, one made for
        // each build.
        assertEquals(asList(1, 1), asList(ofType(WITHER).size(), ofType(IRON_GOLEM).size()));
    }

    @Test
    void otherSpawnReasonsAreUntouched() {
        Block iron = block(10, 64, 10, IRON_BLOCK);
        assertFalse(call(new CreatureSpawnEvent(at(10, 64, 10), NATURAL)).isCancelled());
        assertEquals(IRON_BLOCK, iron.getType());
        assertEquals(1, world.getEntities().size());
    }

    @Test
    void leavingAMinecartRemovesTheRailAndLaunchesIt() {
        block(5, 60, 5, DIRT);
        // The cart at 5.5, 61, 5.5 floors to the rail's block, which rests on the dirt.
        Block rail = block(5, 61, 5, RAIL);
        Minecart cart = world.spawn(at(5.5, 61, 5.5), Minecart.class);
        assertTrue(call(new VehicleExitEvent(cart)).isCancelled());
        assertEquals(AIR, rail.getType());
        assertEquals(asList(0.0, 10.0, 0.0), xyz(cart.getVelocity()));
    }

    @Test
    void minecartTooHighOrAnotherVehicleIsNotLaunched() {
        block(5, 60, 5, DIRT);
        // No rail exists yet and the cart is about 50 blocks above the dirt, so this exit must
        // pass untouched.
        Minecart cart = world.spawn(at(5, 111, 5), Minecart.class);
        assertFalse(call(new VehicleExitEvent(cart)).isCancelled());
        Block rail = block(5, 61, 5, RAIL);
        assertFalse(call(new VehicleExitEvent(world.spawnEntity(at(5, 61, 5), SHEEP))).isCancelled());
        assertEquals(RAIL, rail.getType());
        assertEquals(asList(0.0, 0.0, 0.0), xyz(cart.getVelocity()));
    }

    @Test
    void dyingPlayerExplodesTenTimes() {
        call(new PlayerDeathEvent(player));
        assertEquals(10, world.getExplosions().size());
        for (World.Explosion explosion : world.getExplosions()) {
            assertEquals(asList(15f, 64.0), asList(explosion.power, explosion.location.getY()));
        }
    }

    @Test
    void hoeClickOnGroundThrowsThePlayerUp() {
        player.getInventory().setItem(OFF_HAND, new ItemStack(GOLDEN_HOE));
        // The grass path lies just under the player, and the golden hoe is in the same off hand
        // that clicked.
        call(new PlayerInteractEvent(player, block(0, 63, 0, GRASS_PATH), OFF_HAND));
        assertEquals(asList(0.0, 5.0, 0.0), xyz(player.getVelocity()));
    }

    @Test
    void farmlandCatapultNeedsAHandAHoeAndGround() {
        Block dirt = block(0, 63, 0, DIRT);
        player.getInventory().setItem(HAND, new ItemStack(WOODEN_HOE));
        // Each click lacks one part: no hand, no block, obsidian instead of ground, or the empty
        // off hand while the hoe is in the main hand.
        call(new PlayerInteractEvent(player, dirt, null));
        call(new PlayerInteractEvent(player, null, HAND));
        call(new PlayerInteractEvent(player, block(1, 63, 0, OBSIDIAN), HAND));
        call(new PlayerInteractEvent(player, dirt, OFF_HAND));
        assertEquals(asList(0.0, 0.0, 0.0), xyz(player.getVelocity()));
    }

    @Test
    void bedWithoutThePasswordTurnsToObsidian() {
        Block bed = block(4, 64, 4, DIRT);
        // With no egg in hand an OK entry must turn the block to obsidian and spawn a chicken
        // named WRONG PASSWORD at the bed's x.
        call(new PlayerBedEnterEvent(player, bed, OK));
        Entity chicken = ofType(CHICKEN).get(0);
        assertEquals(asList(OBSIDIAN, "WRONG PASSWORD", 4.0), asList(bed.getType(), chicken.getCustomName(), chicken.getLocation().getX()));
    }

    @Test
    void passwordEggOrAnotherResultKeepsTheBed() {
        Block bed = block(4, 64, 4, DIRT);
        // The NOT_SAFE entry and the OK entry with the named egg in hand must both keep the block;
        // one entity left means no chicken came.
        call(new PlayerBedEnterEvent(player, bed, NOT_SAFE));
        ItemStack egg = new ItemStack(Material.EGG);
        egg.getItemMeta().setDisplayName("WRONG PASSWORD");
        player.getInventory().setItem(HAND, egg);
        call(new PlayerBedEnterEvent(player, bed, OK));
        assertEquals(DIRT, bed.getType());
        assertEquals(1, world.getEntities().size());
    }

    @Test
    void lightningExplodesWithFire() {
        call(new LightningStrikeEvent(world, world.spawnEntity(at(7, 70, 7), LIGHTNING)));
        World.Explosion explosion = world.getExplosions().get(0);
        assertEquals(asList(1, 8f, true, 70.0), asList(world.getExplosions().size(), explosion.power, explosion.fire, explosion.location.getY()));
    }

    @Test
    void shearedSheepBecomesADemonSheep() {
        Sheep sheep = world.spawn(at(3, 64, 3), Sheep.class);
        // The sheep must end up riding a silverfish and targeting the shearer; the invisibility
        // lasts 1000000000 ticks.
        call(new PlayerShearEntityEvent(player, sheep));
        Silverfish silverfish = (Silverfish) sheep.getVehicle();
        assertSame(player, sheep.getTarget());
        assertTrue(sheep.isCustomNameVisible() && silverfish.isSilent());
        assertEquals(asList("Demon Sheep", "Demon Sheep"), asList(sheep.getCustomName(), silverfish.getCustomName()));
        PotionEffect effect = silverfish.getActivePotionEffects().get(0);
        assertSame(PotionEffectType.INVISIBILITY, effect.getType());
        assertEquals(asList(1000000000, 1), asList(effect.getDuration(), effect.getAmplifier()));
        assertEquals(8, silverfish.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).getBaseValue());
    }

    @Test
    void hungerChangeSoundsACreeperToThatPlayerOnly() {
        Player other = world.spawn(at(1, 64, 0), Player.class);
        server.getOnlinePlayers().add(other);
        call(new FoodLevelChangeEvent(player));
        Player.Heard heard = player.getHeard().get(0);
        assertEquals(asList(Sound.ENTITY_CREEPER_PRIMED, SoundCategory.MASTER, 1f, 1f), asList(heard.sound, heard.category, heard.volume, heard.pitch));
        assertTrue(other.getHeard().isEmpty());
    }

    @Test
    void portalBringsArrowRainAndAKillCommandAfter100Ticks() {
        BlockState obsidian = new BlockState(block(1, 64, 0, OBSIDIAN));
        // Air at 0, 64, 0 and obsidian at 1, 64, 0; the arrows and the kill command are centred on
        // the obsidian.
        call(new PortalCreateEvent(asList(new BlockState(block(0, 64, 0, AIR)), obsidian)));
        List<Entity> arrows = ofType(ARROW);
        // 441 is 21 × 21, matching whole-number columns from -10 to +10 around the obsidian in x
        // and z; all arrows sit at y 74, ten above it.
        assertEquals(441, arrows.size());
        assertTrue(arrows.stream().allMatch(arrow -> arrow.getLocation().getY() == 74 && Math.abs(arrow.getLocation().getX() - 1) <= 10 && Math.abs(arrow.getLocation().getZ()) <= 10));
        assertTrue(arrows.stream().allMatch(arrow -> xyz(arrow.getVelocity()).equals(asList(0.0, -10.0, 0.0))));
        // The command must wait exactly 100 ticks: none after 99, one after the 100th.
        server.getScheduler().advance(99);
        assertTrue(server.getCommands().isEmpty());
        server.getScheduler().advance(1);
        assertEquals(asList("kill @e[x=1.0, y=74.0, z=0.0, distance=..25, type=arrow]"), server.getCommands());
    }

    @Test
    void portalWithoutObsidianBringsNothing() {
        // Without obsidian, even 100 ticks later there must be no arrow and no command.
        call(new PortalCreateEvent(asList(new BlockState(block(0, 64, 0, AIR)))));
        server.getScheduler().advance(100);
        assertEquals(1, world.getEntities().size());
        assertTrue(server.getCommands().isEmpty());
    }

    @Test
    void mobDeathsBringMobsBack() {
        // The creeper that follows the death must have explosion radius 8, not the stub default of
        // 3.
        call(new EntityDeathEvent(world.spawn(at(0, 64, 0), Creeper.class)));
        assertEquals(8, ((Creeper) ofType(CREEPER).get(1)).getExplosionRadius());
        LivingEntity skeleton = (LivingEntity) world.spawnEntity(at(20, 64, 0), SKELETON);
        LivingEntity zombie = (LivingEntity) world.spawnEntity(at(30, 64, 0), ZOMBIE);
        skeleton.setKiller(player);
        zombie.setKiller(player);
        call(new EntityDeathEvent(skeleton));
        call(new EntityDeathEvent(zombie));
        // A player-killed skeleton at x 20 must leave two more, at 21 and 20, after itself, and a
        // player-killed zombie must bring a ghast.
        assertEquals(asList(20.0, 21.0, 20.0), ofType(SKELETON).stream().map(entity -> entity.getLocation().getX()).collect(Collectors.toList()));
        assertEquals(1, ofType(GHAST).size());
        Silverfish silverfish = world.spawn(at(0, 64, 0), Silverfish.class);
        Sheep sheep = world.spawn(at(0, 64, 0), Sheep.class);
        silverfish.addPassenger(sheep);
        call(new EntityDeathEvent(sheep));
        assertEquals(0, silverfish.getHealth());
    }

    @Test
    void mobsKilledByNoPlayerStayDead() {
        call(new EntityDeathEvent((LivingEntity) world.spawnEntity(at(20, 64, 0), SKELETON)));
        call(new EntityDeathEvent((LivingEntity) world.spawnEntity(at(30, 64, 0), ZOMBIE)));
        assertEquals(3, world.getEntities().size());
    }

    @Test
    void explodingCreeperComesBackPowered() {
        call(new EntityExplodeEvent(world.spawn(at(0, 64, 0), Creeper.class)));
        Creeper creeper = (Creeper) ofType(CREEPER).get(1);
        assertTrue(creeper.isPowered());
        assertEquals(13, creeper.getExplosionRadius());
    }

    @Test
    void craftedToolsAndItemsComeOutRandom() {
        // With the bundled config a golden sword must come out as some golden item, and an egg as
        // an object other than the recipe's.
        assertTrue(craft(GOLDEN_SWORD).getCurrentItem().getType().name().startsWith("GOLDEN_"));
        CraftItemEvent egg = craft(Material.EGG);
        assertNotSame(egg.getRecipe().getResult(), egg.getCurrentItem());
    }

    @Test
    void eachCraftingFlagRulesItsOwnKind() throws IOException {
        writeConfig("random-crafting: true\n");
        // Each write drops the other key, so the axe is crafted with only random-crafting on and
        // the egg with only random-tools on.
        CraftItemEvent tool = craft(IRON_AXE);
        writeConfig("random-tools: true\n");
        CraftItemEvent egg = craft(Material.EGG);
        assertSame(tool.getRecipe().getResult(), tool.getCurrentItem());
        assertSame(egg.getRecipe().getResult(), egg.getCurrentItem());
    }

    @Test
    void burningBlockBecomesBedrockUntilItsKeyIsFalseOrAbsent() throws IOException {
        // With the bundled config the block turns to bedrock and the burn is cancelled; then the
        // key set to false, and then a file lacking it, must both leave dirt.
        BlockBurnEvent burn = call(new BlockBurnEvent(block(0, 64, 0, DIRT)));
        assertTrue(burn.isCancelled());
        assertEquals(BEDROCK, burn.getBlock().getType());
        writeConfig("change-burned-block-to-bedrock: false\n");
        assertEquals(DIRT, call(new BlockBurnEvent(block(1, 64, 0, DIRT))).getBlock().getType());
        writeConfig("change-noteblocks: true\n");
        burn = call(new BlockBurnEvent(block(2, 64, 0, DIRT)));
        assertFalse(burn.isCancelled());
        assertEquals(DIRT, burn.getBlock().getType());
    }
}
