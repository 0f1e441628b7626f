/*
 * Sorts a list in place by the value of a named public no-argument getter, called by reflection on
 * each element.
 */
package cn.syvatec.buildland.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按对象的一个取值方法排序列表
 */
public class PublicSortForObjectList<E> {

    /**
     * 按 methodName（无参取值方法，如 "getDkbh"）返回的值排序 list；值为 null 的排在升序的最前、降序的最后
     *
     * @param order "desc" 为降序，其余为升序
     */
    public void sort(List<E> list, final String methodName, final String order) {
        // Null and one-element lists are left as they are.
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, new Comparator<E>() {
            public int compare(E o1, E o2) {
                int result = compareValues(getValue(o1, methodName), getValue(o2, methodName));
                // Negating the whole result for "desc" also moves null values to the end.
                return "desc".equalsIgnoreCase(order) ? -result : result;
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object v1, Object v2) {
        if (v1 == null || v2 == null) {
            return v1 == v2 ? 0 : (v1 == null ? -1 : 1);
        }
        // Values are compared naturally only when the second is of the first's class, so mixed
        // types fall back to their string forms.
        if (v1 instanceof Comparable && v1.getClass().isInstance(v2)) {
            return ((Comparable) v1).compareTo(v2);
        }
        return v1.toString().compareTo(v2.toString());
    }

    private static Object getValue(Object obj, String methodName) {
        if (obj == null) {
            return null;
        }
        try {
            Method method = obj.getClass().getMethod(methodName);
            return method.invoke(obj);
        } catch (Exception e) {
            // A missing or failing getter aborts the whole sort.
            throw new IllegalArgumentException("cannot call " + methodName + " on " + obj.getClass().getName(), e);
        }
    }
}
