// Stand-in for LitePal's ClusterQuery: a query built from where/order/limit/offset and run by
// find, findFirst, findLast or count on a model class.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private String where;
    private String[] args;
    private String order;
    private int limit = -1;
    private int offset = -1;

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * LitePal rejects conditions whose ? placeholders don't match the number of arguments after
     * the clause. This stub stores them without that check.
     */
    public ClusterQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = args(conditions);
        }
        return this;
    }

    public ClusterQuery order(String column) {
        order = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        offset = value;
        return this;
    }

    private String limitClause() {
        if (limit < 0) {
            return offset > 0 ? "-1 OFFSET " + offset : null;
        }
        return offset > 0 ? limit + " OFFSET " + offset : String.valueOf(limit);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.query(modelClass, where, args, order, limitClause());
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Store.query(modelClass, where, args, order, offset > 0 ? "1 OFFSET " + offset : "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last row in the query's order (highest id when no order is given). */
    public <T> T findLast(Class<T> modelClass) {
        if (order == null && limit < 0 && offset < 0) {
            List<T> list = Store.query(modelClass, where, args, "id DESC", "1");
            return list.isEmpty() ? null : list.get(0);
        }
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        return Store.count(modelClass, where, args);
    }
}
