// Stand-in for LitePal's storage internals: one table per model class (named by its simple
// name), an "id" primary key and one column per stored field (numbers, booleans, text, Date);
// fields of other types (e.g. a LatLng) are not stored. New fields add columns. Values always go
// as bound parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> READY = new HashSet<>();

    private Store() {
    }

    static String table(Class<?> c) {
        return c.getSimpleName();
    }

    static synchronized SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (!READY.contains(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table(c) + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(")").toString());
            Set<String> existing = new HashSet<>();
            Cursor info = db.rawQuery("PRAGMA table_info(\"" + table(c) + "\")", null);
            try {
                while (info.moveToNext()) {
                    existing.add(info.getString(info.getColumnIndex("name")).toLowerCase());
                }
            } finally {
                info.close();
            }
            // Columns are added for new fields the first time a class is used in a process, and
            // removed fields keep their columns, while LitePal itself changes tables only when the
            // version in litepal.xml rises.
            for (Field f : fields(c)) {
                if (!existing.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE \"" + table(c) + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
            READY.add(c);
        }
        return db;
    }

    /** The stored fields of c and its superclasses up to DataSupport; a field "id" is the key. */
    static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = FIELDS.get(c);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(c, list);
        }
        return list;
    }

    static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (t == long.class || t == Long.class || t == int.class || t == Integer.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        // Other types give null, so such a field is never stored, while LitePal itself maps fields
        // holding other model classes as associations, which this stub does not keep.
        return null;
    }

    static synchronized long insert(DataSupport model) throws Exception {
        Class<?> c = model.getClass();
        SQLiteDatabase db = db(c);
        List<Field> fields = fields(c);
        if (fields.isEmpty()) {
            return db.compileStatement("INSERT INTO \"" + table(c) + "\" DEFAULT VALUES").executeInsert();
        }
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            cols.append(cols.length() == 0 ? "" : ", ").append('"').append(f.getName()).append('"');
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        SQLiteStatement st = db.compileStatement("INSERT INTO \"" + table(c) + "\" (" + cols + ") VALUES (" + marks + ")");
        bind(st, model, fields);
        return st.executeInsert();
    }

    static synchronized int update(DataSupport model, long id) throws Exception {
        Class<?> c = model.getClass();
        SQLiteDatabase db = db(c);
        List<Field> fields = fields(c);
        if (fields.isEmpty()) {
            return 1;
        }
        StringBuilder set = new StringBuilder();
        for (Field f : fields) {
            set.append(set.length() == 0 ? "" : ", ").append('"').append(f.getName()).append("\" = ?");
        }
        SQLiteStatement st = db.compileStatement("UPDATE \"" + table(c) + "\" SET " + set + " WHERE id = ?");
        bind(st, model, fields);
        st.bindLong(fields.size() + 1, id);
        return st.executeUpdateDelete();
    }

    static synchronized int update(Class<?> c, ContentValues values, String where, String[] args) {
        return db(c).update('"' + table(c) + '"', values, where, args);
    }

    static synchronized int delete(Class<?> c, String where, String[] args) {
        return db(c).delete('"' + table(c) + '"', where, args);
    }

    static synchronized int count(Class<?> c, String where, String[] args) {
        Cursor cursor = db(c).rawQuery("SELECT COUNT(*) FROM \"" + table(c) + "\"" + (where == null ? "" : " WHERE " + where), args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    static synchronized <T> List<T> query(Class<T> c, String where, String[] args, String order, String limit) {
        Cursor cursor = db(c).query('"' + table(c) + '"', null, where, args, null, null, order == null ? "id" : order, limit);
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(read(c, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static void bind(SQLiteStatement st, Object model, List<Field> fields) throws IllegalAccessException {
        for (int i = 0; i < fields.size(); i++) {
            Object v = fields.get(i).get(model);
            int at = i + 1;
            if (v == null) {
                st.bindNull(at);
            } else if (v instanceof Boolean) {
                st.bindLong(at, (Boolean) v ? 1 : 0);
            } else if (v instanceof Date) {
                st.bindLong(at, ((Date) v).getTime());
            } else if (v instanceof Float || v instanceof Double) {
                st.bindDouble(at, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                st.bindLong(at, ((Number) v).longValue());
            } else {
                st.bindString(at, v.toString());
            }
        }
    }

    private static <T> T read(Class<T> c, Cursor cursor) {
        try {
            T model = newInstance(c);
            for (Field f : fields(c)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(model, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, cursor.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, cursor.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) cursor.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, cursor.getInt(i) != 0);
                } else if (t == Date.class) {
                    f.set(model, new Date(cursor.getLong(i)));
                } else if (t == float.class || t == Float.class) {
                    f.set(model, cursor.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, cursor.getDouble(i));
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(i);
                    f.set(model, s.isEmpty() ? '\0' : s.charAt(0));
                } else {
                    f.set(model, cursor.getString(i));
                }
            }
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            if (model instanceof DataSupport) {
                ((DataSupport) model).assignId(id);
            }
            return model;
        } catch (Exception e) {
            throw new RuntimeException("cannot read " + c.getName() + ": " + e, e);
        }
    }

    /** Uses the constructor with fewest parameters, given zeros, false and nulls. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> c) throws Exception {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                best = k;
            }
        }
        if (best == null) {
            throw new InstantiationException(c.getName());
        }
        best.setAccessible(true);
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == boolean.class) {
                args[i] = false;
            } else if (t == char.class) {
                args[i] = '\0';
            } else if (t == byte.class) {
                args[i] = (byte) 0;
            } else if (t == short.class) {
                args[i] = (short) 0;
            } else if (t == int.class) {
                args[i] = 0;
            } else if (t == long.class) {
                args[i] = 0L;
            } else if (t == float.class) {
                args[i] = 0f;
            } else if (t == double.class) {
                args[i] = 0d;
            }
        }
        return (T) best.newInstance(args);
    }
}
