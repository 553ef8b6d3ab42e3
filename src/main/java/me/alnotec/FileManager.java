/*
 * Makes sure the plugin's data folder holds config.yml, database.yml and lang.yml, copying the
 * bundled default for any that is missing. It then loads database.yml and lang.yml into static
 * YAML objects that the rest of the plugin reads through getData and getLang. checkFiles must run
 * before either getter, which otherwise returns null.
 */
package me.alnotec;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	private static YamlConfiguration lang;
	private static YamlConfiguration data;
	
public static void checkFiles(){
		
		File databaseFile = new File(Main.getInst().getDataFolder(), "database.yml");
		File langFile = new File(Main.getInst().getDataFolder(), "lang.yml");
		
		if(!Main.getInst().getDataFolder().exists()){
			Main.getInst().getDataFolder().mkdir();
		}
		if(!new File(Main.getInst().getDataFolder(), "config.yml").exists()){
			Main.getInst().saveDefaultConfig();
		}
		if(!databaseFile.exists()){
			// The overwrite flag is true, but this runs only when the file is absent, so an edited
			// file on disk is left alone.
			Main.getInst().saveResource("database.yml", true);
		}
		if(!langFile.exists()){
			Main.getInst().saveResource("lang.yml", true);
		}
		data = YamlConfiguration.loadConfiguration(databaseFile);
		lang = YamlConfiguration.loadConfiguration(langFile);
		
	}
	public static void reload(CommandSender s){
		// The two YAML objects are rebuilt from disk first. config.yml is reloaded separately
		// because checkFiles only loads the other two files.
		checkFiles();
		Main.getInst().reloadConfig();
	}
	public static YamlConfiguration getData(){
		return data;
	}
	public static YamlConfiguration getLang(){		
		return lang;
	}
}
