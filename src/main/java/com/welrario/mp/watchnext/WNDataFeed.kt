/*
 * One feed, published by WatchNextTools as a preview channel with its items.
 */
package com.welrario.mp.watchnext

import java.util.ArrayList

class WNDataFeed {
    var items: ArrayList<WNDataFeedItem>? = null
    var art_uri = ""
    var description = ""
    var title = ""
    var mId = ""
}
