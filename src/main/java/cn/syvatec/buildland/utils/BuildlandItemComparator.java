/*
 * Orders items for sorting, with the shape chosen from the runtime type of the first argument; the
 * second argument is cast to the same type. Maps compare by their proName entry, BlBuildlanditem
 * objects by name and then code, and string arrays by element 1 and then element 0. Any other
 * type, or an array shorter than two, compares as equal (0).
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.entity.BlBuildlanditem;

import java.util.Comparator;
import java.util.Map;

public class BuildlandItemComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        int flag =0;
        if (o1 instanceof Map){
            Map mapItem1 = (Map) o1;
            Map mapItem2 = (Map) o2;
            // String.valueOf turns a missing proName into the text "null", so such maps sort as if
            // named null instead of throwing.
            flag = String.valueOf(mapItem1.get("proName")).compareTo(String.valueOf(mapItem2.get("proName")));
            return flag;
        }else if(o1 instanceof BlBuildlanditem){
            BlBuildlanditem item1 =(BlBuildlanditem) o1;
            BlBuildlanditem item2 =(BlBuildlanditem) o2;
            flag = item1.getProName().compareTo(item2.getProName());
            if (flag == 0) {
                return item1.getProCode().compareTo(item2.getProCode());
            } else {
                return flag;
            }
        }else if(o1 instanceof String[]){
            String[] dkInfo1 = (String[])o1;
            String[] dkInfo2 = (String[])o2;
            // If either array is shorter than two, this falls through and the method returns 0.
            if(dkInfo1.length >= 2 && dkInfo2.length >= 2) {
                flag = dkInfo1[1].compareTo(dkInfo2[1]);
                if (flag == 0) {
                    return dkInfo1[0].compareTo(dkInfo2[0]);
                } else {
                    return flag;
                }
            }
        }

        return flag;
    }
}
