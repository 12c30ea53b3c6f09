package com.quabebex.datatransfer.copymydata.tcp.bundle

import java.io.IOException
import java.util.ArrayList

/**
 * Holds Items plus a running byte total; the overrides only delegate to ArrayList.
 */
class Bundle : ArrayList<Item?>() {
    /**
     * Get total bundle size.
     *
     * @return Long - number of bytes
     */
    var totalSize: Long = 0
        /**
         * Only addItem changes totalSize; add, remove and removeAt leave it unchanged.
         */
        private set

    /**
     * Check if bundle contains specified object.
     *
     * @param item Item object
     * @return Boolean - true/false
     */
    override fun contains(item: Item?): Boolean {
        return super.contains(item)
    }

    /**
     * Get count of files in bundle.
     *
     * @return Int - count
     */
    override val size: Int
        get() = super.size

    /**
     * Find index of specified object in bundle.
     *
     * @param item Item object
     * @return Int - position in array
     */
    override fun indexOf(item: Item?): Int {
        return super.indexOf(item)
    }

    /**
     * Find last index of specified object in bundle.
     *
     * @param item Item object
     * @return Int - position in array
     */
    override fun lastIndexOf(item: Item?): Int {
        return super.lastIndexOf(item)
    }

    /**
     * Remove item found by its object.
     *
     * @return Boolean - true/false
     */
    override fun remove(item: Item?): Boolean {
        return super.remove(item)
    }

    /**
     * Remove by the index.
     *
     * @param index Int - the position in array
     * @return Item object
     */
    override fun removeAt(index: Int): Item? {
        return super.removeAt(index)
    }

    @Throws(IOException::class)
    fun addItem(item: Item) {
        add(item)
        // This runs after add, so if reading the size throws, the item stays listed but uncounted.
        totalSize += item.getLongProperty("size", true)
    }
}
