/*
 * Holds process-wide state in static companion fields: app policy, request headers, several
 * integer settings, media metadata and collection maps, GDPR state, event data, and history and
 * favourite maps. Each accessor only passes the value through, and no synchronization is shown, so
 * every caller in the process reads and writes the same values. loadData and saveData hand
 * persistence to a new CacheTools built around the given Context. The LinkedHashMap fields iterate
 * in first-insertion order, and putting an existing key again keeps its original position.
 */
package com.welrario.ob.cache

import android.content.Context
import com.welrario.mp.data.MPGDPR
import com.welrario.mp.dr.data.OBEvent
import com.welrario.mp.http.data.AppPolicy
import com.welrario.ob.recommend.model.TvMediaCollection
import com.welrario.ob.recommend.model.TvMediaMetadata
import com.welrario.ob.store.entity.FavouriteEntity
import com.welrario.ob.store.entity.HistoryEntity
import com.welrario.ob.utils.CacheTools

class MMCache {

    companion object {

        /**
         * Stays null until a caller assigns it, so readers must handle null.
         */
        var appPolicy: AppPolicy? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * The setter replaces the whole map, so code still holding the old reference keeps
         * changing a map nobody else reads.
         */
        var headers = HashMap<String, String>()
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var uaVersion = 0
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var limitSelect = 0
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var toolbarVersion = 0
            get() {
                return field
            }
            set(value) {
                field = value
            }
        var bootType = 1
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var importBookMark = 2
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * media metadata map
         */
        val mediaMetadataMap =
            LinkedHashMap<String, TvMediaMetadata>()
        /**
         * Keyed by String like mediaMetadataMap. It is a val, so the map object is fixed while its
         * entries can change.
         */
        val mediaCollectionMap =
            LinkedHashMap<String, TvMediaCollection>()


        /**
         * first show leanback tab after boot
         */
        var isBootShowFirstTab = true
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * gdpr state
         */
        var gdprState: MPGDPR? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var eventInfo = HashMap<String, String>()
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * Created when the companion initializes, so it is never null unless a caller assigns a
         * new instance.
         */
        var event = OBEvent()
            get() {
                return field
            }
            set(value) {
                field = value
            }
        var eventMaxSeq = 0
            get() {
                return field
            }
            set(value) {
                field = value
            }

        //弹窗是否展示过
        var announcementDialogHasShow = false
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * The reference can never be reassigned, but any caller may add or remove entries;
         * iteration follows insertion order.
         */
        val historyMap =
            LinkedHashMap<String, HistoryEntity>()
        val favouritehistoryMap =
            LinkedHashMap<String, FavouriteEntity>()

        /**
         * Builds a fresh CacheTools on every call, so no loader state is kept between calls here.
         */
        fun loadData(ctx: Context) {
            CacheTools(ctx).loadData()
        }

        /**
         * Pairs with loadData and also uses a new CacheTools for each call.
         */
        fun saveData(ctx: Context) {
            CacheTools(ctx).saveData()
        }
    }
}
