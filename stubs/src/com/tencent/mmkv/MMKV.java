// Stand-in for MMKV (com.tencent:mmkv), whose native library no registry here serves and which
// cannot load on the JVM: only the members this app calls. Values live in a properties file
// under the directory given to initialize, each tagged with its type; the file is read at first
// use and written on every change.
package com.tencent.mmkv;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        open(file);
    }

    private synchronized void open(File file) {
        this.file = file;
        values.clear();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /**
     * Stores under context.getFilesDir()/mmkv and returns that directory.
     */
    public static synchronized String initialize(Context context) {
        String dir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        // A new directory (a new app instance) gets a new store; an instance already handed out
        // moves to it.
        if (!dir.equals(rootDir) && defaultInstance != null) {
            defaultInstance.open(new File(dir, "mmkv.default"));
        }
        rootDir = dir;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : "s:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l:" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f:" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d:" + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "z:" + value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : "b:" + Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key, "s:");
        return value == null ? defaultValue : value;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key, "z:");
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public double decodeDouble(String key, double defaultValue) {
        String value = get(key, "d:");
        return value == null ? defaultValue : Double.parseDouble(value);
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public int getInt(String key, int defaultValue) {
        String value = get(key, "i:");
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    /**
     * The stored text after its type tag, or null when the key is absent or holds another type.
     */
    private synchronized String get(String key, String tag) {
        String tagged = key == null ? null : values.getProperty(key);
        // Real MMKV stores no type with a value, so reading a key as another type does not fall
        // back to the default as it does here.
        return tagged != null && tagged.startsWith(tag) ? tagged.substring(tag.length()) : null;
    }

    /**
     * A null tagged value removes the key. Returns false when the file cannot be written.
     */
    private synchronized boolean put(String key, String tagged) {
        if (tagged == null) {
            values.remove(key);
        } else {
            values.setProperty(key, tagged);
        }
        file.getParentFile().mkdirs();
        // Real MMKV appends to a memory-mapped file rather than rewriting the whole file on each
        // change.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
