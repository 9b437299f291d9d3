/*
 * Keeps four untyped fields whose meaning depends on how the object was built, and uses them for
 * several unrelated jobs. init builds the shared instance for crash monitoring, and process then
 * lazily creates and caches one CrashHandler per supported gi type and attaches it to a
 * TaskExecutor. The int constructor's default mode prepares a map of ReferenceEntry objects and a
 * ReferenceQueue, which register and onResourceReleased use. Mode 2 prepares two priority queues
 * of pooled bitmaps, which trimQueues keeps below 120 entries in total. Each method casts the
 * fields to the types its own setup stored, so calling it on an object built another way throws
 * ClassCastException.
 */
package app.task;

import battery.BatteryState;
import comparator.EntryComparator;
import monitor.BatteryReceiver;
import monitor.CrashHandler;
import monitor.MonitorConfig;
import pool.PooledBitmap;
import resource.ReferenceEntry;
import resource.ResourceListener;
import resource.ResourceWrapper;
import resource.WorkerThreadFactory;
import task.TaskExecutor;

import android.content.Context;
import android.content.IntentFilter;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bytedance.ji.s.gi;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExceptionMonitor {
    /**
     * Set only by init; volatile so other threads see the fully built object.
     */
    public static volatile ExceptionMonitor instance;
    /**
     * A HashMap after init or in the default mode, a PriorityQueue in mode 2, and the second
     * string in the activity constructor.
     */
    public Object entries;
    /**
     * A BatteryState after init, a plain lock object in mode 2, and the activity in the activity
     * constructor.
     */
    public Object lock;
    /**
     * The Context after init, the executor in the default mode, the second PriorityQueue in mode
     * 2, and the first string in the activity constructor.
     */
    public Object queue;
    /**
     * A MonitorConfig after init, a ReferenceQueue in the default mode, an ArrayList in mode 2,
     * and the third string in the activity constructor.
     */
    public Object referenceQueue;

    public static void init(Context context) {
        if (instance == null) {
            ExceptionMonitor perfManager = new ExceptionMonitor();
            perfManager.entries = new HashMap();
            perfManager.queue = context;
            perfManager.referenceQueue = new MonitorConfig(context);
            BatteryState stateProvider = new BatteryState();
            try {
                // If registering the receiver throws, the error is swallowed and the BatteryState
                // is kept without receiver updates.
                BatteryReceiver detector = new BatteryReceiver(stateProvider);
                context.registerReceiver(detector, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            } catch (Throwable ignored) {
            }
            perfManager.lock = stateProvider;
            // The instance is published last, after every field is set.
            instance = perfManager;
        }
    }

    public ExceptionMonitor(WebViewActivity webViewActivity, String str, String str2, String str3) {
        this.lock = webViewActivity;
        this.queue = str;
        this.entries = str2;
        this.referenceQueue = str3;
    }

    public ExceptionMonitor() {
    }

    public ExceptionMonitor(int mode) {
        switch (mode) {
            case 2:
                this.lock = new Object();
                EntryComparator comparator = new EntryComparator(0);
                // Both queues share one comparator and an initial capacity of 120, the same bound
                // that trimQueues enforces.
                this.entries = new PriorityQueue(120, comparator);
                this.queue = new PriorityQueue(120, comparator);
                this.referenceQueue = new ArrayList();
                return;
            // Mode 3 leaves every field null.
            case 3:
                return;
            default:
                Executor executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory());
                this.entries = new HashMap();
                this.referenceQueue = new ReferenceQueue();
                this.queue = executor;
                // A DispatchTask is handed to the single worker thread as soon as the object is
                // built.
                executor.execute(new DispatchTask(this, 2));
                return;
        }
    }

    public final synchronized void register(Key key, ResourceWrapper wrapper) {
        ReferenceEntry referenceEntry = new ReferenceEntry(key, wrapper, (ReferenceQueue) this.referenceQueue);
        // When a key is registered again, the replaced entry's resource is dropped and its
        // reference cleared, so the old entry no longer holds the resource.
        ReferenceEntry previous = (ReferenceEntry) ((HashMap) this.entries).put(key, referenceEntry);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    public final void onResourceReleased(ReferenceEntry referenceEntry) {
        Resource resource;
        synchronized (this) {
            ((HashMap) this.entries).remove(referenceEntry.key);
            if (!referenceEntry.isCacheable) {
                return;
            }
            resource = referenceEntry.resource;
            if (resource == null) {
                return;
            }
        }
        // The wrapper is built and handed to the listener after the synchronized block, so this
        // object's monitor is not held during the callback.
        ResourceWrapper wrapper = new ResourceWrapper(resource, true, false, referenceEntry.key, (ResourceListener) this.lock);
        ResourceListener listener = (ResourceListener) this.lock;
        Key key = referenceEntry.key;
        ((com.bumptech.glide.load.engine.c) listener).e(key, wrapper);
    }

    public final TaskExecutor process(gi type, TaskExecutor taskExecutor) {
        CrashHandler handler;
        // A null type returns the executor unchanged.
        if (type == null) {
            return taskExecutor;
        }
        CrashHandler cachedHandler = (CrashHandler) ((HashMap) this.entries).get(type);
        if (cachedHandler == null) {
            // Only ordinals 1, 3 and 7 get a handler, built for JAVA, ANR and CUSTOM_JAVA with a
            // last argument of 1, 0 and 2. Any other type yields null, which is not cached, so it
            // is looked up again on each call and the executor is returned as is.
            switch (type.ordinal()) {
                case 1:
                    handler = new CrashHandler(gi.JAVA, (Context) this.queue, (MonitorConfig) this.referenceQueue, (BatteryState) this.lock, 1);
                    break;
                case 3:
                    handler = new CrashHandler(gi.ANR, (Context) this.queue, (MonitorConfig) this.referenceQueue, (BatteryState) this.lock, 0);
                    break;
                case 7:
                    handler = new CrashHandler(gi.CUSTOM_JAVA, (Context) this.queue, (MonitorConfig) this.referenceQueue, (BatteryState) this.lock, 2);
                    break;
                default:
                    handler = null;
                    break;
            }
            if (handler != null) {
                ((HashMap) this.entries).put(type, handler);
                cachedHandler = handler;
            } else {
                cachedHandler = handler;
            }
        }
        return cachedHandler != null ? cachedHandler.attach(taskExecutor) : taskExecutor;
    }

    public final void trimQueues() {
        synchronized (this.lock) {
            // First, bitmaps from the second queue are recycled until the combined size drops
            // below 120 or that queue is empty; for example, sizes 80 and 50 recycle 11, leaving
            // 80 plus 39, which is 119.
            while (((PriorityQueue) this.entries).size() + ((PriorityQueue) this.queue).size() >= 120 && !((PriorityQueue) this.queue).isEmpty()) {
                ((PooledBitmap) ((PriorityQueue) this.queue).poll()).bitmap.recycle();
            }
            // Only then are bitmaps from the first queue recycled; for example, 125 entries there
            // with the other queue empty recycles 6, leaving 119.
            while (((PriorityQueue) this.entries).size() + ((PriorityQueue) this.queue).size() >= 120) {
                if (!((PriorityQueue) this.entries).isEmpty()) {
                    ((PooledBitmap) ((PriorityQueue) this.entries).poll()).bitmap.recycle();
                } else {
                    return;
                }
            }
        }
    }
}
