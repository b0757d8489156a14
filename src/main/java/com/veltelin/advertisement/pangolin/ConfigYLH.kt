/*
 * Lazily builds a single ConfigYLH the first time instance is read and hands it out through get,
 * which is synchronized so that two threads cannot create two instances.
 */
package com.veltelin.advertisement.pangolin

/**
 * 广点通
 */
class ConfigYLH private constructor() {

    companion object {

        private var instance: ConfigYLH? = null
            private set(configures) {
                field = configures
            }
            get() {
                if (field == null) {
                    field = ConfigYLH()
                }
                return field
            }

        private var sInit = false

        @Synchronized
        fun get(): ConfigYLH {
            return instance!!
        }
    }

    fun initSdk() {
    }

}
