/*
 * Contract to fetch or build the BlShbzShb summary for a project.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlShbzShb;

/**
 * 申请事项办件汇总
 */
public interface BlShbzShbService {

    BlShbzShb findByProid(String proId);

    BlShbzShb buildBlShbzShb(String proId);
}
