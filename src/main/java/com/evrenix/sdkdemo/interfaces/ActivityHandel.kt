/*
 * Declares login and errHttpType, two callbacks every implementer must supply.
 */
package com.evrenix.sdkdemo.interfaces

interface ActivityHandel {
	fun login()
	fun errHttpType()
}
