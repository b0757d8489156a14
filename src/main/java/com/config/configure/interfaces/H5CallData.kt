package com.config.configure.interfaces

/**
 * A page call waiting for data (the config or a login); called once the data is there.
 */
interface H5CallData {
    /**
     * Takes no arguments, so the called code reads the data itself.
     */
    fun data()
}
