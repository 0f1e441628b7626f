/*
 * Stores and generates anomaly records (QlygYjjcYcgl) tied to workflow instances and their
 * activities. The query, save and delete methods run JPQL through baseDao. initQlygYjjcYcgl reads
 * workflow instances of a fixed list of definitions through ibatis and checks each activity's
 * files in the file-center node tree. It also checks whether each activity has run past its time
 * limit, and for instances with WORKFLOW_STATE 2 it checks their last history task. It collects
 * the anomalies first and then stores each one through saveQlygYjjcYcgl, which skips a record when
 * its instance and activity pair is already stored.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.entity.QlygYjjcYcgl;
import cn.syvatec.buildland.service.QlygYjjcService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.FileUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysCalendarService;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.vo.PfTaskVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("QlygYjjcServiceImpl")
public class QlygYjjcServiceImpl implements QlygYjjcService {
    /**
     * baseDao serves the JPQL lookups and writes, while platformDao serves the ibatis named
     * queries used by the scan.
     */
    @Autowired
    BaseDao baseDao;
    @Resource
    @Qualifier("TaskService")
    SysTaskService taskService;
    @Resource
    @Qualifier("NodeService")
    NodeService nodeService;
    @Resource
    @Qualifier("SysCalendarService")
    private SysCalendarService sysCalendarService;
    @Autowired
    PlatformDao platformDao;

    /**
     * Looks up a record by its ycId key; saveQlygYjjcYcgl relies on this to choose between an
     * insert and an update.
     */
    @Override
    public QlygYjjcYcgl getQlygYjjcYcgl(String ycId) {
        String jpql = "select t from QlygYjjcYcgl t where t.ycId=?0";
        return (QlygYjjcYcgl) baseDao.getUniqueResultByJpql(jpql, ycId);
    }

    @Override
    public List<QlygYjjcYcgl> getQlygYjjcYcglByProid(String proid) {
        String jpql = "select t from QlygYjjcYcgl t where t.workflowInstanceId=?0";
        return baseDao.getByJpql(jpql, proid);
    }

    @Override
    public List<QlygYjjcYcgl> getQlygYjjcYcglByProidAcid(String proid, String acid) {
        String jpql = "select t from QlygYjjcYcgl t where t.workflowInstanceId=?0 and t.activityId=?1";
        return baseDao.getByJpql(jpql, proid, acid);
    }

    @Override
    public List<QlygYjjcYcgl> getQlygYjjcYcglByAcid(String acid) {
        String jpql = "select t from QlygYjjcYcgl t where t.activityId=?0";
        return baseDao.getByJpql(jpql, acid);
    }

    @Override
    @Transactional
    public void saveQlygYjjcYcgl(QlygYjjcYcgl ycgl) {
        // A null record, or one with a blank ycId or workflowInstanceId, is dropped without any
        // error.
        if (ycgl != null && StringUtils.isNotBlank(ycgl.getYcId()) && StringUtils.isNotBlank(ycgl.getWorkflowInstanceId())) {
            QlygYjjcYcgl tmp = getQlygYjjcYcgl(ycgl.getYcId());
            if (tmp == null) {
                // ycdate is stamped only on records that are new, so an update keeps whatever date
                // the caller passes in.
                ycgl.setYcdate(CalendarUtil.getCurHMSDate());
                if (StringUtils.isNotBlank(ycgl.getActivityId())) {
                    // Only one stored record is allowed per instance and activity pair. If the
                    // scan adds an NRYC record and then an SXYC record for the same activity, the
                    // NRYC one is saved and the SXYC one is skipped.
                    List<QlygYjjcYcgl> tmpList = getQlygYjjcYcglByProidAcid(ycgl.getWorkflowInstanceId(), ycgl.getActivityId());
                    if (tmpList == null || tmpList.size() <= 0) {
                        baseDao.save(ycgl);
                    }
                } else {
                    baseDao.save(ycgl);
                }
            } else {
                baseDao.update(ycgl);
            }
        }
    }

    @Override
    @Transactional
    public void deleteQlygYjjcYcgl(String ycId) {
        if (StringUtils.isNotBlank(ycId)) {
            String jpql = "delete from QlygYjjcYcgl where ycId=?0";
            baseDao.executeJpql(jpql,ycId);
        }
    }


    @Override
    public void initQlygYjjcYcgl(){
        // Any exception that escapes the inner processing is swallowed by the outer catch without
        // any output.
        try {
            List<QlygYjjcYcgl>ycglList = new ArrayList<>();
            HashMap param = new HashMap();
            List<String> wfdIdList = new ArrayList<>();
            String wfds = "1063371C5E2F4A139C176E66B1669005;350884E1992F4B5FA34C8F96842AC0DC;31BFA5CD30AA487ABE0D254451A761DE;C714E089D4424FE28D51C039970CD43F;8F51E35C2914454FB97E3C389BA2215C;311A8CBA2B1A4EF3BC961938CCC48317;B201A337516C4509A3B87F9B5B6C87F0";
            // Splitting on ';' turns the constant into the definition id list that the ibatis
            // query receives as WFD_IDLIST.
            wfdIdList = Arrays.asList(wfds.split(";"));
            param.put("WFD_IDLIST",wfdIdList);
            // BEGIN is the day before the current date and END is the current date, both passed as
            // strings for the query to use.
            param.put("BEGIN", CalendarUtil.formateDatetoStr(CalendarUtil.getPreviousDay(CalendarUtil.getCurDate())));
            param.put("END",CalendarUtil.getCurStrDate());
            List<HashMap> wfMapList = platformDao.getHashMapListByIbatisStr(param, "get_PF_WORKFLOW_INSTANCE");
            if(wfMapList != null){
                try {
                    Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
                    for(int i=0;i<wfMapList.size();i++){
                        HashMap wfMap = wfMapList.get(i);
                        String wfId = MapUtils.getString(wfMap,"WORKFLOW_INSTANCE_ID");
                        String wfdId = MapUtils.getString(wfMap,"WORKFLOW_DEFINITION_ID");
                        Node node = nodeService.getNode(space.getId(), wfId, true);
                        Integer nodeId = node.getId();
                        List<Node> nodeList = nodeService.getAllChildNodes(nodeId);
                        // The same param map is reused, so get_PF_ACTIVITY also receives
                        // WFD_IDLIST, BEGIN and END. WORKFLOW_INSTANCE_ID is overwritten on each
                        // pass.
                        param.put("WORKFLOW_INSTANCE_ID",wfId);
                        List<HashMap> acMapList = platformDao.getHashMapListByIbatisStr(param,"get_PF_ACTIVITY");
                        if(acMapList != null){
                            for(int j=0;j<acMapList.size();j++){
                                boolean isyj = false;
                                boolean isExist = false;
                                HashMap acMap = acMapList.get(j);
                                String acId = MapUtils.getString(acMap,"ACTIVITY_ID");
                                String acName = MapUtils.getString(acMap,"ACTIVITY_NAME");
                                // The name checks run in order, so a name that contains both 登记
                                // and 受理 is handled by the 登记 branch. Activities whose names match
                                // none of the three keywords get no file check.
                                if(StringUtils.isNotBlank(acName)){
                                    if(StringUtils.contains(acName,"登记")){
                                        isyj = true;
                                        // For 登记 the file check gets null instead of a keyword,
                                        // unlike the other two branches.
                                        isExist = FileUtil.checkHasFile(nodeList,null);

                                    } else if (StringUtils.contains(acName,"补齐补正")) {
                                        isyj = true;
                                        isExist = FileUtil.checkHasFile(nodeList,"补齐补正");
                                    } else if (StringUtils.contains(acName,"受理")) {
                                        isyj = true;
                                        isExist = FileUtil.checkHasFile(nodeList,"受理");
                                    }
                                }
                                if(isyj && !isExist){

                                    QlygYjjcYcgl ycgl = new QlygYjjcYcgl();
                                    ycgl.setWorkflowInstanceId(wfId);
                                    ycgl.setWorkflowDefinitionId(wfdId);
                                    ycgl.setActivityId(acId);
                                    ycgl.setYclx(BuildlandConstants.QlygYjjcYclx.NRYC.toString());
                                    ycglList.add(ycgl);
                                }
                                // This deadline check runs for every activity, whatever its name.
                                // The over time comes from the calendar service using
                                // BEGIN_TIME_STR and TIME_LIMIT, and a null result skips the
                                // check.
                                Date curDate = CalendarUtil.getCurHMSDate();
                                Date beginDate = CalendarUtil.formatDate(MapUtils.getString(acMap,"BEGIN_TIME_STR"));
                                String limit = MapUtils.getString(acMap,"TIME_LIMIT");
                                Date overDate = sysCalendarService.getOverTime(beginDate,limit);
                                if(overDate!=null && curDate.compareTo(overDate)>0){
                                    QlygYjjcYcgl ycgl = new QlygYjjcYcgl();
                                    ycgl.setWorkflowInstanceId(wfId);
                                    ycgl.setWorkflowDefinitionId(wfdId);
                                    ycgl.setActivityId(acId);
                                    ycgl.setYclx(BuildlandConstants.QlygYjjcYclx.SXYC.toString());
                                    ycgl.setRemark("超期未完成");
                                    ycglList.add(ycgl);
                                }
                            }
                        }
                        // For instances in state 2, the last entry of the history task list is
                        // treated as the final task. That task is checked for the 审批决定书 file and
                        // for finishing after its over time.
                        if(MapUtils.getInteger(wfMap,"WORKFLOW_STATE")==2){
                            List<PfTaskVo> taskList = taskService.getHistoryTaskListByInstance(wfId);
                            if(taskList != null && taskList.size()>0){
                                PfTaskVo taskVo = taskList.get(taskList.size()-1);
                                boolean isExist = FileUtil.checkHasFile(nodeList,"审批决定书");
                                if(!isExist){
                                    QlygYjjcYcgl ycgl = new QlygYjjcYcgl();
                                    ycgl.setWorkflowInstanceId(wfId);
                                    ycgl.setWorkflowDefinitionId(wfdId);
                                    ycgl.setActivityId(taskVo.getActivityId());
                                    ycgl.setYclx(BuildlandConstants.QlygYjjcYclx.NRYC.toString());
                                    ycglList.add(ycgl);
                                }
                                // A task missing either its finish time or its over time is not
                                // checked for late completion.
                                if(taskVo.getFinishTime()!=null && taskVo.getOverTime()!=null && taskVo.getFinishTime().compareTo(taskVo.getOverTime())>0){
                                    QlygYjjcYcgl ycgl = new QlygYjjcYcgl();
                                    ycgl.setWorkflowInstanceId(wfId);
                                    ycgl.setWorkflowDefinitionId(wfdId);
                                    ycgl.setActivityId(taskVo.getActivityId());
                                    ycgl.setYclx(BuildlandConstants.QlygYjjcYclx.SXYC.toString());
                                    ycgl.setRemark("超期完成");
                                    ycglList.add(ycgl);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(ycglList!=null && ycglList.size()>0){
                    for(int j=0;j<ycglList.size();j++){
                        QlygYjjcYcgl ycgl = ycglList.get(j);
                        // Each record gets a fresh UUID because saveQlygYjjcYcgl ignores blank
                        // ids. Since the id is new, the lookup finds nothing and the insert path
                        // with the pair check is taken.
                        ycgl.setYcId(UUIDGenerator.generate());
                        saveQlygYjjcYcgl(ycgl);
                    }
                }
            }

        }
        catch (Exception e){}
    }



}
