package cn.syvatec.buildland.dao;

import cn.syvatec.buildland.utils.QueryCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.persistence.TupleElement;
import javax.persistence.TypedQuery;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Generic JPA data access for the project's entities. Queries number their positional parameters
 * from ?0 (e.g. "where t.proId=?0 and t.qlr=?1"); the values are bound in the order given. Write
 * methods run in a transaction of their own unless the caller already has one.
 */
@Repository
public class BaseDao {
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * A null id returns null without calling find, which rejects a null key.
     */
    public <T> T getById(Class<T> clazz, Object id) {
        return id == null ? null : entityManager.find(clazz, id);
    }

    @Transactional
    public void save(Object entity) {
        entityManager.persist(entity);
    }

    @Transactional
    public void update(Object entity) {
        // merge copies the state onto a managed instance, and the object passed in stays detached.
        // Later changes to it are not saved unless update is called again.
        entityManager.merge(entity);
    }

    /**
     * Removes the entity, also when it was read in an earlier transaction.
     */
    @Transactional
    public void delete(Object entity) {
        // remove accepts only managed instances. A detached one, such as one read in an earlier
        // transaction, is first merged into this persistence context.
        entityManager.remove(entityManager.contains(entity) ? entity : entityManager.merge(entity));
    }

    /**
     * Removes the rows of the class with the given ids; an id with no row is skipped. An instance
     * of the class given in place of an id is removed itself.
     */
    @Transactional
    public void delete(Class<?> clazz, Object... ids) {
        for (Object id : ids) {
            // The instance check lets entities and ids be mixed in one call.
            Object entity = clazz.isInstance(id) ? id : entityManager.find(clazz, id);
            if (entity != null) {
                delete(entity);
            }
        }
    }

    @Transactional
    public int executeJpql(String jpql, Object... params) {
        // Bulk statements bypass the persistence context, so entities loaded earlier in the same
        // transaction keep their old state.
        return bind(entityManager.createQuery(jpql), params).executeUpdate();
    }

    @SuppressWarnings("rawtypes")
    public List getByJpql(String jpql, Object... params) {
        return bind(entityManager.createQuery(jpql), params).getResultList();
    }

    /**
     * Returns the only result, or null when there is none; more than one throws
     * NonUniqueResultException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getUniqueResultByJpql(String jpql, Object... params) {
        return (T) unique(bind(entityManager.createQuery(jpql), params).getResultList());
    }

    /**
     * Each row is a map from the select aliases ("select t.proId as PRO_ID ...") to the values.
     */
    @SuppressWarnings("rawtypes")
    public List<HashMap> getMapByJpql(String jpql, Object... params) {
        TypedQuery<Tuple> query = entityManager.createQuery(jpql, Tuple.class);
        bind(query, params);
        List<HashMap> rows = new ArrayList<HashMap>();
        for (Tuple tuple : query.getResultList()) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            for (TupleElement<?> element : tuple.getElements()) {
                // Select items without an alias all go under the null key, so only the last of
                // them survives in the row.
                row.put(element.getAlias(), tuple.get(element));
            }
            rows.add(row);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> get(Class<T> clazz, List<QueryCondition> conditions) {
        List<Object> params = new ArrayList<Object>();
        // The name comes from the metamodel, so a renamed @Entity still works. Without conditions
        // there is no where clause and every row is returned.
        String jpql = "from " + entityName(clazz) + where(conditions, params);
        return bind(entityManager.createQuery(jpql), params.toArray()).getResultList();
    }

    /**
     * Like get, for at most one row: null when none matches, NonUniqueResultException for more.
     */
    public <T> T getSingleResult(Class<T> clazz, List<QueryCondition> conditions) {
        return clazz.cast(unique(get(clazz, conditions)));
    }

    public long getRecordCount(Class<?> clazz, List<QueryCondition> conditions) {
        List<Object> params = new ArrayList<Object>();
        String jpql = "select count(*) from " + entityName(clazz) + where(conditions, params);
        // count(*) is read through Number so the provider's exact numeric type does not matter.
        return ((Number) bind(entityManager.createQuery(jpql), params.toArray()).getSingleResult()).longValue();
    }

    private String entityName(Class<?> clazz) {
        return entityManager.getMetamodel().entity(clazz).getName();
    }

    /**
     * The conditions joined with "and"; values go to params, numbered like the callers' own JPQL.
     */
    private String where(List<QueryCondition> conditions, List<Object> params) {
        StringBuilder where = new StringBuilder();
        if (conditions != null) {
            for (QueryCondition condition : conditions) {
                String part;
                if (condition.getProperty() != null) {
                    // The placeholder number is the params size before the add, so numbers follow
                    // list order. For example, two property conditions give "a = ?0 and b = ?1".
                    // Property and operator go into the JPQL as written.
                    part = condition.getProperty() + " " + condition.getOperator() + " ?" + params.size();
                    params.add(condition.getValue());
                } else if (StringUtils.isNotBlank(condition.getJpql())) {
                    // The parentheses keep an "or" inside the fragment from joining with the
                    // surrounding "and". A fragment adds no parameter.
                    part = "(" + condition.getJpql() + ")";
                } else {
                    // A condition with neither a property nor JPQL adds nothing.
                    continue;
                }
                where.append(where.length() == 0 ? " where " : " and ").append(part);
            }
        }
        return where.toString();
    }

    private <Q extends Query> Q bind(Q query, Object... params) {
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                query.setParameter(i, params[i]);
            }
        }
        return query;
    }

    private static Object unique(List<?> list) {
        // No rows gives null rather than NoResultException.
        if (list.isEmpty()) {
            return null;
        }
        for (Object row : list) {
            // Rows are compared by identity. One entity repeated, as with a fetch join, counts as
            // one result, while two distinct instances throw even if they are equal.
            if (row != list.get(0)) {
                throw new NonUniqueResultException("more than one result: " + list.size());
            }
        }
        return list.get(0);
    }
}
