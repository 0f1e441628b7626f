<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-proj-input</title></head>
<body>
<s:form namespace="/caiwu" action="cw-proj!saveRecord" method="post">
    <s:textfield name="cwProj.cwId" label="cwId" readonly="true"/>
    <s:textfield name="cwProj.proid" label="proid"/>
    <s:textfield name="cwProj.jfkxmc" label="jfkxmc"/>
    <s:textfield name="cwProj.zje" label="zje"/>
    <s:textfield name="cwProj.jfje1" label="jfje1"/>
    <s:textfield name="cwProj.jfrq1" label="jfrq1"/>
    <s:textfield name="cwProj.jfje2" label="jfje2"/>
    <s:textfield name="cwProj.jfrq2" label="jfrq2"/>
    <s:textfield name="cwProj.jfje3" label="jfje3"/>
    <s:textfield name="cwProj.jfrq3" label="jfrq3"/>
    <s:textfield name="cwProj.jfje4" label="jfje4"/>
    <s:textfield name="cwProj.jfrq4" label="jfrq4"/>
    <s:textfield name="cwProj.xmmc" label="xmmc"/>
    <s:textfield name="cwProj.xmmj" label="xmmj"/>
    <table border="1"><tr><th>sfxm</th><th>ysje</th><th>ssje</th><th>jfrq</th><th></th></tr>
    <s:iterator value="detailList">
    <tr><td><s:hidden name="detailIdArr" value="%{detailId}"/><s:select name="sfxmArr" list="sfxmList" listKey="value" listValue="name" value="%{sfxm}" headerKey="" headerValue="" theme="simple"/></td><td><s:textfield name="ysjeArr" value="%{ysje}" theme="simple"/></td><td><s:textfield name="ssjeArr" value="%{ssje}" theme="simple"/></td><td><s:set var="jfrqText" value="''"/><s:date name="jfrq" format="yyyy-MM-dd" var="jfrqText"/><s:textfield name="jfrqArr" value="%{#jfrqText}" theme="simple"/></td><td><a href="${pageContext.request.contextPath}/caiwu/cw-proj!deleteDetailRecord.action?ids=<s:property value="detailId"/>">删除</a></td></tr>
    </s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/caiwu/cw-proj!goPagePrint.action?cwId=<s:property value="cwId"/>">打印</a>
</body>
</html>
