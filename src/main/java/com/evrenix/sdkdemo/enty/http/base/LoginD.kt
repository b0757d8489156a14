/*
 * Declares an empty open class with no members that other classes can extend.
 */
package com.evrenix.sdkdemo.enty.http.base

open class LoginD
