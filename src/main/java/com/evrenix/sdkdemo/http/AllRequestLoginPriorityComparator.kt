/*
 * Sorts ConfigEnty.AdW entries by integer priority, highest first. A priority that doesn't parse
 * becomes null and sorts last.
 */
package com.evrenix.sdkdemo.http

import com.config.configure.enty.ConfigEnty
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * 排序
 **/
class AllRequestLoginPriorityComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Example: priorities "2", "10", "x" sort as 10, 2, x. Other element types throw
        // ClassCastException.
        return compareValues((o1 as ConfigEnty.AdW).priority.toIntOrNull(), (o as ConfigEnty.AdW).priority.toIntOrNull())
    }
}
