/*
 * Realm row for a singer with up to three exclusion terms. getRealmBlockQuery starts from the home
 * screen's block queries, or from an empty list when there is no home. For a stored singer it
 * appends one title-contains query for each non-empty exclusion term, so callers get a single
 * combined list.
 */
package com.jalnorex.karaoke.debug.dao.realm;

import android.text.TextUtils;

import com.jalnorex.karaoke.debug.base.MyApplication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.annotations.Required;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import brameno.library.model.RealmBlockQuery;
import brameno.library.realm.RealmDAO;

@RealmClass
public class SingerRealm extends RealmObject implements Serializable {

    /**
     * Required makes name non-null in Realm; each RealmField fixes the stored column name apart
     * from the Java field name.
     */
    @Required
    @RealmField(name = "name")
    private String name;
    @PrimaryKey
    @RealmField(name = "id")
    private int id;
    @RealmField(name = "gender")
    private String gender;
    @RealmField(name = "thumbnail")
    private String thumbnail;
    @RealmField(name = "except1")
    private String except1;
    @RealmField(name = "except2")
    private String except2;
    @RealmField(name = "except3")
    private String except3;

    public static List<RealmBlockQuery> getRealmBlockQuery(int singerId) {
        List<RealmBlockQuery> originals;
        if(MyApplication.getHome() == null)
        {
            originals = new ArrayList<>();
        }
        else{
            originals = MyApplication.getHome().getRealmBlockQueries();
        }
        // An id of -1 skips the lookup and returns the starting list as is, which may be null if
        // the home returns null.
        if (singerId != -1) {
            RealmDAO dao = new RealmDAO<>(SingerRealm.class);
            SingerRealm localSinger = (SingerRealm) dao.findById(singerId);
            if (localSinger != null) {
                // A fresh list is made only here, once the singer is found, so a null from the
                // home survives when the singer is missing.
                if (originals == null) {
                    originals = new ArrayList<>();
                }
                // For except1 remix, except2 empty and except3 live, two queries on title with
                // contain set are added, one per non-empty term, in field order.
                if (!TextUtils.isEmpty(localSinger.getExcept1())) {
                    RealmBlockQuery blockQuery1 = new RealmBlockQuery("title", localSinger.getExcept1());
                    blockQuery1.setContain(true);
                    originals.add(blockQuery1);
                }
                if (!TextUtils.isEmpty(localSinger.getExcept2())) {
                    RealmBlockQuery blockQuery2 = new RealmBlockQuery("title", localSinger.getExcept2());
                    blockQuery2.setContain(true);
                    originals.add(blockQuery2);
                }
                if (!TextUtils.isEmpty(localSinger.getExcept3())) {
                    RealmBlockQuery blockQuery3 = new RealmBlockQuery("title", localSinger.getExcept3());
                    blockQuery3.setContain(true);
                    originals.add(blockQuery3);
                }
            }
            // The DAO is closed after the singer's fields are read, whether or not the singer was
            // found.
            dao.close();
        }
        return originals;
    }

    public String getExcept1() {
        return except1;
    }

    public void setExcept1(String except1) {
        this.except1 = except1;
    }

    public String getExcept2() {
        return except2;
    }

    public void setExcept2(String except2) {
        this.except2 = except2;
    }

    public String getExcept3() {
        return except3;
    }

    public void setExcept3(String except3) {
        this.except3 = except3;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Serializes the row with the shared Gson instance.
     */
    public String toJson() {
        return brameno.library.base.MyApplication.getGson().toJson(this);
    }
}
