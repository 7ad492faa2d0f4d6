package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in of the Bukkit API: the top-level keys of a YAML file.
 */
public class FileConfiguration {
    private final Map<String, Object> values;

    private FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * Reads the file; a missing or empty file gives no keys.
     */
    public static FileConfiguration load(File file) throws IOException {
        Map<String, Object> values = null;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                values = new Yaml().load(reader);
            }
        }
        return new FileConfiguration(values == null ? new LinkedHashMap<>() : values);
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(this.values, writer);
        }
    }

    public String getString(String path) {
        Object value = this.values.get(path);
        return value == null ? null : value.toString();
    }

    /**
     * A missing or non-boolean entry reads as false.
     */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(this.values.get(path));
    }

    /**
     * A new list of the entries as text, which the caller may change.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (this.values.get(path) instanceof List) {
            for (Object item : (List<?>) this.values.get(path)) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public void set(String path, Object value) {
        this.values.put(path, value);
    }
}
