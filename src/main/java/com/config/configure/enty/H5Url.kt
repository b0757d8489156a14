/*
 * A process-wide mutable holder of page URLs with built-in defaults, overwritten by
 * `Deploy.deploy` with non-empty configuration values. `H5urlRE` is the nested JSON shape those
 * values arrive in.
 */
package com.config.configure.enty

object H5Url {
    var type = 0
    var gametype = 0

    /**
     * Replaced by `h5BaseUrl` when the configuration supplies one.
     */
    var h5Url = "https://cdn.studio.example/test/sdkUITest/2.1/index.html"
    var aBonus = ""
    var reward = ""
    var withDrawal = "https://pages.gamesite.example/person/index.html#/mypersonal"
    var personal = "https://pages.gamesite.example/person/index.html#/mypersonal"
    var singin = "https://pages.gamesite.example/person/index.html#/mypersonal"
    var invitation = "https://testpages.sdkhost.example/sdkUI/index.html"
    var gameUrl = "https://cdn.studio.example/online/szllx/2.1.2/index.html"

    var h5UrlShow = ""

    class H5urlRE {
        var aBonus = ""
        var reward = ""
        var withDrawal = ""
        var personal = ""
        var singin = ""
        var invitation = ""
    }
}
