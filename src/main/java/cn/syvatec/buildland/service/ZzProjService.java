/*
 * Declares CRUD for three record types: ZzProjLx and ZzProjYs are each found by a key named
 * jbxxSec and deleted by their own lxSec or ysSec, while ZzPlot rows are listed by jbxxSec and
 * deleted by plSec. Every method declares a checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.ZzPlot;
import cn.syvatec.buildland.entity.ZzProjLx;
import cn.syvatec.buildland.entity.ZzProjYs;

import java.util.List;

/**
 * 土地整治项目立项、验收及其地块
 */
public interface ZzProjService {

    public ZzProjLx findZzProjLxByProid(String jbxxSec) throws Exception;

    public void insertZzProjLx(ZzProjLx zzProjLx) throws Exception;

    public void updateZzProjLx(ZzProjLx zzProjLx) throws Exception;

    public void deleteZzProjLx(String lxSec) throws Exception;

    public ZzProjYs findZzProjYsByProid(String jbxxSec) throws Exception;

    public void insertZzProjYs(ZzProjYs zzProjYs) throws Exception;

    public void updateZzProjYs(ZzProjYs zzProjYs) throws Exception;

    public void deleteZzProjYs(String ysSec) throws Exception;

    public List<ZzPlot> findZzPlotListByJbxxSec(String jbxxSec) throws Exception;

    public void insertPlot(ZzPlot zzPlot) throws Exception;

    public void updatePlot(ZzPlot zzPlot) throws Exception;

    public void deletePlot(String plSec) throws Exception;
}
