package com.welrario.ob.recommend.util

object TvLauncherUtils {
    // host of the launcher deep links (https://<hostName>/program/<mId>, https://<hostName>/channel/<mId>)
    const val hostName = "com.welrario.metaxplay"
}
