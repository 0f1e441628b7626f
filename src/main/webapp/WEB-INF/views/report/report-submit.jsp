<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件呈报</title></head>
<body>
<h3>报件呈报</h3>
<s:form namespace="/report" action="report-submit!saveRecord" method="post">
    <s:hidden name="blBuildProjLand.areaId"/>
    <s:hidden name="blBuildProjLand.makeDate"/>
    <s:hidden name="blBuildProjLand.makeUnit"/>
    <s:hidden name="blBuildProjLand.mainPrincipal"/>
    <s:hidden name="blBuildProjLand.unitName"/>
    <s:hidden name="blBuildProjLand.projName"/>
    <s:hidden name="blBuildProjLand.countySign"/>
    <s:hidden name="blBuildProjLand.countyOpinion"/>
    <s:hidden name="blBuildProjLand.citySign"/>
    <s:hidden name="blBuildProjLand.cityOpinion"/>
    <s:hidden name="blBuildProjLand.cityGovSign"/>
    <s:hidden name="blBuildProjLand.remark"/>
    <s:hidden name="blBuildProjLand.inputer"/>
    <s:hidden name="blBuildProjLand.yswjYsjg"/>
    <s:hidden name="blBuildProjLand.yswjPfwh"/>
    <s:hidden name="blBuildProjLand.xmpzwjPzjg"/>
    <s:hidden name="blBuildProjLand.xmpzwjPzwh"/>
    <s:hidden name="blBuildProjLand.xmpzwjJsgm"/>
    <s:hidden name="blBuildProjLand.gcsjpzwjPzjg"/>
    <s:hidden name="blBuildProjLand.gcsjpzwjPzwh"/>
    <s:hidden name="blBuildProjLand.gcsjpzwjGcgs"/>
    <s:hidden name="blBuildProjLand.countyDate"/>
    <s:hidden name="blBuildProjLand.cityDate"/>
    <s:hidden name="blBuildProjLand.cityGovDate"/>
    <s:hidden name="blBuildProjLand.pgbgPgjg"/>
    <s:hidden name="blBuildProjLand.pgbgBgwh"/>
    <s:hidden name="blBuildProjLand.xmpzwjPzsj"/>
    <s:hidden name="blBuildProjLand.gcsjpzwjPzsj"/>
    <s:hidden name="blBuildProjLand.jszjzc"/>
    <s:hidden name="blBuildProjLand.gcjsgq"/>
    <s:hidden name="blBuildProjLand.sqydmj"/>
    <s:hidden name="blBuildProjLand.qzgdmj"/>
    <s:hidden name="blBuildProjLand.proOpinion"/>
    <s:hidden name="blBuildProjLand.proDate"/>
    <s:hidden name="blBuildProjLand.proSign"/>
    <s:hidden name="blBuildProjLand.prospOpinion"/>
    <s:hidden name="blBuildProjLand.prospDate"/>
    <s:hidden name="blBuildProjLand.prospSign"/>
    <s:hidden name="blBuildProjLand.tbr"/>
    <s:hidden name="blBuildProjLand.addTilth"/>
    <s:hidden name="blBuildProjLand.appRemark"/>
    <s:hidden name="blBuildProjLand.bplId"/>
    <s:hidden name="blBuildProjLand.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blProjBuild.projectNo" label="项目编号"/>
    <s:textfield name="blBuildProjLand.citybjBh" label="市报件编号"/>
    <s:textfield name="blBuildProjLand.yswjYsyj" label="预审意见"/>
    <s:textfield name="blBuildProjLand.cityGovOpinion" label="市政府意见"/>
    <p>功能分区（新增建设用地 <s:property value="newarea"/>）</p>
    <table border="1"><tr><th>名称</th><th>面积</th><th>比例</th></tr>
    <s:iterator value="subareaList"><tr><td><input type="hidden" name="asIdArr" value="<s:property value="asId"/>"/><input name="subNameArr" value="<s:property value="subName"/>"/></td><td><input name="subAreaArr" value="<s:property value="subArea"/>"/></td><td><input name="ratioArr" value="<s:property value="ratio"/>"/></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<p>拟供地地块</p>
<s:form namespace="/report" action="report-submit!modifyDkInfo" method="post">
    <table border="1"><tr><th>地块名称</th><th>用途</th><th>面积</th></tr>
    <s:iterator value="nkfdklist" status="st"><tr>
        <td><input type="hidden" name="nkfdklist[<s:property value="#st.index"/>].landId" value="<s:property value="landId"/>"/><input name="nkfdklist[<s:property value="#st.index"/>].landName" value="<s:property value="landName"/>"/></td>
        <td><input name="nkfdklist[<s:property value="#st.index"/>].useMode" value="<s:property value="useMode"/>"/></td><td><s:property value="landArea"/></td></tr></s:iterator>
    </table>
    <s:submit value="保存地块"/>
</s:form>
</body>
</html>
