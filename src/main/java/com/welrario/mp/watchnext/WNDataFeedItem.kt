/*
 * One feed entry; WatchNextTools reads its poster art URI, intent URI, title and description to
 * build a preview program.
 */
package com.welrario.mp.watchnext

class WNDataFeedItem {
    var end_time_utc_millis = 0
    var poster_art_aspect_ratio = 0
    var weight = 0
    var tab_id = 0
    var intent_uri_key = 0
    var deeplink_type = 0
    var type = 0
    var back_key = 0
    var intent_uri: String = ""
    var mId: String = ""
    var poster_art_uri: String = ""
    var title: String = ""
    var description: String = ""

}
