/*
 * Offers one optional hook, handelSign, whose default body does nothing.
 */
package com.evrenix.sdkdemo.interfaces

interface EntyFace {
	fun handelSign() {}
}
