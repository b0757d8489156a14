/*
 * Lazily creates one AppMvvm on the first get() call and returns that same instance afterward.
 */
package com.veltelin.mvvm

class AppMvvm private constructor() {
    companion object {
        private var instance: AppMvvm? = null
            get() {
                if (field == null) field = AppMvvm()
                return field
            }

        @Synchronized
        fun get(): AppMvvm {
            return instance!!
        }
    }
}
