/*
 * Stores and reads values as files in a named folder under the app's cache directory, keeping one
 * instance per folder path in a static map. Each value type is turned into bytes and written
 * through the byte-array put, then read back through getAsBinary. Strings are stored as UTF-8,
 * Serializable objects by Java serialization, and bitmaps and drawables as PNG. Errors are printed
 * and swallowed, so reads report failure as null. No expiry is kept: entries stay until remove or
 * clear.
 */
package com.bd.okhttp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of files under the app's cache folder, one file a key.
 */
public class ACache {
    /**
     * Keyed by the folder's absolute path and guarded by synchronizing on the map itself.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Returns the existing instance for this folder, or creates the folder and the instance on
     * first request, so repeated calls with the same name share one object.
     */
    public static ACache get(Context ctx, String cacheName) {
        File f = new File(ctx.getCacheDir(), cacheName);
        synchronized (mInstanceMap) {
            ACache cache = mInstanceMap.get(f.getAbsolutePath());
            if (cache == null) {
                f.mkdirs();
                cache = new ACache(f);
                mInstanceMap.put(f.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File newFile(String key) {
        // Recreates the folder if it was deleted after get.
        cacheDir.mkdirs();
        // The file name is the decimal hashCode of the key, so key "a" becomes file "97"; keys
        // with equal hash codes map to the same file.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            put(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, byte[] value) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a put replaces the earlier value for
            // the key.
            out = new FileOutputStream(newFile(key));
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public byte[] getAsBinary(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads in 4 KB chunks until end of file, whatever the file's size.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * The caller owns the returned stream and must close it; opening truncates any existing file.
     */
    public OutputStream put(String key) throws FileNotFoundException {
        return new FileOutputStream(newFile(key));
    }

    public InputStream get(String key) throws FileNotFoundException {
        File file = newFile(key);
        if (!file.exists()) {
            // A missing entry gives null rather than an exception, and the caller closes any
            // stream returned.
            return null;
        }
        return new FileInputStream(file);
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            // Closing flushes the object stream into baos before its bytes are taken.
            oos.close();
            put(key, baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        byte[] data = getAsBinary(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            Object o = ois.readObject();
            ois.close();
            return o;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, and the quality value 100 is ignored for it.
        value.compress(Bitmap.CompressFormat.PNG, 100, baos);
        put(key, baos.toByteArray());
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public void put(String key, Drawable value) {
        if (value instanceof BitmapDrawable) {
            put(key, ((BitmapDrawable) value).getBitmap());
            return;
        }
        // A drawable with no intrinsic size reports -1, so it is drawn into a bitmap of at least
        // 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, value.getIntrinsicWidth()),
                Math.max(1, value.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        value.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        value.draw(canvas);
        put(key, bitmap);
    }

    public Drawable getAsDrawable(String key) {
        Bitmap bitmap = getAsBitmap(key);
        // Wrapped with the system resources, so the drawable uses the system display density.
        return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return newFile(key).delete();
    }

    public void clear() {
        // listFiles gives null if the folder is missing or unreadable, which is treated as nothing
        // to delete.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
