<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地公告地块</title></head>
<body>
<h3>征地公告地块</h3>
<p>项目 <s:property value="proid"/>（<s:property value="wfType"/>）</p>
<a href="<s:url namespace="/zdgg" action="zdgg!openPcDkSelect"><s:param name="proid" value="proid"/><s:param name="wfType" value="wfType"/></s:url>">选择地块</a>
<table border="1">
    <tr><th>批次</th><th>地块编号</th><th>地块名称</th><th>公告号</th><th></th></tr>
    <s:iterator value="pcDkList">
        <tr><td><s:property value="PROJ_NAME"/></td><td><s:property value="PRO_CODE"/></td><td><s:property value="PRO_NAME"/></td>
            <td><s:property value="GGH"/></td>
            <td><a href="<s:url namespace="/zdgg" action="zdgg!deleteRecord"><s:param name="proid" value="proid"/><s:param name="wfType" value="wfType"/><s:param name="ids" value="ZDGG_REL_ID"/></s:url>">删除</a></td></tr>
    </s:iterator>
</table>
<p>
<a href="<s:url namespace="/zdgg" action="zdgg!openCbfa"><s:param name="proid" value="proid"/></s:url>">补偿安置初步方案</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openZctdfa"><s:param name="proid" value="proid"/></s:url>">征收土地方案</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfa"><s:param name="proid" value="proid"/></s:url>">补偿安置方案</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfaCbb"><s:param name="proid" value="proid"/></s:url>">补偿安置方案呈报表</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfaCbb_kfq"><s:param name="proid" value="proid"/></s:url>">补偿安置方案呈报表（开发区）</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfaInCbb"><s:param name="proid" value="proid"/></s:url>">补偿安置方案（呈报表带入）</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openFybfqk"><s:param name="proid" value="proid"/></s:url>">费用拨付情况</a>
</p>
<p>
<a href="<s:url namespace="/zdgg" action="zdgg!openCbfaSpBwd"><s:param name="proid" value="proid"/></s:url>">初步方案审批稿</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openZctdfaSpBwd"><s:param name="proid" value="proid"/></s:url>">征收土地方案审批稿</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfaSpBwd"><s:param name="proid" value="proid"/></s:url>">补偿安置方案审批表</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfaCbbSpBwd"><s:param name="proid" value="proid"/></s:url>">呈报表审批表</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openFybfqkSpBwd"><s:param name="proid" value="proid"/></s:url>">费用拨付审批表</a>
</p>
<a href="<s:url namespace="/zdgg" action="zdgg!openZdggTwoBjTzList"/>">办结台账</a>
</body>
</html>
