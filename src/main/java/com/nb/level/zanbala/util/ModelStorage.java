/*
 * Keeps models in one shared map under int keys, handing each model out once: putModel stores it
 * and returns its key, and getModel removes the entry it returns.
 */
package com.nb.level.zanbala.util;

import android.util.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public class ModelStorage {

    private Map<Integer, Model> map = new ArrayMap<>();

    /**
     * 获取单例对象模型存储器的唯一实例
     */
    public static ModelStorage getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 向集线器中存储一个模型
     *
     * @param model 需要存储的模型对象
     * @return 集线器中为该对象分配的唯一标识码
     */
    public int putModel(Model model) {
        int key;
        //先判断Map管理器中是否有该值
        if (map.containsValue(model)){//如果有就通过判断返回key
            // The entry search compares by identity, so a model that is only equal to a stored one
            // matches no entry and putModel returns 0.
            for (Map.Entry<Integer, Model> entry : map.entrySet()) {
                if (entry.getValue() == model) {
                    key = entry.getKey();
                    return key;
                }
            }
        } else {//如果没有就存入了并返回key
            // Keys start at the current count and skip used ones: with keys 0 and 2 stored, 2 is
            // taken and 3 is used.
            key = map.size();
            //跳过仍被占用的标识码，避免覆盖已存的模型
            while (map.containsKey(key)) {
                key++;
            }
            map.put(key, model);
            return key;
        }
        return 0;
    }

    /**
     * 从集线器中获取一个标识码对应的模型
     *
     * @param key 标识码
     * @return 返回标识码所对应的模型对象
     */
    public Model getModel(int key) {
        //如果存储的数值为零，说明没有存储任何模型。无法返回
        if (map.size() == 0) {
            return null;
        }
        //如果有就返回并删除该值
        return map.remove(key);
    }

    /**
     * 单例对象的唯一实例
     */
    private static class SingletonHolder {
        /**
         * Created once, when getInstance first loads the holder class.
         */
        private static final ModelStorage instance = new ModelStorage();
    }
}
