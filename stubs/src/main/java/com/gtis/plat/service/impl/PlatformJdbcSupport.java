// Part of the stand-in for the host platform: the database access its services share, over the
// platform tables of platform-schema.sql, and the rows they read.
package com.gtis.plat.service.impl;

import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

abstract class PlatformJdbcSupport {

    static final String USER_SQL = "SELECT u.USER_ID, u.USER_NAME, u.USER_NO, u.USER_POST FROM PF_USER u";
    static final String ORGAN_SQL = "SELECT o.ORGAN_ID, o.ORGAN_NAME, o.REGION_CODE FROM PF_ORGAN o";
    static final String INSTANCE_SQL = "SELECT * FROM PF_WORKFLOW_INSTANCE i";
    static final String ACTIVITY_SQL = "SELECT * FROM PF_ACTIVITY a";
    /** Tasks with their users; %s is PF_TASK or PF_TASK_HISTORY. */
    static final String TASK_SQL = "SELECT t.*, u.USER_NAME, u.USER_NO, u.USER_POST FROM %s t"
            + " LEFT JOIN PF_USER u ON u.USER_ID = t.USER_ID";

    static final RowMapper<PfUserVo> USER = (rs, i) -> {
        PfUserVo vo = new PfUserVo();
        vo.setUserId(rs.getString("USER_ID"));
        vo.setUserName(rs.getString("USER_NAME"));
        vo.setUserNo(rs.getString("USER_NO"));
        vo.setUserPost(rs.getString("USER_POST"));
        return vo;
    };

    static final RowMapper<PfOrganVo> ORGAN = (rs, i) -> {
        PfOrganVo vo = new PfOrganVo();
        vo.setOrganId(rs.getString("ORGAN_ID"));
        vo.setOrganName(rs.getString("ORGAN_NAME"));
        vo.setRegionCode(rs.getString("REGION_CODE"));
        return vo;
    };

    static final RowMapper<PfWorkFlowInstanceVo> INSTANCE = (rs, i) -> {
        PfWorkFlowInstanceVo vo = new PfWorkFlowInstanceVo();
        vo.setWorkflowIntanceId(rs.getString("WORKFLOW_INSTANCE_ID"));
        vo.setWorkflowIntanceName(rs.getString("WORKFLOW_INSTANCE_NAME"));
        vo.setWorkflowDefinitionId(rs.getString("WORKFLOW_DEFINITION_ID"));
        vo.setProId(rs.getString("PRO_ID"));
        vo.setCreateUser(rs.getString("CREATE_USER"));
        vo.setCreateTime(rs.getTimestamp("CREATE_TIME"));
        vo.setTimeLimit(rs.getString("TIME_LIMIT"));
        vo.setPriority(rs.getString("PRIORITY"));
        vo.setRemark(rs.getString("REMARK"));
        vo.setWorkflowState(rs.getInt("WORKFLOW_STATE"));
        vo.setDistrict(rs.getString("DISTRICT"));
        return vo;
    };

    static final RowMapper<PfActivityVo> ACTIVITY = (rs, i) -> {
        PfActivityVo vo = new PfActivityVo();
        vo.setActivityId(rs.getString("ACTIVITY_ID"));
        vo.setActivityDefinitionId(rs.getString("ACTIVITY_DEFINITION_ID"));
        vo.setActivityName(rs.getString("ACTIVITY_NAME"));
        vo.setBeginTime(rs.getTimestamp("BEGIN_TIME"));
        vo.setTimeLimit(rs.getString("TIME_LIMIT"));
        return vo;
    };

    static final RowMapper<PfTaskVo> TASK = (rs, i) -> {
        PfTaskVo vo = new PfTaskVo();
        vo.setTaskId(rs.getString("TASK_ID"));
        vo.setActivityId(rs.getString("ACTIVITY_ID"));
        vo.setBeginTime(rs.getTimestamp("BEGIN_TIME"));
        vo.setFinishTime(rs.getTimestamp("FINISH_TIME"));
        vo.setOverTime(rs.getTimestamp("OVER_TIME"));
        vo.setUserVo(USER.mapRow(rs, i));
        return vo;
    };

    protected JdbcTemplate jdbc;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        this.jdbc = new JdbcTemplate(dataSource);
    }

    static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
