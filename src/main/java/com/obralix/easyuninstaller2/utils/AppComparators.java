/*
 * Provides three AppInfo comparators: by name (case-insensitive through upper-casing), by size and
 * by date. All three read one static sortOrder. Constructing an instance only overwrites that
 * static value, so the constructor must run before a sort, and the choice applies to every
 * comparator at once. Only the exact string "ASC" sorts ascending; any other value reverses the
 * order.
 */
package com.obralix.easyuninstaller2.utils;

import com.obralix.easyuninstaller2.model.AppInfo;

import java.util.Comparator;

public class AppComparators {
    private static String sortOrder = "ACS";

    public AppComparators(String sortOrder){
        this.sortOrder = sortOrder;
    }

    public static Comparator<AppInfo> nameComparator = new Comparator<AppInfo>(){

        @Override
        public int compare(AppInfo o1, AppInfo o2) {
            String elementOne = o1.getName().toUpperCase();
            String elementTwo = o2.getName().toUpperCase();
            if(sortOrder.equals("ASC")){
                return elementOne.compareTo(elementTwo);
            } else {
                return elementTwo.compareTo(elementOne);
            }

        }
    };

    public static Comparator<AppInfo> sizeComparator = new Comparator<AppInfo>(){

        @Override
        public int compare(AppInfo lhs, AppInfo rhs) {
            // Sizes are truncated to whole bytes before comparing, so 10.9 and 10.2 compare as
            // equal.
            long e1 = (long) lhs.getSize();
            long e2 = (long) rhs.getSize();
            if (sortOrder.equals("ASC")) {
                return Long.valueOf(e1).compareTo(e2);
            } else {
                return Long.valueOf(e2).compareTo(e1);
            }

        }
    };

    public static Comparator<AppInfo> dateComparator = new Comparator<AppInfo>() {


        @Override
        public int compare(AppInfo lhs, AppInfo rhs) {
            long e1 = lhs.getDate();
            long e2 = rhs.getDate();
            if (sortOrder.equals("ASC")) {
                return Long.valueOf(e1).compareTo(e2);
            } else {
                return Long.valueOf(e2).compareTo(e1);
            }

        }
    };


}
