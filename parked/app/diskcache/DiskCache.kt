/*
 * Adapts DiskLruCache to the Cache interface, passing every key through hashKey before lookup and
 * wrapping each returned snapshot or editor. Each entry exposes two files, index 0 as metadata and
 * index 1 as data, and both wrapper classes keep that mapping. Null results from the underlying
 * cache pass through unchanged.
 */
package app.diskcache

import O9.T_2
import O9.h_2
import O9.l_2
import o9.F_2

class DiskCache(
    val maxSize: Long,
    val directory: T_2,
    override val fileSystem: l_2,
    coroutineContext: F_2,
) : Cache {

    companion object
    private val cache = DiskLruCache(fileSystem, directory, coroutineContext, maxSize, 1, 2)

    /**
     * Both read and edit go through this, so the same key always reaches the same entry and raw
     * keys never reach the cache.
     */
    private fun hashKey(key: String): String {
        return h_2.d.d(key).G().q()
    }

    override fun read(key: String): Cache.Snapshot? {
        val snapshot = cache[hashKey(key)]
        return if (snapshot != null) {
            DiskCacheSnapshot(snapshot)
        } else {
            null
        }
    }

    override fun edit(key: String): Cache.Editor? {
        val editor = cache.edit(hashKey(key))
        return if (editor != null) {
            DiskCacheEditor(editor)
        } else {
            null
        }
    }

    private class DiskCacheSnapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override fun close() {
            snapshot.close()
        }

        override fun edit(): DiskCacheEditor? {
            val editor = snapshot.edit()
            return if (editor != null) {
                DiskCacheEditor(editor)
            } else {
                null
            }
        }

        override fun metadata(): T_2 {
            return snapshot.getFile(0)
        }

        override val data: T_2
            get() = snapshot.getFile(1)
    }

    private class DiskCacheEditor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        /**
         * Returns null when editor.getSnapshot() gives none; otherwise the snapshot is wrapped
         * like those that read returns.
         */
        override fun commitAndOpenSnapshot(): DiskCacheSnapshot? {
            val snapshot = editor.getSnapshot()
            return if (snapshot != null) {
                DiskCacheSnapshot(snapshot)
            } else {
                null
            }
        }

        override fun close() {
            editor.close()
        }

        override fun metadata(): T_2 {
            return editor.getFile(0)
        }

        override val data: T_2
            get() = editor.getFile(1)
    }
}
