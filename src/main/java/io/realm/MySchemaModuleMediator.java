/*
 * Routes persistence work for four model classes (RenderRealm, SongSearchRealm, SongDownloadRealm,
 * SingerRealm) to the matching static methods of each class's proxy type. Each method first
 * resolves a model class, either from a Class argument or from the object's runtime class,
 * stepping up to the superclass when the object is a RealmObjectProxy. It then tests that class
 * against the four models with exact equals checks, and anything else is thrown as the exception
 * built by getMissingProxyClassException. The only shared state is the immutable MODEL_CLASSES
 * set. newInstance fills BaseRealm's object context around proxy construction. The collection
 * inserts pick one proxy, from the first element, for the whole batch.
 */
package io.realm;

import android.util.JsonReader;

import com.jalnorex.karaoke.debug.dao.realm.RenderRealm;
import com.jalnorex.karaoke.debug.dao.realm.SingerRealm;
import com.jalnorex.karaoke.debug.dao.realm.SongDownloadRealm;
import com.jalnorex.karaoke.debug.dao.realm.SongSearchRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The module mediator for these four models. Every dispatch method repeats the same four-way
 * branch, so adding a model class means adding a branch to each method as well as to MODEL_CLASSES
 * and to getExpectedObjectSchemaInfoMap.
 */
@RealmModule
class MySchemaModuleMediator extends RealmProxyMediator
{

