/*
 * Declares operations over one dictionary type at a time: all entries, one entry by dm, parallel
 * dm and mc string lists, and deletion of a whole type.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.SzdType;

import java.util.List;

/**
 * 数字字典（S_ZD_TYPE），按分类（type）取代码（dm）和名称（mc）
 */
public interface SzdTypeService {

    /**
     * 某分类的字典项，按序号排列
     */
    public List<SzdType> findByType(String type);

    public SzdType findByTypeAndDm(String type, String dm);

    /**
     * 某分类的代码列表，与findMcByType的名称列表一一对应
     */
    public List<String> findDmByType(String type);

    public List<String> findMcByType(String type);

    public void deleteSzdTypeByType(String type);
}
