/*
 * Turns a Bukkit server's ordinary events into pranks. Each event handler first checks a boolean
 * switch in config.yml, then changes the outcome: it replaces note sounds, swaps built mobs,
 * launches players or minecarts, adds explosions or entities, or swaps crafted items.
 * getConfiguration rereads the file from disk on every check, so no state is held between events
 * and edits on disk apply to the next event. Helpers collect blocks in a cube or flat square,
 * measure the drop below an entity and pick a random tool of one tier. The sheep shear and sheep
 * death handlers form a pair: one mounts the sheep on a silverfish and the other kills that mount.
 */
package de.selbero.useless1;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.Rail;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.NotePlayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public final class Useless1 extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Writes the bundled config.yml into the data folder when it is absent, so the file that
        // getConfiguration reads exists before the listener is registered on the next line.
        saveDefaultConfig();
        // The plugin registers itself as the listener, so every @EventHandler method of this class
        // receives events from here on.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[The useless Troll Plugin]" + ChatColor.GREEN + " Version: " + ChatColor.WHITE + this.getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[The useless Troll Plugin]" + ChatColor.GREEN + " was coded by: " + ChatColor.WHITE + "example-dev");

        // With replace set to false, a SPOILER.txt already in the data folder is left as it is.
        this.saveResource("SPOILER.txt", false);
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e) {
        if (e.getEntityType() == EntityType.EGG) {
            if (getConfiguration().getBoolean("infinite-egg-jump")) {
                // Only eggs that land on a block multiply. Each new egg can hit a block again, so
                // one throw can start a chain.
                if (e.getHitBlock() != null) {
                    // The loop bound rereads egg-multiplier on every pass. A missing key reads as
                    // 0, so no egg spawns.
                    for (int i = 0; i < getConfiguration().getInt("egg-multiplier"); i++) {
                        Entity egg = e.getHitBlock().getWorld().spawn(e.getHitBlock().getLocation().add(0, 1, 0), Egg.class);
                        // Each component lies in [0, 1). The random sign flips on X and Z send
                        // eggs in any horizontal direction, while Y stays non-negative, so no egg
                        // is aimed downward. For example, (0.4, 0.9, 0.2) with X flipped and
                        // scaled by 0.7 becomes (-0.28, 0.63, 0.14).
                        Vector vector = new Vector(Math.random(), Math.random(), Math.random());
                        if (Math.random()>0.5) {
                            vector.setX(vector.getX()*-1);
                        }
                        if (Math.random()>0.5) {
                            vector.setZ(vector.getZ()*-1);
                        }
                        egg.setVelocity(vector.multiply(0.7));
                        if (getConfiguration().getBoolean("change-time-on-egg-hit")) {
                            // This sits inside the loop, so time advances 12000 ticks per spawned
                            // egg. With a multiplier of 3, one hit adds 36000 ticks.
                            e.getEntity().getWorld().setTime(e.getEntity().getWorld().getTime()+12000);
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onNotePlay(NotePlayEvent e) {
        if (getConfiguration().getBoolean("change-noteblocks")) {
            float pitch = 0;
            // Pitch comes from the tone's position in Note.Tone.values(): 0.5 plus 0.2 per index,
            // plus 0.1 when sharped. For example, index 2 sharped gives 0.5 + 0.4 + 0.1 = 1.0. If
            // no tone matches, pitch stays 0.
            for (int i = 0; i < Note.Tone.values().length; i++) {
                if (Note.Tone.values()[i].equals(e.getNote().getTone())) {
                    if (e.getNote().isSharped()) {
                        pitch = 0.5f + (i*0.2f) + 0.1f;
                    } else {
                        pitch = 0.5f + (i*0.2f);
                    }
                    break;
                }
            }
            // Every online player is sent the sound at the note block's location. The two calls
            // with volume 500 are heard much farther away than the others, which use 5.
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (e.getInstrument() == Instrument.BASS_GUITAR) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_DOLPHIN_DEATH, 5f, pitch);
                } else if (e.getInstrument() == Instrument.SNARE_DRUM) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_VILLAGER_DEATH, 5f, pitch);
                } else if (e.getInstrument() == Instrument.STICKS) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_BAT_DEATH, 5f, pitch);
                } else if (e.getInstrument() == Instrument.BASS_DRUM) {
                    player.playSound(e.getBlock().getLocation(), Sound.BLOCK_HONEY_BLOCK_BREAK, 5f, pitch);
                } else if (e.getInstrument() == Instrument.BELL) {
                    player.playSound(e.getBlock().getLocation(), Sound.BLOCK_BUBBLE_COLUMN_UPWARDS_AMBIENT, 5f, pitch);
                } else if (e.getInstrument() == Instrument.FLUTE) {
                    player.playSound(e.getBlock().getLocation(), Sound.BLOCK_CHEST_CLOSE, 5f, pitch);
                } else if (e.getInstrument() == Instrument.CHIME) {
                    player.playSound(e.getBlock().getLocation(), Sound.EVENT_RAID_HORN, 500f, pitch);
                } else if (e.getInstrument() == Instrument.GUITAR) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_PLAYER_BIG_FALL, 5f, pitch);
                } else if (e.getInstrument() == Instrument.XYLOPHONE) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_GHAST_HURT, 500f, pitch);
                } else if (e.getInstrument() == Instrument.COW_BELL) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_COW_HURT, 5f, pitch);
                } else if (e.getInstrument() == Instrument.DIDGERIDOO) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_HORSE_DEATH, 5f, pitch);
                } else if (e.getInstrument() == Instrument.BIT) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_BLAZE_DEATH, 5f, pitch);
                } else if (e.getInstrument() == Instrument.BANJO) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_MOOSHROOM_CONVERT, 5f, pitch);
                } else if (e.getInstrument() == Instrument.PLING) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_CHICKEN_EGG, 5f, pitch);
                } else if (e.getInstrument() == Instrument.IRON_XYLOPHONE) {
                    player.playSound(e.getBlock().getLocation(), Sound.ENTITY_CAT_STRAY_AMBIENT, 5f, pitch);
                } else if (e.getInstrument() == Instrument.PIANO) {
                    player.playSound(e.getBlock().getLocation(), Sound.BLOCK_BEACON_DEACTIVATE, 5f, pitch);
                }
            }
            // Cancelling drops the vanilla note, so only the replacement sound plays. An
            // instrument missing from the chain above is silenced with no substitute.
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent e) {
        if (getConfiguration().getBoolean("swap-irongolem-and-wither")) {
            // The golem spawn is cancelled and a wither is spawned in its place. Its body blocks
            // are then cleared from the cube around the spawn point.
            if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.BUILD_IRONGOLEM) {
                e.getLocation().getWorld().spawnEntity(e.getLocation(), EntityType.WITHER);
                e.setCancelled(true);
                // A radius of 2 scans a 5×5×5 cube, 125 blocks. Every iron block or carved pumpkin
                // inside it is removed, not just the ones that formed the golem.
                ArrayList<Block> blocks = getBlocks(e.getLocation().getBlock(), 2);
                for (Block block : blocks) {
                    if (block.getType() == Material.IRON_BLOCK || block.getType() == Material.CARVED_PUMPKIN) {
                        // The particles take the block's data before the block is set to air.
                        // Reversing these two lines would show air particles.
                        block.getLocation().getWorld().spawnParticle(Particle.BLOCK_CRACK, block.getLocation(), 20, block.getBlockData());
                        block.setType(Material.AIR);
                    }
                }
            } else if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.BUILD_WITHER) {
                // This mirrors the branch above: a wither build yields an iron golem, and soul
                // sand and wither skeleton skulls in the cube are cleared.
                e.getLocation().getWorld().spawnEntity(e.getLocation(), EntityType.IRON_GOLEM);
                e.setCancelled(true);
                ArrayList<Block> blocks = getBlocks(e.getLocation().getBlock(), 2);
                for (Block block : blocks) {
                    if (block.getType() == Material.SOUL_SAND || block.getType() == Material.WITHER_SKELETON_SKULL) {
                        block.getLocation().getWorld().spawnParticle(Particle.BLOCK_CRACK, block.getLocation(), 20, block.getBlockData());
                        block.setType(Material.AIR);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onBlockBurned(BlockBurnEvent e) {
        if (getConfiguration().getBoolean("change-burned-block-to-bedrock")) {
            // The block is set to bedrock first, and cancelling the burn then keeps the fire from
            // removing it, so the bedrock stays.
            e.getBlock().setType(Material.BEDROCK);
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onVehicleExit(VehicleExitEvent e) {
        if (getConfiguration().getBoolean("Minecart-catapult")) {
            if (e.getVehicle() instanceof Minecart) {
                System.out.println(e.getVehicle().getLocation().getBlock().getBlockData());
                // A rail under the cart's position is removed before the launch.
                if (e.getVehicle().getLocation().getBlock().getBlockData() instanceof Rail) {
                    e.getVehicle().getLocation().getBlock().setType(Material.AIR);
                }
                System.out.println(getDistance(e.getVehicle()));
                // getDistance counts the open blocks below the cart. The launch only happens when
                // that drop is 50 blocks or less.
                if (getDistance(e.getVehicle()) <= 50) {
                    // The velocity is (0, 10, 0). Cancelling the exit keeps the rider seated, so
                    // they go up with the cart.
                    e.getVehicle().setVelocity(new Vector(0, 1, 0).multiply(10));
                    e.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        if (getConfiguration().getBoolean("explode-on-death")) {
            Location location = e.getEntity().getLocation();
            // Ten explosions of power 15 go off at the same spot within one event.
            for (int i = 0; i < 10; i++) {
                if (location.getWorld() != null) {
                    location.getWorld().createExplosion(location, 15.0f);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        if (getConfiguration().getBoolean("farmland-catapult")) {
            if (e.getClickedBlock() != null) {
                // Only dirt, grass blocks and grass paths trigger the launch.
                if (e.getClickedBlock().getType() == Material.DIRT || e.getClickedBlock().getType() == Material.GRASS_BLOCK || e.getClickedBlock().getType() == Material.GRASS_PATH) {
                    Player player = e.getPlayer();
                    // getHand can be null, and the inventory lookup below needs a real hand slot,
                    // so such interactions are skipped.
                    if (e.getHand() != null) {
                        if (player.getInventory().getItem(e.getHand()).getType() == Material.WOODEN_HOE || player.getInventory().getItem(e.getHand()).getType() == Material.STONE_HOE || player.getInventory().getItem(e.getHand()).getType() == Material.IRON_HOE || player.getInventory().getItem(e.getHand()).getType() == Material.GOLDEN_HOE || player.getInventory().getItem(e.getHand()).getType() == Material.DIAMOND_HOE) {
                            // This replaces the player's velocity with a straight upward push of
                            // 5. The event is not cancelled, so the normal interaction still
                            // happens.
                            player.setVelocity(new Vector(0, 5, 0));

                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onBedEnter(PlayerBedEnterEvent e) {
        if (getConfiguration().getBoolean("need-password-for-bed")) {
            // Only an entry that would succeed is checked.
            if (e.getBedEnterResult().equals(PlayerBedEnterEvent.BedEnterResult.OK)) {
                ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
                // The player passes only while holding in the main hand an egg whose display name
                // is exactly "WRONG PASSWORD". The item meta null check comes before
                // getDisplayName is read. Otherwise a chicken with that name appears, and the bed
                // becomes obsidian, although the entry itself is not cancelled.
                if (item.getType() != Material.EGG || item.getItemMeta() == null || !item.getItemMeta().getDisplayName().equals("WRONG PASSWORD")) {
                    e.getBed().getWorld().spawnEntity(e.getBed().getLocation(), EntityType.CHICKEN).setCustomName("WRONG PASSWORD");
                    e.getBed().setType(Material.OBSIDIAN);
                }
            }
        }
    }

    @EventHandler
    public void onLightningStrike(LightningStrikeEvent e) {
        if (getConfiguration().getBoolean("Lightning-explosion")) {
            // The explosion has power 8 and sets fires, at the point where the lightning struck.
            e.getWorld().createExplosion(e.getLightning().getLocation(), 8.0f, true);
        }
    }

    @EventHandler
    public void shearEvent(PlayerShearEntityEvent e) {
        if (getConfiguration().getBoolean("demon-sheep")) {
            if (e.getEntity() instanceof Sheep) {
                ((Sheep) e.getEntity()).setTarget(e.getPlayer());
                // A silent silverfish is spawned at the sheep. It gets a very long invisibility
                // effect and an attack damage of 8, and the sheep is then set as its passenger.
                // The visible sheep moves with the hidden attacker, and the death handler kills
                // the mount when the sheep dies.
                Silverfish silverfish = (Silverfish) e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SILVERFISH);
                silverfish.setSilent(true);
                silverfish.addPotionEffect(PotionEffectType.INVISIBILITY.createEffect(1000000000, 1));
                silverfish.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(8);
                silverfish.setCustomName("Demon Sheep");
                e.getEntity().setCustomName("Demon Sheep");
                e.getEntity().setCustomNameVisible(true);
                silverfish.addPassenger(e.getEntity());
            }
        }
    }

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent e) {
        if (getConfiguration().getBoolean("creeper-sound-on-hungerbar-change")) {
            // Only the affected player hears the sound, for any hunger change up or down, and the
            // change itself is not cancelled.
            if (e.getEntity() instanceof Player) {
                ((Player) e.getEntity()).playSound(e.getEntity().getLocation(), Sound.ENTITY_CREEPER_PRIMED, SoundCategory.MASTER, 1.0f, 1.0f);
            }
        }
    }

    @EventHandler
    public void onPortalCreated(PortalCreateEvent e) {
        if (getConfiguration().getBoolean("arrow-rain-on-nether-portal-creation")) {
            Location blockLocation = null;
            // The first obsidian block among the portal's blocks is the anchor. Portals with no
            // obsidian among their blocks return below without arrows.
            for (BlockState block : e.getBlocks()) {
                if (block.getType() == Material.OBSIDIAN) {
                    blockLocation = block.getLocation();
                    break;
                }
            }
            if (blockLocation == null) {
                return;
            }
            // add changes blockLocation itself, so both the arrow layer and the later kill command
            // are centred 10 blocks above the obsidian. A radius of 10 spawns 21 × 21 = 441
            // arrows.
            ArrayList<Block> blocks = getBlocksXZ(blockLocation.add(0, 10, 0).getBlock(), 10);
            for (Block block : blocks) {
                Entity arrow = block.getWorld().spawn(block.getLocation(), Arrow.class);
                // Each arrow is sent straight down at speed 10.
                arrow.setVelocity(new Vector(0, -1, 0).multiply(10));
            }
            // The lambda needs an effectively final variable, and blockLocation is assigned more
            // than once, so it is copied here.
            Location finalBlockLocation = blockLocation;
            // Remove the arrows within 25 blocks, the rain and its fall, again after 100 ticks
            Bukkit.getScheduler().scheduleSyncDelayedTask(this, () -> Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "kill @e[x=" + finalBlockLocation.getX() + ", y=" + finalBlockLocation.getY() + ", z=" + finalBlockLocation.getZ() + ", distance=..25, type=arrow]"), 100);
        }
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        if (e.getEntityType() == EntityType.CREEPER) {
            if (getConfiguration().getBoolean("creeper-respawn")) {
                // The new creeper's radius builds on the dead one's, so it grows with each death.
                // For example, a radius of 3 becomes 8, then 13.
                Creeper creeper = (Creeper) e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.CREEPER);
                creeper.setExplosionRadius(((Creeper) e.getEntity()).getExplosionRadius()+5);
            }
        } else if (e.getEntityType() == EntityType.SKELETON) {
            // getKiller is only set when a player killed the skeleton, so other deaths spawn
            // nothing. When it is set, two skeletons appear, one shifted one block along X.
            if (e.getEntity().getKiller() != null) {
                if (getConfiguration().getBoolean("skeleton-respawn")) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation().add(1, 0, 0), EntityType.SKELETON);
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.SKELETON);
                }
            }
        } else if (e.getEntityType() == EntityType.ZOMBIE) {
            // As with skeletons, only a player kill spawns the ghast.
            if (e.getEntity().getKiller() != null) {
                if (getConfiguration().getBoolean("ghast-when-zombie-killed")) {
                    e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.GHAST);
                }
            }
        } else if (e.getEntityType() == EntityType.SHEEP) {
            // A dead demon sheep also kills the silverfish carrying it
            if (e.getEntity().getVehicle() instanceof Silverfish) {
                ((Silverfish) e.getEntity().getVehicle()).damage(10000);
            }
        }
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent e) {
        if (getConfiguration().getBoolean("creeper-respawn")) {
            if (e.getEntityType() == EntityType.CREEPER) {
                // This shares the creeper-respawn switch with the death handler, but adds 10 to
                // the radius and spawns a charged creeper. For example, a radius of 3 becomes 13.
                Creeper creeper = (Creeper) e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.CREEPER);
                creeper.setExplosionRadius(((Creeper) e.getEntity()).getExplosionRadius()+10);
                creeper.setPowered(true);
            }
        }
    }

    @EventHandler
    public void onCraft(CraftItemEvent e) {
        // Tool recipes are checked against random-tools only, and every other result against
        // random-crafting. With only random-crafting on, a crafted tool stays unchanged, because
        // the tool branches never reach the else.
        if (getConfiguration().getBoolean("random-tools") || getConfiguration().getBoolean("random-crafting")) {
            if (e.getRecipe().getResult().getType() == Material.WOODEN_PICKAXE || e.getRecipe().getResult().getType() == Material.WOODEN_HOE || e.getRecipe().getResult().getType() == Material.WOODEN_AXE || e.getRecipe().getResult().getType() == Material.WOODEN_SHOVEL || e.getRecipe().getResult().getType() == Material.WOODEN_SWORD) {
                if (getConfiguration().getBoolean("random-tools")) {
                    e.setCurrentItem(randomTool("WOODEN"));
                }
            } else if (e.getRecipe().getResult().getType() == Material.STONE_PICKAXE || e.getRecipe().getResult().getType() == Material.STONE_HOE || e.getRecipe().getResult().getType() == Material.STONE_AXE || e.getRecipe().getResult().getType() == Material.STONE_SHOVEL || e.getRecipe().getResult().getType() == Material.STONE_SWORD) {
                if (getConfiguration().getBoolean("random-tools")) {
                    e.setCurrentItem(randomTool("STONE"));
                }
            } else if (e.getRecipe().getResult().getType() == Material.IRON_PICKAXE || e.getRecipe().getResult().getType() == Material.IRON_HOE || e.getRecipe().getResult().getType() == Material.IRON_AXE || e.getRecipe().getResult().getType() == Material.IRON_SHOVEL || e.getRecipe().getResult().getType() == Material.IRON_SWORD) {
                if (getConfiguration().getBoolean("random-tools")) {
                    e.setCurrentItem(randomTool("IRON"));
                }
            } else if (e.getRecipe().getResult().getType() == Material.GOLDEN_PICKAXE || e.getRecipe().getResult().getType() == Material.GOLDEN_HOE || e.getRecipe().getResult().getType() == Material.GOLDEN_AXE || e.getRecipe().getResult().getType() == Material.GOLDEN_SHOVEL || e.getRecipe().getResult().getType() == Material.GOLDEN_SWORD) {
                if (getConfiguration().getBoolean("random-tools")) {
                    // The tier key is "GOLD", not "GOLDEN", because it has to match the case label
                    // in randomTool.
                    e.setCurrentItem(randomTool("GOLD"));
                }
            } else if (e.getRecipe().getResult().getType() == Material.DIAMOND_PICKAXE || e.getRecipe().getResult().getType() == Material.DIAMOND_HOE || e.getRecipe().getResult().getType() == Material.DIAMOND_AXE || e.getRecipe().getResult().getType() == Material.DIAMOND_SHOVEL || e.getRecipe().getResult().getType() == Material.DIAMOND_SWORD) {
                if (getConfiguration().getBoolean("random-tools")) {
                    e.setCurrentItem(randomTool("DIAMOND"));
                }
            } else {
                if (getConfiguration().getBoolean("random-crafting")) {
                    // Math.random() is below 1, so the index stays within 0 to length - 1. Legacy,
                    // air and block-only materials are no item, so they are drawn again.
                    Material material;
                    do {
                        material = Material.values()[(int) (Math.random() * Material.values().length)];
                    } while (material.isLegacy() || material.isAir() || !material.isItem());
                    // This replaces the item in the result slot with one of the drawn material.
                    e.setCurrentItem(new ItemStack(material));
                }
            }
        }
    }

    /**
     * Builds the five tools of the tier and picks one. Because Math.random() is below 1,
     * (int)(Math.random() * 5) lies between 0 and 4. For example, 0.63 * 5 = 3.15 gives index 3,
     * the shovel.
     */
    private ItemStack randomTool(String type) {
        switch (type) {
            case "WOODEN": {
                ArrayList<ItemStack> items = new ArrayList<>();
                items.add(new ItemStack(Material.WOODEN_AXE));
                items.add(new ItemStack(Material.WOODEN_SWORD));
                items.add(new ItemStack(Material.WOODEN_PICKAXE));
                items.add(new ItemStack(Material.WOODEN_SHOVEL));
                items.add(new ItemStack(Material.WOODEN_HOE));
                return items.get((int) (Math.random() * 5));
            }
            case "STONE": {
                ArrayList<ItemStack> items = new ArrayList<>();
                items.add(new ItemStack(Material.STONE_AXE));
                items.add(new ItemStack(Material.STONE_SWORD));
                items.add(new ItemStack(Material.STONE_PICKAXE));
                items.add(new ItemStack(Material.STONE_SHOVEL));
                items.add(new ItemStack(Material.STONE_HOE));
                return items.get((int) (Math.random() * 5));
            }
            case "IRON": {
                ArrayList<ItemStack> items = new ArrayList<>();
                items.add(new ItemStack(Material.IRON_AXE));
                items.add(new ItemStack(Material.IRON_SWORD));
                items.add(new ItemStack(Material.IRON_PICKAXE));
                items.add(new ItemStack(Material.IRON_SHOVEL));
                items.add(new ItemStack(Material.IRON_HOE));
                return items.get((int) (Math.random() * 5));
            }
            case "GOLD": {
                ArrayList<ItemStack> items = new ArrayList<>();
                items.add(new ItemStack(Material.GOLDEN_AXE));
                items.add(new ItemStack(Material.GOLDEN_SWORD));
                items.add(new ItemStack(Material.GOLDEN_PICKAXE));
                items.add(new ItemStack(Material.GOLDEN_SHOVEL));
                items.add(new ItemStack(Material.GOLDEN_HOE));
                return items.get((int) (Math.random() * 5));
            }
            case "DIAMOND": {
                ArrayList<ItemStack> items = new ArrayList<>();
                items.add(new ItemStack(Material.DIAMOND_AXE));
                items.add(new ItemStack(Material.DIAMOND_SWORD));
                items.add(new ItemStack(Material.DIAMOND_PICKAXE));
                items.add(new ItemStack(Material.DIAMOND_SHOVEL));
                items.add(new ItemStack(Material.DIAMOND_HOE));
                return items.get((int) (Math.random() * 5));
            }
        }
        // A type with no matching case falls through to here and yields an air stack.
        return new ItemStack(Material.AIR);
    }

    @Override
    public void onDisable() {

    }

    /**
     * Walks start ± radius on all three axes, bounds included, and collects (2r + 1)³ blocks. A
     * radius of 2 gives 125. The double counters step one unit at a time from the block's corner
     * coordinates.
     */
    private ArrayList<Block> getBlocks(Block start, int radius) {
        ArrayList<Block> blocks = new ArrayList<>();
        for(double x = start.getLocation().getX()-radius; x <= start.getLocation().getX()+radius; x++){
            for(double y = start.getLocation().getY()-radius; y <= start.getLocation().getY()+radius; y++){
                for(double z = start.getLocation().getZ()-radius; z <= start.getLocation().getZ()+radius; z++){
                    Location loc = new Location(start.getWorld(), x, y, z);
                    blocks.add(loc.getBlock());
                }
            }
        }
        return blocks;
    }

    /**
     * This is the flat form of getBlocks: it stays at the start block's Y and collects (2r + 1)²
     * blocks, so a radius of 10 gives 441.
     */
    private ArrayList<Block> getBlocksXZ(Block start, int radius) {
        ArrayList<Block> blocks = new ArrayList<>();
        for(double x = start.getLocation().getX()-radius; x <= start.getLocation().getX()+radius; x++){
            for(double z = start.getLocation().getZ()-radius; z <= start.getLocation().getZ()+radius; z++){
                Location loc = new Location(start.getWorld(), x, start.getY(), z);
                blocks.add(loc.getBlock());
            }
        }
        return blocks;
    }

    private FileConfiguration getConfiguration() {
        // Parses config.yml again on every call instead of keeping a loaded copy. A key missing
        // from the file reads as false or 0.
        return YamlConfiguration.loadConfiguration(new File(getDataFolder()+"/config.yml"));
    }

    // Number of non-solid blocks below the entity down to the first solid one
    private static int getDistance(final Entity e) {
        // setY below then changes only this clone.
        final Location loc = e.getLocation().clone();
        int distance = 0;
        // The scan starts at the entity's own block and stops at Y 0. For example, a cart at Y 64
        // with the first solid block at 60 counts 64 down to 61, a distance of 4. If no block down
        // to 0 is solid, the result is Y + 1.
        for (double i = loc.getBlockY(); i >= 0; i--) {
            loc.setY(i);
            if (loc.getBlock().getType().isSolid()) {
                break;
            }
            distance++;
        }
        return distance;
    }
}
