/*
 * Handles the reply to a request for songs missing locally, then resumes a NotificationHelper's
 * banner flow. On a successful response with a non-empty song list, it saves the songs to Realm,
 * loads the banner and posts a NotificationEventBus event. Any other outcome ends without posting
 * a notification.
 */
package com.jalnorex.karaoke.debug.helper;

import com.jalnorex.karaoke.debug.dao.PushResultDAO;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;
import com.jalnorex.karaoke.debug.eventbus.NotificationEventBus;
import com.jalnorex.karaoke.debug.network.model.Song;
import com.jalnorex.karaoke.debug.network.request.RequestGetSongByIds;
import com.jalnorex.karaoke.debug.network.response.ResponseSongs;
import com.jalnorex.karaoke.debug.network.task.TaskGetSongByIds;

import java.util.List;

import brameno.library.network.base.BaseNetwork;
import brameno.library.realm.RealmDAO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

class SongsByIdsObserver extends BaseNetwork<RequestGetSongByIds, Response, ResponseSongs>.SimpleObserver{

    final NotificationHelper helper;
    SongsByIdsObserver(NotificationHelper helper,TaskGetSongByIds taskGetSongByIds){
        // This is a qualified superclass call: SimpleObserver is an inner class of BaseNetwork, so
        // the task instance becomes its enclosing instance.
        taskGetSongByIds.super();
        this.helper = helper;
    }

    @Override
    public Class<?> getResponseClass() {
        return ResponseSongs.class;
    }

    @Override
    public void onNext(Response response) {
        // Both the HTTP success check and a non-empty song list must pass. A null or empty result
        // ends here with nothing shown.
        if (response.isSuccessful()){
            ResponseSongs responseSongs = this.getResult();
            if (responseSongs != null) {
                List<Song> data = responseSongs.getSongs();
                if (data != null && data.size() > 0) {
                    RealmDAO realmDAO = new RealmDAO<>(SongSearchRealm.class);
                    realmDAO.saveAll(data);
                    realmDAO.close();
                    PushResultDAO.getMissingSongIds(helper.context, helper.notification);
                    helper.loadBannerAndShow();
                    EventBus.getDefault().post(new NotificationEventBus());
                }
            }
        }
    }
}
