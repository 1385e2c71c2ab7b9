/*
 * Loads stored history and favourites into in-memory maps keyed by mid, initialises both TV media
 * repository maps, writes history and favourites back to the database, and passes a fetched
 * recommendation to the synchronizer. Cache loading and database writes run as coroutines on the
 * IO dispatcher in viewModelScope.
 */
package com.welrario.ob.view.wv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welrario.mp.MyApplication
import com.welrario.ob.cache.MMCache
import com.welrario.ob.http.Http
import com.welrario.ob.recommend.model.TvMediaCollectionRepository
import com.welrario.ob.recommend.model.TvMediaMetadataRepository
import com.welrario.ob.recommend.worker.TvMediaSynchronizer
import com.welrario.ob.store.favourite.FavouriteRepository
import com.welrario.ob.store.history.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OBActivityViewModel : ViewModel() {
    /**
     * The four steps run in order inside one coroutine.
     */
    fun initMMCache() {
        viewModelScope.launch(Dispatchers.IO) {
            initHistoryMap()
            initFavouriteMap()
            TvMediaCollectionRepository.initMap(MyApplication.instance)
            TvMediaMetadataRepository.initMap(MyApplication.instance)
        }
    }

    /**
     * This coroutine is separate from the one in initMMCache, so nothing orders the two.
     */
    fun insertDB() {
        viewModelScope.launch(Dispatchers.IO) {
            HistoryRepository.insertDB(MyApplication.instance)
            FavouriteRepository.insertDB(MyApplication.instance)
        }
    }

    private suspend fun initHistoryMap() {
        val repo = HistoryRepository.repository(MyApplication.instance)
        val list = repo.queryDB()
        // A null result leaves the map unchanged, and a repeated mid overwrites the earlier entry.
        list?.forEach {
            MMCache.historyMap[it.mid] = it
        }
    }

    private suspend fun initFavouriteMap() {
        val repo = FavouriteRepository.repository(MyApplication.instance)
        val list = repo.queryDB()
        list?.forEach {
            MMCache.favouritehistoryMap[it.mid] = it
        }
    }

    fun getRecommendation() {
        Http.getRecommendation { result ->
            result?.let {
                // A null result is dropped without synchronizing.
                TvMediaSynchronizer.synchronize(it)
            }
        }
    }
}
