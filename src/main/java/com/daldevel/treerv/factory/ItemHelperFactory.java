package com.daldevel.treerv.factory;

import com.daldevel.treerv.item.TreeItem;
import com.daldevel.treerv.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemHelperFactory {

    /**
     * One item of the given class per data entry, each under the given parent (null for top
     * level). The class needs a public no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static List<TreeItem> createItems(List<?> list, Class<? extends TreeItem> itemClass, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (Object data : list) {
            TreeItem item;
            try {
                item = itemClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + itemClass.getName(), e);
            }
            item.setParentItem(parent);
            item.setData(data);
            items.add(item);
        }
        return items;
    }
}
