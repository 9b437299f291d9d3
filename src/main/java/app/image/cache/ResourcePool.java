/*
 * Keeps released PoolEntry objects in a deque for reuse, clearing key and value before queuing so
 * pooled entries hold no references.
 */
package app.image.cache;

import pool.PoolEntry;

import java.util.ArrayDeque;

/**
 * 对象池类，基于ArrayDeque缓存可复用的对象
 */
public final class ResourcePool {
    public final ArrayDeque pool;

    /**
     * 释放一个对象回池中
     *
     * 该方法是同步的；在放回池中之前，会清除对象持有的两个引用
     *
     * @param entry 要释放的对象
     */
    public synchronized void release(PoolEntry entry) {
        entry.key = null;
        entry.value = null;
        this.pool.offer(entry);
    }

    /**
     * Only 1 selects the zero-capacity deque; every other value uses ArrayDeque's default
     * capacity.
     */
    public ResourcePool(int i) {
        switch (i) {
            case 1:
                // 初始容量为0的队列
                this.pool = new ArrayDeque(0);
                return;
            default:
                this.pool = new ArrayDeque();
                return;
        }
    }
}