    /**
     * Holds the four model classes, built once in the static block and returned as-is by
     * getModelClasses, so every caller shares this one instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static
    {
        // The initial capacity of 4 matches the number of models. A HashSet gives no iteration
        // order, so nothing should rely on the order of getModelClasses.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(4);
        modelClasses.add(RenderRealm.class);
        modelClasses.add(SongSearchRealm.class);
        modelClasses.add(SongDownloadRealm.class);
        modelClasses.add(SingerRealm.class);
        // Wrapping makes the set read-only, so a caller's add or remove throws
        // UnsupportedOperationException instead of changing the registered models.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Validates the class with checkClass, then asks the matching proxy to build its ColumnInfo
     * from osSchemaInfo. Matching uses equals, not isAssignableFrom, so a subclass of a model
     * class matches no branch.
     */
    @Override

    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo)
    {
        checkClass(clazz);

        if (clazz.equals(RenderRealm.class))
        {
            return com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.createColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            return com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.createColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            return com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.createColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(SingerRealm.class))
        {
            return com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.createColumnInfo(osSchemaInfo);
        }
        else
        {
            // Reached only when clazz passed checkClass but is not one of the four models, for
            // example an unrelated RealmModel implementation.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new HashMap on every call, so the caller may change it without affecting later
     * calls. Its four keys are the same classes as MODEL_CLASSES, each mapped to the schema its
     * proxy expects.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap()
    {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(4);
        map.put(RenderRealm.class, com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SongSearchRealm.class, com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SongDownloadRealm.class, com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SingerRealm.class, com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Fills the object context from BaseRealm.objectContext with the realm, row, column info,
     * default-value flag and excluded fields before building the proxy. The proxy constructors
     * take no arguments, so this context is how those values reach the new object. The finally
     * block clears it on every exit, including a thrown checkClass failure, so the values are not
     * left behind for a later construction.
     */
    @SuppressWarnings("cast")

    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields)
    {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try
        {
            // The cast runs before checkClass, so a baseRealm that is not a BaseRealm fails here
            // with ClassCastException. The finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(RenderRealm.class))
            {
                // clazz.cast returns the proxy as E without an unchecked cast, because the branch
                // already proved clazz is exactly RenderRealm.
                return clazz.cast(new com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy());
            }
            else if (clazz.equals(SongSearchRealm.class))
            {
                return clazz.cast(new com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy());
            }
            else if (clazz.equals(SongDownloadRealm.class))
            {
                return clazz.cast(new com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy());
            }
            else if (clazz.equals(SingerRealm.class))
            {
                return clazz.cast(new com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy());
            }
            else
            {
                throw getMissingProxyClassException(clazz);
            }
        }
        finally
        {
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses()
    {
        return MODEL_CLASSES;
    }

    /**
     * Resolves the model class from the object, since a managed object is a proxy subclass and an
     * unmanaged one is the model itself. For example, a RenderRealm proxy gives getSuperclass() ==
     * RenderRealm, and a plain new RenderRealm() gives RenderRealm directly. No checkClass runs
     * here, so an unknown class reaches the final exception branch.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // This cast is correct because obj is either
        // generated by RealmProxy or the user self extending the model class and adding fields to the model.
        // At this point we check if the model and/or proxy implements the RealmProxy correctly
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(RenderRealm.class))
        {
            // The ColumnInfo is looked up from the realm's schema on each call and narrowed to the
            // proxy's own ColumnInfo subtype. The update flag, cache and import flags are handed
            // to the proxy unchanged.
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.copyOrUpdate(realm, (com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.RenderRealmColumnInfo) realm.getSchema().getColumnInfo(RenderRealm.class), (RenderRealm) obj, update, cache, flags));
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.copyOrUpdate(realm, (com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.SongSearchRealmColumnInfo) realm.getSchema().getColumnInfo(SongSearchRealm.class), (SongSearchRealm) obj, update, cache, flags));
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.copyOrUpdate(realm, (com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.SongDownloadRealmColumnInfo) realm.getSchema().getColumnInfo(SongDownloadRealm.class), (SongDownloadRealm) obj, update, cache, flags));
        }
        else if (clazz.equals(SingerRealm.class))
        {
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.copyOrUpdate(realm, (com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.SingerRealmColumnInfo) realm.getSchema().getColumnInfo(SingerRealm.class), (SingerRealm) obj, update, cache, flags));
        }
        else
        {
            // clazz is the resolved model class, so the exception names that class rather than the
            // proxy type.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Validates clazz, then lets the matching proxy read the object from the stream. Any
     * IOException from the reader propagates to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException
    {
        checkClass(clazz);
        if (clazz.equals(RenderRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        else if (clazz.equals(SingerRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        else
        {
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Same dispatch as the stream variant, but from a parsed JSONObject. The update flag is
     * forwarded, and JSONException propagates.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException
    {
        checkClass(clazz);
        if (clazz.equals(RenderRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(SingerRealm.class))
        {
            return clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else
        {
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Unlike copyOrUpdate, the superclass is taken without testing for RealmObjectProxy. The
     * argument must therefore be a proxy instance, whose superclass is the model class; a plain
     * model instance would resolve to its parent and match no branch.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        // This cast is correct because obj is either
        // generated by RealmProxy or the user self extending the model class and adding fields to the model.
        // At this point we check if the model and/or proxy implements the RealmProxy correctly
        Class<?> clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(RenderRealm.class))
        {
            // The current depth starts at 0 for the top-level object, and maxDepth is passed as
            // given. The cache is shared with the proxy so it can track objects already copied
            // within this call.
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.createDetachedCopy((RenderRealm) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.createDetachedCopy((SongSearchRealm) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.createDetachedCopy((SongDownloadRealm) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(SingerRealm.class))
        {
            return (E) clazz.cast(com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.createDetachedCopy((SingerRealm) realmObject, 0, maxDepth, cache));
        }
        else
        {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A constant true, independent of any argument.
     */
    @Override
    public boolean transformerApplied()
    {
        return true;
    }

    /**
     * After checkClass, maps each model to a literal name. The strings are not derived from the
     * class, so renaming a model class requires updating the matching literal here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz)
    {
        checkClass(clazz);

        if (clazz.equals(RenderRealm.class))
        {
            return "RenderRealm";
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            return "SongSearchRealm";
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            return "SongDownloadRealm";
        }
        else if (clazz.equals(SingerRealm.class))
        {
            return "SingerRealm";
        }
        else
        {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves the model class the same way as copyOrUpdate and passes the caller's cache to the
     * proxy's single-object insert. An unknown class throws before anything is written.
     */
    @Override
    public void insert(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache)
    {
        Class<?> clazz = (realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        if (clazz.equals(RenderRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.insert(realm, (RenderRealm) realmObject, cache);
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.insert(realm, (SongSearchRealm) realmObject, cache);
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.insert(realm, (SongDownloadRealm) realmObject, cache);
        }
        else if (clazz.equals(SingerRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.insert(realm, (SingerRealm) realmObject, cache);
        }
        else
        {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through one proxy chosen from the first element. An empty
     * collection does nothing. A collection of one uses only the single-object insert. Otherwise
     * the first element is inserted alone and the iterator, now positioned at the second element,
     * goes to that proxy's batch insert. For [a, b, c] of SingerRealm, a goes through the single
     * insert and b and c through the batch insert. All elements are expected to be of the first
     * element's class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> object)
    {
        Iterator<? extends RealmModel> iterator = object.iterator();
        // Sized to the collection so the cache, shared by the single insert and the batch insert,
        // needs no resizing for one entry per element.
        HashMap<RealmModel, Long> cache = new HashMap<>(object.size());
        if (iterator.hasNext())
        {
            RealmModel firstObj = iterator.next();
            // Only the first element's class is inspected, so this choice decides which proxy
            // receives every remaining element.
            Class<?> clazz = (firstObj instanceof RealmObjectProxy) ? firstObj.getClass().getSuperclass() : firstObj.getClass();

            if (clazz.equals(RenderRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.insert(realm, (RenderRealm) firstObj, cache);
            }
            else if (clazz.equals(SongSearchRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.insert(realm, (SongSearchRealm) firstObj, cache);
            }
            else if (clazz.equals(SongDownloadRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.insert(realm, (SongDownloadRealm) firstObj, cache);
            }
            else if (clazz.equals(SingerRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.insert(realm, (SingerRealm) firstObj, cache);
            }
            else
            {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held exactly one element, which avoids calling the batch
            // method with an exhausted iterator.
            if (iterator.hasNext())
            {
                // Repeats the branch on the already-resolved clazz. The final else is unreachable
                // here, because an unknown class has already thrown above.
                if (clazz.equals(RenderRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.insert(realm, iterator, cache);
                }
                else if (clazz.equals(SongSearchRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.insert(realm, iterator, cache);
                }
                else if (clazz.equals(SongDownloadRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.insert(realm, iterator, cache);
                }
                else if (clazz.equals(SingerRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.insert(realm, iterator, cache);
                }
                else
                {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The upsert form of the single insert, using the same class resolution and cache handoff,
     * with the proxy's insertOrUpdate in place of insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache)
    {
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(RenderRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.insertOrUpdate(realm, (RenderRealm) obj, cache);
        }
        else if (clazz.equals(SongSearchRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.insertOrUpdate(realm, (SongSearchRealm) obj, cache);
        }
        else if (clazz.equals(SongDownloadRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.insertOrUpdate(realm, (SongDownloadRealm) obj, cache);
        }
        else if (clazz.equals(SingerRealm.class))
        {
            com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.insertOrUpdate(realm, (SingerRealm) obj, cache);
        }
        else
        {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: empty does nothing, the first element picks the proxy and
     * gets a single insertOrUpdate, and any remaining elements go through that proxy's
     * iterator-based insertOrUpdate with the same cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> object)
    {
        Iterator<? extends RealmModel> iterator = object.iterator();
        HashMap<RealmModel, Long> cache = new HashMap<>(object.size());
        if (iterator.hasNext())
        {
            RealmModel firstObj = iterator.next();
            // As in the collection insert, the whole batch follows this first element's class.
            Class<?> clazz = (firstObj instanceof RealmObjectProxy) ? firstObj.getClass().getSuperclass() : firstObj.getClass();

            if (clazz.equals(RenderRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.insertOrUpdate(realm, (RenderRealm) firstObj, cache);
            }
            else if (clazz.equals(SongSearchRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.insertOrUpdate(realm, (SongSearchRealm) firstObj, cache);
            }
            else if (clazz.equals(SongDownloadRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.insertOrUpdate(realm, (SongDownloadRealm) firstObj, cache);
            }
            else if (clazz.equals(SingerRealm.class))
            {
                com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.insertOrUpdate(realm, (SingerRealm) firstObj, cache);
            }
            else
            {
                throw getMissingProxyClassException(clazz);
            }
            // Only a collection of two or more elements reaches the batch call. The iterator has
            // already passed the first element, so it is not written twice.
            if (iterator.hasNext())
            {
                if (clazz.equals(RenderRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_RenderRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                }
                else if (clazz.equals(SongSearchRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_SongSearchRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                }
                else if (clazz.equals(SongDownloadRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_SongDownloadRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                }
                else if (clazz.equals(SingerRealm.class))
                {
                    com_jalnorex_karaoke_debug_dao_realm_SingerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                }
                else
                {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
