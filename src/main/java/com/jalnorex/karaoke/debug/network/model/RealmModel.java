/*
 * Gson model that wraps the Realm block query list from the home payload's "realm" key;
 * Home.getRealmBlockQueries returns a copy of this list.
 */
package com.jalnorex.karaoke.debug.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import brameno.library.model.RealmBlockQuery;
import brameno.library.network.model.BaseGson;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class RealmModel extends BaseGson {
    @SerializedName("realmBlockQueries")
    private List<RealmBlockQuery> realmBlockQueries = new ArrayList<>();
}
