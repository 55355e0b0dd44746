/*
 * Starts the plugin: publishes itself in the static instance, writes default config and language
 * files, loads them, then binds each at- command to an executor and registers the ticket classes
 * as listeners. Config loads before messages because its language key picks the messages file.
 */
package braredor.abilityticket;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import braredor.abilityticket.Tikety.Day;
import braredor.abilityticket.Tikety.Fly;
import braredor.abilityticket.Tikety.Night;
import braredor.abilityticket.Tikety.Storm;
import braredor.abilityticket.Tikety.Sun;

public final class AbilityTicket extends JavaPlugin {

    public static AbilityTicket instance;

    private FileConfiguration messagesConfig;
    private FileConfiguration config;

    @Override
    public void onEnable() {

        // Must run before any ticket class is built, since their constructors reach the messages
        // through this static.
        this.instance = this;

        // Načtení výchozích konfiguračních souborů
        saveDefaultMessages();
        saveDefaultConfig();

        // Načtení konfiguračních souborů
        loadConfig();
        loadMessages();


        this.getCommand("at-info").setExecutor(new Info());

        this.getCommand("at-day").setExecutor(new Day(this));
        // A second Day object serves as listener; each builds its own ticket item from the
        // messages loaded now, so a later reload leaves those items unchanged.
        Bukkit.getPluginManager().registerEvents(new Day(this), this);

        this.getCommand("at-night").setExecutor(new Night(this));
        Bukkit.getPluginManager().registerEvents(new Night(this), this);

        this.getCommand("at-sun").setExecutor(new Sun(this));
        Bukkit.getPluginManager().registerEvents(new Sun(this), this);

        this.getCommand("at-storm").setExecutor(new Storm(this));
        Bukkit.getPluginManager().registerEvents(new Storm( this), this);

        this.getCommand("at-fly").setExecutor(new Fly(this));
        Bukkit.getPluginManager().registerEvents(new Fly( this), this);

        this.getCommand("at-reload").setExecutor(new Reload());

    }

    @Override
    public void onDisable() {
    }

    public void reloadMessages() {
        loadMessages();
    }

    private void saveDefaultMessages() {
        saveResource("cz.yml", false);
        saveResource("en.yml", false);
    }

    /**
     * Overrides JavaPlugin's version so only a missing config.yml is copied from the jar.
     */
    public void saveDefaultConfig() {
        File configFile = new File(getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            saveResource("config.yml", false);
        }
    }

    void loadMessages() {
        // With language "cz" this loads cz.yml from the data folder; without the key it loads
        // en.yml.
        String language = getConfig().getString("language", "en");  // Použijte getConfig() pro načítání konfigurace
        messagesConfig = YamlConfiguration.loadConfiguration(new File(getDataFolder(), language + ".yml"));
    }

    void loadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
    }

    public FileConfiguration getMessagesConfig() {
        return messagesConfig;
    }

    /**
     * Returns the field filled by loadConfig, not JavaPlugin's own copy, so it is null until
     * loadConfig runs.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    private void reload() {
        reloadConfig();  // default metoda pro reload konfigurace
        loadConfig();
        loadMessages();
    }


}
