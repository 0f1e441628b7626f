<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>宗地管理</title></head>
<body>
<h3>宗地管理</h3>
<s:form namespace="/surveybound" action="kcdj-manage" method="get">
    <s:select name="busiType" label="业务类型" list="kcdjBusiTypeList" listKey="value" listValue="name" headerKey="" headerValue="全部"/>
    <s:submit value="查询"/>
</s:form>
<table border="1">
    <tr><th>宗地编号</th><th>项目名称</th><th>用地单位</th><th>坐落</th><th>面积</th><th>业务类型</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="SB_NO"/></td><td><s:property value="PROJ_NAME"/></td><td><s:property value="UNIT_NAME"/></td>
            <td><s:property value="LAND_LOCATION"/></td><td><s:property value="ACTUAL_SURVEY_AREA"/></td><td><s:property value="BUSI_TYPE"/></td>
            <td><a href="kcdj-main!openKcdjMain.action?proid=<s:property value="SB_ID"/>">打开</a>
                <a href="kcdj-main!deleteRecord.action?sbId=<s:property value="SB_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<s:form namespace="/surveybound" action="kcdj-manage!importXmlFile" method="post" enctype="multipart/form-data">
    <s:select name="busiType" label="业务类型" list="kcdjBusiTypeList" listKey="value" listValue="name"/>
    <s:file name="xmlFile" label="勘测定界XML"/>
    <s:checkbox name="check" label="检查图形" fieldValue="true"/>
    <s:submit value="导入XML"/>
</s:form>
<s:form namespace="/surveybound" action="kcdj-manage!bpImportXmlFile" method="post" enctype="multipart/form-data">
    <s:select name="busiType" label="业务类型" list="kcdjBusiTypeList" listKey="value" listValue="name"/>
    <s:file name="zipFile" label="报批数据包（zip）"/>
    <s:submit value="导入数据包"/>
</s:form>
<s:form namespace="/surveybound" action="kcdj-manage!importKcdjExcel" method="post" enctype="multipart/form-data">
    <s:textfield name="proid" label="项目编号"/>
    <s:select name="busiType" label="业务类型" list="kcdjBusiTypeList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:file name="excel" label="勘测定界Excel"/>
    <s:submit value="导入Excel"/>
</s:form>
<a href="kcdj-manage!getSurveyBoundList.action">未选用的宗地</a>
</body>
</html>
