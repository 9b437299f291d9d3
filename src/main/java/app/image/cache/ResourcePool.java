package app.image.cache;

import java.util.ArrayDeque;

/**
 * 对象池类，基于ArrayDeque缓存可复用的对象
 */
public final class ResourcePool {
    public final ArrayDeque pool;

    /**
     * Any argument other than 1 gives a deque with the default capacity.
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
