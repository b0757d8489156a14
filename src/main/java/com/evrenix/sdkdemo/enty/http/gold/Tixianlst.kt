/*
 * Declares an empty object, Tixianlst, that has no members.
 */
package com.evrenix.sdkdemo.enty.http.gold

object Tixianlst
