/*
 * Root of the parsed payload: a list of feeds and an update time.
 */
package com.welrario.mp.watchnext

import java.util.ArrayList

class WNData {
    var feed: ArrayList<WNDataFeed>? = null
    var updateTime = 0
}
