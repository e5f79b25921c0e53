// Stand-in for LitePal's DataSupport: a model class that extends it is stored in the app's SQLite
// database (see Store): save inserts or updates the row, delete removes it, updateAll sets columns of
// the matching rows, and the static finders read rows back, oldest (lowest id) first.
// where(clause, args...) takes a clause with "?" and its values as parameters, e.g.
// where("orderUuid = ?", uuid).findLast(UploadOrderEntity.class).
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

public class DataSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    void assignId(long id) {
        baseObjId = id;
        Field idField = Store.idField(getClass());
        if (idField != null) {
            try {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(this, (int) id);
                } else {
                    idField.set(this, id);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /** Inserts the row, or updates it when it was saved before; false when that failed. */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Failures leave as IllegalStateException or a wrapping RuntimeException in this stub, where
     * LitePal throws its own DataSupportException.
     */
    public void saveThrows() {
        try {
            if (isSaved() && Store.update(this, baseObjId) > 0) {
                return;
            }
            long id = Store.insert(this);
            if (id <= 0) {
                throw new IllegalStateException("insert failed");
            }
            assignId(id);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Removes the saved row; returns the rows removed (0 when it was not saved). */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = Store.delete(getClass(), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /**
     * There is no transaction here, so a failing model leaves the ones before it saved, whereas
     * LitePal saves the whole collection in one transaction and rolls it back on failure.
     */
    public static <T extends DataSupport> void saveAll(Collection<T> models) {
        for (T model : models) {
            model.saveThrows();
        }
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    /** All rows, or the rows with the given ids, by id. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return Store.query(modelClass, null, null, null, null);
        }
        StringBuilder in = new StringBuilder();
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        return Store.query(modelClass, "id IN (" + in + ")", args, null, null);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = Store.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new ClusterQuery().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new ClusterQuery().findLast(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return Store.count(modelClass, null, null);
    }

    /** Removes the rows matching the clause and its values (all rows when none is given). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        return Store.delete(modelClass, where, ClusterQuery.args(conditions));
    }

    /** Sets the given columns on the rows matching the clause and its values (all rows when none is given). */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        return Store.update(modelClass, values, where, ClusterQuery.args(conditions));
    }

    public static int delete(Class<?> modelClass, long id) {
        return Store.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }
}
