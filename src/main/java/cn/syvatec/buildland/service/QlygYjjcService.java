/*
 * Declares QlygYjjcYcgl lookup by ycId, list lookups by proid, acid or both, save, delete by ycId,
 * and a parameterless initQlygYjjcYcgl; no method declares a checked exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.QlygYjjcYcgl;

import java.util.List;

/**
 * 权力阳光预警监察：流程异常记录及其定时扫描
 */
public interface QlygYjjcService {

    public QlygYjjcYcgl getQlygYjjcYcgl(String ycId);

    public List<QlygYjjcYcgl> getQlygYjjcYcglByProid(String proid);

    public List<QlygYjjcYcgl> getQlygYjjcYcglByProidAcid(String proid, String acid);

    public List<QlygYjjcYcgl> getQlygYjjcYcglByAcid(String acid);

    public void saveQlygYjjcYcgl(QlygYjjcYcgl ycgl);

    public void deleteQlygYjjcYcgl(String ycId);

    public void initQlygYjjcYcgl();
}
