/*
 * Static helpers for Bukkit YAML config files that make sure a file exists (empty, or copied from
 * a classpath resource), load it from a file or reader, and save it back. No state is kept between
 * calls; the create and copy helpers do nothing when the file already exists.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.apache.commons.io.IOUtils;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileConfigs
{
	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static void createFileIfMissing(File configFile)
	{
		if (!configFile.exists())
		{
			try
			{
				configFile.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public static void copyResourceToFile(File configFile, Class c, String resourcePath)
	{
		if (!configFile.exists())
		{
			InputStream resource = null;
			// A name without a leading slash would be resolved relative to the class's package, so
			// a slash is added to search from the classpath root.
			if (resourcePath.startsWith("/"))
			{
				resource = c.getResourceAsStream(resourcePath);
			}
			else
			{
				resource = c.getResourceAsStream("/" + resourcePath);
			}
			// Try-with-resources closes both streams even when the copy fails.
			try (InputStream in = resource; FileOutputStream outFile = new FileOutputStream(configFile))
			{
				IOUtils.copy(in, outFile);
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public static YamlConfiguration loadConfig(File configFile)
	{
		return YamlConfiguration.loadConfiguration(configFile);
	}

	public static YamlConfiguration loadConfigFromReader(Reader in)
	{
		return YamlConfiguration.loadConfiguration(in);
	}

	/**
	 * Returns null on success and the exception text on failure, so callers test the result
	 * instead of catching.
	 */
	public static String saveConfig(YamlConfiguration config, File configFile)
	{
		try
		{
			config.save(configFile);
			return null;
		}
		catch (IOException e)
		{
			return e.toString();
		}
	}
}
