package adapterext

import com.chad.library.adapter4.BaseQuickAdapter

/**
 * BaseQuickAdapter.setOnItemClickListener for a listener shared by several adapters (CallbackRouter).
 */
object ItemClickExt {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> setOnItemClick(
        adapter: BaseQuickAdapter<T, *>,
        listener: BaseQuickAdapter.OnItemClickListener<*>,
    ) {
        adapter.setOnItemClickListener(listener as BaseQuickAdapter.OnItemClickListener<T>)
    }
}
